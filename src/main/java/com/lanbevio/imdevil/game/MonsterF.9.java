package com.lanbevio.imdevil.game;

/**
 * Holds the per-state handlers (Enter, Excute, Exit, OnMessage) for the monster state machines.
 * States, actions, sounds and effects are chosen by number, so any change to a number must match
 * the tables that use it.
 */
public class MonsterF {

	/**
	 * Every handler dereferences these collaborators without a null check, so all of them must be
	 * set before the first handler runs.
	 */
	private cGameCanvas					g_MainCanvas; // 게임 메인 

	private EntityF				g_Entity  				= 	null  ; // 개체 관리자
	private PhysicsF			g_Physics 				= 	null  ; // 물리 엔진
	private FSMF               g_FSM 					= 	null  ; // 상태 머신
	private HeroF				g_Hero					=	null  ; // 플레이어
	private WookSprF			g_WookSpr 				= 	null  ; // 개체 구동 엔진
	private MessageF 			g_Message				=	null  ; // 메세지 엔진
	private WookSoundF		    g_WookSound             =	null  ; // 시스템 사운드
	private GameStateF         g_GameState             =	null  ; // 게임 상태 리소스 
	private BulletF            g_Bullet                =   null  ; // 총알관리자
	private PublicFuncF        g_PublicFunc            =   null  ; // 공용 함수 

	//##############################################################################
	//## 프로그래시브 루틴(Progressive Routine)
	//##############################################################################
	
