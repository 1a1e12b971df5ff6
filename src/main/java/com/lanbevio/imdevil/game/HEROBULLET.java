/*
 * Extra entity data holding an attack value, a kind, an owner id and per-axis speeds.
 */
package com.lanbevio.imdevil.game;

class HEROBULLET extends ENTITY_EXTRA_DATA {
	short nAtt;
	byte nKind;
	int nOwerID;
	byte nSpeedX, nSpeedY;
}
