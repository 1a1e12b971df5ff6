package com.lanbevio.imdevil.game;

public class BossF {
	private GameStateF g_GameState;
	private PublicFuncF g_PublicFunc;
	
	private WookSoundF g_WookSound;
	private EntityF g_Entity;
	private WookSprF g_WookSpr;
	private FSMF g_FSM;
	private WookMathF g_WookMath;
	private PhysicsF g_Physics;
	private MonsterF g_Monster;
	private MessageF g_Message;
	private QuestF g_Quest;
	
	private cGameCanvas g_MainCanvas;
	
	
	
	
	
	
	
	
	public void Kalad_Lazer_Excute(ENTITY nEntityMemID)
	{
		KALAD pData;
		
		pData = (KALAD)nEntityMemID.nExtraDataID;
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,6);
		}else{
			if(nEntityMemID.stSprite.nCurrentFrame == 2)
			{
				int nAtt = 14;
				// Entity index 32 is a stronger variant and uses higher damage values throughout.
				if(nEntityMemID.nEntityIndex == 32)
				{
					nAtt = 17;
				}
				// Each frame at frame 2 sweeps the laser end 30 units left, so the beam travels
				// across the floor while the frame repeats.
				pData.ptTaget.x -= 30;
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stLazerSpr);
				Kalad_CollisionCheck_Lazer(nEntityMemID,0,nAtt);
				// The laser sound replays only every fifth loop of the current frame, not every
				// tick.
				if(nEntityMemID.stSprite.nFrameLoopCount % 5 == 0)
					g_WookSound.WookSound_Play(23, false, 3);
			}
		}
	}
	public void Kalad_Lazer_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Kalad_Lazer_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		return false;
	}
	
	
	
	
	public void Kalad_HeadBomb_Enter(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;
		g_Entity.Entity_SetAction(nEntityMemID, 13);
		g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
		pData.stEffectSpr.nCurrentAct = 14;
		
		g_WookSound.WookSound_Play(40, false, 3);
	}
	public void Kalad_HeadBomb_Excute(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;
		// The effect sprite advances every tick regardless of the body animation; the state change
		// is driven only by the body sprite ending.
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr);
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,7);
		}
	}
	public void Kalad_HeadBomb_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Kalad_HeadBomb_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		return false;
	}
	
	
	
	
	public void Kalad_Wait_Enter(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;
		// hasArm picks between the two action sets; losing the arm (Kalad_Demeged) switches every
		// later state to the armless actions.
		if(pData.hasArm)
			g_Entity.Entity_SetAction(nEntityMemID,0);
		else
			g_Entity.Entity_SetAction(nEntityMemID,9);
	}
	public void Kalad_Wait_Excute(ENTITY nEntityMemID)
	{

		boolean isEndFrame = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);//애니메이션이 끝났는가
		// Attacks are chosen only when no scenario is playing and only at the end of an animation
		// loop.
		if(!g_MainCanvas.g_Scenario_isLive && isEndFrame)
		{
			if(Kalad_OnSight(nEntityMemID))
			{
				Kalad_SelectAttack(nEntityMemID);
			}
		}
	}
	public void Kalad_Wait_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Kalad_Wait_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		return false;
	}
	
	
	
	
	public void Kalad_Die_Enter(ENTITY nEntityMemID)
	{
		g_Entity.Entity_SetAction(nEntityMemID, 13);
		g_WookSound.WookSound_Play(40, false, 3);
	}
	public void Kalad_Die_Excute(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr))
		{
			pData.nDieCnt++;
			if(g_PublicFunc.Wook_Rand_Percent(50))
				g_WookSound.WookSound_Play(41, false, 3);
			else
				g_WookSound.WookSound_Play(40, false, 3);
			// The death effect loops four times before the boss is removed and rewarded;
			// experience and the quest update happen exactly once, on the fourth loop end.
			if(pData.nDieCnt == 4)  
			{
				nEntityMemID.isLive = false;
				g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityMemID));
				g_Quest.QuestManager_Set(1, 0);
			}
		}
		// The count only reaches 5 through a further loop end while still in this state, and stays
		// 5 until the next one, so ghosts are added on every frame spent at 5: three per frame,
		// each offset by +5..+15 in x and -50..-30 in y.
		if(pData.nDieCnt == 5)  
		{
			g_Monster.Ghost_Add(nEntityMemID.ptPosition.x+5 + g_MainCanvas.HUUTIL_Rand2(0,10), nEntityMemID.ptPosition.y-50 + g_MainCanvas.HUUTIL_Rand2(0,20));
			g_Monster.Ghost_Add(nEntityMemID.ptPosition.x+5 + g_MainCanvas.HUUTIL_Rand2(0,10), nEntityMemID.ptPosition.y-50 + g_MainCanvas.HUUTIL_Rand2(0,20));
			g_Monster.Ghost_Add(nEntityMemID.ptPosition.x+5 + g_MainCanvas.HUUTIL_Rand2(0,10), nEntityMemID.ptPosition.y-50 + g_MainCanvas.HUUTIL_Rand2(0,20));
		}
	}
	public void Kalad_Die_Exit(ENTITY nEntityMemID)
	{

	}
	public boolean Kalad_Die_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		// Messages 0, 8, 11 and 14 are consumed while dying, so they do not reach the global
		// handler.
		TELEGRAM pMsg  = pTelegram;
		switch(pMsg.nMsg)
		{
			case 0:
			case 8:
			case 11:
			case 14:
				return true;
			default :
				return false;
		}
	}
	
	
	
	
	
	public void Kalad_JumpLazer_Enter(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;
		if(pData.hasArm)
			g_Entity.Entity_SetAction(nEntityMemID,15);
		else
			g_Entity.Entity_SetAction(nEntityMemID,10);
		pData.isFireEff = true;
		g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
		pData.stEffectSpr.nCurrentAct = 1;
	}
	public void Kalad_JumpLazer_Excute(ENTITY nEntityMemID)
	{
		KALAD pData = (KALAD)nEntityMemID.nExtraDataID;

		// Actions 3 and 8 are the firing poses for the armed and armless forms; the beam advances
		// and deals damage only on frame 2 of those.
		if((nEntityMemID.stSprite.nCurrentAct == 3  || nEntityMemID.stSprite.nCurrentAct == 8)
		&& nEntityMemID.stSprite.nCurrentFrame == 2)
		{
				int nAtt = 17;
				pData.ptTaget.x -= 10;
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr);
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stLazerSpr);
				
				if(nEntityMemID.nEntityIndex == 32)
					nAtt = 20;
				Kalad_CollisionCheck_Lazer(nEntityMemID,0,nAtt);
				if(nEntityMemID.stSprite.nFrameLoopCount % 5 == 0)
					g_WookSound.WookSound_Play(23, false, 3);
		}
		
		// NoLoop: a true result marks the end of the current action, which drives the action chain
		// 15/10 jump, 16/11 rise, 3/8 fire, 17/12 land.
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))//점프 시작
		{
			if(nEntityMemID.stSprite.nCurrentAct == 15)
			{
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct = 2;
				g_Entity.Entity_SetAction(nEntityMemID,16);//다시 점프한다.
				
				// On pattern count 3 a lower jump (32) is used instead of 85.
				if(pData.nPatternCnt == 3)
					g_Physics.Physics_Init(nEntityMemID.stPhysics,0,50,32);
				else
					g_Physics.Physics_Init(nEntityMemID.stPhysics,0,50,85);
			}
			else if(nEntityMemID.stSprite.nCurrentAct == 10)
			{
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct = 2;
				g_Entity.Entity_SetAction(nEntityMemID,11);//다시 점프한다.
				if(pData.nPatternCnt == 3)
					g_Physics.Physics_Init(nEntityMemID.stPhysics,0,50,32);
				else
					g_Physics.Physics_Init(nEntityMemID.stPhysics,0,50,85);
			}else if(nEntityMemID.stSprite.nCurrentAct == 16)//점프 끝 레이저 발동준비.
			{
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr);
				// The boss fires only when it stands exactly at ground minus jump height; any
				// other position waits, or lands if physics says it is no longer floating.
				if(nEntityMemID.nGroundTileY - nEntityMemID.stPhysics.char_jump == nEntityMemID.ptPosition.y)//착지목표에 도달하였다.
				{
					g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
					pData.stLazerSpr.nCurrentAct = 4;//레이저 생성
					pData.isLazerEff = true;
					pData.ptStart.x = nEntityMemID.ptPosition.x - 7;
					pData.ptStart.y = nEntityMemID.ptPosition.y - 135;
					pData.ptTaget.y = nEntityMemID.nGroundTileY;
					pData.ptTaget.x = nEntityMemID.ptPosition.x + 40;
					g_Entity.Entity_SetAction(nEntityMemID,3);
				}else//땅 아래에서 착지해버리는 오류가 발생할 경우를 잡아낸다.
				{
					if(nEntityMemID.stPhysics.isFloating == false)//바닥에 닿아 떨어질 수 없게됬다.
					{
						g_Entity.Entity_SetAction(nEntityMemID,17);
						g_WookSound.WookSound_PlayVib(1);
					}
				}
			}else if(nEntityMemID.stSprite.nCurrentAct == 11)//점프 끝 레이저 발동준비.
			{
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr);
				if(nEntityMemID.nGroundTileY - nEntityMemID.stPhysics.char_jump == nEntityMemID.ptPosition.y)//착지목표에 도달하였다.
				{
					pData.isLazerEff = true;
					g_WookSpr.WookSpr_FrameInit(pData.stLazerSpr);
					pData.stLazerSpr.nCurrentAct = 4;//레이저 생성
					pData.ptStart.x = nEntityMemID.ptPosition.x - 7;
					pData.ptStart.y = nEntityMemID.ptPosition.y - 135;
					pData.ptTaget.y = nEntityMemID.nGroundTileY;
					pData.ptTaget.x = nEntityMemID.ptPosition.x + 40;
					g_Entity.Entity_SetAction(nEntityMemID,8);
				}else//땅 아래에서 착지해버리는 오류가 발생할 경우를 잡아낸다.
				{
					if(nEntityMemID.stPhysics.isFloating == false)//바닥에 닿아 떨어질 수 없게됬다.
					{
						g_Entity.Entity_SetAction(nEntityMemID,12);
						g_WookSound.WookSound_PlayVib(1);
					}
				}
			}
			else if(nEntityMemID.stSprite.nCurrentAct == 3  || nEntityMemID.stSprite.nCurrentAct == 8)
			{
					// Restores jump velocity so the boss falls after the laser pose ends.
					nEntityMemID.stPhysics.nVelocity = 85;
					pData.isFireEff = false;//불 이펙트 끝
					if(pData.hasArm)
						g_Entity.Entity_SetAction(nEntityMemID,16);
					else
						g_Entity.Entity_SetAction(nEntityMemID,11);
			}
			else if(nEntityMemID.stSprite.nCurrentAct == 17)//레이저 발동 끝(착지)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,6);
			}
			else if(nEntityMemID.stSprite.nCurrentAct == 12)//레이저 발동 끝(착지)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class,nEntityMemID.stFsm,6);
			}
			
		}
		// Outside the firing poses the body itself deals contact damage.
		if(nEntityMemID.stSprite.nCurrentAct != 3  && nEntityMemID.stSprite.nCurrentAct != 8)
		{
			int nAtt = 14;
			if(nEntityMemID.nEntityIndex == 32)
			{
				nAtt = 20;
			}
			g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID,0,nAtt);//일반공격
		}
	}
	public void Kalad_JumpLazer_Exit(ENTITY nEntityMemID)
	{
		
	}
	public boolean Kalad_JumpLazer_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		return false;
	}
	
	
	public boolean Kalad_DieEffect_OnMessage(ENTITY nEntityMemID,TELEGRAM pTelegram)
	{
		TELEGRAM pMsg  = pTelegram;
		switch(pMsg.nMsg)
		{
			case 0:
			case 8:
			case 11:
			case 14:
				return true;
			default :
				return false;
		}
	}
	
	
	
	
	
	
	
	
	
	public void Kalad_CollisionCheck_Lazer(ENTITY nEntityMemID,int nMsg,int nExtraID)
	{
		ENTITY nReceiverMemID;
		int i,nCount;
		KALAD			pData;
		HU_RECT stReceiverRect;
		HU_POINT ptFinal;
		HU_RECT pSprRect;
		boolean	isReceiverFlip;
		pData = (KALAD)nEntityMemID.nExtraDataID;
		if(g_Entity.g_EntityMgr.arrListEntity == null)
			return;
		nCount = g_Entity.g_EntityMgr.arrListEntity.m_count;
		for(i=0;i<nCount;i++)
		{
			nReceiverMemID = (ENTITY) g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
			stReceiverRect = new HU_RECT();
			ptFinal = new HU_POINT();
			//보기에 상대 엔티티가 오른쪽방향이라면 리시버엔티티는 왼쪽을 보는 중 이다.
			//따라서 스프라이트도 방향이 서로 달라야한다.
			if(nReceiverMemID.isRightDir)//오른쪽을 본다
				isReceiverFlip = g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
			else {//왼쪽을 본다.
				// Bounds are taken with the flip that matches the receiver's facing, inverting the
				// sprite's current flip for left-facing receivers.
				if(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip)//이미 오른쪽을 보고있던 스프라이트를
					isReceiverFlip = false;//왼쪽을 보게 만든다.
				else
					isReceiverFlip = true;
			}
			
			//자신과 리시버는 중복되는 아이디를 갖은 서로 다른 엔티티 인가?
			if(nEntityMemID.nID != nReceiverMemID.nID &&//가지고 있는 고유 번호가 서로 달라야한다. (같은객체를 테스트하면 안되기 때문에)
			nEntityMemID.isEnemy != nReceiverMemID.isEnemy)//아군과 적은 서로 팀원끼리 맞다치지 않겠지?
			{
				// Entity 0 in states 52, 56 or 21 is never hit by the laser.
				if(nReceiverMemID.nEntityIndex == 0 && 
						(	nReceiverMemID.stFsm.nCurrentState == 52
						||	nReceiverMemID.stFsm.nCurrentState == 56
						||	nReceiverMemID.stFsm.nCurrentState == 21))
					continue;
				pSprRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex], nReceiverMemID.stSprite, isReceiverFlip);
				g_MainCanvas.HUUTIL_SetRect(stReceiverRect
						,pSprRect.x + nReceiverMemID.ptPosition.x
						,pSprRect.y + nReceiverMemID.ptPosition.y
						,pSprRect.w
						,pSprRect.h);
				
				// The rectangle is clipped at 0 so negative coordinates do not enter the line
				// test.
				if(stReceiverRect.x < 0)
					stReceiverRect.x = 0;
				if(stReceiverRect.y < 0)
					stReceiverRect.y = 0;
				
				//충돌된 엔티티의 데미지를 처리한다.
				{
					// The laser is a line from ptStart to ptTaget; the first rectangle edge point
					// found on it becomes ptFinal. isLazerEff is cleared on a hit and set again on
					// any miss, so with several targets the last receiver checked decides the
					// flag.
					if(LineToSurfaceIntersect(pData.ptStart, pData.ptTaget, stReceiverRect, ptFinal))
					{
						TELEGRAM_DAMEGE stDamege = new TELEGRAM_DAMEGE();
						g_Message.MessageType_SetDamegeMsg(stDamege, 11, nExtraID, nEntityMemID.isRightDir);
						pData.isLazerEff = false;
						
						if(g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, nMsg, stDamege))
						{
							g_GameState.StateGame_EffectMgr_Add(	0
																		,nReceiverMemID.ptPosition.x + pSprRect.x + (pSprRect.w >> 1)
																		,nReceiverMemID.ptPosition.y + pSprRect.y
																		,nExtraID
																		,false);
						}
						g_GameState.StateGame_EffectMgr_Add(	4
								,ptFinal.x
								,ptFinal.y
								,nExtraID
								,false);
					}else
						pData.isLazerEff = true;
				}
			}
		}
	}
	public int slopeBetweenPoints(int x1, int y1, int x2, int y2) {
	    // A vertical or horizontal segment returns 0, and LineToSurfaceIntersect treats 0 as "no
	    // test", so such lasers never hit. A slope whose WookMath_Div result rounds to 0 is
	    // skipped the same way.
	    if(x2 - x1 == 0 || y2 - y1 == 0) {
	        return 0;
	    }
	    return g_WookMath.WookMath_Div(y2 - y1, x2 - x1);
	}
	/**
	 * Solves y = m*x + b against the four edges of rect and accepts the first point lying inside
	 * rect, checked in the order top, bottom, left, right. ptFinal is reset before the search, so
	 * on false it holds no stale hit.
	 */
	public boolean LineToSurfaceIntersect(HU_POINT pt1, HU_POINT pt2, HU_RECT rect, HU_POINT ptFinal) {
	 int slope = slopeBetweenPoints(pt1.x,pt1.y,pt2.x,pt2.y);
	 //파라미터로 받은 두개의 좌표가 횡축이거나 종축인 경우에는 판정하지 않는다.
	 if(slope == 0)
		 return false;
	 HU_POINT ptResult[] = new HU_POINT[4];//up, down, left, right
	 for(int i=0; i<ptResult.length; i++)
	 	ptResult[i] = new HU_POINT();
	 /* 라인거리 y = mx + b 여기서 m은 slope값이고 b는 line의 y절편이다.
	  * m = (y2 -y1) / (x2 -x1)
	  * 이렇게 이항하면
	  * (y - y1)/(x - x1) = m 이므로
	  * y = mx + y1 - m*x1이 된다.
	  * b = y1 - m * x1 , b값 구하기
	  */
	 int nIntercept = pt1.y - g_WookMath.WookMath_Mul(slope,pt1.x);
	 /*사각형을 구고 있는 라인의 충돌 판정점을 구한다.
	  * 사각형 = y 종축사이에 있으면서, x 횡축사이에 있음 = 판정최종결과사각형
	  * y = mx + b
	  * x = (y - b) / m
	  * y값을 고정하고 x값을 구한다.
	  */
		ptFinal.init();//이전 충돌에서의 좌표값이 남아있을 수도 있으니, 새로 구한다.
		
		//0 up
		ptResult[0].x = g_WookMath.WookMath_Div((rect.y - nIntercept), slope);
		ptResult[0].y = rect.y;
		//1 down
		ptResult[1].x = g_WookMath.WookMath_Div(((rect.y + rect.h) - nIntercept), slope);
		ptResult[1].y = rect.y + rect.h;
	 
	 /* x값을 고정하고, y값을 구한다.
	  * 
	  * */
		//2 left
		ptResult[2].x = rect.x;
		ptResult[2].y = g_WookMath.WookMath_Mul(slope,rect.x) + nIntercept;
		//3 right
		ptResult[3].x = rect.x + rect.w;
		ptResult[3].y = g_WookMath.WookMath_Mul(slope,rect.x + rect.w) + nIntercept;

		for(int i=0; i<4; i++)
		{
			if(g_MainCanvas.HUUTIL_PtInRect(rect, ptResult[i]))
			 {
				 ptFinal.x = ptResult[i].x;
				 ptFinal.y = ptResult[i].y;
				 return true;
			 }
		}
	 return false;
	}
	public void Kalad_Demeged(ENTITY nReceiverID,TELEGRAM_DAMEGE pDamege)
	{
		KALAD pData = (KALAD)nReceiverID.nExtraDataID;
		//피와 관련된 정보들을 설정한다.
		nReceiverID.nCurrentHp -= pDamege.nDemegeHP;//Demage적용.

		pData.isDameged = true;

		if(pData.hasArm)
		{
			// While armed, HP cannot drop below half: crossing it removes the arm, clamps HP to
			// nMaxHp/2, and enters state 3. E.g. max 200, HP 110 hit for 20 becomes 100. Only the
			// armless form can die.
			if(nReceiverID.nCurrentHp < (nReceiverID.nMaxHp / 2))
			{
				pData.hasArm = false;
				nReceiverID.nCurrentHp = (short)(nReceiverID.nMaxHp / 2);
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm,3);
			}
		}else{
			if(nReceiverID.nCurrentHp <= 0)
			{
				nReceiverID.isDie = true;
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class,nReceiverID.stFsm,5);
			}
		}
	}
}
