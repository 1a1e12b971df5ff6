/*
 * One reusable effect slot holding liveness, facing, a critical flag, a frame counter, effect and
 * number values, a position and sprite playback; init resets all of them.
 */
package com.lanbevio.imdevil.game;

class GAME_EFFECT {
	boolean isLive;
	boolean isRightDir;
	boolean isCritical;
	byte nFrame;
	int nEffectIndex;
	int nNum;
	HU_POINT ptPosition = new HU_POINT();

	WOOKSPR_CURRENT stSprite = new WOOKSPR_CURRENT();

	GAME_EFFECT() {
		init();
	}

	void init() {
		isRightDir = false;
		isLive = false;
		nFrame = 0;
		isCritical = false;
		nEffectIndex = 0;
		nNum = 0;
		ptPosition.init();
		stSprite.init();
		return;
	}
}
