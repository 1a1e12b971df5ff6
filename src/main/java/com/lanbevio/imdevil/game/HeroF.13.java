package com.lanbevio.imdevil.game;

public class HeroF {
    private BulletF g_Bullet;
    private EntityF g_Entity;
    private FSMF g_FSM;
    private GameStateF g_GameState;
    private HU2DF g_HU2D;
    private HUAppInfF g_HUAppInf;
    private HeroLonginusF g_HeroLonginus;
    private MapF g_Map_;
    private PublicFuncF g_PublicFunc;
    private WookSoundF g_WookSound;
    private WookSprF g_WookSpr;
    public HEROPET_DATA[] g_HeroPetData;
    private cGameCanvas g_MainCanvas;

    /**
     * Bullets fire on frames 3, 5 and 7, but only when the melee collision check returns false. A
     * hit on that frame replaces the shot. On frame 7 the same tick also fires, then switches to
     * state 45.
     */
    public void Hero_Skill_Gun_Over_Triple_Excute(ENTITY nEntityMemID) {
        Hero_SetNextFrameNoLoop(nEntityMemID);
        if ((nEntityMemID.stSprite.nCurrentFrame == 3 || nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 7) && !g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(25))) {
            BulletF g_Bullet = this.g_Bullet;
            int nID = nEntityMemID.nID;
            int x = nEntityMemID.ptPosition.x;
            // The muzzle sits 46 units toward the facing side. For example, x = 300 gives 346
            // facing right and 254 facing left. The y position is 51 above the feet.
            int nOffsetX = (nEntityMemID.isRightDir ? 1 : -1) * 46;
            int y = nEntityMemID.ptPosition.y - 51;
            this.g_Bullet.getClass();
            g_Bullet.HeroBullet_Add(nID, x + nOffsetX, y, 1, nEntityMemID.isEnemy, nEntityMemID.isRightDir, Hero_Skill_GetDefence(21));
        }
        if (nEntityMemID.stSprite.nCurrentFrame == 7) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 45);
            if (g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
                Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
            }
        }
    }

    /**
     * An act of -1 clears the outer effect sprite so it stops drawing after the skill.
     */
    public void Hero_Skill_Gun_Over_Triple_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Gun_Over_Triple_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        // Message 1 carries a buffered combo key as an Int. The key is stored globally and read by
        // Excute.
        if (pMsg.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
        }
        return false;
    }

    
public void Hero_Skill_Gun_Silent_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        Hero_SetAction(nEntityMemID, 0, true, 22);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(29, false, 3);
    }

    public void Hero_Skill_Gun_Silent_Excute(ENTITY nEntityMemID) {
        int nForward = 1;
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            // When the animation ends the hero returns to state 1, and any buffered combo is
            // applied right away.
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            if (g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
                Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
            }
        } else if (nEntityMemID.stSprite.nCurrentFrame == 7) {
            BulletF g_Bullet = this.g_Bullet;
            int x = nEntityMemID.ptPosition.x;
            g_Bullet.HeroSilent_Add(((!nEntityMemID.isRightDir ? -1 : nForward) * 55) + x, nEntityMemID.ptPosition.y - 20, nEntityMemID.isEnemy, nEntityMemID.isRightDir, Hero_Skill_GetDefence(22));
        }
    }

    public void Hero_Skill_Gun_Silent_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Gun_Silent_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        if (pMsg.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
        }
        return false;
    }

    
public void Hero_Skill_Gun_Slow_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        Hero_SetAction(nEntityMemID, 0, true, 23);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(29, false, 3);
    }

    public void Hero_Skill_Gun_Slow_Excute(ENTITY nEntityMemID) {
        int nForward = 1;
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 11) {
            BulletF g_Bullet = this.g_Bullet;
            int x = nEntityMemID.ptPosition.x;
            g_Bullet.HeroSlow_Add(((!nEntityMemID.isRightDir ? -1 : nForward) * 30) + x, nEntityMemID.ptPosition.y - 25, nEntityMemID.isEnemy, nEntityMemID.isRightDir);
        }
        if (nEntityMemID.stSprite.nCurrentFrame >= 11 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
    }

    public void Hero_Skill_Gun_Slow_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Gun_Slow_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        if (pMsg.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
        }
        return false;
    }

    
