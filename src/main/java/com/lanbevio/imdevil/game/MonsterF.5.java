package com.lanbevio.imdevil.game;

/**
 * Holds the per-state Enter, Excute, Exit and OnMessage handlers for the GunArmy and Knight FSMs.
 * The numbers passed to FSM_ChangeState are state indexes within the entity's pFsm_Class.
 */
public class MonsterF {
	
	private cGameCanvas g_MainCanvas;
	private WookSprF g_WookSpr;
	private GameStateF g_GameState;
	private EntityF g_Entity;
	private FSMF g_FSM;
	private PhysicsF g_Physics;
	private BulletF g_Bullet;
	private HeroF g_Hero;
	private QuestF g_Quest;
	
	//GunArmy
	public void GunArmy_Patrol_Enter(ENTITY nEntityMemID)	{
		g_Entity.Entity_SetAction(nEntityMemID, 0);
	}
	public void GunArmy_Patrol_Excute(ENTITY nEntityMemID)	{
		//move
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		// Attacks only when the target is inside the attack bound and a ranged attack is possible.
		// Within sight alone, the entity just turns toward the target and does not move that
		// update.
		if (g_Entity.EntityManager_AttackBound(nEntityMemID) && 
			g_Entity.Entity_CanRangeAttack(nEntityMemID, nEntityMemID.nTargetID)) {
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
		}
		else if (g_Entity.EntityManager_OnSight(nEntityMemID) && 
			g_Entity.Entity_CanRangeAttack(nEntityMemID, nEntityMemID.nTargetID))	{
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
		}
		else	{
			// When blocked, the entity flips direction and moves once the other way.
			// Entity_SetTile is not called on that step.
			if (g_Entity.Entity_CanMove(nEntityMemID,nEntityMemID.isRightDir,g_Entity.Entity_GetData_MoveSpeed(nEntityMemID)))
			{
				g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
				g_Entity.Entity_SetTile(nEntityMemID);
			}
			else
			{	
				if (nEntityMemID.isRightDir)	{
					nEntityMemID.isRightDir = false;
				}
				else	{
					nEntityMemID.isRightDir = true;
				}
				g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
			}
		}
	}
	public void GunArmy_Patrol_Exit(ENTITY nEntityMemID)	{
		// Leaving patrol zeroes stPhysics.xif, so the next state starts without it.
		nEntityMemID.stPhysics.xif = 0;
	}
	public boolean GunArmy_Patrol_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_Attack_Enter(ENTITY nEntityMemID)	{
		// nExtraDataID must hold a GUNARMY here. Any other type makes this cast throw
		// ClassCastException.
		GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
		if (nEntityMemID.nEntityIndex ==3) {
			if (pData.isSniperNormal == false) {
				g_Entity.Entity_SetAction(nEntityMemID, 11);
			}
			else {
				g_Entity.Entity_SetAction(nEntityMemID, 1);
			}
			
		}
		else {
			g_Entity.Entity_SetAction(nEntityMemID, 1);
		}
		
		// Resets the shot counter so that index 2 counts its three cycles again on every entry to
		// attack.
		pData.nShooter =0;
	}
	public void GunArmy_Attack_Excute(ENTITY nEntityMemID)	
	{
		// For index 2 the attack animation replays until nShooter reaches 3, so it runs three
		// cycles before state 12. Other indexes leave after one cycle.
		if (true == g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
		{
			// Change state
			if (nEntityMemID.nEntityIndex == 2)
			{
				GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
				pData.nShooter++;
				if (pData.nShooter >= 3)
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm ,12);
				}
			}
			else 
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 12);
		}
		else if (nEntityMemID.stSprite.nCurrentFrame == 1)
		{
			GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
			if (nEntityMemID.nEntityIndex ==3) {
			
				if (pData.isSniperNormal == false) {
					// The muzzle is 30 px ahead of the facing direction. For example, x=100 facing
					// left spawns at x=70, 25 px above y, with a last argument of 25.
					g_Bullet.HeroBullet_Add(nEntityMemID.nID, nEntityMemID.ptPosition.x + (nEntityMemID.isRightDir ? 1 : -1)*30, 
						nEntityMemID.ptPosition.y - 25, 0, nEntityMemID.isEnemy, 
						nEntityMemID.isRightDir, 25);
				}
				else {
					g_Bullet.HeroBullet_Add(nEntityMemID.nID, nEntityMemID.ptPosition.x + (nEntityMemID.isRightDir ? 1 : -1)*30, 
						nEntityMemID.ptPosition.y - 27, 0, nEntityMemID.isEnemy, 
						nEntityMemID.isRightDir, (nEntityMemID.nEntityIndex == 1)? (short)12 : 14);
				}
				
			}
			else {
				g_Bullet.HeroBullet_Add(nEntityMemID.nID, nEntityMemID.ptPosition.x + (nEntityMemID.isRightDir ? 1 : -1)*30, 
						nEntityMemID.ptPosition.y - 27, 0, nEntityMemID.isEnemy, 
						nEntityMemID.isRightDir, (short)((nEntityMemID.nEntityIndex == 1)? 12 : 14));
			}
			
		}
	}
	public void GunArmy_Attack_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Attack_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}


	public void GunArmy_Dameged_Enter(ENTITY nEntityMemID)	{
		g_Entity.Entity_SetAction(nEntityMemID, 2);
	}
	public void GunArmy_Dameged_Excute(ENTITY nEntityMemID)	{
		// Returns to state 1 only once the non-looping animation has finished and the entity is no
		// longer floating.
		if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 
			nEntityMemID.stSprite) && !nEntityMemID.stPhysics.isFloating)	
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,1);
		}
	}
	public void GunArmy_Dameged_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Dameged_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}


	public void GunArmy_DamegedUp_Enter(ENTITY nEntityMemID)	{
		g_Entity.Entity_SetAction(nEntityMemID, 3);
	}
	public void GunArmy_DamegedUp_Excute(ENTITY nEntityMemID)	{
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		// Unlike Dameged, this moves to state 6 as soon as the entity lands, whether or not the
		// animation has finished.
		if (!nEntityMemID.stPhysics.isFloating)
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 6);
	}
	public void GunArmy_DamegedUp_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_DamegedUp_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}



	public void GunArmy_BoundDameged_Enter(ENTITY nEntityMemID)	{
		g_Entity.Entity_SetAction(nEntityMemID, 4);
	}
	public void GunArmy_BoundDameged_Excute(ENTITY nEntityMemID)	{
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		if (!nEntityMemID.stPhysics.isFloating)
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 6);
	}
	public void GunArmy_BoundDameged_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_BoundDameged_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_KnockDown_Enter(ENTITY nEntityMemID)	{
		g_Entity.Entity_SetAction(nEntityMemID, 5);
	}
	public void GunArmy_KnockDown_Excute(ENTITY nEntityMemID)	{
		if (g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) && 
			!nEntityMemID.stPhysics.isFloating)	{
			// After knockdown, zero HP leads to death (state 7) and any HP left leads to state 8.
			if (nEntityMemID.nCurrentHp <= 0)	{
				nEntityMemID.isDie = true;
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 7);
			}
			else	{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 8);
			}
		}
	}
	public void GunArmy_KnockDown_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_KnockDown_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_Die_Enter(ENTITY nEntityMemID)	{
		g_Entity.Entity_SetAction(nEntityMemID, 7);
		Ghost_Add(nEntityMemID.ptPosition.x,nEntityMemID.ptPosition.y);
		g_GameState.StateGame_EffectMgr_Add(7, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
	}
	public void GunArmy_Die_Excute(ENTITY nEntityMemID)	{
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
		{
			// Runs on the update where the death animation completes, which is when experience,
			// the item drop and the quest update are applied.
			nEntityMemID.isLive = false;
			g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));
			g_GameState.StateGame_MakeItem(nEntityMemID);
			g_Quest.QuestManager_Set(0,0);
		}
	}
	public void GunArmy_Die_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Die_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_Wait_Enter(ENTITY nEntityMemID)	{
		GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
		if (nEntityMemID.nEntityIndex ==3) {
			if (pData.isSniperNormal == false) {
				g_Entity.Entity_SetAction(nEntityMemID, 8);
			}
			else {
				g_Entity.Entity_SetAction(nEntityMemID, 6);
			}
		}
		else {
			g_Entity.Entity_SetAction(nEntityMemID, 6);
		}

	}
	public void GunArmy_Wait_Excute(ENTITY nEntityMemID)	{
		GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		// While a scenario is live, the entity only animates and never leaves Wait.
		if (!g_MainCanvas.g_Scenario_isLive)	
		{
			if (g_Entity.EntityManager_OnSightWait(nEntityMemID))	{
				g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
				if (nEntityMemID.nEntityIndex == 3) {
					if (pData.isSniperNormal == false) {
						// A non-normal sniper turns toward a sighted target but leaves Wait only
						// within the attack bound. All others go straight to state 1.
						if (g_Entity.EntityManager_AttackBound(nEntityMemID))
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 10);
					}
					else {
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 1);
					}
				}
				else {
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 1);
				}

			}
		}
	}
	public void GunArmy_Wait_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Wait_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_Hide_Enter(ENTITY nEntityMemID)	{
		g_Entity.Entity_SetAction(nEntityMemID, 10);
	}
	public void GunArmy_Hide_Excute(ENTITY nEntityMemID)	{
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))	{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 8);
		}
	}
	public void GunArmy_Hide_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Hide_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}



	public void GunArmy_Show_Enter(ENTITY nEntityMemID)	{
		g_Entity.Entity_SetAction(nEntityMemID, 9);
	}
	public void GunArmy_Show_Excute(ENTITY nEntityMemID)	{
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))	{
			if (g_Entity.EntityManager_AttackBound(nEntityMemID))	{
				g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 2);
			}
			else {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 9);
			}
		}
	}
	public void GunArmy_Show_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Show_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}

	public void GunArmy_TankDrop_Enter(ENTITY nEntityMemID)	{
		g_Entity.Entity_SetAction(nEntityMemID, 8);
	}
	public void GunArmy_TankDrop_Excute(ENTITY nEntityMemID)	{
		if (g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))	{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 1);
		}
	}
	public void GunArmy_TankDrop_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_TankDrop_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}
	
	public void GunArmy_Delay_Enter(ENTITY nEntityMemID)	{
		GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
		// nAttDelay counts down once per Excute. From 15 it reaches -1 on the 16th call, so the
		// delay lasts 16 updates.
		pData.nAttDelay = 15;
		if (nEntityMemID.nEntityIndex ==3) {
			if (pData.isSniperNormal == false) {
				g_Entity.Entity_SetAction(nEntityMemID, 12);
			}
			else {
				g_Entity.Entity_SetAction(nEntityMemID, 6);
			}
		}
		else {
			g_Entity.Entity_SetAction(nEntityMemID, 6);
		}
	}
	public void GunArmy_Delay_Excute(ENTITY nEntityMemID)	{
		GUNARMY pData = (GUNARMY)nEntityMemID.nExtraDataID;
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		pData.nAttDelay --;
		if (pData.nAttDelay < 0)	{
			// The delay is clamped back to 0 so a negative value never persists in the data.
			pData.nAttDelay = 0;
			if (nEntityMemID.nEntityIndex ==3) {
				if (pData.isSniperNormal == false) {
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 9);
				}
				else {
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 1);
				}
			}
			else {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 1);
			}

			
		}
	}
	public void GunArmy_Delay_Exit(ENTITY nEntityMemID)	{
	}
	public boolean GunArmy_Delay_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram) {
		return false;
	}
	
	public boolean GunArmy_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
		// giam mau
		if (nReceiverID.nCurrentHp < pDamege.nDemegeHP)	{
			nReceiverID.nCurrentHp = 0;
			nReceiverID.isDie = true;
		}
		else {
			nReceiverID.nCurrentHp = nReceiverID.nCurrentHp - pDamege.nDemegeHP;
		}
		nReceiverID.isDamegeEff= true;
		
		// chuyen trang thai
		switch (pDamege.nCollisionAtt)	{
		case 10 :
			
			if (nReceiverID.nCurrentHp <= 0){
				nReceiverID.isDie = true;
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm , 6);
			}
			else
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm , 3);
			break;
		case 11 :
		case 19 :

			g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm , 5);
		case 12 :
			g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm , 4);
			break;
		case 21 :
			if (nReceiverID.nCurrentHp <= 0){
				nReceiverID.isDie = true;
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm , 6);
			}	
			break;
		}
		// Physics is re-initialised only for a positive velocity. A zero velocity leaves current
		// motion untouched.
		if (pDamege.nVelocity >0)
			g_Physics.Physics_Init(nReceiverID.stPhysics,pDamege.nWidth ,pDamege.nHeight, pDamege.nVelocity);
		
		// Any hit on index 3 switches it to normal sniper mode for every later Enter and Excute
		// choice.
		if (nReceiverID.nEntityIndex ==3) {
			GUNARMY pData = (GUNARMY)nReceiverID.nExtraDataID;
			pData.isSniperNormal = true;
		}
		
		
		return true;
	}
	public int GunArmy_Add(int nX, int nY, boolean isEnemy, boolean isRight)	{
		ENTITY nEntityMemID;		
		nEntityMemID = g_Entity.Entity_Create(1,0,0);
		nEntityMemID.isRightDir = isRight;
		nEntityMemID.ptPosition.x =nX;
		nEntityMemID.ptPosition.y =nY;
		nEntityMemID.isEnemy =isEnemy;		
		// The tile is derived from the position, so this must follow the x and y assignment.
		g_Entity.Entity_SetTile(nEntityMemID);
		// New GunArmy entities start in state 11.
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm , 11);
		
		return nEntityMemID.nID;
	}

	//Knight	
	public void Knight_Create(ENTITY nMemID) {
		// All three Knight creators are identical. Each gives the entity its own KNIGHT data, FSM
		// class 20, starting state 7 and global state 0.
		KNIGHT nDataID = new KNIGHT();
		nMemID.pFsm_Class = 20;
		nMemID.nExtraDataID = nDataID;
		
		g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm,7);
		// Set Global State
		g_FSM.FSM_SetGlobalState(nMemID.stFsm,/*Knight_Global*/0);

	}

	public void Knight_Higher_Create(ENTITY nMemID) {
		KNIGHT nDataID = new KNIGHT();
		nMemID.pFsm_Class = 20;
		nMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm,7);

		// Set Global State
		g_FSM.FSM_SetGlobalState(nMemID.stFsm,/*Knight_Global*/0);
	}

	public void Knight_Captin_Create(ENTITY nMemID) {
		KNIGHT nDataID = new KNIGHT();
		nMemID.pFsm_Class = 20;
		nMemID.nExtraDataID = nDataID;
		g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm,7);

		// Set Global State
		g_FSM.FSM_SetGlobalState(nMemID.stFsm,/*Knight_Global*/0);
	}

	public void Knight_Relese(ENTITY nMemID) {
		// After release, any handler that casts nExtraDataID gets null.
		nMemID.nExtraDataID = null;
	}

	public void Knight_Draw(ENTITY nEntityMemID) {
		g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
	}

	public void Knight_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class,nEntityMemID.stFsm);
	}

	public void Knight_Global_Enter(ENTITY nMemID) {}
	public void Knight_Global_Excute(ENTITY nMemID) {
		// The global state animates the character on every update, in addition to the current
		// state.
		g_Hero.Wook_animateCharacter(nMemID);
	}

	public void Knight_Global_Exit(ENTITY nMemID) {}
	public boolean Knight_Global_OnMessage(ENTITY nMemID, TELEGRAM pTelegram) {
		switch(pTelegram.nMsg) {			
		case /*MSG_MONSTER_DAMEGE*/0:
		case /*MSG_SCALATE_DAMEGE*/14:
			return Knight_Demeged(pTelegram.nSenderID,nMemID,(TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
		case /*MSG_CHANGE_STATE*/12:
			// Changing the action also resets the frame to 0 so the new action plays from its
			// start.
			g_Entity.Entity_SetAction(nMemID,(byte)((Int)pTelegram.pExtraInfo).value);
			nMemID.stSprite.nCurrentFrame = 0;
			nMemID.stSprite.nCurrentAct =(byte)( (Int)pTelegram.pExtraInfo).value;
			return true;
		case /*MSG_LASER_DRAGON*/3:
			nMemID.nTargetX = (short) ((Int)pTelegram.pExtraInfo).value;
			// The knight faces toward nTargetX, and an equal tile x counts as facing right.
			if (nMemID.ptTile.x > nMemID.nTargetX)	{
				nMemID.isRightDir = false;
			}
			else	{
				nMemID.isRightDir = true;
			}
			g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm ,1);

			return true;
		case /*MSG_EARTHQUAKE*/4:
			g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm ,7);
			return true;
		case /*MSG_HERO_BOMB*/8:
		case /*MSG_COLONY_DAMEGE*/11:
			// HP is zeroed before the damage is passed on, so these messages always start from 0
			// HP.
			nMemID.nCurrentHp = 0;
			return Knight_Demeged(pTelegram.nSenderID,nMemID,(TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
			
		case /*MSG_HERO_TRADE*/13:
			// Trade acts only in state 7. A value of 0 faces left and any other value faces right,
			// but the message is reported handled in every state.
			if (nMemID.stFsm.nCurrentState ==7) {

				if (((Int)pTelegram.pExtraInfo).value == 0)			
					nMemID.isRightDir = false;
				else 
					nMemID.isRightDir = true;	
				g_FSM.FSM_ChangeState(nMemID.pFsm_Class,nMemID.stFsm ,1);
				
			}
			return true;
		}
		// Unrecognised messages return false.
		return false;
	}

	public void Knight_Patrol_Enter(ENTITY nEntityMemID)	{
		g_Entity.Entity_SetAction(nEntityMemID, 2);
	}

}
