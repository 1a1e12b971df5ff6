package com.lanbevio.imdevil.game;

public class HeroF {
	private BulletF g_Bullet;
	private EntityF g_Entity;
	private FSMF g_FSM;
	private HUAppInfF g_HUAppInf;
	private MessageF g_Message;
	private WookSoundF g_WookSound;
	private WookSprF g_WookSpr;

	public void Hero_Skill_Globe_Pull_Excute(ENTITY nEntityMemID)
	{//구체로 당기기기초 수행
		HERO pHeroData;
		short nAtt;
		boolean bResult ;
		TELEGRAM_DAMEGE stDamege;
		TELEGRAM_PULL stMsg;
		
		
		pHeroData = (HERO)nEntityMemID.nExtraDataID;
		
		//공격량 계산
		if(pHeroData.nSkillLevel[11] == 3)nAtt = (short) (Hero_GetCurrentAtt()* 30/100 );
		else if(pHeroData.nSkillLevel[11] == 2)nAtt = (short) (Hero_GetCurrentAtt()* 30/100 );
		else nAtt = (short) (Hero_GetCurrentAtt()* 15/100 );
				
		//스프라이트 구동
		bResult = Hero_SetNextFrameNoLoop(nEntityMemID);
		
		// Actions run 0 catch, 1 and 2 pull, 3 recover; every step advances only when the
		// non-looping animation reports its end, except the catch in action 0.
		switch(nEntityMemID.stSprite.nCurrentAct)
		{
		case 0:
			//대상 체크
			if(g_Entity.EntityManager_CollisionCheck_Pull(nEntityMemID,0, nAtt))
			{
				// The collision check is expected to set nTargetID; without a target the tick ends
				// here and action 3 is not entered this frame.
				if(nEntityMemID.nTargetID == null) break;
				// A target whose entity index is 70 is caught by the pull check but never advances
				// the action, so the skill stays in action 0 until the animation ends.
				if(nEntityMemID.nTargetID.nEntityIndex != 70)
				{
					Hero_SetAction(nEntityMemID, 1, true, 11 );
				}
				
				break;
			}
			if(bResult)
			{
				Hero_SetAction(nEntityMemID, 3, true, 11 );
			}
			break;
		case 1:
			if(bResult)
			{
				Hero_SetAction(nEntityMemID, 2, true, 11 );
			}
			break;
		//당기기 성공
		case 2:
			//대상 체크
			if(nEntityMemID.nTargetID == null) break;
			if(nEntityMemID.nTargetID.nEntityIndex != 70)
			{
				// On the last frame of the pull action the damage telegram is sent once and the
				// action moves to 3, so the pull message is not sent on that tick.
				if(bResult)
				{				
					stDamege = new TELEGRAM_DAMEGE();
					g_Message.MessageType_SetDamegeMsg(stDamege, 10, 
							Hero_Skill_GetDefence(11),nEntityMemID.isRightDir);
					g_Message.MessageDispatcher_DispatchMsg(nEntityMemID,nEntityMemID.nTargetID, 0,stDamege);
					
					Hero_SetAction(nEntityMemID, 3, true, 11 );
					break;
				}
				
				stMsg = new TELEGRAM_PULL();
				// The pull message carries the opposite of the hero's facing so the target moves
				// back toward the hero; the speed of 10 is fixed regardless of skill level.
				stMsg.bPushDir = (!(nEntityMemID.isRightDir))?true:false;
				stMsg.nMoveSpeed = 10;
				g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nEntityMemID.nTargetID,
													7, stMsg);
			}
			break;
		case 3:
			if(bResult)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
									1);
			}
			break;
		}
	} 

	public void Hero_Skill_Globe_Pull_Exit(ENTITY nEntityMemID)
	{
	} 
	
	public boolean Hero_Skill_Globe_Pull_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		boolean bResult = false;
		
		return bResult;
	} 

	public void Hero_Skill_Globe_Flower_Enter(ENTITY nEntityMemID)
	{//버블 쏘기 들어옴
		HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
		// Coming from state 34 the skill starts with action 3 of set 16 instead of the normal
		// opening action.
		if( nEntityMemID.stFsm.nPreviousState == 34 )
		{
			Hero_SetAction(nEntityMemID, 3, true, 16 );
		}
		else
		{
			Hero_SetAction(nEntityMemID, 0, true, 13 );
		}
	
		//Play
		g_WookSound.WookSound_Play(27, false, 3 );
	} 

	public void Hero_Skill_Globe_Flower_Excute(ENTITY nEntityMemID)
	{
		boolean isEndFrame = Hero_SetNextFrameNoLoop(nEntityMemID);
		HERO pData =(HERO)nEntityMemID.nExtraDataID;
		int nAtt = Hero_Skill_GetAttack(pData.nSkill); 
		int nX = 0;
		HU_RECT pRect = null;
		// The flower bullet is spawned only while the sprite shows frame 6, so the
		// end-of-animation check in the else branch never runs on that frame.
		if( nEntityMemID.stSprite.nCurrentFrame == 6  )
		{
			HERO nExtraDataID = (HERO)nEntityMemID.nExtraDataID;
			pRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
					nEntityMemID.stSprite, false);

			// Spawn point sits one frame-bound width ahead of the hero on the facing side; e.g.
			// x=100, w=24 facing left gives nX=76.
			nX =nEntityMemID.ptPosition.x +(( nEntityMemID.isRightDir )?1:-1)*pRect.w;
			g_Bullet.HeroFlower_Add(nX, 
										nEntityMemID.ptPosition.y,
										nEntityMemID.isEnemy,
										nEntityMemID.isRightDir, (short)nAtt);
		}
		else
		{
			if(isEndFrame)
			{
				// When the buffered combo key does not start a combo, keys -5 and 15 may chain
				// into state 38 if skill 16 is level 3 or higher and buff 9 is on; any other key
				// returns to state 1.
				if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff) )
				{//취소일경우
					switch( (int)g_HUAppInf.g_KeyCombo_nKeyBuff )
					{
					case -5:
					case 15:
						if(Hero_Skill_GetLevel(16) >= 3 && Hero_IsSkillBuffOn(nEntityMemID,9))
						{
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,
									nEntityMemID.stFsm, 38);
						}
						else
						{
							g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,
									nEntityMemID.stFsm, 1);
						}						
						break;
					default:
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,
								nEntityMemID.stFsm, 1);
						break;
					}
					// The key buffer is cleared only on this path so a stale key cannot trigger a
					// chain on a later skill.
					g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
				}
				else
				//콤보실행이성공했을경우
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm, 
							1);
				}
			}
		}
	} 

	public void Hero_Skill_Globe_Flower_Exit(ENTITY nEntityMemID)
	{//버블 쏘기 빠져나옴
		// Clearing the outer effect action to -1 on exit stops the effect sprite from carrying
		// into the next state.
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_Flower_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		boolean bResult = false;
		//콤보 메세지 받음
		if((pMsg.nMsg == 1 ) )
		{
			// Combo messages store their key in the shared buffer; the cast to Int assumes message
			// 1 always carries that extra info.
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
		}
		return bResult;
	} 

	public void Hero_Skill_Globe_Fast_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 6, true, 15 );
	
		//Play
		g_WookSound.WookSound_Play(27, false, 3 );
	} 

	public void Hero_Skill_Globe_Fast_Excute(ENTITY nEntityMemID)
	{
		HERO nExtraDataID =(HERO)nEntityMemID.nExtraDataID;
		
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			 g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,
						nEntityMemID.stFsm, 1);
		}
		else
		{
			// Both hit checks run every non-final frame, so hits on regular targets and on globe
			// targets are tested independently.
			g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,Hero_Skill_GetAttack(15));
			g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,Hero_Skill_GetAttack(15));
		}
	} 

	public void Hero_Skill_Globe_Fast_Exit(ENTITY nEntityMemID)
	{
	} 

	public boolean Hero_Skill_Globe_Fast_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		boolean bResult = false;
		return bResult;
	} 

	public void Hero_Skill_Globe_Tongbe_Enter(ENTITY nEntityMemID)
	{
		HERO nExtraDataID =(HERO)nEntityMemID.nExtraDataID;
		Hero_SetAction(nEntityMemID, 2, true, 12 );
	
		//Play
		g_WookSound.WookSound_Play(27, false, 3 );
	} 

	public void Hero_Skill_Globe_Tongbe_Excute(ENTITY nEntityMemID)
	{
		int nAtt = Hero_Skill_GetDefence(14);
		
		// The returned previous state is not used here.
		g_FSM.FSM_GetPreviousState(nEntityMemID.stFsm);
		if( Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
									1);
			return;
		}

		// The globe check runs only when the hero check hits nothing, so one tick never damages
		// both kinds.
		if(!g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,nAtt))
		{
			g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,nAtt);
		}
		
	} 

	public void Hero_Skill_Globe_Tongbe_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_Tongbe_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		boolean bResult = false;
		if((pMsg.nMsg == 1))
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
		}
		return bResult;
	} 

	public void Hero_Skill_Globe_Push_Enter(ENTITY nEntityMemID)
	{
		
		Hero_SetAction(nEntityMemID, 13, false, 0 );
		g_Entity.Entity_Move(nEntityMemID, 5);

	} 

	public void Hero_Skill_Globe_Push_Excute(ENTITY nEntityMemID)
	{
		HERO nEntityExtra=(HERO)nEntityMemID.nExtraDataID;
		TELEGRAM_PUSH stMsg;

		//푸쉬가 가능한지 체크
		if(g_Entity.EntityManager_PushCheck(nEntityMemID,nEntityMemID.isRightDir))
		{
			//대상 객체가 블록 오브젝트에 막혀 있으면 푸쉬 하지 않음
			if (!Hero_Get_BlockedObjectPush(nEntityMemID.nTargetID, 
					nEntityMemID.nTargetID.ptPosition.x, 
					nEntityMemID.nTargetID.ptPosition.y ))
			{
				stMsg = new TELEGRAM_PUSH();
				stMsg.bPushDir = nEntityMemID.isRightDir;
				// Speed is signed by facing, so +2 when facing right and -2 when facing left, and
				// narrowed to byte for the telegram.
				stMsg.nMoveSpeed = (byte)(2 * ((nEntityMemID.isRightDir) ? 1 : -1)); 
				g_Message.MessageDispatcher_DispatchMsg(nEntityMemID,nEntityMemID.nTargetID,
														5,stMsg);		
				
				// Movement type 2 is applied only for this one animate call and reset to 0 right
				// after, so the hero moves with the target during this tick alone.
				g_Entity.Entity_Move(nEntityMemID, 2);
				Wook_animateCharacter(nEntityMemID);
				g_Entity.Entity_Move(nEntityMemID, 0);
				
			} 
			Hero_SetNextFrame(nEntityMemID);

		}
		else
		{// 밀기 할수 있는 대상객체가 없거나 범위 밖에 있는 경우 밀기 끝
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
								  1);
		}
		
		//공중에 떠 있으면 상태 변경
		if (nEntityMemID.stPhysics.isFloating)
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,
								  62);
		}
	} 

	public void Hero_Skill_Globe_Push_Exit(ENTITY nEntityMemID)
	{
		//이동 타입 노멀로 변결
		g_Entity.Entity_Move(nEntityMemID, 0);
	} 

	public boolean Hero_Skill_Globe_Push_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		boolean bResult = false;
		// Message 9 marks the end of the push action and returns the hero to state 1.
		if( pMsg.nMsg == 9 )
		{//푸쉬엑션 끝나고 Otehr상태로 변경
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
									1);
		}
		return bResult;
	} 

	public void Hero_Skill_Globe_Cho_Counter_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 0, true, 12);
	} 

	public void Hero_Skill_Globe_Cho_Counter_Excute(ENTITY nEntityMemID)
	{
		if(Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,
					nEntityMemID.stFsm, 1);
		}
	} 

	public void Hero_Skill_Globe_Cho_Counter_Exit(ENTITY nEntityMemID)
	{
	} 

	public boolean Hero_Skill_Globe_Cho_Counter_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		boolean bResult = false;
		switch(pMsg.nMsg)
		{
		// Message 0 during the counter stance triggers the counter: a sound plays and the state
		// changes to 31.
		case 0:
			g_WookSound.WookSound_Play(33, false, 4 );
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
					31);
			break;
		}
		return bResult;
	} 
	
	
	public void Hero_Skill_Globe_DashUpper_Enter(ENTITY nEntityMemID)
	{
		// Coming from state 41 the dash upper starts with action 2 of set 16.
		if( nEntityMemID.stFsm.nPreviousState == 41)
		{
			Hero_SetAction(nEntityMemID, 2, true, 16 ); 
		}
		else
		{
			Hero_SetAction(nEntityMemID, 0, true, 14 ); 
		}
		
		//Play
		g_WookSound.WookSound_Play(32, false, 3 );
	} 

	public void Hero_Skill_Globe_DashUpper_Excute(ENTITY nEntityMemID)
	{
		HERO pData = (HERO)nEntityMemID.nExtraDataID;
		
		if( Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			//취소되지 않았으면
			if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff) )
			{
				switch( (int)g_HUAppInf.g_KeyCombo_nKeyBuff )
				{
				case -5:
				case 15:
					// The chain order matters: skill 14 with buff 7 is tried before skill 16 with
					// buff 9, so state 35 wins when both hold.
					if(Hero_Skill_GetLevel(14) >= 1 && Hero_IsSkillBuffOn(nEntityMemID,7))
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, 
												nEntityMemID.stFsm,
												35); 
					}
					else if(Hero_Skill_GetLevel(16) >= 2 && Hero_IsSkillBuffOn(nEntityMemID,9))
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, 
												nEntityMemID.stFsm,
												29); 
					}
					else
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
								1);
					}
					break;
				default:
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, 
											nEntityMemID.stFsm,
											1);
					break;
				}
				g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
			}
		}
		else
		{
			// The hero dashes with move type 10 before frame 4, plays the hit sound and stops on
			// frame 4, and stays still afterwards.
			if ( nEntityMemID.stSprite.nCurrentFrame < 4)
			{
				g_Entity.Entity_Move(nEntityMemID, 10);
			}
			else if ( nEntityMemID.stSprite.nCurrentFrame == 4)
			{
				g_WookSound.WookSound_Play(25, false, 3 );
				g_Entity.Entity_Move(nEntityMemID,0);
			}
			else
			{
				g_Entity.Entity_Move(nEntityMemID,0);
			}
		}
		// The hit checks also run on the final frame, after the state change has been requested.
		int nAtt = Hero_Skill_GetAttack(pData.nSkill);
		
		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,nAtt);
		g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,nAtt);
	} 

	public void Hero_Skill_Globe_DashUpper_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_DashUpper_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		boolean bResult = false;
		//콤보 메세지 받음
		if((pMsg.nMsg == 1))
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
		}
		return bResult;
	} 

	public void Hero_Skill_Globe_AttackBack_Enter(ENTITY nEntityMemID)
	{
		
		Hero_SetAction(nEntityMemID, 1, true, 14) ; 
		
		//Play
		g_WookSound.WookSound_Play(25, false, 3 );
	} 

	public void Hero_Skill_Globe_AttackBack_Excute(ENTITY nEntityMemID)
	{
		if( Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			//취소되지 않았으면
			if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff) )
			{
				switch( (int)g_HUAppInf.g_KeyCombo_nKeyBuff )
				{
				case -5:
				case 15:
					if(Hero_Skill_GetLevel(14) >= 1 && Hero_IsSkillBuffOn(nEntityMemID,7))
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, 
												nEntityMemID.stFsm,
												36); 
					}
					else
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
								1);
					}
					break;
				default:
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, 
											nEntityMemID.stFsm,
											1);
					break;
				}
				g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
			}
			return;
		}
		
		if(!g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,Hero_Skill_GetAttack(14)))
		{
			g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,Hero_Skill_GetAttack(14));
		}
	} 

	public void Hero_Skill_Globe_AttackBack_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_AttackBack_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		boolean bResult = false;
		//콤보 메세지 받음
		if((pMsg.nMsg == 1))
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
			// Only this skill reports the combo message as handled by returning true.
			bResult = true;
		}
		return bResult;
	}

	
	public void Hero_Skill_Globe_AttackFront_Enter(ENTITY nEntityMemID)
	{
		
		Hero_SetAction(nEntityMemID, 2, true, 14) ; 

		//Play
		g_WookSound.WookSound_Play(25, false, 3 );
	} 

	public void Hero_Skill_Globe_AttackFront_Excute(ENTITY nEntityMemID)
	{
		if( Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			//취소되지 않았으면
			if(!Hero_SetComboKeyAction(g_HUAppInf.g_KeyCombo_nKeyBuff) )
			{
				switch( (int)g_HUAppInf.g_KeyCombo_nKeyBuff )
				{
				case -5:
				case 15:
					// Level 3 is tested first because level 3 also meets the level 2 condition;
					// otherwise state 31 would always be chosen.
					if(Hero_Skill_GetLevel(14) >= 3 && Hero_IsSkillBuffOn(nEntityMemID,7) )
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
												37); 
					}
					else if(Hero_Skill_GetLevel(14) >= 2 && Hero_IsSkillBuffOn(nEntityMemID,7) )
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
												31); 
					}
					else
					{
						g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
								1);
					}
					break;
				default:
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
											1);
					break;
				}
				g_HUAppInf.g_KeyCombo_nKeyBuff = 0;
			}
		}
		
		// Unlike the back attack this method does not return on the final frame, so hit checks
		// still run then.
		if(!g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,Hero_Skill_GetAttack(14)))
		{
			g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,Hero_Skill_GetAttack(14));
		}
	} 

	public void Hero_Skill_Globe_AttackFront_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_AttackFront_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		boolean bResult = false;
		//콤보 메세지 받음
		if((pMsg.nMsg == 1))
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff = ((Int)pMsg.pExtraInfo).value;
		}
		return bResult;
	} 

	public void Hero_Skill_Globe_DoubleTonbe_Enter(ENTITY nEntityMemID)
	{
		Hero_SetAction(nEntityMemID, 5, true, 14 );
	
		//Play
		g_WookSound.WookSound_Play(27, false, 3 );
	}

	public void Hero_Skill_Globe_DoubleTonbe_Excute(ENTITY nEntityMemID)
	{
		g_FSM.FSM_GetPreviousState(nEntityMemID.stFsm);
		if( Hero_SetNextFrameNoLoop(nEntityMemID))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
									1);
			return;
		}

		g_Entity.EntityManager_CollisionCheck_Attack_Hero(nEntityMemID,0,Hero_Skill_GetAttack(14));
		g_Entity.EntityManager_CollisionCheck_Attack_HeroGlobe(nEntityMemID,0,Hero_Skill_GetAttack(14));
	} 

	public void Hero_Skill_Globe_DoubleTonbe_Exit(ENTITY nEntityMemID)
	{
		nEntityMemID.stEffectSpr_out.nCurrentAct = -1;
	} 

	public boolean Hero_Skill_Globe_DoubleTonbe_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		TELEGRAM pMsg = pTelegram;
		boolean bResult = false;
		//콤보 메세지 받음
		if((pMsg.nMsg == 1))
		{
			g_HUAppInf.g_KeyCombo_nKeyBuff =((Int) pMsg.pExtraInfo).value;
		}
		return bResult;
	}
}
