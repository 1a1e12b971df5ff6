package com.lanbevio.imdevil.game;

public class MonsterF {
	private cGameCanvas				g_MainCanvas;
	private PublicFuncF				g_PublicFunc;
	private PhysicsF				g_Physics;
	private WookSprF				g_WookSpr;
	private MapF					g_Map_;
	private HeroF					g_Hero;
	private EntityF					g_Entity;
	private WookMathF				g_WookMath;
	private FSMF					g_FSM;
	private GameStateF				g_GameState;
	private QuestF					g_Quest;
	
	
	
	//######################################## DOG ########################################
	public void Dog_Attack_Excute(ENTITY nEntityID) {
			//遍歷當前Frame
			switch (nEntityID.stSprite.nCurrentFrame) {
			case 0:
				// Frame 0 launches the dog forward at 15 in its facing direction before the
				// animation advances.
				g_Physics.Physics_Init(nEntityID.stPhysics, nEntityID.isRightDir?15:-15,2,128);
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
				break;
			case 1:
			case 2:
				g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);break;
			case 3:
				// Frame 3 holds until yif is no longer positive.
				if(nEntityID.stPhysics.yif <= 0) {
					g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
				}
				break;
			default:
				// The last frames wait for landing. When SetNextFrame returns true, the dog faces
				// its target and moves to state 10.
				if(nEntityID.stPhysics.isFloating){
					break;
				}
				if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)){
					g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
					g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 10);
				}
				break;
			}
		
			//碰撞檢查
			g_Entity.EntityManager_CollisionCheck_Attack(nEntityID, 0, 15);
	}

	public void Dog_Attack_Exit(ENTITY nEntityID) {}

	
	
	public boolean Dog_Attack_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}


	public void Dog_Demeged_Enter(ENTITY nEntityID) {
		g_Entity.Entity_SetAction(nEntityID, 6);
	}

	public void Dog_Demeged_Excute(ENTITY nEntityID) {
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite) && !nEntityID.stPhysics.isFloating) {
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			return;
		}
	}

	public void Dog_Demeged_Exit(ENTITY nEntityID) {}

	
	
	public boolean Dog_Demeged_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}

	
	/******************************* 角色浮空 *******************************/
	public void Dog_DemegedUp_Enter(ENTITY nEntityID) {
		g_Entity.Entity_SetAction(nEntityID, 2);
	}
	
	public void Dog_DemegedUp_Excute(ENTITY nEntityID) {
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
		if(!nEntityID.stPhysics.isFloating) {
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 6);
			return;
		}
	}

	public void Dog_DemegedUp_Exit(ENTITY nEntityID) {}
	
	public boolean Dog_DemegedUp_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}
	/******************************* 角色浮空 *******************************/
	
	/******************************* 角色反彈 *******************************/
	public void Dog_BoundDemeged_Enter(ENTITY nEntityID) {
		g_Entity.Entity_SetAction(nEntityID, 6);
		
	}
	
	public void Dog_BoundDemeged_Excute(ENTITY nEntityID) {
		g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
		if(!nEntityID.stPhysics.isFloating) {
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 6);
			return;
		}
	}

	public void Dog_BoundDemeged_Exit(ENTITY nEntityID) {}
	
	
	
	public boolean Dog_BoundDemeged_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}

	
	
	/******************************* 角色倒地 *******************************/
	public void Dog_KnockDown_Enter(ENTITY nEntityID) {
		g_Entity.Entity_SetAction(nEntityID, 5);
	}
	
	public void Dog_KnockDown_Excute(ENTITY nEntityID) {
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite) && !nEntityID.stPhysics.isFloating) {
			// The death check runs only once the knock-down animation has ended and the dog is
			// grounded.
			if(nEntityID.nCurrentHp<=0) {
				nEntityID.isDie=true;
				g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 7);
			}else {
				g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			}
			
			return;
		}
	}

	public void Dog_KnockDown_Exit(ENTITY nEntityID) {}
	
	
	public boolean Dog_KnockDown_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}
	/******************************* 角色倒地 *******************************/
	
	public void Dog_Die_Enter(ENTITY nEntityID) {
		g_Entity.Entity_SetAction(nEntityID, 7);
		
		// Dying spawns a ghost and effect 7 at the dog's position.
		Ghost_Add(nEntityID.ptPosition.x, nEntityID.ptPosition.y);
		
		g_GameState.StateGame_EffectMgr_Add(7, 
				nEntityID.ptPosition.x, nEntityID.ptPosition.y, 0, false);
	}

	public void Dog_Die_Excute(ENTITY nEntityID) {
		// Experience, item drop and the quest update happen when SetNextFrame returns true. The
		// dog is marked not live at the same moment.
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
			nEntityID.isLive=false;
			g_GameState.StateGame_AddExp(g_Entity.Entity_GetData_Exp(nEntityID));	
			g_GameState.StateGame_MakeItem(nEntityID);
			
			g_Quest.QuestManager_Set(0, 0);
			return;
		}
	}

	public void Dog_Die_Exit(ENTITY nEntityID) {}
	
	
	
	public boolean Dog_Die_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}

	
	//炸彈狗
	public void Dog_Bomb_Enter(ENTITY nEntityID) {
		g_Entity.Entity_SetAction(nEntityID, 8);
		
		// Starts the outer effect sprite. Dog_Bomb_Exit sets it back to -1.
		nEntityID.stEffectSpr_out.nCurrentAct=9;
	}

	public void Dog_Bomb_Excute(ENTITY nEntityID) {
		if(g_WookSpr.WookSpr_SetNextFrameNoLoop(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
			nEntityID.isLive=false;
		}	
		
		// The explosion checks collisions every frame with a value of 30, against 15 for the
		// normal attack.
		g_Entity.EntityManager_CollisionCheck_Attack(nEntityID, 0, 30);
	}

	public void Dog_Bomb_Exit(ENTITY nEntityID) {
		//關閉 FX
		nEntityID.stEffectSpr_out.nCurrentAct=-1;
	}
	
	
	
	public boolean Dog_Bomb_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}
	
	//狗等待狀態
	public void Dog_Wait_Enter(ENTITY nEntityID) {
		g_Entity.Entity_SetAction(nEntityID, 0);
	}

	public void Dog_Wait_Excute(ENTITY nEntityID) {
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);
	
		//視線遭遇戰
		if(!g_MainCanvas.g_Scenario_isLive){//如果不是事件
			if(g_Entity.EntityManager_OnSightWait(nEntityID)) {
				//攻擊 方向
				g_Entity.Entity_SetAttackDir(nEntityID, nEntityID.nTargetID);
				g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			}
		}
	}

	public void Dog_Wait_Exit(ENTITY nEntityID) {}

	
	public boolean Dog_Wait_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}

	
	////////////////////////////////////////////////////////////////////////////////////
	//	狗
	////////////////////////////////////////////////////////////////////////////////////
	public void Dog_Delay_Enter(ENTITY nEntityID) {
		//遍歷 Data
		DOG pData=(DOG)nEntityID.nExtraDataID;

		g_Entity.Entity_SetAction(nEntityID, 0);

		// Counted down once per frame; the state changes on the 16th Excute, when the counter
		// reaches -1.
		pData.nAttDelay=15;
	}

	public void Dog_Delay_Excute(ENTITY nEntityID) {
		//遍歷 Data
		DOG pData=(DOG)nEntityID.nExtraDataID;

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite);

		pData.nAttDelay--;
		if(pData.nAttDelay<0){
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			return;
		}
	}

	public void Dog_Delay_Exit(ENTITY nEntityID) {}

	
	public boolean Dog_Delay_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		return false;
	}

	
	//受傷
	public boolean Dog_Demeged (ENTITY nSenderID, 
			ENTITY nReceiverID, 
			TELEGRAM_DAMEGE pDamege) {

		nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
		nReceiverID.isDamegeEff=true;

		// Only these collision attributes change state. Any other value just takes HP and flags
		// the hit effect. Value 21 changes state only when the hit is fatal.
		switch (pDamege.nCollisionAtt) {
		case 10:
		{	
			if(nReceiverID.nCurrentHp<=0){//如果血等于0
				nReceiverID.isDie=true;
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
			}else{
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 3);
			}
		}
		break;
		case 11:
		case 19:
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 5);
				break;
		case 12:
				g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 4);
				break;
		case 21:{
				if(nReceiverID.nCurrentHp<=0){//如果血等于0
					nReceiverID.isDie=true;
					g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 6);
				}				
				break;
			}
		}
		
		//物理作用
		if(pDamege.nVelocity>0){
			g_Physics.Physics_Init(nReceiverID.stPhysics, pDamege.nWidth, pDamege.nHeight, pDamege.nVelocity);
		}
		
		// The hit is always reported as handled.
		return true;
	}
	
	
	
	/******************************************************************************************
	 * 
	 * 		Ghost - 1
	 * 
	 ******************************************************************************************/
	/**
	 * 產生 Ghost
	 */
	public void Ghost_Create(ENTITY nEntityID) {
		nEntityID.pFsm_Class = 7;

		//產生 Add Data
		GHOST nData=new GHOST();
		nEntityID.nExtraDataID=nData;
		
		nData.nAppearCnt=8;

		//初始狀態
		g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 0);
		
		//全部 狀態
		g_FSM.FSM_SetGlobalState(nEntityID.stFsm, -1);
	}

	public void Ghost_Relese(ENTITY nEntityID) {
		nEntityID.nExtraDataID=null;
	}
	
	public void Ghost_Draw (ENTITY nEntityID) {
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		
		int nMapX=g_Map_.g_Map.nX;
		int nMapY=g_Map_.g_Map.nY;
		
		int nMapTileSizeX=g_Map_.g_Map.nTileSizeX;
		int nMapTileSizeY=g_Map_.g_Map.nTileSizeY;
		
		int nMapBgX=g_Map_.g_Map.nMapBgX;
		int nMapBgY=g_Map_.g_Map.nMapBgY;
		
		
		// World to screen: subtract the scroll (tiles times tile size plus the sub-tile offset)
		// and add the background origin. For example, x 500, nX 10, tile 32, offset 4 and
		// background 0 give 500 - 320 - 4 = 176.
		int nX=nEntityID.ptPosition.x-nMapX*nMapTileSizeX-g_Map_.g_Map.nOffsetX+nMapBgX;
		int nY=nEntityID.ptPosition.y-nMapY*nMapTileSizeY-g_Map_.g_Map.nOffsetY+nMapBgY;
		
		nY+=nEntityID.nSwampCount;
		
		//遍歷 Sprite
		g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], 
				nEntityID.stSprite.nCurrentAct, nEntityID.stSprite.nCurrentFrame, 
				nX, nY, !nEntityID.isRightDir, 
				0, 32, 64);
	}
	
	public void Ghost_Update(ENTITY nEntityID) {
		//遍歷 FSM
		g_FSM.FSM_Update(nEntityID.pFsm_Class, nEntityID.stFsm);
	}
	
	/******************************* 角色出現 *******************************/
	public void Ghost_Appear_Enter(ENTITY nEntityID) {
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		nEntityID.stSprite.nCurrentAct=1;
		
		nData.nAppearCnt=(byte)g_MainCanvas.HUUTIL_Rand2(-3, 5);
	}
	
	public void Ghost_Appear_Excute(ENTITY nEntityID) {
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		
		// The ghost rises by the counter and slows down. Starting at 5, it climbs 5+4+3+2+1+0 = 15
		// over six frames and leaves when the counter reaches -1. A negative start leaves after
		// one frame that moves it down.
		nEntityID.ptPosition.y-=nData.nAppearCnt;
		nData.nAppearCnt--;
		
		if(nData.nAppearCnt<0){
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			return;
		}
	}
	
	public void Ghost_Appear_Exit(ENTITY nEntityID){
		
	}
	
	public boolean Ghost_Appear_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram ){
		return false;
	}
	
	/******************************* 角色移動 *******************************/
	public void Ghost_Move_Enter(ENTITY nEntityID) {
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		
		nData.nAppearCnt=30;
		
		nData.nRoundCnt=0;
		nData.nCenterX=nEntityID.ptPosition.x;
		nData.nCenterY=nEntityID.ptPosition.y;
		
		nEntityID.stSprite.nCurrentAct=1;
		
		// Placing the centre one orbit offset back from the current position means the first
		// Excute frame recomputes this same position, so the ghost does not jump. nRoundSize must
		// be non-zero here; Ghost_Add sets it from the range 5 to 8.
		nData.nCenterX=nEntityID.ptPosition.x-g_WookMath.WookMath_Sin(nData.nRoundCnt)/nData.nRoundSize;
		nData.nCenterY=nEntityID.ptPosition.y-g_WookMath.WookMath_Cos(nData.nRoundCnt)/nData.nRoundSize;
	}
	
	public void Ghost_Move_Excute(ENTITY nEntityID) {
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		
		//中心點逐步靠近主角
		if(g_Hero.g_HeroMemID.ptPosition.x != nData.nCenterX){
			// The divisor starts at 30 and shrinks by 1 + nCount each frame, so the centre closes
			// on the hero faster every frame. With nCount at 0 on entry, the divisor runs 30, 29,
			// 27, 24, 20, 15, 9, 2 and then drops below zero.
			nData.nCenterX += (g_Hero.g_HeroMemID.ptPosition.x - nData.nCenterX)/nData.nAppearCnt;
		}
		
		if(g_Hero.g_HeroMemID.ptPosition.y != nData.nCenterY){
			// The centre aims 10 above the hero's y. This is why the end test allows a y gap of
			// under 15 rather than requiring equality.
			nData.nCenterY += (g_Hero.g_HeroMemID.ptPosition.y - 10 - nData.nCenterY)/nData.nAppearCnt;
		}
		
		nEntityID.ptPosition.x=nData.nCenterX+g_WookMath.WookMath_Sin(nData.nRoundCnt)/nData.nRoundSize;
		nEntityID.ptPosition.y=nData.nCenterY+g_WookMath.WookMath_Cos(nData.nRoundCnt)/nData.nRoundSize;
		
		// The cast keeps the counter in byte range. Both the step divisor and the end test read it
		// after this update.
		nData.nAppearCnt=(byte) (nData.nAppearCnt-1-nData.nCount);
		nData.nCount++;
		// A growing nRoundSize divides the sine and cosine offsets, so the orbit tightens around
		// the centre every frame.
		nData.nRoundSize++;
		nData.nRoundCnt+=nData.nRoundSpeed;
		if(nData.nAppearCnt<=0){
			// Clamping to 1 keeps the divisor above zero. From then on each frame moves the centre
			// the whole remaining distance, so the exact x equality below can be met.
			nData.nAppearCnt=1;
			
			if(g_Hero.g_HeroMemID.ptPosition.x == nData.nCenterX
					&& g_MainCanvas.ABS(g_Hero.g_HeroMemID.ptPosition.y-nData.nCenterY)<15){
				g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 2);
				return;
			}				
		}
	}
	
	public void Ghost_Move_Exit(ENTITY nEntityID){
		
	}
	
	public boolean Ghost_Move_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram ){
		return false;
	}
	
	
	/******************************* 角色結束 *******************************/
	public void Ghost_End_Enter(ENTITY nEntityID) {
		g_Entity.Entity_SetAction(nEntityID, 2);
	}
	
	public void Ghost_End_Excute(ENTITY nEntityID) {
		if(g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stSpriteMgr[nEntityID.nEntityIndex], nEntityID.stSprite)) {
			nEntityID.isLive=false;
		}
	}

	public void Ghost_End_Exit(ENTITY nEntityID){
		
	}
	
	public boolean Ghost_End_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram ){
		return false;
	}

	
	///////////////////////////////////////////////////////////////////////////////////
	//	產生 Ghost
	///////////////////////////////////////////////////////////////////////////////////
	public void Ghost_Add (int nX, int nY) {
		//新增 Enitty
		ENTITY nEntityID= g_Entity.Entity_Create(72, 0, 0);
		
		//遍歷 Data
		GHOST nData=(GHOST)nEntityID.nExtraDataID;
		
		nEntityID.ptPosition.x=nX;
		nEntityID.ptPosition.y=nY;
		
		nData.nCenterX=nX;
		nData.nCenterY=nY;
		
		nData.nCloudX=nX;
		nData.nCloudY=nY;
		
		// Each ghost gets a random phase, radius divisor and angular speed, and half of them orbit
		// in reverse. Ghost_Move_Enter resets the phase to 0.
		nData.nRoundCnt=(byte)g_MainCanvas.HUUTIL_Rand2(0, 255);
		nData.nRoundSize=(byte)g_MainCanvas.HUUTIL_Rand2(5, 8);
		nData.nRoundSpeed=(byte)g_MainCanvas.HUUTIL_Rand2(10, 15);
		if(g_PublicFunc.Wook_Rand_Percent(50))
			nData.nRoundSpeed*=-1;
		
		//置入 Map
		g_Entity.Entity_SetTile(nEntityID);
	}
	
	
	
	
	
	
	/**************************************************
	 * 
	 * 	Gun Ninja Army
	 */
	
	/**
	 * 產生 GUNARMY
	 */
	public void GunArmy_Create(ENTITY nEntityID) {
		nEntityID.pFsm_Class = 9; //決定行為 FSM

		//產生 Add Data
		GUNARMY nData=new GUNARMY();
		nEntityID.nExtraDataID=nData;
		
		//選覽狀態
		g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 8);
		
		//全部 狀態
		g_FSM.FSM_SetGlobalState(nEntityID.stFsm, 0);
	}
	
	/**
	 * 產生 GUNARMY
	 */
	public void GunArmy_Heavy_Create(ENTITY nEntityID) {
		nEntityID.pFsm_Class = 9; //決定行為 FSM

		//產生 Add Data
		GUNARMY nData=new GUNARMY();
		nEntityID.nExtraDataID=nData;
		
		//選覽狀態
		g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 8);
		
		//全部 狀態
		g_FSM.FSM_SetGlobalState(nEntityID.stFsm, 0);
	}
	
	/**
	 * 產生 GUNARMY
	 */
	public void GunArmy_Sniper_Create(ENTITY nEntityID) {
		nEntityID.pFsm_Class = 9; //決定行為 FSM

		//產生 Add Data
		GUNARMY nData=new GUNARMY();
		nEntityID.nExtraDataID=nData;
		
		//選覽狀態
		g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 8);
		
		//全部 狀態
		g_FSM.FSM_SetGlobalState(nEntityID.stFsm, 0);
	}

	public void GunArmy_Relese(ENTITY nEntityID) {
		nEntityID.nExtraDataID=null;
	}

	public void GunArmy_Draw(ENTITY nEntityID) {
		g_Entity.Entity_DrawSpriteDir(nEntityID,nEntityID.isRightDir);	
	}

	public void GunArmy_Update(ENTITY nEntityID) {
		//遍歷 Data
		GUNARMY nData=(GUNARMY)nEntityID.nExtraDataID;
		
		//遍歷 FSM
		g_FSM.FSM_Update(nEntityID.pFsm_Class, nEntityID.stFsm);
		
		
	}

	/******************************* 全部狀態 *******************************/
	public void GunArmy_Global_Enter(ENTITY nEntityID) {
	}
	
	public void GunArmy_Global_Excute(ENTITY nEntityID) {
		//選覽 Entity
		g_Hero.Wook_animateCharacter(nEntityID);
	}

	public void GunArmy_Global_Exit(ENTITY nEntityID) {
		
	}
	
	public boolean GunArmy_Global_OnMessage(ENTITY nEntityID, TELEGRAM pTelegram) {
		TELEGRAM pMsg=pTelegram;
		//選覽 FSM
		switch (pMsg.nMsg) {
		case 0 :
		case 14 :
			return GunArmy_Demeged(pMsg.nSenderID, nEntityID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
		case 8 :
		case 11 :
			// HP is forced to 0 before the damage path runs, so these messages always kill. The
			// message is reported handled whatever GunArmy_Demeged returns.
			nEntityID.nCurrentHp=0;
			GunArmy_Demeged(pMsg.nSenderID, nEntityID, (TELEGRAM_DAMEGE)pMsg.pExtraInfo);
			return true;		
		//設定目標 X 並轉向
		case 3:
			nEntityID.nTargetX=(short)((Int)pMsg.pExtraInfo).value;
			
			// ptTile.x is compared with the target, so nTargetX is in tile units.
			if(nEntityID.ptTile.x > nEntityID.nTargetX){
				nEntityID.isRightDir=false;
			}else{
				nEntityID.isRightDir=true;
			}
			
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			// Messages 3 and 4 change state but still fall through to return false.
			break;
			
		case 4:
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 8);
			break;
		//依訊息值設定方向 (僅限狀態 8 且 index 不是 3)
		case 13:
			// Message 13 is consumed even when ignored. It applies only in state 8 and never to
			// index 3.
			if(nEntityID.stFsm.nCurrentState!=8) 
				return true;				
			if(nEntityID.nEntityIndex==3){
				return true;
			}	
			if(((Int)pMsg.pExtraInfo).value==0)	{
				nEntityID.isRightDir=false;
			}else{
				nEntityID.isRightDir=true;
			}
			
			g_FSM.FSM_ChangeState(nEntityID.pFsm_Class, nEntityID.stFsm, 1);
			return true;
		// 動畫準備
		case 12:
			// Entity_SetAction runs first, then frame and act are set directly, so the animation
			// restarts at frame 0 of the requested act.
			g_Entity.Entity_SetAction(nEntityID, (byte) ((Int)pMsg.pExtraInfo).value);
			
			//接收訊息 指定 Frame
			nEntityID.stSprite.nCurrentFrame=0;
			
			nEntityID.stSprite.nCurrentAct=(byte) ((Int)pMsg.pExtraInfo).value;
			
			return true;
		}
		
		return false;
	}
}
