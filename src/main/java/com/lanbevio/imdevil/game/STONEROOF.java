/*
 * Extra entity data: a counter and its own rectangle object.
 */
package com.lanbevio.imdevil.game;

class STONEROOF extends ENTITY_EXTRA_DATA {
	int nCount;
	HU_RECT stRect;
	
	STONEROOF() {
		stRect = new HU_RECT();
	}
}
