/*
 * Attaches a floating emoticon to an entity and draws it over that entity's sprite, turning the
 * entity's world position into screen space through the map camera fields. EmoticonManager_Create
 * switches the emoticon on for one entity and loads the shared emoticon sprite set the first time
 * any entity needs it. EmoticonManager_Draw then places the current frame at the horizontal centre
 * and top edge of the entity's first frame bound. init must run after construction and before
 * either call, because both read the managers it copies from the main canvas.
 */
package com.lanbevio.imdevil.game;

public class EmoticonF {
	private EntityF g_Entity;
	private MapF g_Map_;
	private WookSprF g_WookSpr;// 스프라이트 메니져
	/**
	 * Emoticon indices double as the sprite act to play; _EMOTICON_INDEX_MAX is one past the last
	 * index.
	 */
	public final int _EMOTICON_INDEX_NOLAM = 0;
	public final int _EMOTICON_INDEX_DDAM = 1;
	public final int _EMOTICON_INDEX_SLEEP = 2;
	public final int _EMOTICON_INDEX_FEEL = 3;
	public final int _EMOTICON_INDEX_QUEST = 4;
	public final int _EMOTICON_INDEX_MAX = 5;
	private cGameCanvas g_MainCanvas;
	public EmoticonF(){
		// Reads the canvas singleton at construction time, so the canvas must already exist when
		// this object is built.
		g_MainCanvas = cGameCanvas.g_MainCanvas;
	}
	public void init(){
		g_WookSpr = g_MainCanvas.g_WookSpr;
		g_Entity = g_MainCanvas.g_Entity;
		g_Map_ = g_MainCanvas.g_Map_;
	}

	// 감정 매니져 초기화
	public void EmoticonManager_Create(ENTITY nEntityMemID , byte nEmoticonIndex) {
		nEntityMemID.stEmoticon.isEmoticonOn = true;
		nEntityMemID.stEmoticon.nIndex = nEmoticonIndex;
		// Frame state is reset before the act is set, so the new emoticon does not carry over the
		// previous one's frame state.
		g_WookSpr.WookSpr_FrameInit(nEntityMemID.stEmoticon.stSprite);
		nEntityMemID.stEmoticon.stSprite.nCurrentAct = nEmoticonIndex;

		// The emoticon sprite set lives in the shared entity manager; the flag makes the first
		// emoticon on any entity load it and keeps later ones from loading it again.
		if (!g_Entity.g_EntityMgr.bEmoticonSprite) {
			
			g_WookSpr.WookSpr_Load("emoticon", 0, g_Entity.g_EntityMgr.stEmoticonSprMgr);
			
			g_Entity.g_EntityMgr.bEmoticonSprite = true;
		}
		return;
	}
	// 감성 매니져 업데이트
	public boolean EmoticonManager_Update(ENTITY nEntityMemID) {
		return false;
	}
	// 감성 매니져 그림
	public void EmoticonManager_Draw(ENTITY nEntityMemID) {
		int x;
		int y;
		boolean isEntityFlip = false;

		if (nEntityMemID.stEmoticon.isEmoticonOn) {
			// The base flip E is the entity sprite's current flip when facing right and its
			// inverse when facing left.
			if (nEntityMemID.isRightDir) {
				isEntityFlip = g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip;
			}// 오른쪽 방향이면.
			else {
				if (g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex].isCurrentFlip)
				{
					isEntityFlip = false;
				} else {
					isEntityFlip = true;
				}
			}// 왼쪽이면.
			// 해당 엔터티의 프레임의 셀의 바운드 판정 계산
			HU_RECT pEffectRect = g_WookSpr.WookSpr_GetFrameBound(g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 0, 0, isEntityFlip);

			// Example: position x 100, bound x -10, width 20 gives 100; with nX 2, tile size 16,
			// offset 4 the camera sits at 36, so with nMapBgX 0 the emoticon is drawn at screen x
			// 64.
			x = nEntityMemID.ptPosition.x + pEffectRect.x + (pEffectRect.w >> 1) - (g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX + g_Map_.g_Map.nOffsetX) + g_Map_.g_Map.nMapBgX;
			y = nEntityMemID.ptPosition.y + pEffectRect.y - (g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY + g_Map_.g_Map.nOffsetY) + g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

			// FEEL, QUEST 표정은 좌우 반전하지 않는다.
			if ((nEntityMemID.stEmoticon.nIndex == _EMOTICON_INDEX_FEEL) || (nEntityMemID.stEmoticon.nIndex == _EMOTICON_INDEX_QUEST)) {
				isEntityFlip = true;
			} else {
				if (isEntityFlip) {
					isEntityFlip = false;
				} else {
					isEntityFlip = true;
				}
			}

			// The 20-pixel shift moves the emoticon toward the side the entity faces.
			g_WookSpr.WOOKSPR_DrawCurrentFrame(g_Entity.g_EntityMgr.stEmoticonSprMgr, nEntityMemID.stEmoticon.stSprite, x + (nEntityMemID.isRightDir ? 1 : -1) * 20 , y, !isEntityFlip);
		}
	}
}
