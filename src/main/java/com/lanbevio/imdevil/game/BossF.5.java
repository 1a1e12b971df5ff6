package com.lanbevio.imdevil.game;

/**
 * Boss state handlers for Leon; each state has Enter, Excute, Exit and OnMessage, and every
 * OnMessage returns false, so no telegram is consumed by these states.
 */
public class BossF {
    private BulletF g_Bullet;
    private EntityF g_Entity;
    private FSMF g_FSM;
    private GameStateF g_GameState;
    private MapF g_Map_;
    private cGameCanvas g_MainCanvas;
    private MonsterF g_Monster;
    private PhysicsF g_Physics;
    private QuestF g_Quest;
    private WookSoundF g_WookSound;
    private WookSprF g_WookSpr;

    public void Leon_AttackCombo_Excute(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        // During action 10 Leon steps forward 50 only on frames 5 and 9 and holds still on the
        // other frames.
        if (nEntityMemID.stSprite.nCurrentAct == 10) {
            if (nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 9) {
                this.g_Entity.Entity_Move(nEntityMemID, 50);
            } else {
                this.g_Entity.Entity_Move(nEntityMemID, 0);
            }
        }

        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            switch (nEntityMemID.stSprite.nCurrentAct) {
                // Action 7 chains into action 10 and turns on both effect sprites; the end of
                // action 10 re-aims and returns to state 12.
                case 7:
                    this.g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
                    this.g_Entity.Entity_SetAction(nEntityMemID, 10);
                    pData.stEffectSpr_in.nCurrentAct = 11;
                    pData.stEffectSpr_out.nCurrentAct = 12;
                    break;
                case 10:
                    this.g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
                    this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
                    break;
                default:
            }
        }

