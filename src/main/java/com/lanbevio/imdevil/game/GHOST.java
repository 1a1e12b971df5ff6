/*
 * Extra entity data holding circling counters, size and speed, an appearance count, and centre and
 * cloud coordinates.
 */
package com.lanbevio.imdevil.game;

class GHOST extends ENTITY_EXTRA_DATA {
	byte nRoundCnt;
	byte nRoundSize, nRoundSpeed;
	byte nAppearCnt;
	int nCenterX, nCenterY;
	int nCloudX, nCloudY;
	byte nCount;
}
