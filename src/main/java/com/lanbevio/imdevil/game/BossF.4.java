package com.lanbevio.imdevil.game;

/**
 * Kalad and Leon boss behaviour handlers (target search, attacks, death effects,
 * lazers, draw and message handling).
 */
public class BossF {

	// ============================================================
	// Private Variables
	// ============================================================
	
	private HU2DF			g_HU2D;
	private EntityF			g_Entity;
	private FSMF			g_FSM;
	private MessageF		g_Message;
	private cGameCanvas 	g_MainCanvas;
	private MapF			g_Map_;
	private GameStateF		g_GameState;
	private HeroF			g_Hero;
	private WookSprF		g_WookSpr;
	private WookSoundF		g_WookSound;
	
	/** FSM - Kalad **************************************/
	public boolean Kalad_OnSight(ENTITY nEntityMemID)// Entity
	{
		int i;
		ENTITY nTargetMemID;
		
		if (g_Entity.g_EntityMgr.arrListEntity != null)
		{
			ArrayList pCharList			= g_Entity.g_EntityMgr.arrListEntity;
			
			for (i = 0; i < pCharList.m_count; i++)
			{
				nTargetMemID	= (ENTITY)g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);
				
				if (g_Entity.Entity_GetData_Kind(nTargetMemID) == 3 ||
					g_Entity.Entity_GetData_Kind(nTargetMemID) == 5)
					continue;
				
				if (nEntityMemID.isEnemy != nTargetMemID.isEnemy &&
					nEntityMemID != nTargetMemID)
				{
					nEntityMemID.nTargetID	= nTargetMemID;
					return true;
				}
			}
			
			return false;
		} else {
			return false;
		}
	}
	
	//카라드 및 레온이 공격할 패턴을 계산합니다.
	public void Kalad_SelectAttack(ENTITY nEntityMemID)// Random
	{
		KALAD pData						= (KALAD)nEntityMemID.nExtraDataID;
		// Roll in 0..99 (assuming HUUTIL_Rand2 includes both ends), so "< 80" is an 80% chance and
		// "< 50" is an even split.
		byte nRand					= (byte)g_MainCanvas.HUUTIL_Rand2(0, 99);
		
		// The counter rises on every call, including the one that picks a new pattern. That call
		// resets it to 0, so the next call sees 1 and runs the first step.
		pData.nPatternCnt++;
		
		//첫 공격 패턴시작
		if (pData.nPatternState == -1)
		{
			pData.nPatternCnt	= 0;
			if (pData.hasArm)//왼팔이 있다면 카라드와 레온 기본 패턴
			{
				if (nRand < 80)
					pData.nPatternState	= 1;
				else
					pData.nPatternState	= 0;
			}
			else//왼팔이 잘렸다면 카라드 기본 패턴
			{
				if (nRand < 50)
					pData.nPatternState	= 3;
				else
					pData.nPatternState	= 2;
			}
		}
		else if (pData.nPatternState == 1)
		{
			// If the arm is lost while pattern 1 is running, this branch does nothing and never
			// resets the state to -1. The counter keeps rising, and no further attack state is
			// entered from here.
			if (pData.hasArm)//왼팔이 있다면 카라드와 레온 기본 패턴
			{
				if (pData.nPatternCnt == 1)
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
				else if (pData.nPatternCnt == 2)
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
				else if (pData.nPatternCnt == 3)
				{
					g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
					pData.nPatternState					= -1;
				}
		
			}
		}
		else if (pData.nPatternState == 0)
		{
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			pData.nPatternState					= -1;
		}
		else if (pData.nPatternState == 2)
		{
			// Pattern 2 enters state 1 on three calls and then state 8 on the fourth. Pattern 3
			// below is the same with one fewer state-1 step.
			if (pData.nPatternCnt == 1 || pData.nPatternCnt == 2)
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			else if (pData.nPatternCnt == 3)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			}
			else if (pData.nPatternCnt == 4)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
				pData.nPatternState		= -1;
			}
			
		}
		else if (pData.nPatternState == 3)
		{
			if (pData.nPatternCnt == 1 || pData.nPatternCnt == 2)
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
			else if (pData.nPatternCnt == 3)
			{
				g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 8);
				pData.nPatternState		= -1;
			}
		}
		 
	}

	//카라드의 액션을 설정하고 액션에 맞는 이펙트를 초기화합니다.
	public void Kalad_SetAction(ENTITY nEntityMemID, byte nAction)// Common
	{
		KALAD pData		= (KALAD)nEntityMemID.nExtraDataID;
		
		g_Entity.Entity_SetAction(nEntityMemID, nAction);
		// The effect sprite is hidden (-1) by default. Only the actions listed below give it an
		// act, so any other action leaves no effect drawn.
		pData.stEffectSpr.nCurrentAct	= -1;

        switch (nAction)
        {
            case 6:
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct	= 7;
				break;

            case 11:
            case 16:
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct	= 2;
				break;
        
            case 10:
            case 15:
            	// Only actions 10 and 15 raise isFireEff. Nothing in this method clears it for
            	// later actions.
            	pData.isFireEff					= true;
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct	= 1;
                break;

            case 13:
				g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr);
				pData.stEffectSpr.nCurrentAct	= 14;
                break;
            
            case 3:
            case 8:
            	g_WookSpr.WookSpr_FrameInit(pData.stLazerSpr);
            	pData.stLazerSpr.nCurrentAct	= 4;
            	break;
            }
        }

	//점프 공격 판정
	public boolean Kalad_Jump_Attack(ENTITY nEntityMemID)
	{
		int i;
		ArrayList arrListEntityID;
		ENTITY nReceiverMemID;
		boolean isCurrentFlip, isReciverFlip;
		TELEGRAM_DAMEGE stDamege;
		HU_RECT pEffectRect;
		int nAtt;
		
		//공격 판단 갱신//
		if (nEntityMemID.isRightDir)
			isCurrentFlip	= g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		else
		{
			// When facing left, the stored sprite flip is inverted. The same rule is used for the
			// receiver below, so the hit bound comes from the frame as it is drawn.
			if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isCurrentFlip = false;
			else if(true) isCurrentFlip = true;
		}
			
		//타입별 타입과 충돌 체크//
		 
		if (g_Entity.g_EntityMgr.arrListEntity == null)	return true;
		
		arrListEntityID	= g_Entity.g_EntityMgr.arrListEntity;
		for (i = 0; i < arrListEntityID.m_count; i++)
		{
			nReceiverMemID	= (ENTITY)g_Entity.g_EntityMgr.arrListEntity.GetAtID(i);

			if (nReceiverMemID.isRightDir)
				isReciverFlip	= g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip;
			else
			{
				if (g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex].isCurrentFlip) isReciverFlip = false;
				else if(true) isReciverFlip = true;
			}
			// 지면에서 16 이상 떠 있는 대상은 맞지 않는다//
			if (	nEntityMemID.nID == nReceiverMemID.nID ||
					nEntityMemID.isEnemy == nReceiverMemID.isEnemy ||
					g_Entity.Entity_GetData_Kind(nReceiverMemID) == 3 ||
					g_Entity.Entity_GetData_Kind(nReceiverMemID) == 5 ||
					nReceiverMemID.ptPosition.y <= nEntityMemID.nGroundTileY - 16)
				continue;

			{
				// 대미지 메세지를 초기화한다//
				stDamege					= new TELEGRAM_DAMEGE();

				//타격위치//
				pEffectRect		= g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nReceiverMemID.nEntityIndex],	nReceiverMemID.stSprite, isReciverFlip);
				
				//공격력//
				if (nEntityMemID.nEntityIndex == 32) nAtt = 20;
				else	nAtt = 14;

				g_HU2D.HU2D_SetScreenMode(1, 4);

				// 대미지 패킷을 생성한다//
				g_Message.MessageType_SetDamegeMsg(stDamege, 12, nAtt, nEntityMemID.isRightDir);

				// 공격을 가했으니 타겟은 공격받은 대상이다//
				nEntityMemID.nTargetID								= nReceiverMemID;

				// 대미지 메세지를 날린다//
				g_Message.MessageDispatcher_DispatchMsg(nEntityMemID, nReceiverMemID, 0, stDamege);

				//이펙트//
				g_GameState.StateGame_EffectMgr_Add(2, g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.x + pEffectRect.x, nReceiverMemID.ptPosition.x + pEffectRect.x + pEffectRect.w),
															g_MainCanvas.HUUTIL_Rand2(nReceiverMemID.ptPosition.y + pEffectRect.y, nReceiverMemID.ptPosition.y + pEffectRect.y + pEffectRect.h), nAtt, false);
				
				// Only the first valid receiver in list order is hit per call.
				return true;
			}
		}

		return false;
	}

	//사망 연출 시작
	public void Kalad_DieEffect_Enter(ENTITY nEntityMemID)
	{
		KALAD pData						= (KALAD)nEntityMemID.nExtraDataID;
		
		// isDie stays false until the fade sequence below finishes.
		pData.isDie			= false;
		pData.nDieCnt		= 0;

		g_Entity.Entity_SetAction(nEntityMemID, 13);
		g_WookSound.WookSound_Play(40, false, 3);
	}

	public void Kalad_DieEffect_Excute(ENTITY nEntityMemID)
	{
		KALAD pData						= (KALAD)nEntityMemID.nExtraDataID;
		int x;
		int y;
		
		// World-to-screen conversion, matching Leon_Draw. The results are not used in this method.
		x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],		nEntityMemID.stSprite);
		
		// Count 0 blacks out the backgrounds, 1 to 5 hold, 6 flashes white, 7 to 11 fade back
		// toward black, and later counts stay black.
		switch(pData.nDieCnt)
		{
		case 0:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(0, 0, 0));
			break;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			break;
		case 6:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(255, 255, 255));
			break;
		case 7:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(180, 180, 180));
			break;
		case 8:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(163, 163, 163));
			break;
		case 9:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(92, 92, 92));
			break;
		case 10:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(50, 50, 50));
			break;
		case 11:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(20, 20, 20));
			break;
		default:
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(0, 0, 0));
			break;
		}

		pData.nDieCnt++;

		// The sequence ends on the call that takes the count to 51. That is 51 calls after Enter
		// reset it to 0.
		if (pData.nDieCnt > 50)
		{
			pData.isDie	 = true;
			g_GameState.StateGame_EffectMgr_SetBGEffectAll(g_HU2D.HU2D_MAKERGB(0, 0, 0));
		}
	}

	public void Kalad_DieEffect_Exit(ENTITY nEntityMemID)
	{
	}
	
	//짧은레이져 발사
	public void Kalad_ShortLazer_Enter(ENTITY nEntityMemID)
	{
		KALAD pData						= (KALAD)nEntityMemID.nExtraDataID;

		g_Entity.Entity_SetAction(nEntityMemID, 20);
		
		g_WookSpr.WookSpr_FrameInit(pData.stLazerSpr);
    	pData.stLazerSpr.nCurrentAct	= 4;
		
		pData.isLazerEff	= true;
		// The beam starts 10 left of and 133 above the entity. Its target starts on the entity's
		// y, 40 to the right.
		pData.ptStart.x		= nEntityMemID.ptPosition.x - 10;
		pData.ptStart.y		= nEntityMemID.ptPosition.y - 133;
		pData.ptTaget.y		= nEntityMemID.ptPosition.y;
		pData.ptTaget.x		= nEntityMemID.ptPosition.x + 40;
		// Five decrements bring the count to 0. The state changes only once it goes below 0, so
		// the change to state 6 comes on the sixth completed animation loop.
		pData.nLazerCnt		= 5;
	}

	public void Kalad_ShortLazer_Excute(ENTITY nEntityMemID)
	{
		KALAD pData						= (KALAD)nEntityMemID.nExtraDataID;

		// A true result is taken as the end of an animation loop. Each loop moves the beam's
		// target 60 left: 40, -20, -80 and so on from the entity's x.
		if (	g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite) == true)
		{
			pData.nLazerCnt--;
			pData.ptTaget.x -= 60;
			if(pData.nLazerCnt < 0) g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
		}
		else
		{
			
			//타이밍 체크
			if(nEntityMemID.stSprite.nCurrentFrame == 2)
			{
				//공격력//
				int nAtt;
				if (nEntityMemID.nEntityIndex == 32) nAtt = 17;
				else	nAtt = 14;
				
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],	pData.stLazerSpr);
				
				//충돌 체크
				Kalad_CollisionCheck_Lazer(nEntityMemID, 0, nAtt);
				
				//사운드
				if (	nEntityMemID.stSprite.nFrameLoopCount % 5 == 0)
				g_WookSound.WookSound_Play(23, false, 3);
			}

		}
		

	}

	public void Kalad_ShortLazer_Exit(ENTITY nEntityMemID)
	{
	}

	public boolean Kalad_ShortLazer_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)
	{
		TELEGRAM pMsg						= (TELEGRAM)pTelegram;

		// Every message falls to the default case, so this state handles none.
		switch(pMsg.nMsg)
		{
		default:
			return false;
		}
	}
	/************** !Kalad **************************************************/

	public void Leon_Create(ENTITY nEntityMemID)
	{
		LEON nDataID					= new LEON();
		LEON pData						= (LEON)nDataID;

		nEntityMemID.nExtraDataID		= nDataID;

		nEntityMemID.pFsm_Class			= 21;

		g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr_in);
		g_WookSpr.WookSpr_FrameInit(pData.stEffectSpr_out);
		
		// Both overlay effects start hidden (-1). Leon_Draw draws an overlay only when its act is
		// 0 or more.
		pData.stEffectSpr_in.nCurrentAct = -1;
		pData.stEffectSpr_out.nCurrentAct = -1;

		// Update Status Define//
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
		// The global state runs alongside the current state and handles damage and scripted
		// messages first.
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
	}
    
	public void Leon_Relese(ENTITY nEntityMemID)
	{
		nEntityMemID.nExtraDataID = null;
	}

	public void Leon_Draw(ENTITY nEntityMemID)
	{
		LEON pData						= (LEON)nEntityMemID.nExtraDataID;

		int x = nEntityMemID.ptPosition.x - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		// nSwampCount pushes the sprite down while sinking. The shadow below is drawn only when
		// that count is 0 and a ground line exists.
		int y = nEntityMemID.ptPosition.y - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;
		int underGround = nEntityMemID.nGroundTileY - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;
		
		
		HU_RECT pRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 0, 0, false);
		
		//Enter 이펙트
		if (pData.stEffectSpr_in.nCurrentAct >= 0 &&
				nEntityMemID.stSprite.nChangeAct < 0)
		{
			g_WookSpr.WOOKSPR_DrawFrameOverlay(	g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
													pData.stEffectSpr_in.nCurrentAct, nEntityMemID.stSprite.nCurrentFrame,
													x, y, (!nEntityMemID.isRightDir), 0, 32, 64);
		}
		
		//땅에 있는 경우
		if(nEntityMemID.nGroundTileY > 0 && nEntityMemID.nSwampCount == 0)
		{
			g_HU2D.HU2D_DrawEllipse(x + pRect.x + (pRect.w >> 1), underGround, pRect.w >> 1, 1, g_HU2D.HU2D_MAKERGB(128, 128, 128), 0, 16);
		}
		
		 
		//붉은 점멸 이펙트
		if (pData.bEffect)
		{
			g_WookSpr.WOOKSPR_DrawFrameEffect(	g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
													nEntityMemID.stSprite.nCurrentAct,
													nEntityMemID.stSprite.nCurrentFrame,	x, y, (!nEntityMemID.isRightDir),
													g_HU2D.HU2D_MAKERGB(255, 0, 0), 0, 268435472);
		}
		else
		{
			g_WookSpr.WOOKSPR_DrawFrameEffect(	g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
					nEntityMemID.stSprite.nCurrentAct,
					nEntityMemID.stSprite.nCurrentFrame,	x, y, (!nEntityMemID.isRightDir),
					0, 0, 0);
		}

		//Exit 이펙트
		if (pData.stEffectSpr_out.nCurrentAct >= 0 &&
				nEntityMemID.stSprite.nChangeAct < 0)
		{
			 g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], pData.stEffectSpr_out.nCurrentAct,
            		nEntityMemID.stSprite.nCurrentFrame, x, y, (!nEntityMemID.isRightDir),
                        0, 32, 64);
        }

		//이펙트 처리
		if (pData.bIsConvergence) pData.bEffect = !pData.bEffect;

	}
    
	public void Leon_Update(ENTITY nEntityMemID)
	{
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	/** State - Leon ********************************************************/

	/** Global **************************************************************/

	public void Leon_Global_Enter(ENTITY nEntityMemID)
	{
	}
    
	public void Leon_Global_Excute(ENTITY nEntityMemID)
	{
		g_Hero.Wook_animateCharacter(nEntityMemID);
	}
    
	public void Leon_Global_Exit(ENTITY nEntityMemID)
	{
	}

	public boolean Leon_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram)	// State Interface
	{
		TELEGRAM pMsg						= (TELEGRAM)pTelegram;
		
		switch(pMsg.nMsg)
		{
			
		case 0:
		case 14:
			{
				Leon_Demeged(nEntityMemID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
			}
			return true;

		case 8:
		case 11:
			{
				// HP is cleared before damage is applied, so these messages always end in the
				// killed path of Leon_Demeged.
				nEntityMemID.nCurrentHp	= 0;
				Leon_Demeged(nEntityMemID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
			}
			return true;
			
		case 12:
			{
				// Forced action: the frame is reset to 0 after Leon_SetAction so the new action
				// starts from its first frame.
				Leon_SetAction(nEntityMemID, (byte)((Int)pMsg.pExtraInfo).value);
				
				nEntityMemID.stSprite.nCurrentFrame = 0;
				nEntityMemID.stSprite.nCurrentAct =(byte)((Int)pMsg.pExtraInfo).value;
			}
			return true;
			
		case 3:
			nEntityMemID.nTargetX = (short)((Int)pMsg.pExtraInfo).value;
			// Facing compares the tile x against nTargetX, so nTargetX is read as a tile column.
			// Equal values face right.
			if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX) nEntityMemID.isRightDir	= false;
			else nEntityMemID.isRightDir	= true;
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 13);
			return true;
			
		case 4:
			g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 12);
			return true;
		}
		
		return false;
	}
	
	public void Leon_AttackCombo_Enter(ENTITY nEntityMemID)
	{
		LEON nExtraDataID			= (LEON)nEntityMemID.nExtraDataID;

		// Horizontal motion is cleared before the combo action starts.
		nEntityMemID.stPhysics.xif	= 0;

		Leon_SetAction(nEntityMemID, 7);
	}
	 
	
	
}