        // The attack hitbox is tested on every tick of this state, not only on chosen frames.
        this.g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 18);
    }

    public void Leon_AttackCombo_Exit(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        // Setting the effect sprites to -1 hides them, so leaving the combo early leaves no effect
        // drawn.
        pData.stEffectSpr_in.nCurrentAct = -1;
        pData.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Leon_AttackCombo_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_SkillThunder_Enter(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        // The strike point is captured once at entry, using the target's x and ground tile, so the
        // thunder lands where the target stood even if it moves.
        pData.nTargetX = nEntityMemID.nTargetID.ptPosition.x;
        pData.nTargetY = nEntityMemID.nTargetID.nGroundTileY;

        this.g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
        this.Leon_SetAction(nEntityMemID, 5);
        // The horizontal push is mirrored by facing: -5 when facing left, 5 when facing right.
        this.g_Physics.Physics_Init(nEntityMemID.stPhysics, !nEntityMemID.isRightDir ? -5 : 5, 50, 64);
    }

    public void Leon_SkillThunder_Excute(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 6) {
            this.Leon_SetThunder(nEntityMemID);
        }
    }

    public void Leon_SkillThunder_Exit(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;
        pData.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Leon_SkillThunder_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_SkillAbang_Enter(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        this.Leon_SetAction(nEntityMemID, 13);
    }

    public void Leon_SkillAbang_Excute(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            // The tile is resynced after the moving frames so Leon's tile matches where the steps
            // left him.
            this.g_Entity.Entity_SetTile(nEntityMemID);
            this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 10) {
            this.g_Entity.Entity_Move(nEntityMemID, 15);
            this.Leon_SetAbang(nEntityMemID);
        } else if (nEntityMemID.stSprite.nCurrentFrame == 7) {
            this.g_Entity.Entity_Move(nEntityMemID, 15);
        } else {
            this.g_Entity.Entity_Move(nEntityMemID, 0);
        }
    }

    public void Leon_SkillAbang_Exit(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        pData.stEffectSpr_in.nCurrentAct = -1;
        pData.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Leon_SkillAbang_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_SkillMomentMove_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 16);
        WookSoundF wookSoundF = this.g_WookSound;
        this.g_WookSound.getClass();
        wookSoundF.WookSound_Play(42, false, 2);
    }

    public void Leon_SkillMomentMove_Excute(ENTITY nEntityMemID) {
        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            // The teleport is applied on the last frame, before changing to state 6, so state 6
            // starts at the new position.
            this.Leon_SetMomentMove(nEntityMemID);
            this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
        }
    }

    public void Leon_SkillMomentMove_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_SkillMomentMove_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_SkillMomentEnd_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 17);
    }

    public void Leon_SkillMomentEnd_Excute(ENTITY nEntityMemID) {
        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
        }
    }

    public void Leon_SkillMomentEnd_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_SkillMomentEnd_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_SkillMomentMoveAttack_Enter(ENTITY nEntityMemID) {
        WookSoundF wookSoundF = this.g_WookSound;
        this.g_WookSound.getClass();
        wookSoundF.WookSound_Play(42, false, 2);
        this.g_Entity.Entity_SetAction(nEntityMemID, 16);
    }

    public void Leon_SkillMomentMoveAttack_Excute(ENTITY nEntityMemID) {
        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            this.Leon_SetMomentMoveAttack(nEntityMemID);
            this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
        }
    }

    public void Leon_SkillMomentMoveAttack_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_SkillMomentMoveAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_Demeged_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 1);
    }

    public void Leon_Demeged_Excute(ENTITY nEntityMemID) {
        // Recovery waits for both the last frame of the non-looping animation and landing; a Leon
        // still in the air stays on its final frame.
        if (this.g_WookSpr.WookSpr_SetNextFrameNoLoop(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) && !nEntityMemID.stPhysics.isFloating) {
            byte nRand = (byte) this.g_MainCanvas.HUUTIL_Rand2(0, 100);
            LEON pData = (LEON) nEntityMemID.nExtraDataID;

            // Only a converged Leon counterattacks from a hit, with a 60% roll; anyone else
            // returns to state 12.
            if (pData.bIsConvergence && nRand < 60) {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
            } else {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
            }
        }
    }

    public void Leon_Demeged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_Demeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_JumpDemeged_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 2);
    }

    public void Leon_JumpDemeged_Excute(ENTITY nEntityMemID) {
        // The animation result is ignored here; only landing ends this state, so a long fall holds
        // the last frame.
        this.g_WookSpr.WookSpr_SetNextFrameNoLoop(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        if (!nEntityMemID.stPhysics.isFloating) {
            byte Rand = (byte) this.g_MainCanvas.HUUTIL_Rand2(0, 100);
            LEON pData = (LEON) nEntityMemID.nExtraDataID;

            // Landing at 0 HP, or without convergence, or on a roll of 60 or more sends Leon to
            // state 10; the counter to state 4 needs all three to pass.
            if (nEntityMemID.nCurrentHp <= 0 || !pData.bIsConvergence || Rand >= 60) {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
            } else {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
            }
        }
    }

    public void Leon_JumpDemeged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_JumpDemeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_BoundDemeged_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 3);
    }

    public void Leon_BoundDemeged_Excute(ENTITY nEntityMemID) {
        this.g_WookSpr.WookSpr_SetNextFrameNoLoop(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        if (!nEntityMemID.stPhysics.isFloating) {
            byte Rand = (byte) this.g_MainCanvas.HUUTIL_Rand2(0, 100);
            LEON pData = (LEON) nEntityMemID.nExtraDataID;

            if (nEntityMemID.nCurrentHp <= 0 || !pData.bIsConvergence || Rand >= 60) {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
            } else {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
            }
        }
    }

    public void Leon_BoundDemeged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_BoundDemeged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_KnockDown_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 4);
    }

    public void Leon_KnockDown_Excute(ENTITY nEntityMemID) {
        if (this.g_WookSpr.WookSpr_SetNextFrameNoLoop(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) && !nEntityMemID.stPhysics.isFloating) {
            byte Rand = (byte) this.g_MainCanvas.HUUTIL_Rand2(0, 100);
            LEON pData = (LEON) nEntityMemID.nExtraDataID;

            // Death is checked before convergence, so a Leon at 0 HP goes to state 11 without
            // rolling a follow-up.
            if (nEntityMemID.nCurrentHp <= 0) {
                nEntityMemID.isDie = true;
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 11);
                return;
            }

            // Leon switches into bIsConvergence once, on the first knockdown recovery with HP
            // under 40% of max; integer math means nMaxHp 250 gives a threshold of 100. The flag
            // is never cleared here.
            if (!pData.bIsConvergence && nEntityMemID.nCurrentHp < (nEntityMemID.nMaxHp * 4) / 10) {
                pData.bIsConvergence = true;
            }

            // With convergence, Rand 0..59 goes to state 5; otherwise Rand below 30 goes to state
            // 4, so a converged Leon never reaches state 4 from this branch.
            if (pData.bIsConvergence && Rand < 60) {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
            } else if (Rand < 30) {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
            } else {
                this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
            }
        }
    }

    public void Leon_KnockDown_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_Die_Enter(ENTITY nEntityMemID) {
        this.g_Entity.Entity_SetAction(nEntityMemID, 31);
        this.g_GameState.StateGame_EffectMgr_Add(7, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
    }

    public void Leon_Die_Excute(ENTITY nEntityMemID) {
        // The camera is pinned to Leon every tick while the death animation plays, and is released
        // only on its last frame.
        this.g_MainCanvas.g_Scenario_isCameraSet = true;
        this.g_Map_.Map_CameraInit(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);
        if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
            // Experience and the quest update run once, on the last frame, together with clearing
            // isLive.
            this.g_GameState.StateGame_AddExp(this.g_Entity.Entity_GetData_Exp(nEntityMemID));
            this.g_Quest.QuestManager_Set(1, 0);
            nEntityMemID.isLive = false;
            this.g_MainCanvas.g_Scenario_isCameraSet = false;
        }
        // Four ghosts are added on every tick of this state, each offset by 5 to 15 in x and 0 to
        // 20 in y from Leon.
        this.g_Monster.Ghost_Add((nEntityMemID.ptPosition.x + 5) + this.g_MainCanvas.HUUTIL_Rand2(0, 10), nEntityMemID.ptPosition.y + this.g_MainCanvas.HUUTIL_Rand2(0, 20));
        this.g_Monster.Ghost_Add((nEntityMemID.ptPosition.x + 5) + this.g_MainCanvas.HUUTIL_Rand2(0, 10), nEntityMemID.ptPosition.y + this.g_MainCanvas.HUUTIL_Rand2(0, 20));
        this.g_Monster.Ghost_Add((nEntityMemID.ptPosition.x + 5) + this.g_MainCanvas.HUUTIL_Rand2(0, 10), nEntityMemID.ptPosition.y + this.g_MainCanvas.HUUTIL_Rand2(0, 20));
        this.g_Monster.Ghost_Add((nEntityMemID.ptPosition.x + 5) + this.g_MainCanvas.HUUTIL_Rand2(0, 10), nEntityMemID.ptPosition.y + this.g_MainCanvas.HUUTIL_Rand2(0, 20));
    }

    public void Leon_Die_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Leon_Wait_Enter(ENTITY nEntityMemID) {
        // Movement is zeroed before setting the idle action so Leon does not slide while waiting.
        this.g_Entity.Entity_Move(nEntityMemID, 0);
        this.g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void Leon_Wait_Excute(ENTITY nEntityMemID) {
        boolean isEndFrame = this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
        // A new attack is chosen only when no scenario is running, the wait loop has just
        // finished, and the target is in range.
        if (!this.g_MainCanvas.g_Scenario_isLive && isEndFrame && this.Leon_AttackBound(nEntityMemID)) {
            this.Leon_SelectAttack(nEntityMemID);
        }
    }

    public void Leon_Wait_Exit(ENTITY nEntityMemID) {
    }

    public boolean Leon_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    /**
     * HP is subtracted before the switch, so every case sees the value after this hit, and
     * attributes not listed deal damage with no state change.
     */
    public void Leon_Demeged(ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        nReceiverID.nCurrentHp -= pDamege.nDemegeHP;

        switch (pDamege.nCollisionAtt) {
            case 10:
                if (nReceiverID.nCurrentHp <= 0) {
                    nReceiverID.isDie = true;
                    this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 10);
                    break;
                } else {
                    this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 7);
                    break;
                }
            // Attributes 11 and 19 always send Leon to state 9, even at 0 HP; death for that path
            // is left to the state that follows.
            case 11:
            case 19:
                this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 9);
                break;
            case 12:
                this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 8);
                break;
            // Attribute 21 changes state only when it kills, so a surviving Leon keeps its current
            // action.
            case 21:
                if (nReceiverID.nCurrentHp <= 0) {
                    nReceiverID.isDie = true;
                    this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 10);
                }
                break;
            default:
                break;
        }

        // Knockback physics starts only for a positive velocity, after the state change, so the
        // new state begins with the new motion.
        if (pDamege.nVelocity > 0) {
            this.g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
        }
    }

    public void Leon_SetThunder(ENTITY nEntityMemID) {
        LEON pData = (LEON)nEntityMemID.nExtraDataID;

        // The thunder uses the position stored at skill entry, not the target's current position.
        this.g_Bullet.Thunder_Add(pData.nTargetX, pData.nTargetY, nEntityMemID.isEnemy, nEntityMemID.isRightDir, (short) 40);
    }

    public void Leon_SetAbang(ENTITY nEntityMemID) {
        this.g_Bullet.Abang_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, nEntityMemID.isEnemy, nEntityMemID.isRightDir, (short) 30);
    }
}
