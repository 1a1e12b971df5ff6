package com.lanbevio.imdevil.game;

/**
 * State handlers for two monster kinds. Each state has Enter, Excute, Exit and OnMessage. The
 * numbers passed to FSM_ChangeState must match the state order of that monster's FSM class.
 */
public class MonsterF {

    private EntityF g_Entity;
    private cGameCanvas g_MainCanvas;
    private GameStateF g_GameState;
    private PhysicsF g_Physics;
    private FSMF g_FSM;
    private HeroF g_Hero;
    private WookSprF g_WookSpr;
    private BuffF g_Buff;
    private QuestF g_Quest;

    /**
     * Returns true for message ids it handles and false for any other id.
     */
    public boolean Pololcolol_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        switch (pMsg.nMsg) {
            case 0:
            case 14:
                Pololcolol_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);
                return true;
            case 3:
                // The narrowing cast to short wraps values outside its range. A target on the same
                // tile counts as to the right.
                nEntityMemID.nTargetX = (short) ((Int) pMsg.pExtraInfo).value;
                if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX) {
                    nEntityMemID.isRightDir = false;
                } else {
                    nEntityMemID.isRightDir = true;
                }
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
                return true;
            case 4:
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                return true;
            case 8:
            case 11:
                // Zeroing HP first makes the following hit lethal. pExtraInfo must be a
                // TELEGRAM_DAMEGE here, as for ids 0 and 14, or the cast throws.
                nEntityMemID.nCurrentHp = 0;
                Pololcolol_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);
                return true;
            case 12:
                g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pMsg.pExtraInfo).value);
                // The frame is reset after Entity_SetAction, and the act is written directly, so
                // the forced animation starts from its first frame.
                nEntityMemID.stSprite.nCurrentFrame = 0;
                nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pMsg.pExtraInfo).value;
                return true;
            case 13:
                // Only a waiting monster reacts and turns to the given side
                if (nEntityMemID.stFsm.nCurrentState == 1) {
                    if (((Int) pMsg.pExtraInfo).value == 0) {
                        nEntityMemID.isRightDir = false;
                    } else {
                        nEntityMemID.isRightDir = true;
                    }
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
                }
                return true;
        }
        return false;
    }

    public void Pololcolol_Wait_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 0);
        g_Entity.Entity_Move(nEntityMemID, 0);
    }

    public void Pololcolol_Wait_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

        // While a scenario is live, a waiting monster ignores anything in sight.
        if (!g_MainCanvas.g_Scenario_isLive && g_Entity.EntityManager_OnSightWait(nEntityMemID)) {
            g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
        }
    }

    public void Pololcolol_Wait_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_Delay_Enter(ENTITY nEntityMemID) {
        POLOLCOLOL pData = (POLOLCOLOL) nEntityMemID.nExtraDataID;
        // Entity index 23 has no pause between attacks. With 10, Delay_Excute needs 11 ticks,
        // because it leaves only once the counter drops below 0. With 0, it leaves on the first
        // tick.
        if (nEntityMemID.nEntityIndex == 23) {
            pData.nAttDelay = 0;
        } else {
            pData.nAttDelay = 10;
        }
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void Pololcolol_Delay_Excute(ENTITY nEntityMemID) {
        POLOLCOLOL pData = (POLOLCOLOL) nEntityMemID.nExtraDataID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        // The counter is decremented before the check, so a delay of n lasts n + 1 ticks.
        pData.nAttDelay--;
        if (pData.nAttDelay < 0) {
            pData.nAttDelay = 0;
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
        }
    }

    public void Pololcolol_Delay_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_Move_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 2);
    }

    public void Pololcolol_Move_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        // In attack range the monster switches to state 4. When the target is only in sight, it
        // just turns to face it and keeps hopping.
        if ((g_Entity.EntityManager_AttackBound(nEntityMemID) && g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID))) {
            g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
        } else if ((g_Entity.EntityManager_OnSight(nEntityMemID) && g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID))) {
            g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
        }
        // A hop starts on the first frame of the move animation
        if (nEntityMemID.stSprite.nCurrentFrame == 0) {
            // When the path ahead is blocked, the monster turns round and stops instead of
            // hopping, then tries the other way on a later first frame.
            if (g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 20)) {
                g_Physics.Physics_Init(nEntityMemID.stPhysics, (nEntityMemID.isRightDir ? 5 : -5), 8, 128);
            } else {
                nEntityMemID.isRightDir = !nEntityMemID.isRightDir;
                g_Entity.Entity_Move(nEntityMemID, 0);
            }
        }
        // Horizontal speed is cleared once grounded, so a hop does not keep sliding after landing.
        if (!nEntityMemID.stPhysics.isFloating) {
            nEntityMemID.stPhysics.xif = 0;
        }
    }

    public void Pololcolol_Move_Exit(ENTITY nEntityMemID) {
        // Clears leftover hop speed so the next state does not start with drift.
        nEntityMemID.stPhysics.xif = 0;
    }

    public boolean Pololcolol_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_Attack_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 6);
    }

    public void Pololcolol_Attack_Excute(ENTITY nEntityMemID) {
        int speed = 5;
        // Action 6 is a lunge. On frame 6 it advances and launches at speed 5. Frame 7 then holds
        // and repeats the hit check every tick while airborne. It leaves frame 7 on a hit (action
        // 8, launched backwards) or on landing without a hit (action 7).
        if (nEntityMemID.stSprite.nCurrentAct == 6) {
            if (nEntityMemID.stSprite.nCurrentFrame == 6) {
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
                g_Physics.Physics_Init(nEntityMemID.stPhysics, (nEntityMemID.isRightDir ? speed : -speed), 7, 256);
            } else if (nEntityMemID.stSprite.nCurrentFrame == 7) {
                int nAtt = 6;
                if (nEntityMemID.nEntityIndex == 23) {
                    nAtt = 13;
                }
                // On hit the monster bounces back
                if (g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, nAtt)) {
                    g_Entity.Entity_SetAction(nEntityMemID, 8);
                    g_Physics.Physics_Init(nEntityMemID.stPhysics, (nEntityMemID.isRightDir ? -speed : speed), 7, 256);
                } else if (!nEntityMemID.stPhysics.isFloating) {
                    g_Entity.Entity_SetAction(nEntityMemID, 7);
                    g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
                }
            } else {
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
            }
        } else if (nEntityMemID.stSprite.nCurrentAct == 8) {
            if (nEntityMemID.stSprite.nCurrentFrame == 1) {
                if (!nEntityMemID.stPhysics.isFloating) {
                    g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
                }
            } else {
                if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
                }
            }
        } else {
            if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
            }
        }
        if (!nEntityMemID.stPhysics.isFloating) {
            nEntityMemID.stPhysics.xif = 0;
        }
    }

    public void Pololcolol_Attack_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_Attack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_Dameged_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 3);
    }

    public void Pololcolol_Dameged_Excute(ENTITY nEntityMemID) {
        // Leaves only when the no-loop animation has finished and the monster is on the ground. A
        // monster still in the air stays in this state.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            if (!nEntityMemID.stPhysics.isFloating) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
            }
        }
    }

    public void Pololcolol_Dameged_Exit(ENTITY nEntityMemID) {
        // Clears knockback speed left by the hit before the next state runs.
        nEntityMemID.stPhysics.xif = 0;
    }

    public boolean Pololcolol_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_DamegedUp_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 4);
    }

    public void Pololcolol_DamegedUp_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

        // The switch to state 8 happens on landing, whether or not the animation has finished.
        if (!nEntityMemID.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
        }
    }

    public void Pololcolol_DamegedUp_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_DamegedUp_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_DamegedBound_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 5);
    }

    public void Pololcolol_DamegedBound_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        if (!nEntityMemID.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
        }
    }

    public void Pololcolol_DamegedBound_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_DamegedBound_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_KnockDown_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 1);
    }

    public void Pololcolol_KnockDown_Excute(ENTITY nEntityMemID) {
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            if (!nEntityMemID.stPhysics.isFloating) {
                // Death is decided only after the knock-down animation ends on the ground. This
                // catches hits that left HP at or below 0 without setting isDie.
                if (nEntityMemID.nCurrentHp <= 0) {
                    nEntityMemID.isDie = true;
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
                } else {
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                }
            }
        }
    }

    public void Pololcolol_KnockDown_Exit(ENTITY nEntityMemID) {
    }

    public boolean Pololcolol_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Pololcolol_Die_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 9);
        // Spawned once on entry, at the position where the monster died.
        Ghost_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);
        g_GameState.StateGame_EffectMgr_Add(7, nEntityMemID.ptPosition.x,
                nEntityMemID.ptPosition.y, 0, false);
    }

    public void Pololcolol_Die_Excute(ENTITY nEntityMemID) {
        // When WookSpr_SetNextFrame returns true, the monster is marked not alive, and experience,
        // item drop and quest progress are granted.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            nEntityMemID.isLive = false;
            g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));
            g_GameState.StateGame_MakeItem(nEntityMemID);
            g_Quest.QuestManager_Set(0, 0);
        }
    }

    public void Pololcolol_Die_Exit(ENTITY nEntityMemID) {

    }

    public boolean Pololcolol_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * Applies a hit to the receiver. HP is reduced without a floor, so it can go below zero. Only
     * kinds 10 and 21 check for a lethal hit here, clamp HP to 0 and set isDie. For kinds 11, 12
     * and 19, death is decided later, where HP is checked again, as in
     * Pololcolol_KnockDown_Excute.
     */
    public void Pololcolol_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
        nReceiverID.isDamegeEff = true;
        // The kind of hit picks the reaction state
        switch (pDamege.nCollisionAtt) {
            case 10:
                {
                    if (nReceiverID.nCurrentHp <= 0) {
                        nReceiverID.isDie = true;
                        nReceiverID.nCurrentHp = 0;
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 8);
                    } else {
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 5);
                    }
                }
                break;
            case 11:
            case 19:
                {
                    g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 7);
                }
                break;
            case 12:
                {
                    g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
                }
                break;
            case 21:
                {
                    if (nReceiverID.nCurrentHp <= 0) {
                        nReceiverID.isDie = true;
                        nReceiverID.nCurrentHp = 0;
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 8);
                    }
                }
                break;
        }
        // Knockback is applied only for a positive velocity. nWidth is used as the horizontal
        // speed and nHeight as the second argument.
        if (pDamege.nVelocity > 0) {
            g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
        }
    }

    public void Prog_Create(ENTITY nEntityMemID) {
        Prog_CreateCommon(nEntityMemID);
    }

    public void Prog_Poison_Create(ENTITY nEntityMemID) {
        Prog_CreateCommon(nEntityMemID);
    }

    /**
     * Both Prog variants share FSM class 26. They start in state 5 with global state 0.
     */
    public void Prog_CreateCommon(ENTITY nEntityMemID) {
        nEntityMemID.pFsm_Class = 26;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Prog_Relese(ENTITY nEntityMemID) {
        // Drops the reference to the per-entity extra data.
        nEntityMemID.nExtraDataID = null;
    }

    public void Prog_Draw(ENTITY nEntityMemID) {
        g_Entity.Entity_DrawSprite(nEntityMemID);
    }

    public void Prog_Update(ENTITY nEntityMemID) {
        g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }

    public void Prog_Global_Enter(ENTITY nEntityMemID) {
    }

    public void Prog_Global_Excute(ENTITY nEntityMemID) {
        g_Hero.Wook_animateCharacter(nEntityMemID);
    }

    public void Prog_Global_Exit(ENTITY nEntityMemID) {
    }

    /**
     * Same message ids as the Pololcolol handler, but mapped to this machine's states: id 3 goes
     * to state 1, id 4 goes to state 5, and id 13 acts only in state 5.
     */
    public boolean Prog_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        switch (pMsg.nMsg) {
            case 0:
            case 14:
                Prog_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);
                return true;
            case 3:
                nEntityMemID.nTargetX = (short) ((Int) pMsg.pExtraInfo).value;
                if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX) {
                    nEntityMemID.isRightDir = false;
                } else {
                    nEntityMemID.isRightDir = true;
                }
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                return true;
            case 4:
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
                return true;
            case 8:
            case 11:
                nEntityMemID.nCurrentHp = 0;
                Prog_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pMsg.pExtraInfo);
                return true;
            case 12:
                g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pMsg.pExtraInfo).value);
                nEntityMemID.stSprite.nCurrentFrame = 0;
                nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pMsg.pExtraInfo).value;
                return true;
            case 13:
                if (nEntityMemID.stFsm.nCurrentState == 5) {
                    if (((Int) pMsg.pExtraInfo).value == 0) {
                        nEntityMemID.isRightDir = false;
                    } else {
                        nEntityMemID.isRightDir = true;
                    }
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                }
                return true;
        }
        return false;
    }

    public void Prog_Patrol_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 1);
    }

    public void Prog_Patrol_Excute(ENTITY nEntityMemID) {
        // Frame 1 starts the hop. The frame advances only when the hop is launched. If blocked,
        // the monster turns and stays on frame 1 to retry next tick.
        if (nEntityMemID.stSprite.nCurrentFrame == 1) {
            if (g_Entity.EntityManager_OnSight(nEntityMemID) && g_Entity.Entity_CanAttack(nEntityMemID, nEntityMemID.nTargetID)) {
                g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
            }
            if (g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, 30)) {
                g_Physics.Physics_Init(nEntityMemID.stPhysics, (nEntityMemID.isRightDir ? 12 : -12), 8, 256);
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
            } else {
                nEntityMemID.isRightDir = (nEntityMemID.isRightDir ? false : true);
                g_Entity.Entity_Move(nEntityMemID, 0);
            }
        } else if (nEntityMemID.stSprite.nCurrentFrame == 2) {
            int nAtt = 7;
            if (!nEntityMemID.stPhysics.isFloating) {
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
            }
            if (nEntityMemID.nEntityIndex == 21) {
                nAtt = 9;
            }
            // Entity index 21 also leaves a buff on the target it hits
            if (g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, nAtt)) {
                if (nEntityMemID.nEntityIndex == 21) {
                    g_Buff.BuffManager_Create(nEntityMemID.nTargetID, 0);
                }
            }
        } else {
            // Any other frame plays through, and the end of the animation moves to state 6.
            if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
            }
        }
    }

    public void Prog_Patrol_Exit(ENTITY nEntityMemID) {
        // Clears hop speed so it is not carried into the next state.
        nEntityMemID.stPhysics.xif = 0;
    }

    public boolean Prog_Patrol_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Prog_KnockDown_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 2);
    }

}
