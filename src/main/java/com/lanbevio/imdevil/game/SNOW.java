/*
 * Extra entity data holding a counter and a ground Y coordinate.
 */
package com.lanbevio.imdevil.game;

class SNOW extends ENTITY_EXTRA_DATA {
	byte nCount;
	int nGroundY;
}
