/*
 * Runs timed status effects on entities: three poison kinds, stun, slow, sonic, silent and ice.
 * Each ENTITY keeps one BUFF slot per index in stBuff. BuffManager_Create turns a slot on and runs
 * that kind's Create handler through Buff_Create. Each tick, BuffManager_Update runs the Update
 * handler and then Release once the handler clears isBuffOn. BuffManager_Draw renders the active
 * slots. init must run first because it copies the shared subsystems from the main canvas, and
 * BuffManager_LoadSprite fills stBuffSprMgr, which every Draw and Update handler reads by
 * pBuff.nIndex.
 */
package com.lanbevio.imdevil.game;

public class BuffF
{
	/**
	 * Read when the object is constructed, so the static canvas must already exist by then; the
	 * other subsystem fields stay null until init copies them from it.
	 */
	private cGameCanvas g_MainCanvas = cGameCanvas.g_MainCanvas;

	private EntityF		g_Entity;
	private WookSprF	g_WookSpr;
	private MapF		g_Map_;
	private MessageF	g_Message;
	private GameStateF	g_GameState;
	private HeroF		g_Hero;
	private HU2DF	g_HU2D;
	private ImageCacherF g_ImageCacher;
	private PublicFuncF	g_PublicFunc;

	/**
	 * Each index is both the slot position in ENTITY.stBuff and the position in stBuffSprMgr of
	 * the sprite set loaded for that kind.
	 */
	public static final int _BUFF_INDEX_HERO_POISON = 0;
	public static final int _BUFF_INDEX_PROG_POISON = 1;
	public static final int _BUFF_INDEX_BEE_POISON  = 2;
	public static final int _BUFF_INDEX_STUN		= 3;
	public static final int _BUFF_INDEX_SLOW		= 4;
	public static final int _BUFF_INDEX_SONIC 		= 5;
	public static final int _BUFF_INDEX_SILENT 		= 6;
	public static final int _BUFF_INDEX_ICE 		= 7;

	/**
	 * Loop bound for every manager loop below, so each entity's stBuff array and stBuffSprMgr need
	 * at least this many entries.
	 */
	public static final int _BUFF_INDEX_MAX 		= 8;

