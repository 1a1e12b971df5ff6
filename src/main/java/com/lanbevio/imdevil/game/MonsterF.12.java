package com.lanbevio.imdevil.game;

// State handlers and message handlers for the wizard and zancheng monster types.
public class MonsterF {

	//===========================================//
	// Wizard
	//===========================================//

	private BulletF g_Bullet;
	private EntityF g_Entity;
	private FSMF g_FSM;
	private GameStateF g_GameState;
	private HeroF g_Hero;
	private MapF g_Map_;
	private PhysicsF g_Physics;
	private QuestF g_Quest;
	private WookSoundF g_WookSound;
	private WookSprF g_WookSpr;
	private cGameCanvas g_MainCanvas;

	public boolean Wizard_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		TELEGRAM pMsg = pTelegram;
		switch (pMsg.nMsg) {
			case 3:
				 
				nEntityMemID.nTargetX = (short)((Int)pMsg.pExtraInfo).value; 
					 
				// nTargetX is compared with the tile column. A target in the same column counts as
				// to the right.
				if(nEntityMemID.ptTile.x > nEntityMemID.nTargetX)	nEntityMemID.isRightDir = false;
				else nEntityMemID.isRightDir = true;
						 
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				return true;
				
			case 4:
				 
				 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 9);
				 return true;
				
		 	case 13:
				 
				// This message is acted on only in state 9, which message 4 enters. A payload of 0
				// faces left and any other value faces right.
				if(nEntityMemID.stFsm.nCurrentState == 9)
				{
					if(((Int)pMsg.pExtraInfo).value == 0)	nEntityMemID.isRightDir = false;
					else									nEntityMemID.isRightDir = true;
				
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
				}				
				 return true;
				
			case 12:
				 // Reset the frame and force the act after Entity_SetAction so the requested
				 // action plays from its first frame.
				 g_Entity.Entity_SetAction(nEntityMemID, (byte)((Int)pMsg.pExtraInfo).value);
				 nEntityMemID.stSprite.nCurrentFrame = 0;
				 nEntityMemID.stSprite.nCurrentAct = (byte)((Int)pMsg.pExtraInfo).value;
				 return true;
				 
			case 0:
			case 14:
				 Wizard_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
				 return true;
				 
