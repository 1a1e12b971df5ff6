package com.lanbevio.imdevil.game;

public class MonsterF {
    private EntityF g_Entity;
    private FSMF g_FSM;
    private GameStateF g_GameState;
    private HeroF g_Hero;
    private PhysicsF g_Physics;
    private QuestF g_Quest;
    private WookSprF g_WookSpr;
    private cGameCanvas g_MainCanvas;

    /**
     * Runs once per tick in patrol. All of the movement happens on sprite frame 1, and the attack
     * hit test happens on frame 2.
     */
    public void Zancheng_Patrol_Excute(ENTITY nEntityID) {
        boolean z = false;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
        if (nEntityID.stSprite.nCurrentFrame == 1) {

            // This runs before the move check, so any facing change made by Entity_SetAttackDir
            // applies to the hop below.
            if (g_Entity.EntityManager_OnSight(nEntityID) && g_Entity.Entity_CanAttack(nEntityID, nEntityID.nTargetID)) {
                g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
            }

            if (g_Entity.Entity_CanMove(nEntityID, nEntityID.isRightDir, 30)) {
                int z2;
                // Hop strength comes from HUUTIL_Rand2(8, 14) and is negated when facing left. For
                // example, a roll of 10 gives 10 facing right and -10 facing left, always with 15
                // and 128 for the other two values.
                int w = g_MainCanvas.HUUTIL_Rand2(8, 14);
                PhysicsF physicsF = this.g_Physics;
                PHYSICS physics = nEntityID.stPhysics;
                if (nEntityID.isRightDir) {
                    z2 = w;
                } else {
                    z2 = -w;
                }
                physicsF.Physics_Init(physics, z2, 15, 128);
                // Advances the sprite a second time in this tick after starting the hop.
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
            } else {
                int z2;
                int w = g_MainCanvas.HUUTIL_Rand2(8, 14);
                // z is always false here, so this flips the facing. The hop then goes the opposite
                // way from the blocked direction.
                nEntityID.isRightDir = !nEntityID.isRightDir ? true : z;
                PhysicsF physicsF = this.g_Physics;
                PHYSICS physics = nEntityID.stPhysics;
                if (nEntityID.isRightDir) {
                    z2 = w;
                } else {
                    z2 = -w;
                }
                physicsF.Physics_Init(physics, z2, 15, 128);
                g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
            }
        } else if (nEntityID.stSprite.nCurrentFrame == 2) {
            g_Entity.EntityManager_CollisionCheck_Attack(nEntityID, 0, 7);
        }
    }

    public void Zancheng_Patrol_Exit(ENTITY nEntityID) {
        nEntityID.stPhysics.xif = 0;
    }

    public boolean Zancheng_Patrol_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    /**
     * Plays action 3.
     */
    public void Zancheng_KnockDown_Enter(ENTITY nEntityID) {
        g_Entity.Entity_SetAction(nEntityID, (byte) 3);
    }

