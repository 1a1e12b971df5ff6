/*
 * Extra entity data holding a kind, per-axis speeds and target coordinates, all as bytes.
 */
package com.lanbevio.imdevil.game;

class FIRE extends ENTITY_EXTRA_DATA {
	byte nKind;
	byte nSpeedX, nSpeedY;
	byte nTargetX, nTargetY;
}