public void Hero_Skill_Gun_Sonic_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        Hero_SetAction(nEntityMemID, 0, true, 24);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(29, false, 3);
    }

    public void Hero_Skill_Gun_Sonic_Excute(ENTITY nEntityMemID) {
        int nForward = 1;
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 8) {
            BulletF g_Bullet = this.g_Bullet;
            int x = nEntityMemID.ptPosition.x;
            g_Bullet.HeroSonic_Add(((!nEntityMemID.isRightDir ? -1 : nForward) * 45) + x, nEntityMemID.ptPosition.y - 17, nEntityMemID.isEnemy, nEntityMemID.isRightDir, Hero_Skill_GetDefence(24));
        }
        if (nEntityMemID.stSprite.nCurrentFrame >= 9 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
    }

    public void Hero_Skill_Gun_Sonic_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Gun_Sonic_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        if (pMsg.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
        }
        return false;
    }

    /**
     * Game speed 0 pauses the other entities while the dance plays.
     */
    public void Hero_Skill_Gun_Dance_Enter(ENTITY nEntityMemID) {
        Hero_SetAction(nEntityMemID, 0, true, 25);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(22, false, 3);
        g_GameState.StateMain_GameSpeedSetting(0);
    }

    public void Hero_Skill_Gun_Dance_Excute(ENTITY nEntityMemID) {
        g_GameState.StateGame_EffectMgr_SetBGEffect(g_HU2D.HU2D_MAKERGB(0, 0, 0));
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            return;
        }
        // The hit check runs on every tick except the one that ends the skill.
        g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetAttack(25));
    }

    public void Hero_Skill_Gun_Dance_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
        // Speed is restored here as well, so leaving the dance early does not leave the game
        // paused.
        g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
    }

    public boolean Hero_Skill_Gun_Dance_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Hero_Skill_Gun_BackDash_Enter(ENTITY nEntityMemID) {
        Hero_SetAction(nEntityMemID, 0, true, 26);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(32, false, 3);
    }

    public void Hero_Skill_Gun_BackDash_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else {
            // The hero moves 15 units backward each tick until the animation ends.
            g_Entity.Entity_Move(nEntityMemID, -15);
        }
        // The back dash can be cancelled by a buffered combo from frame 1 on.
        if (nEntityMemID.stSprite.nCurrentFrame >= 1 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
    }

    public void Hero_Skill_Gun_BackDash_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Skill_Gun_BackDash_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        if (pMsg.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
        }
        return false;
    }

    public void Hero_Skill_Gun_Shotgun_Enter(ENTITY nEntityMemID) {
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(24, false, 3);
        Hero_SetAction(nEntityMemID, 0, true, 27);
    }

    public void Hero_Skill_Gun_Shotgun_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else {
            g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetAttack(27));
        }
    }

    public void Hero_Skill_Gun_Shotgun_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Skill_Gun_Shotgun_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Hero_Skill_Gun_Lazer_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        Hero_SetAction(nEntityMemID, 0, true, 28);
        WookSoundF g_WookSound = this.g_WookSound;
        this.g_WookSound.getClass();
        g_WookSound.WookSound_Play(23, false, 3);
    }

    public void Hero_Skill_Gun_Lazer_Excute(ENTITY nEntityMemID) {
        int nForward = 1;
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 7) {
            BulletF g_Bullet = this.g_Bullet;
            int x = nEntityMemID.ptPosition.x;
            // The y offset works out to 23 above the feet plus nSwampCount. For example, y = 200
            // with swamp 5 gives 182.
            g_Bullet.HeroLazer_Add(((!nEntityMemID.isRightDir ? -1 : nForward) * 85) + x, nEntityMemID.ptPosition.y - 29 + 6 + nEntityMemID.nSwampCount, nEntityMemID.isEnemy, nEntityMemID.isRightDir, Hero_Skill_GetAttack(28));
        }
        // The laser also runs the melee hit check every tick, including the tick it finishes and
        // the tick it fires.
        g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetAttack(28));
    }

    public void Hero_Skill_Gun_Lazer_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Gun_Lazer_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Hero_Skill_Gun_Longinus_Enter(ENTITY nEntityMemID) {
        g_GameState.StateMain_GameSpeedSetting(0);
        Hero_SetAction(nEntityMemID, 0, true, 29);
    }

    /**
     * Each tick blacks out the background and zeroes nSwampCount. When the animation ends, the
     * hero stays in this state while the entity list is null or any entity named "E61" is still in
     * it. In that case it returns early, and game speed stays at 0 until no "E61" remains.
     */
    public void Hero_Skill_Gun_Longinus_Excute(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
        g_GameState.StateGame_EffectMgr_SetBGEffect(g_HU2D.HU2D_MAKERGB(0, 0, 0));
        nEntityMemID.nSwampCount = 0;
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            boolean isResult = false;
            if (g_Entity.g_EntityMgr.arrListEntity == null) {
                isResult = true;
            } else {
                int nCount = g_Entity.g_EntityMgr.arrListEntity.m_count;
                for (int i = 0; i < nCount; i++) {
                    ENTITY nEntityMemID1 = (ENTITY)g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
                    if (g_Entity.Entity_GetData_Name(nEntityMemID1).compareTo("E61") == 0) {
                        isResult = true;
                    }
                }
            }
            // Game speed is restored only on this path or in Exit. The early return leaves the
            // game paused at speed 0 on purpose.
            if (isResult) {
                return;
            }
            g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 15) {
            g_HeroLonginus.HeroLonginus_Add(nEntityMemID.isEnemy, Hero_Skill_GetAttack(29));
        }
    }

    public void Hero_Skill_Gun_Longinus_Exit(ENTITY nEntityMemID) {
        g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
    }

    public boolean Hero_Skill_Gun_Longinus_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    
