package com.lanbevio.imdevil.game;

public class BossF {
    private cGameCanvas g_MainCanvas;
    private PhysicsF g_Physics;
    private FSMF g_FSM;
    private MapF g_Map_;
    private EntityF g_Entity;
    private GameStateF g_GameState;
    private PublicFuncF g_PublicFunc;
    private MonsterF g_Monster;
    private QuestF g_Quest;
    private HeroF g_Hero;
    private WookSprF g_WookSpr;
    public void Tanpyong_Create(ENTITY pEntity) {
        // Both army slots start at -1, which Tanpyong_SelectAttack treats as an empty slot and
        // skips before any entity lookup.
        TANPYONG pData = new TANPYONG();
        pEntity.stEffectSpr_out.nCurrentAct = -1;

        pEntity.nExtraDataID = pData;

        pEntity.pFsm_Class = 36;
        pData.nArmy[0] = -1;
        pData.nArmy[1] = -1;

        g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 9);
        g_FSM.FSM_SetGlobalState(pEntity.stFsm, 0);
    }




    public void Tanpyong_Relese(ENTITY pEntity) {
        pEntity.nExtraDataID = null;
    }

    public void Tanpyong_Draw(ENTITY pEntity) {
        TANPYONG pData = ((TANPYONG)(pEntity.nExtraDataID));

        g_Entity.Entity_DrawSpriteDir(pEntity, pEntity.isRightDir == false);
    }

    public void Tanpyong_Update(ENTITY pEntity) {
        g_FSM.FSM_Update(pEntity.pFsm_Class, pEntity.stFsm);
    }

    public void Tanpyong_Global_Enter(ENTITY pEntity) {
    }

    public void Tanpyong_Global_Excute(ENTITY pEntity) {
        g_Hero.Wook_animateCharacter(pEntity);
    }

    public void Tanpyong_Global_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_Global_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        // Messages 8 and 11 zero the HP before applying damage, so the HP ends at zero minus the
        // damage, not at zero.
        switch (pTelegram.nMsg) {
            case 0 :
            case 14 :
                pEntity.nTargetID = (pTelegram.nSenderID);
                Tanpyong_Demeged(pEntity, ((TELEGRAM_DAMEGE)(pTelegram.pExtraInfo)));
                return true;
            case 8 :
            case 11 :
                pEntity.nCurrentHp = (0);
                Tanpyong_Demeged(pEntity, ((TELEGRAM_DAMEGE)(pTelegram.pExtraInfo)));
                return true;
            case 3 :
                pEntity.nTargetX = (short)(((Int)pTelegram.pExtraInfo).value);
                // Compares the current tile column with the target value, so the target is read in
                // tile units here.
                if ((pEntity.ptTile.x) > (pEntity.nTargetX)) {
                    pEntity.isRightDir = false;
                } else {
                    pEntity.isRightDir = true;
                }

                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 1);
                return true;

            case 4 :
                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 9);
                return true;
            case 12 :
                // Tanpyong_SetAction runs first so its effect-sprite setup applies, then the frame
                // and act are forced to the raw message value.
                Tanpyong_SetAction(pEntity, (byte)(((Int)pTelegram.pExtraInfo).value));
                pEntity.stSprite.nCurrentFrame = (0);
                pEntity.stSprite.nCurrentAct = (byte)(((Int)pTelegram.pExtraInfo).value);
                return true;
        }

        return false;
    }


    public void Tanpyong_Patrol_Enter(ENTITY pEntity) {
        g_Entity.Entity_Move(pEntity, 5);
        g_Entity.Entity_SetAction(pEntity, 1);
    }

    public void Tanpyong_Patrol_Excute(ENTITY pEntity) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);
    }

    public void Tanpyong_Patrol_Exit(ENTITY pEntity) {
        g_Entity.Entity_Move(pEntity,0);
    }

    public boolean Tanpyong_Patrol_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }

    public void Tanpyong_Attack_Hammer_Enter(ENTITY pEntity) {
        Tanpyong_SetAction(pEntity, (byte)6);
    }

    public void Tanpyong_Attack_Hammer_Excute(ENTITY pEntity) {
        // Entity index 34 hits harder: 30 instead of 15 here, and 40 instead of 22 in the dash.
        int nAtt = 15;

        if (pEntity.nEntityIndex == 34) {
            nAtt = 30;
        }

        // On the last frame the state changes, but the attack check below still runs once more for
        // that frame.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 9);
        }

        g_Entity.EntityManager_CollisionCheck_Attack(pEntity, 0, nAtt);
    }

    public void Tanpyong_Attack_Hammer_Exit(ENTITY pEntity) {
        pEntity.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Tanpyong_Attack_Hammer_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_Attack_Dash_Enter(ENTITY pEntity) {
        Tanpyong_SetAction(pEntity, (byte)8);
    }

    public void Tanpyong_Attack_Dash_Excute(ENTITY pEntity) {
        int nAtt = 22;

        if (pEntity.nEntityIndex == 34) {
            nAtt = 40;
        }

        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 9);
        } else if (pEntity.stSprite.nCurrentFrame > 3 && pEntity.stSprite.nCurrentFrame < 10) {
            g_Entity.Entity_Move(pEntity, 30);
        } else {
            g_Entity.Entity_Move(pEntity, 0);
        }

        g_Entity.EntityManager_CollisionCheck_Attack(pEntity, 0, nAtt);
    }

    public void Tanpyong_Attack_Dash_Exit(ENTITY pEntity) {
        pEntity.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Tanpyong_Attack_Dash_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_Attack_Angry_Enter(ENTITY pEntity) {
        Tanpyong_SetAction(pEntity, (byte)10);
    }

    public void Tanpyong_Attack_Angry_Excute(ENTITY pEntity) {
        TANPYONG pData = ((TANPYONG)(pEntity.nExtraDataID));
        int nAtt = 100;

        g_GameState.StateGame_EffectMgr_SetBGEffect(0);

        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 9);
        }

        // Summon two soldiers at both map edges
        if (pEntity.stSprite.nCurrentFrame == 3) {
            if (g_PublicFunc.Wook_Rand_Percent(50) == true) {
                pData.nArmy[0] = g_Monster.GunArmy_Add(16, pEntity.ptPosition.y, pEntity.isEnemy, true);
                pData.nArmy[1] = g_Monster.GunArmy_Add((g_Map_.g_Map.nMapCntX - 2) * 16, pEntity.ptPosition.y, pEntity.isEnemy, false);
            } else {
                pData.nArmy[0] = g_Monster.Knight_Add(16, pEntity.ptPosition.y, pEntity.isEnemy, true);
                pData.nArmy[1] = g_Monster.Knight_Add((g_Map_.g_Map.nMapCntX - 2) * 16, pEntity.ptPosition.y, pEntity.isEnemy, false);
            }
        }

        g_Entity.EntityManager_CollisionCheck_Attack(pEntity, 0, nAtt);
    }

    public void Tanpyong_Attack_Angry_Exit(ENTITY pEntity) {
        pEntity.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Tanpyong_Attack_Angry_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }




    public void Tanpyong_BoundDameged_Enter(ENTITY pEntity) {
        g_Entity.Entity_SetAction(pEntity, 3);
    }

    public void Tanpyong_BoundDameged_Excute(ENTITY pEntity) {
        // The return value is ignored: this state ends only on landing, however far the animation
        // has run.
        g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);
        if (pEntity.stPhysics.isFloating == false) {
            g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 6);
        }
    }

    public void Tanpyong_BoundDameged_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_BoundDameged_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_KnockDown_Enter(ENTITY pEntity) {
        g_Entity.Entity_SetAction(pEntity, 4);
    }

    public void Tanpyong_KnockDown_Excute(ENTITY pEntity) {
        TANPYONG pData = ((TANPYONG)(pEntity.nExtraDataID));

        // Leaving knockdown needs both the animation finished and the entity on the floor; while
        // airborne it holds its last frame.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            boolean isOnFloor = (pEntity.stPhysics.isFloating == false);

            if (isOnFloor == true) {
                if (pEntity.nCurrentHp <= 0) {
                    pEntity.isDie = true;
                    g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 7);
                } else {
                    // Forces pattern 7 so the following selection enters state 10, and the counter
                    // then carries on from 8.
                    pData.nPattern = 7;
                    Tanpyong_SelectAttack(pEntity);
                }
            }
        }
    }

    public void Tanpyong_KnockDown_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_KnockDown_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_Die_Enter(ENTITY pEntity) {
        // The camera is pinned to the boss on enter and on every tick until the death animation
        // ends.
        g_MainCanvas.g_Scenario_isCameraSet = true;
        g_Map_.Map_CameraInit(pEntity.ptPosition.x, pEntity.ptPosition.y);
        g_Entity.Entity_SetAction(pEntity, 14);

        g_Monster.Ghost_Add(pEntity.ptPosition.x, pEntity.ptPosition.y);
    }

    public void Tanpyong_Die_Excute(ENTITY pEntity) {
        g_MainCanvas.g_Scenario_isCameraSet = true;
        g_Map_.Map_CameraInit(pEntity.ptPosition.x, pEntity.ptPosition.y);

        // EXP and the quest update happen only on the tick the death animation completes, which is
        // also when isLive goes false.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            g_MainCanvas.g_Scenario_isCameraSet = false;
            pEntity.isLive = false;
            g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(pEntity));
            g_Quest.QuestManager_Set(1, 0);
        }

        // Two ghosts spawn every tick, offset 5 plus Rand2(0, 10) to the right and Rand2(0, 20)
        // downward.
        g_Monster.Ghost_Add(pEntity.ptPosition.x + 5 + g_MainCanvas.HUUTIL_Rand2(0, 10), pEntity.ptPosition.y + g_MainCanvas.HUUTIL_Rand2(0, 20));
        g_Monster.Ghost_Add(pEntity.ptPosition.x + 5 + g_MainCanvas.HUUTIL_Rand2(0, 10), pEntity.ptPosition.y + g_MainCanvas.HUUTIL_Rand2(0, 20));

    }

    public void Tanpyong_Die_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_Die_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_JumpDemeged_Enter(ENTITY pEntity) {
        g_Entity.Entity_SetAction(pEntity, 3);
    }

    public void Tanpyong_JumpDemeged_Excute(ENTITY pEntity) {
        g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);
        if (pEntity.stPhysics.isFloating == false) {
            g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 6);
        }
    }

    public void Tanpyong_JumpDemeged_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_JumpDemeged_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }


    public void Tanpyong_Wait_Enter(ENTITY pEntity) {
        g_Entity.Entity_SetAction(pEntity, 0);
    }

    public void Tanpyong_Wait_Excute(ENTITY pEntity) {
        boolean isEndFrame = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite);

        // Attacks are chosen only outside a live scenario and only when the idle loop wraps round.
        if (g_MainCanvas.g_Scenario_isLive == false && isEndFrame == true) {
            Tanpyong_SelectAttack(pEntity);
        }
    }

    public void Tanpyong_Wait_Exit(ENTITY pEntity) {
    }

    public boolean Tanpyong_Wait_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }
    public void Tanpyong_Angry_Enter(ENTITY pEntity) {
        Tanpyong_SetAction(pEntity, (byte)10);
    }

    public void Tanpyong_Angry_Excute(ENTITY pEntity) {
        int nAtt = 100;

        g_GameState.StateGame_EffectMgr_SetBGEffect(0);

        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[pEntity.nEntityIndex], pEntity.stSprite) == true) {
            // The angry move deals no hit on its finishing frame, because the attack check sits in
            // the else branch.
            Tanpyong_SelectAttack(pEntity);
        } else {
            g_Entity.EntityManager_CollisionCheck_Attack(pEntity, 0, nAtt);
        }
    }

    public void Tanpyong_Angry_Exit(ENTITY pEntity) {
        pEntity.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Tanpyong_Angry_OnMessage(ENTITY pEntity, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * Picks the next state from a rolling pattern counter, with any facing change made first.
     */
    public void Tanpyong_SelectAttack(ENTITY pEntity) {
        TANPYONG pData = ((TANPYONG)(pEntity.nExtraDataID));

        // Within 4 tiles of either map edge the boss turns to face inward, whatever the target's
        // position.
        if (pEntity.ptTile.x < 4) {
            pEntity.isRightDir = true;
        } else if (pEntity.ptTile.x > g_Map_.g_Map.nMapCntX - 4) {
            pEntity.isRightDir = false;
        } else {
            g_Entity.Entity_SetAttackDir(pEntity, pEntity.nTargetID);
        }

        switch (pData.nPattern) {
            case 0 :
                // Only entity 34 checks its summons: if neither is still alive it goes to state 4
                // and skips the rest of this pattern. Slots whose entity is gone are reset to -1.
                if (pEntity.nEntityIndex == 34) {
                    // Count summoned soldiers that are still alive
                    int nHaveArmy = 0;
                    for (int i = 0; i < 2; i++) {
                        if (pData.nArmy[i] == -1) {
                            continue;
                        }

                        if (g_Entity.EntityManager_GetEntityFromID(pData.nArmy[i]) != null) {
                            nHaveArmy++;
                        } else {
                            pData.nArmy[i] = -1;
                        }
                    }

                    if (nHaveArmy == 0) {
                        g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 4);
                        break;
                    }
                }

                // Deliberate fall-through into case 1. Together with the increment below, this
                // moves pattern 0 on to 2 in a single call.
                pData.nPattern++;

            case 1 :
            case 3 :
                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 2);
                break;

            case 2 :
            case 4 :
            case 5 :
            case 6 :
                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 3);
                break;

            case 7 :
                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 10);
                break;

            case 8 :
            case 9 :
            case 10:
            case 11:
            case 12:
                g_FSM.FSM_ChangeState(pEntity.pFsm_Class, pEntity.stFsm, 3);
                break;
        }

        // The normal cycle runs 0 to 6 and then restarts. Patterns 7 to 12 are reached only after
        // a knockdown sets 7, and they wrap to 0 after 12.
        if (pData.nPattern == 6) {
            pData.nPattern = 0;
        } else {
            pData.nPattern++;
            if (pData.nPattern > 12) {
                pData.nPattern = 0;
            }
        }

    }

    public void Tanpyong_Demeged(ENTITY pReceiverID, TELEGRAM_DAMEGE tDamege) {
        // HP is reduced before the collision type is looked at, so every branch below sees the new
        // value.
        pReceiverID.nCurrentHp -= (tDamege.nDemegeHP);

        switch (tDamege.nCollisionAtt) {
            // Only this type clamps HP to zero. Type 21 can leave it negative.
            case 10 :
                if (pReceiverID.nCurrentHp <= 0) {//죽었네
                    pReceiverID.isDie = true;
                    pReceiverID.nCurrentHp = 0;
                    g_FSM.FSM_ChangeState(pReceiverID.pFsm_Class, pReceiverID.stFsm, 6);
                }
                break;
            case 11 :
            case 19 :
                g_FSM.FSM_ChangeState(pReceiverID.pFsm_Class, pReceiverID.stFsm, 5);
                break;

            case 12 :
                g_FSM.FSM_ChangeState(pReceiverID.pFsm_Class, pReceiverID.stFsm, 8);
                break;

            case 21 :
                if (pReceiverID.nCurrentHp <= 0) {//CRITICAL 죽었네
                    pReceiverID.isDie = true;
                    g_FSM.FSM_ChangeState(pReceiverID.pFsm_Class, pReceiverID.stFsm, 6);
                }
                break;
        }

        // Knockback is applied only for a positive velocity; zero or negative leaves the physics
        // state as it is.
        if ((tDamege.nVelocity) > 0) {//특정 백터로 이동 하는군
            g_Physics.Physics_Init(pReceiverID.stPhysics, tDamege.nWidth, tDamege.nHeight, tDamege.nVelocity);
        }
    }

    public void Tanpyong_SetAction(ENTITY pEntity,byte nAction) {
        // Both effect overlays are cleared first, so an action without its own effect does not
        // keep the previous one drawn.
        pEntity.stEffectSpr_out.nCurrentAct = -1;
        pEntity.stEffectSpr_in.nCurrentAct = -1;

        g_Entity.Entity_SetAction(pEntity,nAction);

        switch (nAction) {
            // Each attack action is paired with the effect act one above it: 6 with 7, 8 with 9
            // and 10 with 11.
            case 6 :
                g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
                pEntity.stEffectSpr_out.nCurrentAct = 7;
                break;

            case 8 :
                g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
                pEntity.stEffectSpr_out.nCurrentAct = 9;
                break;

            case 10 :
                g_WookSpr.WookSpr_FrameInit(pEntity.stEffectSpr_out);
                pEntity.stEffectSpr_out.nCurrentAct = 11;
                break;
        }
    }

}