    public void Zancheng_KnockDown_Excute(ENTITY nEntityID) {
        // Waits for both the one-shot animation to finish and the body to stop floating. At 0 HP
        // or below the entity is removed outright; otherwise it returns to state 1.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite) && !nEntityID.stPhysics.isFloating) {
            if (nEntityID.nCurrentHp <= 0) {
                nEntityID.isLive = false;
            } else {
                g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
            }
        }
    }

    public void Zancheng_KnockDown_Exit(ENTITY nEntityID) {
    }

    public boolean Zancheng_KnockDown_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zancheng_Bound_Enter(ENTITY nEntityID) {
        g_Entity.Entity_SetAction(nEntityID, (byte) 2);
    }

    /**
     * The animation keeps advancing while airborne, and the state changes to 2 only on landing.
     */
    public void Zancheng_Bound_Excute(ENTITY nEntityID) {
        g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
        if (!nEntityID.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 2);
        }
    }

    public void Zancheng_Bound_Exit(ENTITY nEntityID) {
    }

    public boolean Zancheng_Bound_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zancheng_Summon_Enter(ENTITY nEntityID) {
        g_Entity.Entity_SetAction(nEntityID, (byte) 4);
    }

    public void Zancheng_Summon_Excute(ENTITY nEntityID) {
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
        }
    }

    public void Zancheng_Summon_Exit(ENTITY nEntityID) {
    }

    public boolean Zancheng_Summon_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    /**
     * HP is clamped at 0, and isDie is set only when the damage exceeds the remaining HP. For
     * example, HP 5 and damage 5 leaves HP 0 without setting isDie here.
     */
    public void Zancheng_Demeged(ENTITY nEntityID_Sender, ENTITY nEntityID_Recv, TELEGRAM_DAMEGE t) {
        if (nEntityID_Recv.nCurrentHp < t.nDemegeHP) {
            nEntityID_Recv.nCurrentHp = 0;
            nEntityID_Recv.isDie = true;
        } else {
            nEntityID_Recv.nCurrentHp -= t.nDemegeHP;
        }
        nEntityID_Recv.isDamegeEff = true;
        // Collision types 10, 11, 12 and 19 always go to state 3. Type 21 does so only once HP is
        // 0, and it sets isDie in that case. Every other type changes HP only.
        switch (t.nCollisionAtt) {

            case 10:
            case 11:
            case 12:
            case 19:
                g_FSM.FSM_ChangeState(nEntityID_Recv.pFsm_Class, nEntityID_Recv.stFsm, (byte) 3);
                break;
            case 21:
                if (nEntityID_Recv.nCurrentHp <= 0) {
                    nEntityID_Recv.isDie = true;
                    g_FSM.FSM_ChangeState(nEntityID_Recv.pFsm_Class, nEntityID_Recv.stFsm, (byte) 3);
                    break;
                }
                break;
        }
        // Knockback is applied only for a positive velocity, and it uses the telegram's width and
        // height as the impulse.
        if (t.nVelocity > 0) {
            g_Physics.Physics_Init(nEntityID_Recv.stPhysics, t.nWidth, t.nHeight, t.nVelocity);
        }
    }

    public int Zancheng_Add(int nX, int nY, boolean isEnemy, boolean isRight) {
        // Spawns as type 74 and starts in state 4.
        ENTITY nEntityID = g_Entity.Entity_Create((byte) 74, 0, 0);
        ZANCHENG SDATA = (ZANCHENG) nEntityID.nExtraDataID;
        nEntityID.isRightDir = isRight;
        nEntityID.ptPosition.x = nX;
        nEntityID.ptPosition.y = nY;
        nEntityID.isEnemy = isEnemy;
        g_Entity.Entity_SetTile(nEntityID);
        g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 4);
        return nEntityID.nID;
    }

    public void Zombie_Create(ENTITY nEntityID) {
        ZOMBIE SDATA = new ZOMBIE();
        // Starts in state 7 with global state 0. Message 13 only acts while the zombie is still in
        // state 7.
        nEntityID.pFsm_Class = 44;
        nEntityID.nExtraDataID = SDATA;
        g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 7);
        g_FSM.FSM_SetGlobalState(nEntityID.stFsm, 0);
    }

    public void Zombie_Relese(ENTITY nEntityID) {
        nEntityID.nExtraDataID = null;
    }

    public void Zombie_Draw(ENTITY nEntityID) {
        // The sprite is drawn flipped when facing left.
        g_Entity.Entity_DrawSpriteDir(nEntityID, !nEntityID.isRightDir);
    }

    public void Zombie_Update(ENTITY nEntityID) {
        g_FSM.FSM_Update(nEntityID.pFsm_Class, nEntityID.stFsm);
    }

    public void Zombie_Global_Enter(ENTITY nEntityID) {
    }

    /**
     * As the global state, this runs every tick in addition to the current state.
     */
    public void Zombie_Global_Excute(ENTITY nEntityID) {
        g_Hero.Wook_animateCharacter(nEntityID);
    }

    public void Zombie_Global_Exit(ENTITY nEntityID) {
    }

    /**
     * Returns true only for the messages handled here. Any other message returns false.
     */
    public boolean Zombie_Global_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        TELEGRAM t = Telegram;
        boolean z = false;
        switch (t.nMsg) {
            case 0:
                Zombie_Demeged(t.nSenderID, nEntityID, (TELEGRAM_DAMEGE) t.pExtraInfo);
                z = true;
                break;
            case 3:
                nEntityID.nTargetX = (short) ((Int) t.pExtraInfo).value;
                // A tile x equal to the target still faces right.
                if (nEntityID.ptTile.x > nEntityID.nTargetX) {
                    nEntityID.isRightDir = false;
                } else {
                    nEntityID.isRightDir = true;
                }
                g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
                z = true;
                break;
            case 4:
                g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 8);
                z = true;
                break;
            // HP is zeroed before the damage is applied, so it ends at minus the telegram damage,
            // and the kill path in Zombie_Demeged is taken for the listed collision types.
            case 8:
            case 11:
                nEntityID.nCurrentHp = 0;
                Zombie_Demeged(t.nSenderID, nEntityID, (TELEGRAM_DAMEGE) t.pExtraInfo);
                z = true;
                break;
            case 12:
                g_Entity.Entity_SetAction(nEntityID, (byte) ((Int) t.pExtraInfo).value);
                // Resets to frame 0 so the forced action plays from its start.
                nEntityID.stSprite.nCurrentFrame = 0;
                nEntityID.stSprite.nCurrentAct = (byte) ((Int) t.pExtraInfo).value;
                z = true;
                break;
            case 13:
                if (nEntityID.stFsm.nCurrentState == 7) {
                    // A value of 0 faces left, and any other value faces right.
                    if (((Int) t.pExtraInfo).value == 0) {
                        nEntityID.isRightDir = false;
                    } else {
                        nEntityID.isRightDir = true;
                    }
                    g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
                }
                z = true;
                break;
        }
        return z;
    }

    public void Zombie_Patrol_Enter(ENTITY nEntityID) {
        g_Entity.Entity_SetAction(nEntityID, (byte) 4);
    }

    /**
     * Priority runs from attack in range (state 2), to chase when in sight, to free walk, and
     * finally to turning around when blocked. Movement is applied only while stSprite.nFrame is 7;
     * on other frames the horizontal motion is zeroed.
     */
    public void Zombie_Patrol_Excute(ENTITY nEntityID) {
        boolean z = false;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
        if (g_Entity.EntityManager_AttackBound(nEntityID) && g_Entity.Entity_CanAttack(nEntityID, nEntityID.nTargetID)) {
            g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 2);
        } else if (g_Entity.EntityManager_OnSight(nEntityID) && g_Entity.Entity_CanAttack(nEntityID, nEntityID.nTargetID)) {
            g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
            if (nEntityID.stSprite.nFrame == 7) {
                g_Entity.Entity_Move(nEntityID, g_Entity.Entity_GetData_MoveSpeed(nEntityID));
            } else {
                nEntityID.stPhysics.xif = 0;
            }
        } else if (g_Entity.Entity_CanMove(nEntityID, nEntityID.isRightDir, g_Entity.Entity_GetData_MoveSpeed(nEntityID))) {
            if (nEntityID.stSprite.nFrame == 7) {
                g_Entity.Entity_Move(nEntityID, g_Entity.Entity_GetData_MoveSpeed(nEntityID));
            } else {
                nEntityID.stPhysics.xif = 0;
            }
        } else {
            // z is always false here, so this flips the facing.
            nEntityID.isRightDir = !nEntityID.isRightDir ? true : z;
        }
    }

    public void Zombie_Patrol_Exit(ENTITY nEntityID) {
        nEntityID.stPhysics.xif = 0;
    }

    public boolean Zombie_Patrol_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_Attack_Enter(ENTITY nEntityID) {
        g_Entity.Entity_SetAction(nEntityID, (byte) 1);
    }

    public void Zombie_Attack_Excute(ENTITY nEntityID) {
        // Switches to state 8 when the animation wraps. The hit test still runs on that same tick.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 8);
        }
        g_Entity.EntityManager_CollisionCheck_Attack(nEntityID, 0, 15);
    }

    public void Zombie_Attack_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_Attack_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_Dameged_Enter(ENTITY nEntityID) {
        g_Entity.Entity_SetAction(nEntityID, (byte) 5);
    }

    public void Zombie_Dameged_Excute(ENTITY nEntityID) {
        // Returns to state 1 only after the one-shot animation finishes and the body has landed.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite) && !nEntityID.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
        }
    }

    public void Zombie_Dameged_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_Dameged_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_KnockDown_Enter(ENTITY nEntityID) {
        g_Entity.Entity_SetAction(nEntityID, (byte) 2);
    }

    public void Zombie_KnockDown_Excute(ENTITY nEntityID) {
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite) && !nEntityID.stPhysics.isFloating) {
            // isDie is set before moving to state 5, the death sequence.
            nEntityID.isDie = true;
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 5);
        }
    }

    public void Zombie_KnockDown_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_KnockDown_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_Die_Enter(ENTITY nEntityID) {
        g_Entity.Entity_SetAction(nEntityID, (byte) 9);
        // A ghost and effect 7 are spawned at the death position on entry.
        Ghost_Add(nEntityID.ptPosition.x, nEntityID.ptPosition.y);
        g_GameState.StateGame_EffectMgr_Add(7, nEntityID.ptPosition.x, nEntityID.ptPosition.y, 0, false);
    }

    public void Zombie_Die_Excute(ENTITY nEntityID) {
        // When the animation wraps, isLive is cleared and the experience, item drop and quest
        // update are granted in the same tick.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
            nEntityID.isLive = false;
            g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityID));
            g_GameState.StateGame_MakeItem(nEntityID);
            g_Quest.QuestManager_Set(0, 0);
        }
    }

    public void Zombie_Die_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_Die_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_GetUp_Enter(ENTITY nEntityID) {
        g_Entity.Entity_SetAction(nEntityID, (byte) 3);
    }

    public void Zombie_GetUp_Excute(ENTITY nEntityID) {
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
        }
    }

    public void Zombie_GetUp_Exit(ENTITY nEntityID) {
        // Clears the effect sprite that Zombie_Add starts on act 7.
        nEntityID.stEffectSpr_out.nCurrentAct = -1;
    }

    public boolean Zombie_GetUp_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_Wait_Enter(ENTITY nEntityID) {
        g_Entity.Entity_SetAction(nEntityID, (byte) 8);
    }

    public void Zombie_Wait_Excute(ENTITY nEntityID) {
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
        // Wakes only when no scenario is running, and then moves to state 6.
        if (!g_MainCanvas.g_Scenario_isLive && g_Entity.EntityManager_OnSightWait(nEntityID)) {
            g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
            g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 6);
        }
    }

    public void Zombie_Wait_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_Wait_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    public void Zombie_Delay_Enter(ENTITY nEntityID) {
        ((ZOMBIE) nEntityID.nExtraDataID).nAttDelay = 15;
        g_Entity.Entity_SetAction(nEntityID, (byte) 0);
    }

    public void Zombie_Delay_Excute(ENTITY nEntityID) {
        ZOMBIE SDATA = (ZOMBIE) nEntityID.nExtraDataID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
        if (!g_MainCanvas.g_Scenario_isLive) {
            SDATA.nAttDelay--;
            if (SDATA.nAttDelay < 0) {
                SDATA.nAttDelay = 0;
                g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 1);
            }
        }
    }

    public void Zombie_Delay_Exit(ENTITY nEntityID) {
    }

    public boolean Zombie_Delay_OnMessage(ENTITY nEntityID, TELEGRAM Telegram) {
        return false;
    }

    /**
     * HP is not clamped and can go negative. Only collision types 10, 11, 12 and 19 change state:
     * state 4 at 0 HP or below, otherwise state 3.
     */
    public void Zombie_Demeged(ENTITY nEntityID_Sender, ENTITY nEntityID_Recv, TELEGRAM_DAMEGE t) {
        nEntityID_Recv.nCurrentHp -= t.nDemegeHP;
        nEntityID_Recv.isDamegeEff = true;
        switch (t.nCollisionAtt) {

            case 10:
            case 11:
            case 12:
            case 19:
                if (nEntityID_Recv.nCurrentHp <= 0) {
                    nEntityID_Recv.isDie = true;
                    g_FSM.FSM_ChangeState(nEntityID_Recv.pFsm_Class, nEntityID_Recv.stFsm, (byte) 4);
                    return;
                }
                g_FSM.FSM_ChangeState(nEntityID_Recv.pFsm_Class, nEntityID_Recv.stFsm, (byte) 3);
        }
    }

    public int Zombie_Add(int nX, int nY, boolean isEnemy, boolean isRight) {
        // Spawns as type 17 and is placed in state 6 with action 6, overriding the initial state
        // that Zombie_Create sets.
        ENTITY nEntityID = g_Entity.Entity_Create((byte) 17, 0, 0);
        ZOMBIE SDATA = (ZOMBIE) nEntityID.nExtraDataID;
        nEntityID.isRightDir = isRight;
        nEntityID.ptPosition.x = nX;
        nEntityID.ptPosition.y = nY;
        nEntityID.isEnemy = isEnemy;
        g_Entity.Entity_SetTile(nEntityID);
        g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, (byte) 6);
        g_Entity.Entity_SetAction(nEntityID, (byte) 6);
        // Starts act 7 on the effect sprite, which Zombie_GetUp_Exit clears.
        g_WookSpr.WookSpr_FrameInit(nEntityID.stEffectSpr_out);
        nEntityID.stEffectSpr_out.nCurrentAct = (byte) 7;
        return nEntityID.nID;
    }
}
