/*
 * Extra entity data: vertical move flag, move count, attack delay and position.
 */
package com.lanbevio.imdevil.game;

class SKYBEE3 extends ENTITY_EXTRA_DATA {
	byte isMoveUp;
	short nMoveCountY;
	byte nAttDelay;
	
	int nPos;
	
	SKYBEE3() {
		isMoveUp = 0;
		nMoveCountY = 0;
		nAttDelay = 0;
		nPos = 0;
	}
}
