/*
 * Same fields as SKYBEE3, all zeroed: movement, delay and position.
 */
package com.lanbevio.imdevil.game;

class SKYBEE4 extends ENTITY_EXTRA_DATA {
	byte isMoveUp;
	short nMoveCountY;
	byte nAttDelay;
	
	int nPos;
	
	SKYBEE4() {
		isMoveUp = 0;
		nMoveCountY = 0;
		nAttDelay = 0;
		nPos = 0;
	}
}