public void HeroPet_Create(ENTITY nEntityMemID) {
        HEROPET nData = new HEROPET();
        // FSM class 15 is the pet machine. It starts in state 1, which is wait, and uses global
        // state 0.
        nEntityMemID.pFsm_Class = 15;
        nEntityMemID.nExtraDataID = nData;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void HeroPet_Relese(ENTITY nEntityMemID) {
    }

    public void HeroPet_Draw(ENTITY nEntityMemID) {
        HEROPET pData = (HEROPET)nEntityMemID.nExtraDataID;
        // Pets are neither drawn nor updated while a scenario is live.
        if (!g_MainCanvas.g_Scenario_isLive) {
            // This converts world coordinates to screen coordinates. It subtracts the scrolled
            // tile origin and the pixel offset, then adds the background shift. For example, x =
            // 500, nX = 2, tile 16, offset 4 and bg 0 give 464. The y value also adds nSwampCount.
            int x = (nEntityMemID.ptPosition.x - (g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX)) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
            int y = ((nEntityMemID.ptPosition.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY)) - g_Map_.g_Map.nOffsetY) + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
            // Pet 3's sprite faces the same way as isRightDir. Every other pet is drawn mirrored.
            if (pData.nPetIndex == 3) {
                g_WookSpr.WOOKSPR_DrawFrameEffect(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, x, y, nEntityMemID.isRightDir, g_HU2D.HU2D_MAKERGB(255, 0, 0), 16, 0);
            } else {
                g_WookSpr.WOOKSPR_DrawFrameEffect(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame, x, y, !nEntityMemID.isRightDir, g_HU2D.HU2D_MAKERGB(255, 0, 0), 16, 0);
            }
        }
    }

    
public void HeroPet_Update(ENTITY nEntityMemID) {
        if (!g_MainCanvas.g_Scenario_isLive) {
            g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
        }
    }

    
public void HeroPet_Global_Enter(ENTITY nEntityMemID) {
    }

    public void HeroPet_Global_Excute(ENTITY nEntityMemID) {
        HEROPET pData = (HEROPET)nEntityMemID.nExtraDataID;
        // A pet whose owner no longer exists marks itself dead and does nothing more this tick.
        ENTITY nOwerMemID = g_Entity.EntityManager_GetEntityFromID(pData.nOwnerID);
        if (nOwerMemID == null) {
            nEntityMemID.isLive = false;
            return;
        }
        // Only pet 1 buffs. The counter must pass 100, so the heal lands every 101 ticks, then the
        // counter resets.
        if (pData.nPetIndex == 1) {
            pData.nBuffCount++;
            if (pData.nBuffCount > 100) {
                // The HP row is fixed at pet 1 and the MP row uses nPetIndex. Both are 1 here, and
                // both are indexed by pet 1's saved level.
                int nAddHp = g_HeroPetData[1].nArg1[g_PublicFunc.m_sSaveData.nPetLevel[1]];
                int nAddMp = g_HeroPetData[pData.nPetIndex].nArg2[g_PublicFunc.m_sSaveData.nPetLevel[1]];
                HERO pHeroData = (HERO)nOwerMemID.nExtraDataID;
                nOwerMemID.nCurrentHp += nAddHp;
                pData.nBuffCount = 0;
                // HP and MP are each clamped to their maximum after adding. Hero_HpMp_Add is
                // called only for a positive HP gain, and it is given the unclamped amount.
                if (nOwerMemID.nCurrentHp > nOwerMemID.nMaxHp) {
                    nOwerMemID.nCurrentHp = nOwerMemID.nMaxHp;
                }
                pHeroData.CurrentMp += nAddMp;
                if (pHeroData.CurrentMp > pHeroData.MaxMp) {
                    pHeroData.CurrentMp = pHeroData.MaxMp;
                }
                if (nAddHp > 0) {
                    Hero_HpMp_Add(0, nAddHp);
                }
                // State 2 plays the pet's action animation, which marks the buff.
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
            }
        }
        // The pet follows its owner every tick, whether or not a buff fired.
        HeroPet_MoveProcess(nEntityMemID);
    }

    public void HeroPet_Global_Exit(ENTITY nEntityMemID) {
    }

    public boolean HeroPet_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    
public void HeroPet_Wait_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 1);
    }

    public void HeroPet_Wait_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
    }

    public void HeroPet_Wait_Exit(ENTITY nEntityMemID) {
    }

    public boolean HeroPet_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    
public void HeroPet_Action_Enter(ENTITY nEntityMemID) {
        HEROPET nExtraDataID = (HEROPET)nEntityMemID.nExtraDataID;
        g_Entity.Entity_SetAction(nEntityMemID, 2);
    }

}
