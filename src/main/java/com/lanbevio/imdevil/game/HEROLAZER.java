/*
 * Extra entity data holding an attack value, a frame count, a horizontal speed and a rectangle.
 */
package com.lanbevio.imdevil.game;

class HEROLAZER extends ENTITY_EXTRA_DATA {
	short nAtt;
	int nFrameCount, nSpeedX;
	HU_RECT stRect = new HU_RECT();
}
