package com.lanbevio.imdevil.game;

public class HeroF {
    private EntityF g_Entity;
    private FSMF g_FSM;
    private GameStateF g_GameState;
    private HU2DF g_HU2D;
    private HUAppInfF g_HUAppInf;
    private PhysicsF g_Physics;
    private PublicFuncF g_PublicFunc;
    private WookSoundF g_WookSound;
    private WookSprF g_WookSpr;

    public void Hero_Skill_Sword_Dash_Jump_Up_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
        Hero_SetAction(nEntityMemID, 2, false, 0);
        g_Entity.Entity_Move(nEntityMemID, 20);
    }

    // Steps through the dash-jump actions 2 -> 0 -> 1 -> 4, then leaves the state
    public void Hero_Skill_Sword_Dash_Jump_Up_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            if (nEntityMemID.stSprite.nCurrentAct == 2) {
                g_Entity.Entity_Move(nEntityMemID, 0);
                Hero_SetAction(nEntityMemID, 0, true, 3);
                g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, 0);
                g_WookSound.WookSound_Play(27, false, 3);
            } else if (nEntityMemID.stSprite.nCurrentAct == 0) {
                // The rising part of the jump starts its physics here, when action 0 finishes, not
                // on entry.
                g_Physics.Physics_Init(nEntityMemID.stPhysics, 0, 50, 64);
                Hero_SetAction(nEntityMemID, 1, true, 3);
                g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, 1);
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 2;
            } else if (nEntityMemID.stSprite.nCurrentAct == 1) {
                Hero_SetAction(nEntityMemID, 4, true, 3);
                g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, 4);
            } else if (nEntityMemID.stSprite.nCurrentAct == 4) {
                Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
                // After the last action the hero returns to state 1 on the ground or state 62
                // while still airborne.
                if (!nEntityMemID.stPhysics.isFloating) {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                } else {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 62);
                }
            }
        } else if (nEntityMemID.stSprite.nCurrentAct == 1 && nEntityMemID.stSprite.nCurrentFrame >= 3 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        } else if (nEntityMemID.stSprite.nCurrentAct == 4 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
        // Runs every tick, including the tick the state changes, so the final frame still deals
        // damage.
        g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(3));
    }

    public void Hero_Skill_Sword_Dash_Jump_Up_Exit(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
        // Clears the effect sprite that action 0 enabled, so it does not linger in the next state.
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    // Message 1 buffers the pressed combo key
    public boolean Hero_Skill_Sword_Dash_Jump_Up_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        if (pMsg.nMsg == 1) {
            // Only stores the key; the Excute methods decide when it may trigger a combo.
            // Returning false leaves the message unhandled.
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pMsg.pExtraInfo).value;
        }
        return false;
    }

    public void Hero_Skill_Sword_Ilsum_Enter(ENTITY nEntityMemID) {
        HERO pData = (HERO) nEntityMemID.nExtraDataID;
        pData.nResertPer = 1;
        Hero_SetAction(nEntityMemID, 0, true, 4);
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_in);
        nEntityMemID.stEffectSpr_in.nCurrentAct = 2;
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
        nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
        g_GameState.StateGame_EffectMgr_SetBGEffect(g_HU2D.HU2D_MAKERGB(0, 0, 0));
        // Game speed setting 0 for the slash; both the end of the animation and Exit restore the
        // configured speed.
        g_GameState.StateMain_GameSpeedSetting(0);
        g_WookSound.WookSound_Play(28, false, 5);
    }

    public void Hero_Skill_Sword_Ilsum_Excute(ENTITY nEntityMemID) {
        HERO pData = (HERO) nEntityMemID.nExtraDataID;
        g_GameState.StateGame_EffectMgr_SetBGEffect(g_HU2D.HU2D_MAKERGB(0, 0, 0));
        // The hero only moves forward on frames 5 and 6 of the slash
        if (nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 6) {
            g_Entity.Entity_Move(nEntityMemID, 50);
        } else {
            g_Entity.Entity_Move(nEntityMemID, 0);
        }
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            // Speed setting 0 is applied on entry, so the configured speed is restored once the
            // animation ends; Exit restores it again in case the state is left early.
            g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
            if (g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
                // If the buffered key starts no combo action, fall back to state 1 rather than
                // staying on the last frame.
                if (!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff)) {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                }
            } else {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
            }
        }
        // nResertPer is set to 1 on entry; while it stays nonzero the slash keeps hitting with the
        // defence value for skill 4.
        if (pData.nResertPer != 0) {
            g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID, 0, Hero_Skill_GetDefence(4));
        }
    }

    public void Hero_Skill_Sword_Ilsum_Exit(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        nEntityMemID.stEffectSpr_in.nCurrentAct = -1;
        g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
    }

    public boolean Hero_Skill_Sword_Ilsum_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        if (pMsg.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pMsg.pExtraInfo).value;
        }
        return false;
    }

    public void Hero_Skill_Sword_Defence_Enter(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
        Hero_SetAction(nEntityMemID, 0, true, 5);
        g_WookSound.WookSound_Play(33, false, 4);
        g_WookSound.WookSound_PlayVib(0);
        g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
        nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
    }

    public void Hero_Skill_Sword_Defence_Excute(ENTITY nEntityMemID) {
        if (Hero_SetNextFrame(nEntityMemID)) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        }
        // Checked after the possible change to state 1, so a buffered key on the last frame can
        // still override that change.
        if (nEntityMemID.stSprite.nCurrentFrame >= 3 && g_HUAppInf.g_KeyCombo_nKeyBuff != 0) {
            Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff);
        }
    }

    public void Hero_Skill_Sword_Defence_Exit(ENTITY nEntityMemID) {
        HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
        nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Hero_Skill_Sword_Defence_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        if (pMsg.nMsg == 1) {
            g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int) pMsg.pExtraInfo).value;
        }
        return false;
    }

    public void Hero_Skill_Sword_Defence_Wait_Enter(ENTITY nEntityMemID) {
        HERO pData = (HERO) nEntityMemID.nExtraDataID;
        Hero_SetAction(nEntityMemID, 0, true, 5);
        pData.nDelay = 10;
    }

    // Holding the guard drains MP every 10 ticks; the guard drops when MP runs out
    public void Hero_Skill_Sword_Defence_Wait_Excute(ENTITY nEntityMemID) {
        HERO pData = (HERO) nEntityMemID.nExtraDataID;
        // nDelay counts 10, 9, ... 0, -1, so MP is charged once every 11 ticks, with the first
        // charge 11 ticks after entry.
        pData.nDelay--;
        if (pData.nDelay < 0) {
            pData.nDelay = 10;
            pData.CurrentMp -= Hero_Skill_GetMp((short) 5);
            // A charge that takes MP below zero is clamped to 0 and drops the guard at once; the
            // return skips the frame advance for this tick.
            if (pData.CurrentMp < 0) {
                pData.CurrentMp = 0;
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                return;
            }
        }
        if (Hero_SetNextFrameNoLoop(nEntityMemID)) {
            // Only the effect sprite is hidden when the animation ends; the state is kept, so the
            // guard holds until MP runs out or message 9 arrives.
            nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
        }
    }

    public void Hero_Skill_Sword_Defence_Wait_Exit(ENTITY nEntityMemID) {
    }

    public boolean Hero_Skill_Sword_Defence_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        boolean handled = false;
        TELEGRAM pMsg = pTelegram;
        switch (pMsg.nMsg) {
            // Message 0 restarts the guard animation and effect sprite while staying in this
            // state; it is reported as unhandled.
            case 0:
                HERO nExtraDataID = (HERO) nEntityMemID.nExtraDataID;
                g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
                Hero_SetAction(nEntityMemID, 0, true, 5);
                nEntityMemID.stEffectSpr_out.nCurrentAct = 1;
                break;
            // Message 9 ends the guard and is the only message this state reports as handled.
            case 9:
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                handled = true;
                break;
            default:
                break;
        }
        return handled;
    }
}
