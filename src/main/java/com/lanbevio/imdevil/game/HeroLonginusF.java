/*
 * Drives a short-lived skill effect entity through the shared state machine under class id 14.
 * HeroLonginus_Add creates entity type 61 at the centre of the visible map. HeroLonginus_Create
 * attaches a HEROLONGINUS record and enters the bomb state. In that state, nKind picks the action,
 * which advances after each finished animation until the entity dies. init must run first, because
 * every other method uses the subsystem references it copies from the canvas.
 */
package com.lanbevio.imdevil.game;

public class HeroLonginusF {
	private FSMF g_FSM;
	private EntityF g_Entity;
	private MapF g_Map_;
	private HU2DF g_HU2D;
	private WookSprF g_WookSpr;
	private GameStateF g_GameState;
	private HeroF g_Hero;
	

	public final int _HEROLONGINUS_STATE_NONE = -1; // 无状态
	public final int _HEROLONGINUS_STATE_BOMB = 0;

	public final int _MAX_HEROLONGINUS_STATE = 1;

	public final int _HEROLONGINUS_ACTION_BOMB = 0;
	public final int _HEROLONGINUS_ACTION_BOMB_CRITICAL = 1; // 暴击动作


	private cGameCanvas g_MainCanvas;

	public HeroLonginusF() {
		g_MainCanvas = cGameCanvas.g_MainCanvas;
	}
	
	public void init() {
		g_FSM = g_MainCanvas.g_FSM;
		g_Entity = g_MainCanvas.g_Entity;
		g_Map_ = g_MainCanvas.g_Map_;
		g_HU2D = g_MainCanvas.g_HU2D;
		g_WookSpr = g_MainCanvas.g_WookSpr;
		g_GameState = g_MainCanvas.g_GameState;
		g_Hero = g_MainCanvas.g_Hero;
	}

	// 创建本属性实例
	public void HeroLonginus_Create(ENTITY nEntityMemID) {
		HEROLONGINUS nHeroLonginusDataID = new HEROLONGINUS();
		nEntityMemID.pFsm_Class = 14;
		nEntityMemID.nExtraDataID = nHeroLonginusDataID;
		// Starts in the bomb state with the global state set to none (-1).
		g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm,
				_HEROLONGINUS_STATE_BOMB);
		g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm,
				_HEROLONGINUS_STATE_NONE);
		return;
	}

	// 删除本属性实例
	public void HeroLonginus_Relese(ENTITY nEntityMemID) {
		// After this the Bomb handlers cannot run on the entity, because they cast and read
		// nExtraDataID.
		nEntityMemID.nExtraDataID = null;
	}

	/**
	 * The flip flag is the inverse of isRightDir. On a 240x320 screen with the background at
	 * (0,0), the frame is drawn at (120,160).
	 */
	public void HeroLonginus_Draw(ENTITY nEntityMemID) {
		// 以地图背景位置加屏幕中心绘制当前帧
		g_WookSpr.WOOKSPR_DrawCurrentFrame(
				g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
				nEntityMemID.stSprite,
				g_Map_.g_Map.nMapBgX + (g_HU2D.HU2D_GetScreenWidth() >> 1),
				g_Map_.g_Map.nMapBgY + (g_HU2D.HU2D_GetScreenHeight() >> 1),
				!nEntityMemID.isRightDir);

	}

	public void HeroLonginus_Update(ENTITY nEntityMemID) {
		g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
	}

	public void HeroLonginus_Bomb_Enter(ENTITY nEntityMemID) {

		HEROLONGINUS pHeroLonginusData = (HEROLONGINUS) nEntityMemID.nExtraDataID;

		// 设置动作
		g_Entity.Entity_SetAction(nEntityMemID, (byte)pHeroLonginusData.nKind);
	}

	public void HeroLonginus_Bomb_Excute(ENTITY nEntityMemID) {

		HEROLONGINUS pHeroLonginusData = (HEROLONGINUS) nEntityMemID.nExtraDataID;

		int nColor = g_HU2D.HU2D_MAKERGB(0, 0, 0);
		// Sets a black background effect on every tick while the bomb runs.
		g_GameState.StateGame_EffectMgr_SetBGEffect(nColor);

		// 动画播完后进入下一阶段，超过第2阶段后实体结束
		if (g_WookSpr
				.WookSpr_SetNextFrame(
						g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
						nEntityMemID.stSprite)) {
			// Actions 0, 1 and 2 play in turn; when action 2 ends, nKind becomes 3 and the entity
			// is marked dead.
			pHeroLonginusData.nKind++;
			if (pHeroLonginusData.nKind > 2)
				nEntityMemID.isLive = false;
			else
				g_Entity.Entity_SetAction(nEntityMemID, (byte)pHeroLonginusData.nKind);
		} else {
			// Hits are checked only on frames that do not finish the animation, using skill 29's
			// attack value.
			g_Entity
					.EntityManager_CollisionCheck_Attack_Hero(
							nEntityMemID,
							0,
							g_Hero.Hero_Skill_GetAttack(29));
		}

	}

	public void HeroLonginus_Bomb_Exit(ENTITY nEntityMemID) {
	}

	public boolean HeroLonginus_Bomb_OnMessage(ENTITY nEntityMemID,
			TELEGRAM pTelegram) {
		return false;
	}

	public void HeroLonginus_Add(boolean isEnemy, short nAtt) {
		ENTITY nEntityMemID = g_Entity
				.Entity_Create(61, 0, 0);
		nEntityMemID.isEnemy = isEnemy;
		// 放在地图可视区域的中央
		g_Entity.Entity_SetPosition(
				nEntityMemID,
				g_Map_.g_Map.nX + (g_Map_.g_Map.nW >> 1),
				g_Map_.g_Map.nY + (g_Map_.g_Map.nH >> 1));
	}
}