	public void Prog_KnockDown_Excute(ENTITY nEntityMemID)
	{
		// The state changes only on the tick the non-looping animation reports true, and only once
		// the body has landed. A monster still airborne at that point stays in this state.
		if ( g_WookSpr.WookSpr_SetNextFrameNoLoop( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			// 공중이 아니면 
			if ( !nEntityMemID.stPhysics.isFloating )
			{
				// 사망 체크 
				if ( nEntityMemID.nCurrentHp <= 0 )
				{
					// HP of zero or below ends in state 4 with isDie set. Any positive HP goes to
					// state 5.
					nEntityMemID.isDie = true; 
					g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 4 );
				}else{
					g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 5 );
				}
			}
		}
	}
	
	public void Prog_KnockDown_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Prog_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
    
	// 넉백(Bound) BEGIN---------------------------------------------
	public void Prog_Bound_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 3 );
	}
	
	public void Prog_Bound_Excute(ENTITY nEntityMemID)
	{
		// The frame result is ignored here. Landing alone leaves this state, even in the middle of
		// the animation.
		g_WookSpr.WookSpr_SetNextFrameNoLoop( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite );
		
		// 공중이 아니면
		if ( !nEntityMemID.stPhysics.isFloating )
		{
		   g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 2 );
		}
	}
	
	public void Prog_Bound_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Prog_Bound_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	
	
	//###############################################################################
	//## prog die ----------------------------------------------------------------
	public void Prog_Die_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 4 );	
		// 부활 데이터 넣기 
		Ghost_Add( nEntityMemID.ptPosition.x , nEntityMemID.ptPosition.y );
		
		//스크린 이펙트 호출
		g_GameState.StateGame_EffectMgr_Add( 7 ,
											 nEntityMemID.ptPosition.x,
											 nEntityMemID.ptPosition.y,
											 0,
											 false);
	}
		
	public void Prog_Die_Excute(ENTITY nEntityMemID)
	{
		// isLive becomes false only after the death animation has reported true, so the body stays
		// drawn until then.
		if ( g_WookSpr.WookSpr_SetNextFrameNoLoop( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			nEntityMemID.isLive = false;
		}
	}
	
    	
	public void Prog_Die_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Prog_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		
		return false;
	}
	
	//###############################################################################
	//## ProgMonster -------------------------------------------------------------
	public void Prog_Wait_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 0 );
	}    
    	
	public void Prog_Wait_Excute(ENTITY nEntityMemID)
	{
		// 루프
		if ( g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			//시나리오 진행이 끝났을때
			if ( g_MainCanvas.g_Scenario_isLive == false )
			{
				// 플레이어가 일정 영역 안에 들어오면 전환
				if ( g_Entity.EntityManager_OnSightWait( nEntityMemID ) )
				{
					g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
				}
			}
		}
	}
	
	public void Prog_Wait_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Prog_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	
	//###############################################################################
	//## Prog_Delay -------------------------------------------------------------
	public void Prog_Delay_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 0 );
	}    
		                      
	public void Prog_Delay_Excute(ENTITY nEntityMemID)
	{
		if ( g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
		}
	}
	
	public void Prog_Delay_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Prog_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	
	//###############################################################################
	//## Prog_Demeged -------------------------------------------------------------
	public void Prog_Demeged(ENTITY nSenderID , ENTITY nReceiverID , TELEGRAM_DAMEGE pDamege)
	{
		// 현재 HP 계산 
		if( nReceiverID.nCurrentHp < pDamege.nDemegeHP )
		{
			nReceiverID.nCurrentHp = 0; 
			nReceiverID.isDie = true;
		}else{
			nReceiverID.nCurrentHp -= pDamege.nDemegeHP;	
		}
		
		// 데미지 수혜 이펙트 
		nReceiverID.isDamegeEff = true;
		
		// 어택 상황 별로 상태 전이
		switch( pDamege.nCollisionAtt )
		{
		// 보통 공격
		case 10:
		case 11:
		case 12: 
		case 19:
			
			g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class , nReceiverID.stFsm , 3 );
			break;
			
		//넉다운	
		case 21:

			// A knockdown changes state here only when it kills. A surviving target keeps its
			// current state but still gets the physics below.
			if ( nReceiverID.nCurrentHp <= 0 )
			{
				nReceiverID.isDie = true;
				g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class , nReceiverID.stFsm , 3 );
			}
			break;
		}
		
		// 물리 값 설정
		if ( pDamege.nVelocity > 0 )
		{
			g_Physics.Physics_Init( nReceiverID.stPhysics , pDamege.nWidth , pDamege.nHeight , pDamege.nVelocity );
		}
		
	}
	
	//###############################################################################
	//## 로봇 루틴(ROBOT) - BEGIN---------------------------------------------------
	
	//몬스터 생성시 설정 함수 
	public void Robot_MK2_Create(ENTITY nEntityMemID)
	{
		ROBOT nDataID = new ROBOT();
					  
		// pFsm_Class and nExtraDataID are set before the first state change, because the handlers
		// read both. Robot_Delay casts nExtraDataID to ROBOT.
		nEntityMemID.pFsm_Class = 28;
		nEntityMemID.nExtraDataID = nDataID;
		
		//기본 상태 설정
		g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 6 );
		g_FSM.FSM_SetGlobalState( nEntityMemID.stFsm ,  0 );
	}
	
	//몬스터 생성시 설정 함수 
	public void Robot_Super_Create(ENTITY nEntityMemID)
	{
		// Same setup as Robot_MK2_Create. The two variants differ only by nEntityIndex in the
		// attack handlers.
		ROBOT nDataID = new ROBOT();
		
		nEntityMemID.pFsm_Class = 28;
		
		nEntityMemID.nExtraDataID = nDataID;
		
		//기본 상태 설정
		g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 6 );
		g_FSM.FSM_SetGlobalState( nEntityMemID.stFsm ,  0 );
	}
	
	//해제시 
	public void Robot_Relese(ENTITY nEntityMemID)
	{
		nEntityMemID.pFsm_Class = 28;
	}

	//개체 그리기 
	public void Robot_Draw(ENTITY nEntityMemID)
	{
		g_Entity.Entity_DrawSpriteDir( nEntityMemID , nEntityMemID.isRightDir );
	}
	
	public void Robot_Update(ENTITY nEntityMemID)
	{
		g_FSM.FSM_Update( nEntityMemID.pFsm_Class , nEntityMemID.stFsm );
	}
	
	public void Robot_Global_Enter(ENTITY nEntityMemID)
	{
		
	}
	
	public void Robot_Global_Excute(ENTITY nEntityMemID)
	{
		g_Hero.Wook_animateCharacter( nEntityMemID );
	}
	
	public void Robot_Global_Exit(ENTITY nEntityMemID)
	{
			
	}
	
	public boolean Robot_Global_OnMessage(ENTITY nEntityMemID , TELEGRAM pTelegram)
	{
		// Returns true for every message number listed below, including case 13 when it is
		// ignored. All other numbers return false.
		boolean isRes = false;
		
		TELEGRAM pMsg = pTelegram;
		
		switch( pMsg.nMsg )
		{
		//평범한 데미지
		case 0:
		case 14: // 일격 데미지 

			Robot_Demeged( pMsg.nSenderID ,
			               nEntityMemID , ( TELEGRAM_DAMEGE )pMsg.pExtraInfo );
			isRes = true;
			
			break; 
			
		// 순찰
		case 3:
			
			// The target is stored as a tile x. Equal tiles face right. For example, tile 8 with
			// target 5 faces left.
			nEntityMemID.nTargetX = ( short )( ( Int )pMsg.pExtraInfo ).value;
			// 목표 위치 쪽으로 방향 설정
			if ( nEntityMemID.ptTile.x > nEntityMemID.nTargetX )
			{
				nEntityMemID.isRightDir = false;
			}
			else
			{
				nEntityMemID.isRightDir = true;
			}
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
			isRes = true;
			break;
			
		//대기 
		case 4:
			
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 6 );
			isRes = true;
			break;
			
		//방향 설정
		case 13:
			
			// A direction message is applied only while in state 6 and is otherwise dropped.
			if ( nEntityMemID.stFsm.nCurrentState == 6 ) 
			{
				//왼쪽 
				if ( ( ( Int )pMsg.pExtraInfo ).value == 0 )
				{
					nEntityMemID.isRightDir = false;
				}
				//오른쪽
				else
				{
					nEntityMemID.isRightDir = true;
				}
				
				g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );	
			}

			
			isRes = true;
			
			break;
		//액션 설정
		case 12:
			
			// After the action is set, the frame is forced to 0 and the act is rewritten with the
			// same value. This holds these motions on their first frame.
			g_Entity.Entity_SetAction( nEntityMemID , ( byte )( ( Int )pMsg.pExtraInfo ).value );
			//애니 특정 지역 멈추기 친구 모션들은 0번프레임 고정시키기
			nEntityMemID.stSprite.nCurrentFrame = 0;
			nEntityMemID.stSprite.nCurrentAct =  ( byte )( ( Int )pMsg.pExtraInfo ).value;
			
			isRes = true;
			break;
		
		//죽음
		case 8:
		case 11:
			
			// HP is zeroed first, so any damage makes it negative and Robot_Demeged takes the
			// death branch. For example, 0 - 5 = -5. pExtraInfo must be a TELEGRAM_DAMEGE or the
			// cast throws.
			nEntityMemID.nCurrentHp = 0;
			//데미지 전달 
			Robot_Demeged( pMsg.nSenderID ,
		                   nEntityMemID , ( TELEGRAM_DAMEGE )pMsg.pExtraInfo );
			isRes = true;
			break;
		}
		
		return isRes;
	}
	
	//ROBOT 순찰
	public void Robot_Patrol_Enter(ENTITY nEntityMemID)
	{
		//액션
		g_Entity.Entity_SetAction( nEntityMemID , 4 );
	}	
	
	public void Robot_Patrol_Excute(ENTITY nEntityMemID)
	{
		//애니메이션 
		g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite );
		
		// Attack range is checked before sight, so a target in range is never chased.
		if ( g_Entity.EntityManager_AttackBound( nEntityMemID ) &&  g_Entity.Entity_CanAttack( nEntityMemID , nEntityMemID.nTargetID ) )
		{
			// Distance is measured in tiles. For example, tiles 10 and 15 give 5, which is above
			// 3, so state 3 is chosen. A distance of 3 or less gives state 2.
			byte nDis = ( byte )g_MainCanvas.ABS( ( nEntityMemID.ptTile.x - nEntityMemID.nTargetID.ptTile.x ) );
			
			g_Entity.Entity_SetAttackDir( nEntityMemID , nEntityMemID.nTargetID );
			
			//거리가 넓을때 
			if ( nDis > 3 )
			{
				g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 3 );
			}
			//거리가 좁을때
			else
			{
				g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 2 );
			}
			
		}
		// 타겟을 인식 했을때 
		else if ( g_Entity.EntityManager_OnSight( nEntityMemID ) &&  g_Entity.Entity_CanAttack( nEntityMemID , nEntityMemID.nTargetID ) )
		{
			g_Entity.Entity_SetAttackDir( nEntityMemID , nEntityMemID.nTargetID );
			
			g_Entity.Entity_Move( nEntityMemID , g_Entity.Entity_GetData_MoveSpeed( nEntityMemID ) );				
		}
		// 순찰 이동
		else{
			
			// When blocked, the robot turns around and still moves that tick, but the tile is not
			// updated until the next free move.
			if ( g_Entity.Entity_CanMove( nEntityMemID , nEntityMemID.isRightDir , g_Entity.Entity_GetData_MoveSpeed( nEntityMemID ) ) )
			{
				g_Entity.Entity_Move( nEntityMemID , g_Entity.Entity_GetData_MoveSpeed( nEntityMemID ) );	
				g_Entity.Entity_SetTile( nEntityMemID );
			}else{
				nEntityMemID.isRightDir = ! nEntityMemID.isRightDir;
				g_Entity.Entity_Move( nEntityMemID , g_Entity.Entity_GetData_MoveSpeed( nEntityMemID ) );	
			}
		
		}	
	}
	
	public void Robot_Patrol_Exit(ENTITY nEntityMemID)
	{
		//이동 멈춤
		nEntityMemID.stPhysics.xif = 0;
	}
	
	public boolean Robot_Patrol_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
	
		return false;
	}
	
	//ROBOT 기본공격 BEGIN------------------------------------------------------
	public void Robot_Attack_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 1 );	
	}
	
	public void Robot_Attack_Excute(ENTITY nEntityMemID)
	{
		// Attack power is 12 for index 18 and 14 for index 19. Any other index hits for 0.
		int nAtt = 0 ;
	
		//몬스터 종류별 공격력
		switch( nEntityMemID.nEntityIndex )
		{
		//ROBOT 공격력 
		case 18:
			nAtt = 12; 
			break;
		case 19:
			nAtt = 14; //ROBOT_SUPER 공격력 
			break;
		}
		
		//애니메이션 
		if ( g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 7 );
		}
		
		//충돌
		g_Entity.EntityManager_CollisionCheck_Attack( nEntityMemID , 0 , nAtt );
		
	}
		
	public void Robot_Attack_Exit(ENTITY nEntityMemID)
	{
		
	}
									  
	public boolean Robot_Attack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	//ROBOT 기본공격 END------------------------------------------------------
	
	//ROBOT 원거리 공격 BEGIN------------------------------------------------------------------
	
	public void Robot_RangeAttack_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 2 );
	}
	
	public void Robot_RangeAttack_Excute(ENTITY nEntityMemID)
	{
		if ( g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 7 );
		}
		else
		{
			// Two bullets per animation, on frames 5 and 7. Bullets spawn 10 left of and 28 above
			// the position. The check is skipped on the tick the animation reports true.
			if( nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 7 )
			{
				short nAtt = 0; 
				
				//몬스터 종류별 공격력
				switch( nEntityMemID.nEntityIndex )
				{
				//robot mk2 공격력 
				case 18:
					nAtt = 19; 
					break;
				case 19:
					nAtt = 19; //ROBOT_SUPER 공격력 
					break;
				}
				
				//총알 발사
				g_Bullet.RobotBullet_Add( nEntityMemID.ptPosition.x - 10 , nEntityMemID.ptPosition.y - 28 , nEntityMemID.isEnemy , nEntityMemID.isRightDir , nAtt  );
		
			}
				
		}
	}
	
	public void Robot_RangeAttack_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Robot_RangeAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	//ROBOT 원거리 공격 END------------------------------------------------------------------
	
	public void Robot_Dameged_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 3 );
	}
	
	public void Robot_Dameged_Excute(ENTITY nEntityMemID)
	{
		if ( g_WookSpr.WookSpr_SetNextFrameNoLoop( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			//공중에 뜬 상태가 아니면 데미지 상태 끝
			if ( !nEntityMemID.stPhysics.isFloating )
			{
				//추격상태로 전환
				g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
			}
			
		}
		
	}
	
	public void Robot_Dameged_Exit(ENTITY nEntityMemID)
	{
		
	}
	
	public boolean Robot_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	
	//ROBOT 넉백 BEGIN------------------------------------------------------------------
	
	public void Robot_KnockDown_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 5 );
		//로봇 넉백 사운드 
		g_WookSound.WookSound_Play( 40,
				false , 
				3 );
		
		//데스이펙트 애니메이션 액션 설정
		g_WookSpr.WookSpr_FrameInit( nEntityMemID.stEffectSpr_out );
		nEntityMemID.stEffectSpr_out.nCurrentAct = 6;
	}
	
	public void Robot_KnockDown_Excute(ENTITY nEntityMemID)
	{
		if ( g_WookSpr.WookSpr_SetNextFrameNoLoop( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite ) )
		{
			//공중에 뜬 상태가 아니면 넉백 상태 끝
			if ( !nEntityMemID.stPhysics.isFloating )
			{
				if ( nEntityMemID.nCurrentHp <= 0 )
				{
					// A lethal knockdown ends the robot here: isLive is cleared and Ghost_Add is
					// called without passing through a die state.
					nEntityMemID.isDie = true; 
					nEntityMemID.isLive = false; 
					
					//데스사운드 플레이
					g_WookSound.WookSound_Play( 40,
							false , 
							3 );
					
					// 부활 데이터 넣기 
					Ghost_Add( nEntityMemID.ptPosition.x , nEntityMemID.ptPosition.y );
				}else{
					//액션 전환
					g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
				}
			}
		}
		
		//넉백 상태 사운드 
		if ( nEntityMemID.stSprite.nCurrentFrame == 5 || nEntityMemID.stSprite.nCurrentFrame == 10 )
		{
			//넉백
			if ( g_PublicFunc.Wook_Rand_Percent( 50 ) )
			{
				g_WookSound.WookSound_Play( 41,
						              false , 
						              3 );
			}else{
				g_WookSound.WookSound_Play( 40,
		                 false , 
		                 3 );
			}
		
		}
	}
	
	public void Robot_KnockDown_Exit(ENTITY nEntityMemID)
	{

		
	}
	
	public boolean Robot_KnockDown_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	//ROBOT 넉백 END------------------------------------------------------------------
	
	//ROBOT 대기 BEGIN------------------------------------------------------------------
	
	public void Robot_Wait_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction( nEntityMemID , 0 );
	}
	
	public void Robot_Wait_Excute(ENTITY nEntityMemID)
	{
		//애니메이션 달려라
		g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite );
	
		//시나리오가 끝났을때
		if ( g_MainCanvas.g_Scenario_isLive == false )
		{
			if ( g_Entity.EntityManager_OnSightWait( nEntityMemID ) )
			{
				//공격대상 방향 설정
				g_Entity.Entity_SetAttackDir( nEntityMemID , nEntityMemID.nTargetID );
				
				//추격명령
				g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );
			}
				
		}

	}
	
	public void Robot_Wait_Exit(ENTITY nEntityMemID)
	{
					
	}
	
	public boolean Robot_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	//ROBOT 대기 END------------------------------------------------------------------
	
	//ROBOT 딜레이 BEGIN------------------------------------------------------------------
	
	public void Robot_Delay_Enter(ENTITY nEntityMemID)
	{
		ROBOT pData = (ROBOT) nEntityMemID.nExtraDataID;
		
		g_Entity.Entity_SetAction( nEntityMemID , 0 );
		
		//로봇 대기시간 
		pData.nAttDelay = 15;
		
	}
	
	public void Robot_Delay_Excute(ENTITY nEntityMemID)
	{
		ROBOT pData = (ROBOT)nEntityMemID.nExtraDataID;
		
		g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[ nEntityMemID.nEntityIndex ] , nEntityMemID.stSprite );

		//로봇 대기시간 
		pData.nAttDelay --;
		if ( pData.nAttDelay < 0 )
		{
			pData.nAttDelay = 0;
			//다음 상태로 전환
			g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 1 );	
		}
	}
	
	public void Robot_Delay_Exit(ENTITY nEntityMemID)
	{
				
	}
		
	public boolean Robot_Delay_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		
		return false;
	}
	//ROBOT 딜레이 END------------------------------------------------------------------
	
	//###############################################################################
	//## Robot_Demeged -------------------------------------------------------------
	public void Robot_Demeged(ENTITY nSenderID , ENTITY nReceiverID , TELEGRAM_DAMEGE pDamege)
	{
		//데미지
		nReceiverID.nCurrentHp -= pDamege.nDemegeHP;	
		//데미지 수혜 이펙트 
		nReceiverID.isDamegeEff = true;
		
		// 어택 상황 별로 상태 전이
		switch( pDamege.nCollisionAtt )
		{
		// 보통 공격
		case 10:
		case 11:
		case 12: 

		case 19: 
			
			//팝업데미지 객체 
			g_Message.MessageType_SetDamegeMsg( pDamege , 10 , 
					                            pDamege.nDemegeHP , ( pDamege.nWidth <= 0 )  );

			// 죽음 상태 애니메이션으로 전이
			if ( nReceiverID.nCurrentHp <= 0 )
			{
				nReceiverID.isDie = true;
				g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class , nReceiverID.stFsm , 5 );
			}else{
				g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class , nReceiverID.stFsm , 4 );
			}
			
			break;
			
		//넉다운	
		case 21:

			// 죽음 상태 애니메이션으로 전이
			if ( nReceiverID.nCurrentHp <= 0 )
			{
				// isDie is not set here. Robot_KnockDown_Excute sets it once the robot lands.
				g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class , nReceiverID.stFsm , 5 );
			}
			break;
 
		}
		
		// 물리 값 설정
		if ( pDamege.nVelocity > 0 )
		{
			g_Physics.Physics_Init( nReceiverID.stPhysics , pDamege.nWidth , pDamege.nHeight , pDamege.nVelocity );
		}
		
	}
	
	
	//+++++ SKYBEE1 Functor +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	
	//몬스터 생성시 설정
	public void SkyBee1_Create(ENTITY nEntityMemID)
	{
		SKYBEE1 nDataID = new SKYBEE1();
					  
		// Starts in state 2. Global_Excute stays idle while the state is 2.
		nEntityMemID.pFsm_Class = 30;
		nEntityMemID.nExtraDataID = nDataID;
		
		//기본 상태 설정
		g_FSM.FSM_ChangeState( nEntityMemID.pFsm_Class , nEntityMemID.stFsm , 2 );
		g_FSM.FSM_SetGlobalState( nEntityMemID.stFsm ,  0 );
	}
	
	//해제
	public void SkyBee1_Relese(ENTITY nEntityMemID)
	{
		nEntityMemID.nExtraDataID = null;
	}
		
	public void SkyBee1_Draw(ENTITY nEntityMemID)
	{
		g_Entity.Entity_DrawSpriteDir( nEntityMemID , nEntityMemID.isRightDir );
		
	}
	
	public void SkyBee1_Update(ENTITY nEntityMemID)
	{
		g_FSM.FSM_Update( nEntityMemID.pFsm_Class , nEntityMemID.stFsm );
	}
	
	public void SkyBee1_Global_Enter(ENTITY nEntityMemID)
	{
		//왼쪽 방향 고정
		g_Entity.Entity_SetDir( nEntityMemID , false );
		
	}
	
	public void SkyBee1_Global_Excute(ENTITY nEntityMemID)
	{
		// Direction is forced left on every tick, so messages or states cannot turn it.
		g_Entity.Entity_SetDir( nEntityMemID , false );
	
		if ( nEntityMemID.stFsm.nCurrentState != 2 )
		{
			//오른쪽 이동
			nEntityMemID.ptPosition.x ++;
			//타일 직접 지정
			g_Entity.Entity_SetTile( nEntityMemID );
			
			//다이 체크 플레이어 근접 공격
			if ( g_Entity.EntityManager_CollisionCheck_Attack( nEntityMemID , 0 , 10 ) )
			{
				//피격사운드
				g_WookSound.WookSound_Play( 41,
						  false , 
						  3 );
				
				//사망
				nEntityMemID.isLive = false; 
				
				//스크린 이펙트 호출
				g_GameState.StateGame_EffectMgr_Add( 4 ,
						                             nEntityMemID.ptPosition.x,
												     nEntityMemID.ptPosition.y,
												     0,
												     false);
			}
			
		}
	
	}
}
