package com.lanbevio.imdevil.game;

// State handlers (enter, execute, exit, message) for the sky bee, tank and wizard
// monsters, plus their shared helpers.
public class MonsterF {
    private cGameCanvas g_MainCanvas;
    private HU2DF g_HU2D;
    private WookSoundF g_WookSound;
    private FSMF g_FSM;
    private PublicFuncF g_PublicFunc;
    private WookSprF g_WookSpr;
    private EntityF g_Entity;
    private MapF g_Map_;
    private BuffF g_Buff;
    private GameStateF g_GameState;
    private BulletF g_Bullet;
    private HeroF g_Hero;

    public void SkyBee4_RangeAttack_Excute(ENTITY nEntityMemID) {
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            // The attack ends when WookSpr_SetNextFrame returns true, so the bullet goes out at
            // most once per pass, on frame 2.
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 2) {
            // fire a bullet slightly in front of the bee, aimed at the hero
            int x = nEntityMemID.ptPosition.x;
            // Spawn point is 5 pixels ahead of the bee in its facing direction: x=100 gives 105
            // facing right and 95 facing left. The hero's position is read once, at the moment of
            // firing.
            int nBulletX = (nEntityMemID.isRightDir ? 1 : -1) * 5 + x;
            int y = nEntityMemID.ptPosition.y;
            g_Bullet.BeeBullet_Add(nBulletX, y, 3, nEntityMemID.isEnemy, nEntityMemID.isRightDir, 10,
                    g_Hero.g_HeroMemID.ptPosition.x, g_Hero.g_HeroMemID.ptPosition.y);
        }
    }

    public void SkyBee4_RangeAttack_Exit(ENTITY nEntityMemID) {}

    public boolean SkyBee4_RangeAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void SkyBee4_Wait_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void SkyBee4_Wait_Excute(ENTITY nEntityMemID) {
        SKYBEE4 nExtraDataID = (SKYBEE4) nEntityMemID.nExtraDataID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite);
        // Nothing happens while a scenario is running; the bee stays in this state until it is in
        // bounds.
        if (!g_MainCanvas.g_Scenario_isLive && SkyBee4_AttackBound(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        }
    }

    public void SkyBee4_Wait_Exit(ENTITY nEntityMemID) {}

    public boolean SkyBee4_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void SkyBee4_Delay_Enter(ENTITY nEntityMemID) {
        ((SKYBEE4) nEntityMemID.nExtraDataID).nAttDelay = 30;
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void SkyBee4_Delay_Excute(ENTITY nEntityMemID) {
        SKYBEE4 pData = (SKYBEE4) nEntityMemID.nExtraDataID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite);
        pData.nAttDelay--;
        // Enter sets 30 and the count must drop below zero, so the bee waits 31 executes before
        // attacking again.
        if (pData.nAttDelay < 0) {
            pData.nAttDelay = 0;
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        }
    }

    public void SkyBee4_Delay_Exit(ENTITY nEntityMemID) {}

    public boolean SkyBee4_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * Any hit kills the bee outright; the damage amount in pDamege is not read.
     */
    public void SkyBee4_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        nReceiverID.isLive = false;
        g_WookSound.WookSound_Play(41, false, 3);
        g_GameState.StateGame_EffectMgr_Add(4, nReceiverID.ptPosition.x, nReceiverID.ptPosition.y, 0, false);
        g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nReceiverID));
    }

    public boolean SkyBee4_AttackBound(ENTITY nEntityMemID) {
        boolean isInBound = false;
        if (g_Entity.g_EntityMgr.arrListEntity != null && !g_MainCanvas.g_Scenario_isLive) {
            // In bounds means the tile column lies strictly between nX+1 and nX+nW-3. With nX=10
            // and nW=20 that is columns 12 to 26.
            if (nEntityMemID != null && nEntityMemID.isLive && nEntityMemID.ptTile.x > g_Map_.g_Map.nX + 1
                    && nEntityMemID.ptTile.x < g_Map_.g_Map.nX + g_Map_.g_Map.nW - 3) {
                isInBound = true;
            } else if (nEntityMemID.ptTile.x < g_Map_.g_Map.nX - 1) {
                // scrolled off the left edge of the map
                nEntityMemID.isLive = false;
            }
        }
        return isInBound;
    }

    public void Tank_Gear_Create(ENTITY nEntityMemID) {
        TANK nDataID = new TANK();
        TANK pData = nDataID;
        // -1 marks an empty gun soldier slot; Tank_Drop_Excute and Tank_Wait_Excute both test for
        // it.
        for (int i = 0; i < 2; i++) {
            pData.nGunArmyID[i] = -1;
        }
        nEntityMemID.pFsm_Class = 35;
        nEntityMemID.nExtraDataID = nDataID;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Tank_Drop_Create(ENTITY nEntityMemID) {
        TANK nDataID = new TANK();
        TANK pData = nDataID;
        for (int i = 0; i < 2; i++) {
            pData.nGunArmyID[i] = -1;
        }
        nEntityMemID.pFsm_Class = 35;
        nEntityMemID.nExtraDataID = nDataID;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Tank_Relese(ENTITY nEntityMemID) {
        // Every tank state casts nExtraDataID to TANK, so no handler may run for this entity after
        // release.
        nEntityMemID.nExtraDataID = null;
    }

    public void Tank_Draw(ENTITY nEntityMemID) {
        g_Entity.Entity_DrawSpriteDir(nEntityMemID, !nEntityMemID.isRightDir);
    }

    public void Tank_Update(ENTITY nEntityMemID) {
        g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }

    public void Tank_Global_Enter(ENTITY nEntityMemID) {}

    public void Tank_Global_Excute(ENTITY nEntityMemID) {
        TANK pData = (TANK) nEntityMemID.nExtraDataID;
        // The delay counts down to -1 and stops there; Tank_Wait_Excute treats any value below
        // zero as ready to fire.
        if (pData.nAttDelay >= 0) {
            pData.nAttDelay--;
        }
        g_Hero.Wook_animateCharacter(nEntityMemID);
    }

    public void Tank_Global_Exit(ENTITY nEntityMemID) {}

    public boolean Tank_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        boolean isHandled = false;
        TELEGRAM pMsg = pTelegram;
        switch (pMsg.nMsg) {
            case 0:
                Tank_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);
                isHandled = true;
                break;
            // Messages 8 and 11 set hp to zero and then apply the damage on top. All three cases
            // require pExtraInfo to be a TELEGRAM_DAMEGE.
            case 8:
            case 11:
                // instant kill
                nEntityMemID.nCurrentHp = 0;
                Tank_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);
                isHandled = true;
                break;
            default:
                break;
        }
        return isHandled;
    }

    public void Tank_Attack1_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 2);
    }

    public void Tank_Attack1_Excute(ENTITY nEntityMemID) {
        // Only entity indices 7 and 8 deal damage; any other index attacks for 0.
        int nAtt = 0;
        switch (nEntityMemID.nEntityIndex) {
            case 7:
                nAtt = 10;
                break;
            case 8:
                nAtt = 20;
                break;
            default:
                break;
        }
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
        }
        // The hit test runs on every frame, including the one on which the state change was just
        // requested.
        if (g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, nAtt)) {
            g_HU2D.HU2D_SetScreenMode(1, 4);
        }
    }

    public void Tank_Attack1_Exit(ENTITY nEntityMemID) {}

    public boolean Tank_Attack1_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Tank_Attack2_Range_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 1);
    }

    public void Tank_Attack2_Range_Excute(ENTITY nEntityMemID) {
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 3) {
            TANK pData = (TANK) nEntityMemID.nExtraDataID;
            short nAtt = 0;
            switch (nEntityMemID.nEntityIndex) {
                case 7:
                    nAtt = 15;
                    break;
                case 8:
                    nAtt = 20;
                    break;
                default:
                    break;
            }
            g_WookSound.WookSound_PlayVib(2);
            g_WookSound.WookSound_Play(37, false, 2);
            g_Bullet.TankCannon_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, pData.nTargetX,
                    pData.nTargetY, nEntityMemID.isEnemy, nEntityMemID.isRightDir, nAtt);
        }
    }

    public void Tank_Attack2_Range_Exit(ENTITY nEntityMemID) {
        ((TANK) nEntityMemID.nExtraDataID).nAttDelay = 80;
    }

    public boolean Tank_Attack2_Range_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Tank_Drop_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 6);
    }

    public void Tank_Drop_Excute(ENTITY nEntityMemID) {
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            // The animation runs through action 6, then 8, then 7. When action 7 ends, the tank
            // returns to state 5.
            if (nEntityMemID.stSprite.nCurrentAct == 6) {
                g_Entity.Entity_SetAction(nEntityMemID, 8);
            } else if (nEntityMemID.stSprite.nCurrentAct == 7) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
            } else if (nEntityMemID.stSprite.nCurrentAct == 8) {
                TANK pData = (TANK) nEntityMemID.nExtraDataID;
                g_Entity.Entity_SetAction(nEntityMemID, 7);
                // spawn a gun soldier into the first free slot
                for (int i = 0; i < 2; i++) {
                    if (pData.nGunArmyID[i] == -1) {
                        // A successful drop also holds back the cannon for 101 ticks.
                        pData.nAttDelay = 100;
                        pData.nGunArmyID[i] = GunArmy_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y,
                                nEntityMemID.isEnemy, nEntityMemID.isRightDir);
                        return;
                    }
                }
                return;
            }
        }
    }

    public void Tank_Drop_Exit(ENTITY nEntityMemID) {}

    public boolean Tank_Drop_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Tank_Dameged_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 3);
    }

    public void Tank_Dameged_Excute(ENTITY nEntityMemID) {
        // Horizontal movement is cleared on every tick, so the tank does not slide while it plays
        // the hit animation.
        nEntityMemID.stPhysics.xif = 0;
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            // Hp of exactly zero counts as alive here, because only a negative value leads to
            // state 6.
            if (nEntityMemID.nCurrentHp < 0) {
                nEntityMemID.isDie = true;
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
            } else {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
            }
        }
    }

    public void Tank_Dameged_Exit(ENTITY nEntityMemID) {}

    public boolean Tank_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Tank_Wait_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void Tank_Wait_Excute(ENTITY nEntityMemID) {
        TANK pData = (TANK) nEntityMemID.nExtraDataID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite);
        if (!g_MainCanvas.g_Scenario_isLive) {
            if (nEntityMemID.nCurrentHp < 0) {
                nEntityMemID.isDie = true;
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
            } else if (Tank_AttackBound(nEntityMemID)) {
                // nDis is the horizontal distance to the target in tiles.
                byte nDis = (byte) g_MainCanvas.ABS(nEntityMemID.ptTile.x - nEntityMemID.nTargetID.ptTile.x);
                g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
                if (nDis <= 7
                        && (nDis <= 7 || g_MainCanvas.ABS(nEntityMemID.ptTile.y - nEntityMemID.nTargetID.ptTile.y) <= 5)) {
                    // close range: melee attack when on the same row
                    if (nDis < 7 && g_MainCanvas.ABS(nEntityMemID.ptTile.y - nEntityMemID.nTargetID.ptTile.y) < 1) {
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                    }
                } else if (pData.nAttDelay < 0) {
                    // Only index 8 considers a drop: 30% of ready checks, then 60% if a slot is
                    // free. That comes to 18% overall; every other case fires the cannon.
                    if (nEntityMemID.nEntityIndex == 8 && g_PublicFunc.Wook_Rand_Percent(30)) {
                        boolean bResult = false;
                        for (int i = 0; i < 2; i++) {
                            // A slot whose soldier no longer exists is cleared here so the drop
                            // can reuse it. Only the first free slot is released.
                            if (pData.nGunArmyID[i] == -1
                                    || g_Entity.EntityManager_GetEntityFromID(pData.nGunArmyID[i]) == null) {
                                pData.nGunArmyID[i] = -1;
                                bResult = true;
                                break;
                            }
                        }
                        if (bResult && g_PublicFunc.Wook_Rand_Percent(60)) {
                            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
                            return;
                        }
                        pData.nTargetX = nEntityMemID.nTargetID.ptTile.x;
                        pData.nTargetY = nEntityMemID.nTargetID.ptTile.y;
                        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
                        return;
                    }
                    pData.nTargetX = nEntityMemID.nTargetID.ptTile.x;
                    pData.nTargetY = nEntityMemID.nTargetID.ptTile.y;
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
                }
            }
        }
    }

    public void Tank_Wait_Exit(ENTITY nEntityMemID) {}

    public boolean Tank_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Tank_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        // Damage always comes off hp. Death is triggered only for collision attributes 10, 11, 12
        // and 19; other attributes can leave hp at or below zero without a state change.
        nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
        nReceiverID.isDamegeEff = true;
        switch (pDamege.nCollisionAtt) {
            case 10:
            case 11:
            case 12:
            case 19:
                if (nReceiverID.nCurrentHp <= 0) {
                    nReceiverID.isDie = true;
                    g_Buff.BuffManager_AllOff(nReceiverID);
                    g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
                }
                break;
            default:
                break;
        }
    }

    public void Tank_Bomb_Enter(ENTITY nEntityMemID) {
        TANK nExtraDataID = (TANK) nEntityMemID.nExtraDataID;
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
        nEntityMemID.stEffectSpr_out.nCurrentAct = 5;
        g_Entity.Entity_SetAction(nEntityMemID, 4);
        g_WookSound.WookSound_Play(40, false, 3);
    }

    public void Tank_Bomb_Excute(ENTITY nEntityMemID) {
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
                nEntityMemID.stSprite)) {
            // The entity is flagged dead and a Ghost is spawned at its position only once the
            // explosion animation finishes.
            nEntityMemID.isLive = false;
            Ghost_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);
        }
        // Frames 5 and 10 each play one of two explosion sounds, chosen 50/50.
        if (nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 10) {
            // alternate between two explosion sounds at random
            if (g_PublicFunc.Wook_Rand_Percent(50)) {
                g_WookSound.WookSound_Play(41, false, 3);
            } else {
                g_WookSound.WookSound_Play(40, false, 3);
            }
        }
    }

    public void Tank_Bomb_Exit(ENTITY nEntityMemID) {
        // Undo the effect action set in Tank_Bomb_Enter.
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Tank_Bomb_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public boolean Tank_AttackBound(ENTITY nEntityMemID) {
        boolean isFound = false;
        if (g_Entity.g_EntityMgr.arrListEntity != null && !g_MainCanvas.g_Scenario_isLive) {
            ArrayList pCharList = g_Entity.g_EntityMgr.arrListEntity;
            // pick the first opposing entity within 17 tiles horizontally, skipping kinds 3 and 5
            for (int i = 0; i < pCharList.m_count; i++) {
                ENTITY nTargetMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
                if (g_Entity.Entity_GetData_Kind(nTargetMemID) != 3 && g_Entity.Entity_GetData_Kind(nTargetMemID) != 5
                        && nEntityMemID.isEnemy != nTargetMemID.isEnemy && nEntityMemID != nTargetMemID
                        && (byte) g_MainCanvas.ABS(nEntityMemID.ptTile.x - nTargetMemID.ptTile.x) <= 17) {
                    nEntityMemID.nTargetID = nTargetMemID;
                    return true;
                }
            }
            return isFound;
        }
        return isFound;
    }

    public void Wizard_Create(ENTITY nEntityMemID) {
        WIZARD nDataID = new WIZARD();
        WIZARD pData = nDataID;
        nEntityMemID.pFsm_Class = 39;
        nEntityMemID.nExtraDataID = nDataID;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
        for (int i = 0; i < 3; i++) {
            // -1 marks each of the three nZanchengID slots as empty.
            pData.nZanchengID[i] = -1;
        }
    }

    public void Wizard_Relese(ENTITY nEntityMemID) {
        nEntityMemID.nExtraDataID = null;
    }

    public void Wizard_Draw(ENTITY nEntityMemID) {
        g_Entity.Entity_DrawSpriteDir(nEntityMemID, !nEntityMemID.isRightDir);
    }

    public void Wizard_Update(ENTITY nEntityMemID) {
        g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }

    public void Wizard_Global_Enter(ENTITY nEntityMemID) {}

    public void Wizard_Global_Excute(ENTITY nEntityMemID) {
        g_Hero.Wook_animateCharacter(nEntityMemID);
    }

    public void Wizard_Global_Exit(ENTITY nEntityMemID) {}
}