			case 8:
			case 11:
				 // Zeroing HP first makes any following damage lethal. For example, 0 - 5 gives
				 // -5.
				 nEntityMemID.nCurrentHp = 0;
				 Wizard_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
				return true;
		}
		
		// Returning false means the message was not handled here.
		return false;
	}

	 public void Wizard_Patrol_Enter(ENTITY nEntityMemID) {
		  g_Entity.Entity_SetAction(nEntityMemID, 1);
	 }
	
	 public void Wizard_Patrol_Excute(ENTITY nEntityMemID) {
		  
		 // The sprite advances every tick before any decision is made.
		 g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		 
		 // Attack only when the target is within the attack bound, a range attack is possible, and
		 // buff 6 is off.
		 if(g_Entity.EntityManager_AttackBound(nEntityMemID) == true &&
		    g_Entity.Entity_CanRangeAttack(nEntityMemID, nEntityMemID.nTargetID) == true &&
		    nEntityMemID.stBuff[6].isBuffOn == false) {			 

			 byte xDiff = (byte)g_MainCanvas.ABS(nEntityMemID.ptTile.x - nEntityMemID.nTargetID.ptTile.x);
			
			 g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
			 
			 // Stop horizontal drift before switching into an attack state.
			 nEntityMemID.stPhysics.xif = 0;
			 
			 if(nEntityMemID.nEntityIndex == 15) {
				 
				 WIZARD pData = (WIZARD)nEntityMemID.nExtraDataID;
				 
				 // Free the slots of summoned zanchengs that no longer exist
				 boolean bResult = false;
				 // A slot counts as free if it is -1 or its ID no longer resolves to an entity.
				 // Stale IDs are reset to -1 so the summon loop in Attack1 can reuse them.
				 for(int i = 0; i < 3; ++i) {
					 if(pData.nZanchengID[i] == -1 || g_Entity.EntityManager_GetEntityFromID(pData.nZanchengID[i]) == null) {
						 bResult = true;
						 pData.nZanchengID[i] = -1;
					 }
				 }
				 
				 // If any slot is free, go to state 2. If all three summons are alive, go to state
				 // 3.
				 if(bResult) {
					 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
				 } else {
					 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
				 }
			 } else if(nEntityMemID.nEntityIndex == 16) {
				 // Index 16 attacks only while the target lacks buff 7. Otherwise it stays in
				 // patrol and does not move this tick.
				 if(nEntityMemID.nTargetID != null && nEntityMemID.nTargetID.stBuff[7].isBuffOn == false) {
					 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
				 }
			 } else {
				 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
			 }			 
		 } else if(g_Entity.EntityManager_OnSight(nEntityMemID) == true &&
			   	g_Entity.Entity_CanRangeAttack(nEntityMemID, nEntityMemID.nTargetID) == true &&
			   	nEntityMemID.stBuff[6].isBuffOn == false) {
			 g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
			 
			 g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
		 } else {
		
			// If the wizard is blocked, turn around and move the other way. The tile is updated
			// only on the unblocked path.
			if(g_Entity.Entity_CanMove(nEntityMemID, nEntityMemID.isRightDir, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID)) == false) {
				nEntityMemID.isRightDir = !nEntityMemID.isRightDir;

				g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));
			} else {
				g_Entity.Entity_Move(nEntityMemID, g_Entity.Entity_GetData_MoveSpeed(nEntityMemID));

				g_Entity.Entity_SetTile(nEntityMemID);
			}
		 }
	 }
	
	 public void Wizard_Patrol_Exit(ENTITY nEntityMemID) {
		 // Stop any horizontal velocity left over from patrol movement.
		 nEntityMemID.stPhysics.xif = 0;
	 } 
	
	 public boolean Wizard_Patrol_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }
	
	//============================================//

	 public void Wizard_Attack1_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 7);
		
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 8;
		
		g_WookSound.WookSound_Play(38, false, 2);
	 }
	 
	 public void Wizard_Attack1_Excute(ENTITY nEntityMemID) {
		
		WIZARD pData = (WIZARD)nEntityMemID.nExtraDataID;
		 
		// When the animation finishes, go to state 10. Fire frames are checked only on ticks where
		// it has not finished.
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
		} else if(nEntityMemID.nEntityIndex == 14 && nEntityMemID.stSprite.nCurrentFrame == 7) { 
			   
			// Toggle before firing so consecutive casts flip the flag passed to the bullet.
			pData.isReFire = !pData.isReFire;
			
				// The target y is the ground tile row times the tile height, not the target's own
				// y. For example, row 12 with 16-high tiles gives 192. isReFire alternates between
				// successive shots.
				g_Bullet.WizardFire_Add(nEntityMemID.nID,
										 nEntityMemID.nTargetID.ptPosition.x, 
										 g_Map_.MAP_GetGroundTile(nEntityMemID.nTargetID.ptTile.x, nEntityMemID.nTargetID.ptTile.y) * g_Map_.g_Map.nTileSizeY, 
										 nEntityMemID.isEnemy,
										 nEntityMemID.isRightDir,
										 20,
										 pData.isReFire
										  );
		 }  else if(nEntityMemID.nEntityIndex == 15 && nEntityMemID.stSprite.nFrameLoopCount == 1) {
	 			
			 if((nEntityMemID.stSprite.nCurrentFrame == 5)||(nEntityMemID.stSprite.nCurrentFrame == 7)){
				 // Summon a zancheng into the first free slot
				 for(int i = 0; i < 3; ++i) {
					 if(pData.nZanchengID[i] == -1) {
						 
						 int xDiff = 30;
						 
						 // Only frames 5 and 7 reach this point. Frame 5 keeps the 30 offset and
						 // frame 7 uses 70. For example, facing left at x = 100, frame 7 places
						 // the zancheng at 100 - 70 = 30.
						 if(nEntityMemID.stSprite.nCurrentFrame == 6) {
							 xDiff = 50;
						 } else if(nEntityMemID.stSprite.nCurrentFrame == 7) {
							 xDiff = 70;
						 }
						 

						 pData.nZanchengID[i] = Zancheng_Add(nEntityMemID.ptPosition.x + xDiff * (nEntityMemID.isRightDir ? 1 : -1), nEntityMemID.ptPosition.y, nEntityMemID.isEnemy, nEntityMemID.isRightDir);
						
						 // Fill one slot per tick and stop, so frames 5 and 7 of the first loop
						 // pass can add at most two zanchengs per cast.
						 return;
					 }
				 }
			 }
		 } else if(nEntityMemID.nEntityIndex == 16 && nEntityMemID.stSprite.nCurrentFrame == 3) {
			 if(nEntityMemID.nTargetID != null) {
				 g_Bullet.WizardIce_Add(nEntityMemID.nID, 
										 nEntityMemID.nTargetID.ptPosition.x,
										 nEntityMemID.nTargetID.ptPosition.y,
										 nEntityMemID.isEnemy,
										 nEntityMemID.isRightDir,
										 15
										  );
			 }
		 }
	 }
	 
	 public void Wizard_Attack1_Exit(ENTITY nEntityMemID) {
		 // Clear the effect act that Enter set, so the overlay stops with the state.
		 nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	 }	
	 
	 public boolean Wizard_Attack1_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }
	
	//============================================//

	 public void Wizard_Attack2_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 9);
		
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEffectSpr_out);
		nEntityMemID.stEffectSpr_out.nCurrentAct = 10;
		
		g_WookSound.WookSound_Play(38, false, 2);
	 }
	 
	 public void Wizard_Attack2_Excute(ENTITY nEntityMemID) {
		 
		WIZARD nExtraDataID = (WIZARD)nEntityMemID.nExtraDataID;
		 
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 10);
		} else if(nEntityMemID.stSprite.nCurrentFrame == 9) {
			// The bolt starts 39 ahead and 35 above the wizard. For example, facing left at (200,
			// 100) it starts at (161, 65).
			g_Bullet.WizardBlack_Add(nEntityMemID.nID, 
									  nEntityMemID.ptPosition.x + (nEntityMemID.isRightDir ? 1 : -1) * 39, 
									  nEntityMemID.ptPosition.y - 35, 
									  nEntityMemID.isEnemy,
									  nEntityMemID.isRightDir,
									  (short)15
									  );
		} 
	 }
	 
	 public void Wizard_Attack2_Exit(ENTITY nEntityMemID) {
		 // Same as Attack1: drop the effect act that Enter set.
		 nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	 }	
	 
	 public boolean Wizard_Attack2_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }
	
	//============================================//
	
	 public void Wizard_Dameged_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 2);
	 }

	 public void Wizard_Dameged_Excute(ENTITY nEntityMemID) {	 	
		// Leave the hit state only once the animation has ended and the wizard is on the ground.
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true &&
			nEntityMemID.stPhysics.isFloating == false) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	 }
	 
	 public void Wizard_Dameged_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	
	//============================================//
	 
	 public void Wizard_DamegedUp_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 3);
	 }

	 public void Wizard_DamegedUp_Excute(ENTITY nEntityMemID) {	 	
		// Here the animation result is ignored. Landing alone ends the state.
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		
		if(nEntityMemID.stPhysics.isFloating == false) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 7);
		}
	 }

	 public void Wizard_DamegedUp_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_DamegedUp_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	
	//============================================//
	 
	 public void Wizard_DamegedBound_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 5);
	 }
	 
	 public void Wizard_DamegedBound_Excute(ENTITY nEntityMemID) {	 	
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		
		if(nEntityMemID.stPhysics.isFloating == false) {
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 7);
		}
	 }

	 public void Wizard_DamegedBound_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_DamegedBound_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	
	//============================================//
	 
	 public void Wizard_KnockDown_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 4);
	 }
	 
	 public void Wizard_KnockDown_Excute(ENTITY nEntityMemID) {	 	
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true &&
			nEntityMemID.stPhysics.isFloating == false) {
			
			// A grounded knockdown with HP at or below zero marks death and goes to state 8.
			// Otherwise the wizard resumes state 1.
			if(nEntityMemID.nCurrentHp <= 0) {
				nEntityMemID.isDie = true;
				
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
			} else {
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
		}
	 }

	 public void Wizard_KnockDown_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	 
	//============================================//		
	 public void Wizard_Die_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 6);
		
		Ghost_Add(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);

		g_GameState.StateGame_EffectMgr_Add(7, nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y, 0, false);
	 }
	 
	 public void Wizard_Die_Excute(ENTITY nEntityMemID) {	 	
		// When the death animation ends, the entity is marked not live and experience, item drop
		// and quest update are granted.
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {
			nEntityMemID.isLive = false;
			
			g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));
			g_GameState.StateGame_MakeItem(nEntityMemID);
			
			g_Quest.QuestManager_Set(0, 0);
		}
	 }
	 
	 public void Wizard_Die_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }		
	
	//============================================//
	 
	 public void Wizard_Wait_Enter(ENTITY nEntityMemID) {
		g_Entity.Entity_SetAction(nEntityMemID, 0);
	 }
	
	 public void Wizard_Wait_Excute(ENTITY nEntityMemID) {
		 
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
		
		// The wizard wakes only while no scenario is running.
		if(g_MainCanvas.g_Scenario_isLive == false && g_Entity.EntityManager_OnSightWait(nEntityMemID) == true) {
			g_Entity.Entity_SetAttackDir(nEntityMemID, nEntityMemID.nTargetID);
			
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	 }
	
	 public void Wizard_Wait_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	 	 
	//============================================//
	 
	 public void Wizard_Delay_Enter(ENTITY nEntityMemID) {
		 
		WIZARD pData = (WIZARD)nEntityMemID.nExtraDataID;
		g_Entity.Entity_SetAction(nEntityMemID, 0);
				 
		// Sets the wait length in ticks for the delay state.
		pData.nAttDelay = 25;
	 }
	
	 public void Wizard_Delay_Excute(ENTITY nEntityMemID) {
		 
		 WIZARD pData = (WIZARD)nEntityMemID.nExtraDataID;
		 
		 // The counter drops before the test, so starting from 25 it first reaches -1 on the 26th
		 // tick. After that, the state also waits for the idle animation to loop before leaving.
		 pData.nAttDelay--;
		 
		 if(pData.nAttDelay < 0 && g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true) {

			 pData.nAttDelay = 0;

			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
		}
	 }
	 
	 public void Wizard_Delay_Exit(ENTITY nEntityMemID) {
	
	 }	
	 
	 public boolean Wizard_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
		 return false;
	 }	
	 	 		
	//============================================//
	
	public void Wizard_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {

		// HP is subtracted before the switch and can go negative. Only cases 10 and 21 check for
		// death here. Cases 11, 19 and 12 change state without looking at HP.
		nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
		nReceiverID.isDamegeEff = true;
		
		switch(pDamege.nCollisionAtt) {
			
			case 10:
				if(nReceiverID.nCurrentHp <= 0) {
					nReceiverID.isDie = true;
					
					g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 7);
				} else {
					g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 4);
				}
				
			break;

			case 11:
			case 19:
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
				break;
			
			case 12:
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 5);
				
				break;
				
			case 21:
				// A non-lethal hit of this kind leaves the current state unchanged.
				if(nReceiverID.nCurrentHp <= 0) {
					nReceiverID.isDie = true;
					
					g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 7);
				}
				break;
		}

		// Knockback physics restart only for a positive velocity. A zero velocity leaves the
		// current motion alone.
		if(pDamege.nVelocity > 0)
			g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
	}
	
	//=================================================//
	//============= Zancheng ==========================//
	//=================================================//

	//Zancheng Function Table
	//======================================//
		public void Zancheng_Create(ENTITY nEntityMemID) {	
			
			// Zancheng uses FSM class 43, starts in state 4, and has global state 0.
			nEntityMemID.pFsm_Class = 43;
			
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);

			g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
		}

		public void Zancheng_Relese(ENTITY nEntityMemID) {
						
			nEntityMemID.nExtraDataID = null;
		}

		public void Zancheng_Draw(ENTITY nEntityMemID) {
			// The sprite is drawn flipped while facing left.
			g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir == false);
		}
	
		public void Zancheng_Update(ENTITY nEntityMemID) {
			g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
		}
		 
		public void Zancheng_Global_Enter(ENTITY nEntityMemID) {
	
		}

		public void Zancheng_Global_Excute(ENTITY nEntityMemID) {
			g_Hero.Wook_animateCharacter(nEntityMemID);
		}

		public void Zancheng_Global_Exit(ENTITY nEntityMemID) {
			
		}
		 
		public boolean Zancheng_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {		
		
			TELEGRAM pMsg = pTelegram;
			
			switch (pMsg.nMsg) {
				case 0:
				case 14:
					Zancheng_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
					return true;
					
				// Messages 4 and 13 are consumed without effect, so they count as handled.
				case 4:
					 return true;
					
				case 8:
				case 11:
					// Same rule as the wizard: HP is forced to 0 before the damage is applied.
					nEntityMemID.nCurrentHp = 0;
					Zancheng_Demeged(pMsg.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
					
					return true;
					
				case 3:
					 
					 nEntityMemID.nTargetX = (short)((Int)pMsg.pExtraInfo).value; 
						 
					 if(nEntityMemID.ptTile.x > nEntityMemID.nTargetX)	nEntityMemID.isRightDir = false;
					 else nEntityMemID.isRightDir = true;
							 
					 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
					 return true;
			
				case 12:
					 g_Entity.Entity_SetAction(nEntityMemID, (byte)((Int)pMsg.pExtraInfo).value);
					 nEntityMemID.stSprite.nCurrentFrame = 0;
					 nEntityMemID.stSprite.nCurrentAct = (byte)((Int)pMsg.pExtraInfo).value;
					 return true;

				case 13:
					 return true;
			}
			
			// Unhandled message types return false.
			return false;
		}

	//======================================//

		public void Zancheng_Patrol_Enter(ENTITY nEntityMemID) {
			g_Entity.Entity_SetAction(nEntityMemID, 0);
		}

}