	public BuffF() {}
	/**
	 * Routes a buff index to its kind's Create handler; an index outside 0 to 7 matches no case
	 * and does nothing. The three poison indices share one set of handlers and differ only in
	 * which slot and sprite set they use.
	 */
	public void 			Buff_Create(int nBuffIndex, ENTITY nEntityMemID, BUFF pBuff)
	{
		switch(nBuffIndex)
		{
			case _BUFF_INDEX_HERO_POISON	: Buff_Poison_Create(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_PROG_POISON	: Buff_Poison_Create(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_BEE_POISON		: Buff_Poison_Create(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_STUN			: Buff_Stun_Create(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SLOW			: Buff_Slow_Create(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SONIC			: Buff_Sonic_Create(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SILENT			: Buff_Silent_Create(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_ICE			: Buff_Ice_Create(nEntityMemID, pBuff); break;
		}
	}
	/**
	 * Same routing as Buff_Create, for the Release handlers; every Release handler shown has an
	 * empty body.
	 */
	public void 			Buff_Release(int nBuffIndex, ENTITY nEntityMemID, BUFF pBuff)
	{
		switch(nBuffIndex)
		{
			case _BUFF_INDEX_HERO_POISON	: Buff_Poison_Release(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_PROG_POISON	: Buff_Poison_Release(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_BEE_POISON		: Buff_Poison_Release(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_STUN			: Buff_Stun_Release(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SLOW			: Buff_Slow_Release(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SONIC			: Buff_Sonic_Release(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SILENT			: Buff_Silent_Release(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_ICE			: Buff_Ice_Release(nEntityMemID, pBuff); break;
		}
	}
	/**
	 * Same routing, for drawing one active slot.
	 */
	public void 			Buff_Draw(int nBuffIndex, ENTITY nEntityMemID, BUFF pBuff)
	{
		switch(nBuffIndex)
		{
			case _BUFF_INDEX_HERO_POISON	: Buff_Poison_Draw(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_PROG_POISON	: Buff_Poison_Draw(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_BEE_POISON		: Buff_Poison_Draw(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_STUN			: Buff_Stun_Draw(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SLOW			: Buff_Slow_Draw(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SONIC			: Buff_Sonic_Draw(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SILENT			: Buff_Silent_Draw(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_ICE			: Buff_Ice_Draw(nEntityMemID, pBuff); break;
		}
	}
	/**
	 * Same routing, for the per-tick update; a handler ends its buff by setting pBuff.isBuffOn to
	 * false.
	 */
	public void 			Buff_Update(int nBuffIndex, ENTITY nEntityMemID, BUFF pBuff)
	{
		switch(nBuffIndex)
		{
			case _BUFF_INDEX_HERO_POISON	: Buff_Poison_Update(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_PROG_POISON	: Buff_Poison_Update(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_BEE_POISON		: Buff_Poison_Update(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_STUN			: Buff_Stun_Update(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SLOW			: Buff_Slow_Update(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SONIC			: Buff_Sonic_Update(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_SILENT			: Buff_Silent_Update(nEntityMemID, pBuff); break;
			case _BUFF_INDEX_ICE			: Buff_Ice_Update(nEntityMemID, pBuff); break;
		}
	}

	/**
	 * Must run after the main canvas has built its subsystems and before any other method here,
	 * since every handler goes through these references.
	 */
	public void 			init() 	{
		g_Entity	= g_MainCanvas.g_Entity;
		g_WookSpr	= g_MainCanvas.g_WookSpr;
		g_Map_		= g_MainCanvas.g_Map_;
		g_Message	= g_MainCanvas.g_Message;
		g_GameState = g_MainCanvas.g_GameState;
		g_Hero		= g_MainCanvas.g_Hero;
		g_HU2D		= g_MainCanvas.g_HU2D;
		g_ImageCacher = g_MainCanvas.g_ImageCacher;
		g_PublicFunc = g_MainCanvas.g_PublicFunc;
	}
	/**
	 * Loads sprite set i of the "buff" group into stBuffSprMgr[i]; the Draw and Update handlers
	 * index that array by pBuff.nIndex, so it has to be loaded before any buff is shown.
	 */
	public void 			BuffManager_LoadSprite() {
		for(int i = 0; i < _BUFF_INDEX_MAX; i++)
		{
			g_WookSpr.WookSpr_Load("buff", i, g_Entity.g_EntityMgr.stBuffSprMgr[i]);
		}
	}
	/**
	 * Frees the eight buff sprite sets loaded by BuffManager_LoadSprite.
	 */
	public void 			BuffManager_Relese()
	{
		for(int i = 0; i < _BUFF_INDEX_MAX; i++)
		{
			g_WookSpr.WookSpr_Relese(g_Entity.g_EntityMgr.stBuffSprMgr[i]);
		}
	}

	/**
	 * Only applies to an entity with hp above zero. Applying a kind that is already on resets its
	 * counters and restarts its animation without calling Release. nIndex is set before the Create
	 * handler runs because the sonic and ice handlers read pBuff.nIndex to pick the sprite. The
	 * frame reset comes after Create.
	 */
	public void 			BuffManager_Create(ENTITY nEntityMemID, int nBuffIndex)
	{
		if(nEntityMemID.nCurrentHp > 0)
		{
			nEntityMemID.stBuff[nBuffIndex].isBuffOn	= true;
			nEntityMemID.stBuff[nBuffIndex].nIndex		= (byte)nBuffIndex;
			// 버프의 생성자 호출
			Buff_Create(nBuffIndex, nEntityMemID, nEntityMemID.stBuff[nBuffIndex]);

			// 버프 초기화
			g_WookSpr.WookSpr_FrameInit(nEntityMemID.stBuff[nBuffIndex].stSprite);
		}
	}

	/**
	 * Clears the flag before calling Release, so the slot is already off while its release handler
	 * runs.
	 */
	public void 			BuffManager_AllOff(ENTITY nEntityMemID)
	{
		for(int i = 0; i < _BUFF_INDEX_MAX; i++)
		{
			if(nEntityMemID.stBuff[i].isBuffOn)
			{
				nEntityMemID.stBuff[i].isBuffOn = false;
				// 버프의 릴리즈 호출
				Buff_Release(i, nEntityMemID, nEntityMemID.stBuff[i]);
			}
		}
	}

	/**
	 * A buff that its update turns off is released in the same tick, so it is never drawn after it
	 * expires.
	 */
	public void 			BuffManager_Update(ENTITY nEntityMemID)
	{
		for(int i = 0; i < _BUFF_INDEX_MAX; i++)
		{
			if(nEntityMemID.stBuff[i].isBuffOn)
			{
				Buff_Update(i, nEntityMemID, nEntityMemID.stBuff[i]);
				// Re-checks the flag because the Update handler just above is what clears it when
				// the buff runs out.
				if(!nEntityMemID.stBuff[i].isBuffOn)
					Buff_Release(i, nEntityMemID, nEntityMemID.stBuff[i]);
			}
		}
	}

	/**
	 * Draws the active slots in index order, so a higher index is drawn over a lower one.
	 */
	public void 			BuffManager_Draw(ENTITY nEntityMemID)
	{
		for(int i = 0; i < _BUFF_INDEX_MAX; i++)
		{
			if(nEntityMemID.stBuff[i].isBuffOn)
			{
				Buff_Draw(i, nEntityMemID, nEntityMemID.stBuff[i]);
			}
		}
	}

	/**
	 * Worked timing: the delay falls below zero on the 61st update and then on every 51st one
	 * after the reset to 50. The count goes 10 to 9, down to 1 across nine expiries that each deal
	 * damage; the tenth expiry brings it to 0 and ends the buff.
	 */
	public void 			Buff_Poison_Create(ENTITY nEntityMemID, BUFF pBuff) {
		pBuff.nCount	= 10;
		pBuff.nDelay	= 60;
		pBuff.nAtt		= 4;
	}
	public void 			Buff_Poison_Release(ENTITY nEntityMemID, BUFF pBuff) {}
	public void 			Buff_Poison_Draw(ENTITY nEntityMemID, BUFF pBuff) {
		// When the entity faces right this uses the sprite manager's current flip as it is;
		// otherwise it uses the opposite. The same rule appears in every Draw handler and in the
		// poison update.
		boolean isFlip = false;
		if(nEntityMemID.isRightDir)
		{
			isFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
				isFlip = false;
			else
				isFlip = true;
		}
		HU_RECT EffectRect;
		EffectRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isFlip);

		// Screen x is the entity's world x plus the horizontal centre of its current frame bound,
		// minus the map scroll (tile column times tile width plus the pixel offset), plus the
		// background offset.
		int x = (nEntityMemID.ptPosition.x + EffectRect.x + (EffectRect.w >> 1)) - (g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		// Screen y starts at the top of the frame bound, uses the same scroll and background
		// terms, and adds nSwampCount.
		int y = (nEntityMemID.ptPosition.y + EffectRect.y) - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY  + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

		// Draws the buff's own current frame 5 pixels above the top of the entity's frame.
		g_WookSpr.WOOKSPR_DrawCurrentFrame(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex], nEntityMemID.stBuff[pBuff.nIndex].stSprite, x, y - 5, false);
	}
	public void 			Buff_Poison_Update(ENTITY nEntityMemID, BUFF pBuff) {
		// The animation advances before the scenario check, so it keeps playing even while the
		// timer below is frozen.
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex],nEntityMemID.stBuff[pBuff.nIndex].stSprite);

		// While a scenario is running, the poison timer does not count down and no damage is
		// dealt.
		if(g_MainCanvas.g_Scenario_isLive) return;

		pBuff.nDelay--;
		if(pBuff.nDelay < 0)
		{
			// After the first tick, later ticks come every 51 updates.
			pBuff.nDelay = 50;
			pBuff.nCount --;
			if(pBuff.nCount <= 0)
				pBuff.isBuffOn = false;
			else
			{
				boolean				isFlip = false;
				TELEGRAM_DAMEGE		stDamege = new TELEGRAM_DAMEGE();

				// 플립을 결정한다.
				if(nEntityMemID.isRightDir)
				{
					isFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
				}
				else
				{
					if(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip) isFlip = false;
					else isFlip = true;
				}

				HU_RECT EffectRect;
				EffectRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex],
																	nEntityMemID.stSprite,isFlip);

				// 고정 독 데미지
				int nDemege = 6;
				if(nDemege <= 0)
					pBuff.isBuffOn = false;
				else
				{
					// Builds damage message type 21 for 6 hp, with its direction flag opposite to
					// the facing, and dispatches it as message 14 to the poisoned entity with no
					// sender.
					g_Message.MessageType_SetDamegeMsg(stDamege, 21, nDemege, !nEntityMemID.isRightDir);
					g_Message.MessageDispatcher_DispatchMsg(null, nEntityMemID, 14, stDamege);

					// Entity index 0 gets effect kind 0 and every other entity gets kind 1. The
					// position passed is in world coordinates, not screen coordinates, and the
					// amount shown is the nDemegeHP stored in the message.
					if(nEntityMemID.nEntityIndex == 0)
					{
						g_GameState.StateGame_EffectMgr_Add(0,nEntityMemID.ptPosition.x + EffectRect.x + (EffectRect.w >> 1), nEntityMemID.ptPosition.y + EffectRect.y, stDamege.nDemegeHP, false);
					}
					else
					{
						g_GameState.StateGame_EffectMgr_Add(1,nEntityMemID.ptPosition.x + EffectRect.x + (EffectRect.w >> 1), nEntityMemID.ptPosition.y + EffectRect.y, stDamege.nDemegeHP, false);
					}

				}
			}
		}
	}

	public void 			Buff_Stun_Create(ENTITY nEntityMemID, BUFF pBuff) {
		// Stun ends on the 151st update. The update resets nDelay to 50 as it ends the stun, but
		// the next application sets nDelay again here.
		pBuff.nDelay = 150;
	}
	public void 			Buff_Stun_Release(ENTITY nEntityMemID, BUFF pBuff) {}
	public void 			Buff_Stun_Draw(ENTITY nEntityMemID, BUFF pBuff) {
		boolean isFlip = false;
		if(nEntityMemID.isRightDir)
		{
			isFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
				isFlip = false;
			else
				isFlip = true;
		}

		HU_RECT EffectRect;
		EffectRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isFlip);

		int x = (nEntityMemID.ptPosition.x + EffectRect.x + (EffectRect.w >> 1)) - (g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int y = (nEntityMemID.ptPosition.y + EffectRect.y) - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

		g_WookSpr.WOOKSPR_DrawCurrentFrame(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex], nEntityMemID.stBuff[pBuff.nIndex].stSprite, x, y - 5, false);
	}
	public void 			Buff_Stun_Update(ENTITY nEntityMemID, BUFF pBuff) {
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex],nEntityMemID.stBuff[pBuff.nIndex].stSprite);

		pBuff.nDelay--;
		if(pBuff.nDelay < 0)
		{
			pBuff.nDelay = 50;
			pBuff.isBuffOn = false;
		}
	}

	public void 			Buff_Slow_Create(ENTITY nEntityMemID, BUFF pBuff) {
		// Slow lasts as long as the hero skill 23 use time. The cast to short wraps any value
		// above 32767.
		pBuff.nDelay = (short)g_Hero.Hero_Skill_GetUseTime(23);
	}
	public void 			Buff_Slow_Release(ENTITY nEntityMemID, BUFF pBuff) {}
	public void 			Buff_Slow_Draw(ENTITY nEntityMemID, BUFF pBuff) {
			boolean isFlip = false;
			if(nEntityMemID.isRightDir)
			{
				isFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
			}
			else
			{
				if(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
					isFlip = false;
				else
					isFlip = true;
			}
			HU_RECT EffectRect;
			EffectRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isFlip);

			int x = (nEntityMemID.ptPosition.x + EffectRect.x + (EffectRect.w >> 1)) - (g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
			int y = (nEntityMemID.ptPosition.y + EffectRect.y) - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

			// Draws the current frame as an overlay, passing the same trailing arguments as the
			// silent draw.
			g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex], nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentAct, nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentFrame, x, y - 5, false, 0, 32, 64);
	}
	public void 			Buff_Slow_Update(ENTITY nEntityMemID, BUFF pBuff) {
		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex],nEntityMemID.stBuff[pBuff.nIndex].stSprite);

		pBuff.nDelay--;
		if(pBuff.nDelay < 0)
		{
			pBuff.nDelay = 50;
			pBuff.isBuffOn = false;
		}
	}

	public void 			Buff_Sonic_Create(ENTITY nEntityMemID, BUFF pBuff) {
		// Sonic starts in action 0, which holds for the skill 24 use time. Action 1 then plays
		// once before the buff ends.
		pBuff.nDelay = (short)g_Hero.Hero_Skill_GetUseTime(24);
		g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex],nEntityMemID.stBuff[pBuff.nIndex].stSprite,0);
	}
	public void 			Buff_Sonic_Release(ENTITY nEntityMemID, BUFF pBuff) {}
	public void 			Buff_Sonic_Draw(ENTITY nEntityMemID, BUFF pBuff)
	{
		boolean isFlip = false;
		if(nEntityMemID.isRightDir)
		{
			isFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
				isFlip = false;
			else
				isFlip = true;
		}


		HU_RECT EffectRect;
		EffectRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isFlip);

		WOOKSPR_LAYER	pLayer;
		pLayer = g_WookSpr.WookSpr_GetLayer(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex], nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentAct, nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentFrame, 0);

		short pImageIndexList[] = g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex].MemIDImageIndexList;
		HUIMG pImage = g_ImageCacher.ImageCacher_GetImage(pImageIndexList[pLayer.nImageIndex], true);

		EffectRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isFlip);

		pLayer = g_WookSpr.WookSpr_GetLayer(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex], nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentAct, nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentFrame, 0);

		int x = (nEntityMemID.ptPosition.x + EffectRect.x + (EffectRect.w >> 1)) - (g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		// Unlike the other draws, y is the entity's own world y without the frame bound's top, so
		// the stretched image below has its bottom edge there.
		int y = nEntityMemID.ptPosition.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY  + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

		// Stretches the layer's image clip to the entity's frame width and 10 pixels more than its
		// height, centred on x and ending at the entity's y.
		g_PublicFunc.WOOK2D_DrawImageOverlayStretch(x - (EffectRect.w >> 1), y - (EffectRect.h + 10), EffectRect.w, EffectRect.h + 10, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, pLayer.rectImageClip.w, pLayer.rectImageClip.h,0, 32, 64);
	}
	/**
	 * Runs in two phases. In action 0 it counts the delay down and switches to action 1 once the
	 * delay is spent. In action 1 the buff ends when the animation reports its last frame.
	 */
	public void 			Buff_Sonic_Update(ENTITY nEntityMemID, BUFF pBuff) {
		boolean isEnd;

		// The end flag is taken before any action switch, so the end of an action 0 cycle does not
		// end the buff.
		isEnd = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex],nEntityMemID.stBuff[pBuff.nIndex].stSprite);

		if(nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentAct == 0)
		{
			pBuff.nDelay--;
			if(pBuff.nDelay < 0)
			{
				g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex],nEntityMemID.stBuff[pBuff.nIndex].stSprite,1);
			}
		}
		else
		{
			if(isEnd)
				pBuff.isBuffOn = false;
		}
	}

	public void 			Buff_Silent_Create(ENTITY nEntityMemID, BUFF pBuff) {
		// Silence lasts for the hero skill 22 use time and ends after nDelay plus one updates.
		pBuff.nDelay = (short)g_Hero.Hero_Skill_GetUseTime(22);
	}
	public void 			Buff_Silent_Release(ENTITY nEntityMemID, BUFF pBuff) {}
	public void 			Buff_Silent_Draw(ENTITY nEntityMemID, BUFF pBuff) {
		boolean isFlip = false;
		if(nEntityMemID.isRightDir)
		{
			isFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
				isFlip = false;
			else
				isFlip = true;
		}

		HU_RECT EffectRect;
		EffectRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isFlip);

		int x = (nEntityMemID.ptPosition.x + EffectRect.x + (EffectRect.w >> 1)) - (g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int y = (nEntityMemID.ptPosition.y + EffectRect.y) - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

		g_WookSpr.WOOKSPR_DrawFrameOverlay(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex], nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentAct, nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentFrame, x, y - 5, false, 0, 32, 64);
	}
	/**
	 * The timer is checked before the frame advances, so the frame still advances on the tick the
	 * buff ends.
	 */
	public void 			Buff_Silent_Update(ENTITY nEntityMemID, BUFF pBuff) {
		pBuff.nDelay--;
		if(pBuff.nDelay < 0)
		{
			pBuff.isBuffOn = false;
		}

		g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex],nEntityMemID.stBuff[pBuff.nIndex].stSprite);
	}

	public void 			Buff_Ice_Create(ENTITY nEntityMemID, BUFF pBuff) {
		// A grounded entity has its xif zeroed when frozen; a floating entity keeps it.
		if(!nEntityMemID.stPhysics.isFloating){
			nEntityMemID.stPhysics.xif = 0;
		}

		// Uses the same skill 24 use time as sonic for the length of the first phase.
		pBuff.nDelay = (short)g_Hero.Hero_Skill_GetUseTime(24);
		g_WookSpr.WookSpr_SetAction(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex],nEntityMemID.stBuff[pBuff.nIndex].stSprite,0);
	}
	public void 			Buff_Ice_Release(ENTITY nEntityMemID, BUFF pBuff) {}
	public void 			Buff_Ice_Draw(ENTITY nEntityMemID, BUFF pBuff) {
		boolean isFlip = false;
		if(nEntityMemID.isRightDir)
		{
			isFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
		}
		else
		{
			if(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
				isFlip = false;
			else
				isFlip = true;
		}

		HU_RECT EffectRect;
		EffectRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isFlip);

		WOOKSPR_LAYER	pLayer;
		pLayer = g_WookSpr.WookSpr_GetLayer(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex], nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentAct, nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentFrame, 0);

		short pImageIndexList[] = g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex].MemIDImageIndexList;
		HUIMG pImage = g_ImageCacher.ImageCacher_GetImage(pImageIndexList[pLayer.nImageIndex], true);

		EffectRect = g_WookSpr.WookSpr_GetCurrentFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite, isFlip);

