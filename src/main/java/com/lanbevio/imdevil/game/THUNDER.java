/*
 * Extra entity data: kind, target and speed bytes, plus an attack value.
 */
package com.lanbevio.imdevil.game;

class THUNDER extends ENTITY_EXTRA_DATA {
	byte nKind;
	byte nTargetX;
	byte nTargetY;
	byte nSpeedX;
	byte nSpeedY;
	short nAtt;
}
