/*
 * Holds the state of a game in progress in one object: timers, chat and message slots, item and
 * recovery counters, combo tracking, a pool of visual effects, tutorial progress, time stop,
 * game-over animation and result counters. The stCombo_, stEffectMng_, stTutorial_ and stGameOver_
 * prefixes group the fields that belong together. The constructor fills every object array with
 * fresh instances, so callers can read any slot without a null check.
 */
package com.lanbevio.imdevil.game;

class GAME
{
	
	long nStartTime, nEndTime;
	public short nState;
	short nConfigState;
	short nConfigCursor;
	boolean isChat;
	short nChatIndex;
	short nCurrentMapIndex;
	short nCommentaryCnt;
	
	/**
	 * Three arrays of two entries each, sized alike so that one index can address all three.
	 */
	byte[] nMessage = new byte[2];
	short[] nMessageCnt = new short[2];
	short[] nMessageKind = new short[2];
	short nMessageNum;
	
	int nItemCnt;
	short nHpAdd, nMpAdd;
	
	boolean isDameged;
	int		stCombo_nCombo;
	int		stCombo_nMaxCombo;
	short	stCombo_nComboFrameCnt;
	boolean	stCombo_isFirst;
	short	stCombo_nText;
	short	stCombo_nTextFrameCnt;
	boolean	stCombo_isCombo;
	boolean	stCombo_isCritical;
	
	GAMETIME stCombo_tComboTime = new GAMETIME();
	
	/**
	 * A fixed pool of 64 effect slots, plus 8 effect sprite sets that each have a loaded flag;
	 * Java arrays cannot grow, so these counts are hard limits.
	 */
	GAME_EFFECT[] stEffectMng_stEffect = new GAME_EFFECT [64];
	boolean[] stEffectMng_bEffectSpr = new boolean [8];
	WOOKSPR_SPRITE[] stEffectMng_stEffectSpr = new WOOKSPR_SPRITE [8];
	int stEffectMng_nBgEffColor;
	boolean stEffectMng_isBgEff;
	boolean stEffectMng_isBgEffAll;

	byte    		stTutorial_nCount;
	Int		stTutorial_nTextCount = new Int(0);
	boolean			stTutorial_isTutorial;
	byte   			stTutorial_nIndex;
	/**
	 * 0x0D gives thirteen tutorial entries; the constructor loops over the array length, so
	 * changing this size is enough.
	 */
	TUTORIAL_DATA[] stTutorial_stTutorialData = new TUTORIAL_DATA [0x0D];

	boolean									IsTimeStop;

	WOOKSPR_CURRENT[] stGameOver_stGameOverSprite = new WOOKSPR_CURRENT[3];
	byte				stGameOver_nCount;
	byte				stGameOver_nState;
	byte			    stGameOver_nCount2;
	byte      			stGameOver_nShadowCount;
	short                   stGameOver_nCharX;
	short                   stGameOver_nCharY;
	short                   stGameOver_nShadowX;
	short                   stGameOver_nShadowY;
	short                   stGameOver_nX;
	short                   stGameOver_nY;
	WOOKSPR_SPRITE			stGameOver_stGameOverSpr;
	ENTITY 	stGameOver_nDieEntityMemID;

	byte   				nResultCount;
	byte				nResultCount2;

	int nExpDivCusor;
	
	GAME(){
		int i;
		// Only the object arrays are filled here; the primitive arrays start at Java's zero
		// defaults.
		for (i = 0; i < 64; i++ ){
			stEffectMng_stEffect[i] = new GAME_EFFECT();
		}
		for (i = 0; i < 8; i++ ){
			stEffectMng_stEffectSpr[i] = new WOOKSPR_SPRITE();
		}
		for (i = 0; i < 3; i++){
			stGameOver_stGameOverSprite[i] = new WOOKSPR_CURRENT();
		}
		stGameOver_stGameOverSpr = new WOOKSPR_SPRITE();
		for (i = 0; i < stTutorial_stTutorialData.length; i++){
			stTutorial_stTutorialData[i] = new TUTORIAL_DATA();
		}
	}
}