		pLayer = g_WookSpr.WookSpr_GetLayer(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex], nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentAct, nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentFrame, 0);

		int x = (nEntityMemID.ptPosition.x + EffectRect.x + (EffectRect.w >> 1)) - (g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX) - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
		int y = nEntityMemID.ptPosition.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY) - g_Map_.g_Map.nOffsetY  + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

		// Action 0 draws the layer image stretched over the entity like the sonic draw. Action 1
		// draws the buff frame normally at the entity's y, without the 5 pixel lift the other
		// draws use.
		if(nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentAct == 0)
		{
			g_HU2D.HU2D_DrawImageEffectStretch(x - (EffectRect.w >> 1), y - (EffectRect.h + 10), EffectRect.w, EffectRect.h + 10, pImage, pLayer.rectImageClip.x, pLayer.rectImageClip.y, pLayer.rectImageClip.w, pLayer.rectImageClip.h, 0, 0, 0);
		}
		else
		{
			g_WookSpr.WOOKSPR_DrawCurrentFrame(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex], nEntityMemID.stBuff[pBuff.nIndex].stSprite, x, y, false);
		}
	}
	public void 			Buff_Ice_Update(ENTITY nEntityMemID, BUFF pBuff) {
		boolean isEnd;

		// Taken before the phase check, so in action 1 the buff ends on the update where the
		// animation reports its last frame.
		isEnd = g_WookSpr.WookSpr_SetNextFrame(g_Entity.g_EntityMgr.stBuffSprMgr[pBuff.nIndex],nEntityMemID.stBuff[pBuff.nIndex].stSprite);

		if(nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentAct == 0)
		{
			pBuff.nDelay--;
			if(pBuff.nDelay < 0)
			{
				// Switches to action 1 by resetting the frame and then setting nCurrentAct
				// directly, whereas sonic makes the same switch through WookSpr_SetAction.
				g_WookSpr.WookSpr_FrameInit(nEntityMemID.stBuff[pBuff.nIndex].stSprite);
				nEntityMemID.stBuff[pBuff.nIndex].stSprite.nCurrentAct = 1;
			}
		}
		else
		{
			if(isEnd)
				pBuff.isBuffOn = false;
		}
	}
}
