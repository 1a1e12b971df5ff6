package com.lanbevio.imdevil.game;

import android.util.Log;

public class MonsterF {
    private cGameCanvas g_MainCanvas;
    private PublicFuncF g_PublicFunc;

    private EntityF g_Entity;

    private HeroF g_Hero;

    private QuestF g_Quest;

    private FSMF g_FSM;

    private GameStateF g_GameState;

    private WookSprF g_WookSpr;
    private WookSoundF g_WookSound;

    private PhysicsF g_Physics;

    public void Knight_Patrol_Excute(ENTITY nEntityMemID) {
        ENTITY nEntity = nEntityMemID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntity.nEntityIndex], nEntity.stSprite);
        // The checks run in priority order: attack in bound, then chase in sight, then patrol.
        // Each one after the first runs only when the one before fails.
        if (g_Entity.EntityManager_AttackBound(nEntity) && g_Entity.Entity_CanAttack(nEntity,nEntity.nTargetID)) {
            g_Entity.Entity_SetAttackDir(nEntity,nEntity.nTargetID);
            g_FSM.FSM_ChangeState(nEntity.pFsm_Class, nEntity.stFsm, 2);
        } else if (g_Entity.EntityManager_OnSight(nEntity)&&g_Entity.Entity_CanAttack(nEntity,nEntity.nTargetID)) {
            g_Entity.Entity_SetAttackDir(nEntity,nEntity.nTargetID);
            g_Entity.Entity_Move(nEntity, g_Entity.Entity_GetData_MoveSpeed(nEntity));
        } else if (g_Entity.Entity_CanMove(nEntity,nEntity.isRightDir,g_Entity.Entity_GetData_MoveSpeed(nEntity))) {
            g_Entity.Entity_Move(nEntity,g_Entity.Entity_GetData_MoveSpeed(nEntity));
            g_Entity.Entity_SetTile(nEntity);
        } else {
            // When the way ahead is blocked, the knight turns around and moves in the new
            // direction in the same tick, so it never stands still for a frame.
            nEntity.isRightDir = !nEntity.isRightDir;
			g_Entity.Entity_Move(nEntity,g_Entity.Entity_GetData_MoveSpeed(nEntity));
        }
    }

    public void Knight_Patrol_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stPhysics.xif = 0;
    }

    public boolean Knight_Patrol_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        // Only entity index 6 passes message 0 to the defence handler, which switches to state 10.
        // The result is still false.
        if (pMsg.nMsg == 0 && nEntityMemID.nEntityIndex == 6) {
            return Knight_Defence_OnMessage(nEntityMemID,pTelegram);
        }
        return false;
    }

    public void Knight_Attack1_Enter(ENTITY nEntityMemID) {
        nEntityMemID.stPhysics.xif = 0;
        g_Entity.Entity_SetAction(nEntityMemID,5);
    }

    public void Knight_Attack1_Excute(ENTITY nEntityMemID) {
        ENTITY nEntity = nEntityMemID;
        int nAtt = 0;
        // Indices other than 4, 5 and 6 keep nAtt 0.
        switch (nEntity.nEntityIndex) {
            case 4:
                nAtt = 14;
                break;
            case 5:
                nAtt = 16;
                break;
            case 6:
                nAtt = 21;
                break;
            default:
                break;
        }
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntity.nEntityIndex], nEntity.stSprite)) {
            g_FSM.FSM_ChangeState(nEntity.pFsm_Class, nEntity.stFsm, 8);
        }
        // The hit check also runs on the tick the animation ends, after the switch to state 8.
        g_Entity.EntityManager_CollisionCheck_Attack(nEntity,0,nAtt);
    }

    public void Knight_Attack1_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Attack1_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Dameged_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID,1);
    }

    public void Knight_Dameged_Excute(ENTITY nEntityMemID) {
        ENTITY t_nEntity = nEntityMemID;
        // Both conditions are needed: the animation has finished and the knight is no longer in
        // the air. A knight that lands later stays in this state until it does.
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[t_nEntity.nEntityIndex],t_nEntity.stSprite)&&!t_nEntity.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(t_nEntity.pFsm_Class,t_nEntity.stFsm,1);
        }
    }

    public void Knight_Dameged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_BoundDameged_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID,4);
    }

    public void Knight_BoundDameged_Excute(ENTITY nEntityMemID) {
        g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],nEntityMemID.stSprite);
        // The state change waits only for landing, not for the animation to end.
        if (!nEntityMemID.stPhysics.isFloating) {
            g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,5);
        }
    }

    public void Knight_BoundDameged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_BoundDameged_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Knockdown_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID,3);

    }

    public void Knight_Knockdown_Excute(ENTITY nEntityMemID) {
        ENTITY t_nEntity = nEntityMemID;
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[t_nEntity.nEntityIndex], t_nEntity.stSprite)&&!t_nEntity.stPhysics.isFloating) {
            // HP is checked only when the knockdown ends. isDie is set before the switch to state
            // 6 so it is already true when that state's Enter runs.
            if (t_nEntity.nCurrentHp <= 0) {
                t_nEntity.isDie = true;
                g_FSM.FSM_ChangeState(t_nEntity.pFsm_Class, t_nEntity.stFsm, 6);
            } else {
                g_FSM.FSM_ChangeState(t_nEntity.pFsm_Class,t_nEntity.stFsm,1);
            }
        }
    }

    public void Knight_Knockdown_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Knockdown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Die_Enter(ENTITY nEntityMemID) {
        Log.d("MonsterF","Knight_Die_Enter");
        g_Entity.Entity_SetAction(nEntityMemID,6);
        // The ghost and effect 7 are spawned at the position where the knight dies, once, on
        // entering this state.
        Ghost_Add(nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y);
        g_GameState.StateGame_EffectMgr_Add(7,nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y,0,false);
    }

    public void Knight_Die_Excute(ENTITY nEntityMemID) {
        ENTITY t_nEntity = nEntityMemID;
        // Experience, the item drop and the quest update are all applied on the tick the death
        // animation finishes, together with clearing isLive.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[t_nEntity.nEntityIndex], t_nEntity.stSprite)) {
            t_nEntity.isLive = false;
            g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(t_nEntity));
            g_GameState.StateGame_MakeItem(t_nEntity);
            g_Quest.QuestManager_Set(0,0);
        }
    }

    public void Knight_Die_Exit(ENTITY nEntityMemID) {

    }

    public boolean Knight_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Wait_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID,0);
    }

    public void Knight_Wait_Excute(ENTITY nEntityMemID) {
        ENTITY lpWaitKnight = nEntityMemID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[lpWaitKnight.nEntityIndex], lpWaitKnight.stSprite);
        // The knight never leaves waiting while a scenario is running, even if a target is in
        // sight.
        if (!g_MainCanvas.g_Scenario_isLive &&g_Entity.EntityManager_OnSightWait(lpWaitKnight)) {
            g_Entity.Entity_SetAttackDir(lpWaitKnight,lpWaitKnight.nTargetID);
            g_FSM.FSM_ChangeState(lpWaitKnight.pFsm_Class, lpWaitKnight.stFsm, 1);
        }
    }

    public void Knight_Wait_Exit(ENTITY nEntityMemID) {

    }

    public boolean Knight_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Delay_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 0);
    }

    public void Knight_Delay_Excute(ENTITY nEntityMemID) {
        ENTITY t_nEntity = nEntityMemID;
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[t_nEntity.nEntityIndex], t_nEntity.stSprite)) {
            // Indices 5 and 6 go to state 9 half the time. While in state 9, Knight_Demeged
            // ignores hits.
            if (t_nEntity.nEntityIndex == 5 || t_nEntity.nEntityIndex == 6) {
                if (g_PublicFunc.Wook_Rand_Percent(50)) {
                    g_FSM.FSM_ChangeState(t_nEntity.pFsm_Class, t_nEntity.stFsm, 9);
                } else {
                    g_FSM.FSM_ChangeState(t_nEntity.pFsm_Class, t_nEntity.stFsm, 1);
                }
            } else {
                g_FSM.FSM_ChangeState(t_nEntity.pFsm_Class, t_nEntity.stFsm, 1);
            }
        }
    }

    public void Knight_Delay_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        return false;
    }

    public void Knight_Defence_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 7);
    }

    public void Knight_Defence_Excute(ENTITY nEntityMemID) {
        ENTITY t_nEntity = nEntityMemID;
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[t_nEntity.nEntityIndex], t_nEntity.stSprite)) {
            g_FSM.FSM_ChangeState(t_nEntity.pFsm_Class, t_nEntity.stFsm, 1);
        }
    }

    public void Knight_Defence_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Defence_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        switch(pMsg.nMsg) {
            case 0:
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
                break;
        }
        return false;
    }

    public void Knight_Defence_Dameged_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID,8);

        g_WookSound.WookSound_Play(33, false, 4);
    }

    public void Knight_Defence_Dameged_Excute(ENTITY nEntityMemID) {
        ENTITY t_nEntity = nEntityMemID;
        if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[t_nEntity.nEntityIndex],t_nEntity.stSprite)) {
            g_FSM.FSM_ChangeState(t_nEntity.pFsm_Class,t_nEntity.stFsm,1);
        }
    }

    public void Knight_Defence_Dameged_Exit(ENTITY nEntityMemID) {
    }

    public boolean Knight_Defence_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        switch(pMsg.nMsg) {
            case 0:
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
                break;
        }
        return false;
    }

    /**
     * Returns false and leaves HP untouched while the knight is in state 9 or 10, so those states
     * absorb the hit; otherwise it returns true after subtracting nDemegeHP.
     */
    public boolean Knight_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
        boolean isMonsterStun = true;
        if (nReceiverID.stFsm.nCurrentState == 10||nReceiverID.stFsm.nCurrentState == 9) {
            isMonsterStun = false;
        } else {
            nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
            nReceiverID.isDamegeEff = true;
            // Attack types 11, 12 and 19 always move to state 4 whatever the HP. Type 21 changes
            // state only on a killing blow, so a surviving knight keeps its current state.
            // Unlisted types only cost HP.
            switch(pDamege.nCollisionAtt) {
                case 11:
                case 12:
                case 19:
                    // 바운드 데미지
                    g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm,4);
                    break;
                case 10:
                    if (nReceiverID.nCurrentHp <= 0) {
                        nReceiverID.isDie = true;
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 5);
                    } else {
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm,3);
                    }
                    break;
                case 21:
                    if (nReceiverID.nCurrentHp <= 0) {
                        nReceiverID.isDie = true;
                        g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm,5);
                    }
                    break;
                default:
                    break;
            }
            // Knockback physics starts only for a positive velocity, so a zero or negative
            // nVelocity leaves the current motion as it is.
            if (pDamege.nVelocity > 0) {
                g_Physics.Physics_Init(nReceiverID.stPhysics,pDamege.nWidth,pDamege.nHeight,pDamege.nVelocity);
            }
        }
        return isMonsterStun;
    }

    public int Knight_Add(int nX,int nY,boolean isEnemy,boolean isRight) {
        // The tile is set only after the position is assigned, so it matches the spawn point. The
        // knight starts in state 7.
        ENTITY nEntity = g_Entity.Entity_Create(4,0,0);
        nEntity.isRightDir = isRight;
        nEntity.ptPosition.x = nX;
        nEntity.ptPosition.y = nY;
        nEntity.isEnemy = isEnemy;
        g_Entity.Entity_SetTile(nEntity);
        g_FSM.FSM_ChangeState(nEntity.pFsm_Class,nEntity.stFsm,7);
        return nEntity.nID;
    }

    public void Ninja_Create(ENTITY nEntityMemID) {
        NINJA nDataID = new NINJA();
        // All ninja variants share FSM class 24, start in state 8 and use global state 0, so
        // Ninja_Global_OnMessage sees every telegram.
        nEntityMemID.pFsm_Class = 24;
        nEntityMemID.nExtraDataID = nDataID;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,8);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Ninja_Master_Create(ENTITY nEntityMemID) {
        NINJA nDataID = new NINJA();
        nEntityMemID.pFsm_Class = 24;
        nEntityMemID.nExtraDataID = nDataID;
        // Records the spawn y as the ground value. It is narrowed to short, so a y outside the
        // short range wraps.
        nEntityMemID.nGroundTileY = (short) nEntityMemID.ptPosition.y;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Ninja_HototyHanjo_Create(ENTITY nEntityMemID) {
        NINJA nDataID = new NINJA();
        nEntityMemID.pFsm_Class = 24;
        nEntityMemID.nExtraDataID = nDataID;
        g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
        g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
    }

    public void Ninja_Relese(ENTITY nEntityMemID) {
        nEntityMemID.nExtraDataID = null;
    }

    public void Ninja_Draw(ENTITY nEntityMemID) {
        g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
    }

    public void Ninja_Update(ENTITY nEntityMemID) {
        g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
    }

    public void Ninja_Global_Enter(ENTITY nEntityMemID) {

    }

    public void Ninja_Global_Excute(ENTITY nEntityMemID) {
        ENTITY lpHototyHanjo = nEntityMemID;
        if (g_FSM.FSM_GetCurrentState(lpHototyHanjo.stFsm) == 11) {
        }
        g_Hero.Wook_animateCharacter(lpHototyHanjo);
    }

    public void Ninja_Global_Exit(ENTITY nEntityMemID) {

    }

    public boolean Ninja_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
        TELEGRAM pMsg = pTelegram;
        // Messages 0, 14, 8, 13, 12 and 11 report true even when nothing changes; 3, 4 and unknown
        // messages report false. pExtraInfo must hold the type each case casts to, or the cast
        // throws ClassCastException.
        switch(pMsg.nMsg) {
            case 0:
            case 14:
                Ninja_Demeged(pMsg.nSenderID,nEntityMemID,(TELEGRAM_DAMEGE)pMsg.pExtraInfo);
                return true;
            case 3:
                nEntityMemID.nTargetX = (short) ((Int)pMsg.pExtraInfo).value;
                // Faces the target tile column; when the ninja is already on that column it faces
                // right.
                if (nEntityMemID.ptTile.x  > nEntityMemID.nTargetX) {
                    nEntityMemID.isRightDir = false;
                } else {
                    nEntityMemID.isRightDir = true;
                }
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,1);
                break;
            case 4:
                g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,8);
                break;
            case 8:
                // Clearing HP before the damage handler makes message 8 a kill, whatever damage
                // the telegram carries.
                nEntityMemID.nCurrentHp = 0;
                Ninja_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
                return true;
            case 13:
                // Only a ninja in state 8 that is not index 11 turns and moves to state 1. Value 0
                // means left and any other value means right.
                if (nEntityMemID.stFsm.nCurrentState ==  8 && nEntityMemID.nEntityIndex != 11) {
                    if ( ((Int)pMsg.pExtraInfo).value == 0) { // 왼쪽으로
                        nEntityMemID.isRightDir = false;
                    } else {
                        nEntityMemID.isRightDir = true;
                    }
                    g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
                }
                return true;
            case 12:
            	// The frame is reset after the action is set and the act is forced to the same
            	// value, so the requested animation starts from frame 0.
            	g_Entity.Entity_SetAction(nEntityMemID,(byte)((Int)pMsg.pExtraInfo).value);
            	nEntityMemID.stSprite.nCurrentFrame = 0;
            	nEntityMemID.stSprite.nCurrentAct  = (byte)((Int)pMsg.pExtraInfo).value;
            	
            	return true;
            case 11:
            	// In state 8 the ninja ignores this message unless it is index 9. The state 6
            	// check stops a ninja that is already there from re-entering it.
            	if(nEntityMemID.stFsm.nCurrentState != 8 || nEntityMemID.nEntityIndex == 9){
            		nEntityMemID.nCurrentHp = 0;
            		if(g_FSM.FSM_GetCurrentState(nEntityMemID.stFsm) != 6){
            			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
            		}
            	}
            	return true;
        }
        return false;
    }

    public void Ninja_Patrol_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID,1);
    }

    public void Ninja_Patrol_Excute(ENTITY nEntityMemID) {
        ENTITY lpHototyHanjo = nEntityMemID;
        g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[lpHototyHanjo.nEntityIndex],lpHototyHanjo.stSprite);

		// In world 14 the ninja attacks anything in attack bound without Entity_CanAttack, and it
		// never chases or patrols: out of bound it only animates.
		if(g_PublicFunc.m_sSaveData.nWorldIndex == 14 ) {
			if (g_Entity.EntityManager_AttackBound(lpHototyHanjo)) {
	            g_Entity.Entity_SetAttackDir(lpHototyHanjo, lpHototyHanjo.nTargetID);
	            // Horizontal motion is cleared before entering the attack so the ninja does not
	            // slide while it attacks.
	            lpHototyHanjo.stPhysics.xif = 0;
	            g_FSM.FSM_ChangeState(lpHototyHanjo.pFsm_Class,lpHototyHanjo.stFsm,2);
	        } 
		}else {
	        if (g_Entity.EntityManager_AttackBound(lpHototyHanjo) && g_Entity.Entity_CanAttack(lpHototyHanjo, lpHototyHanjo.nTargetID)) {
	            g_Entity.Entity_SetAttackDir(lpHototyHanjo, lpHototyHanjo.nTargetID);
	            lpHototyHanjo.stPhysics.xif = 0;
	            g_FSM.FSM_ChangeState(lpHototyHanjo.pFsm_Class,lpHototyHanjo.stFsm,2);
	        } else if (g_Entity.EntityManager_OnSight(lpHototyHanjo) && g_Entity.Entity_CanAttack(lpHototyHanjo, lpHototyHanjo.nTargetID)) {
	            g_Entity.Entity_SetAttackDir(lpHototyHanjo, lpHototyHanjo.nTargetID);
	            g_Entity.Entity_Move(lpHototyHanjo,g_Entity.Entity_GetData_MoveSpeed(lpHototyHanjo));
	        } else if (g_Entity.Entity_CanMove(lpHototyHanjo, lpHototyHanjo.isRightDir,g_Entity.Entity_GetData_MoveSpeed(lpHototyHanjo))) {
	            g_Entity.Entity_Move(lpHototyHanjo,g_Entity.Entity_GetData_MoveSpeed(lpHototyHanjo));
	            g_Entity.Entity_SetTile(lpHototyHanjo);
	        } else {
	            lpHototyHanjo.isRightDir = lpHototyHanjo.isRightDir ? false : true;
	            g_Entity.Entity_Move(lpHototyHanjo,g_Entity.Entity_GetData_MoveSpeed(lpHototyHanjo));
	        }
		}
    }

    public void Ninja_Patrol_Exit(ENTITY nEntityMemID) {
        nEntityMemID.stPhysics.xif = 0;
    }

    public boolean Ninja_Patrol_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
        return false;
    }

    public void Ninja_Attack_Enter(ENTITY nEntityMemID) {
        g_Entity.Entity_SetAction(nEntityMemID, 2);
    }

    public void Ninja_Attack_Excute(ENTITY nEntityMemID) {
        ENTITY t_nEntity = nEntityMemID;
        int nAtt = 0;
        // Indices 10 and 11 share attack value 17; other indices use 0.
        switch (t_nEntity.nEntityIndex) {
            case 9:
                nAtt = 15;
                break;
            case 10:
                nAtt = 17;
                break;
            case 11:
                nAtt = 17;
                break;
            default:
                break;
        }
        // When the attack animation finishes, the ninja moves to state 9, and the hit check still
        // runs on that same tick.
        if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[t_nEntity.nEntityIndex], t_nEntity.stSprite)) {
            g_FSM.FSM_ChangeState(t_nEntity.pFsm_Class, t_nEntity.stFsm, 9);
        }
        g_Entity.EntityManager_CollisionCheck_Attack(t_nEntity, 0, nAtt);
    }

}
