/*
 * Extra entity data: a sky pattern byte and an attack delay, both zeroed.
 */
package com.lanbevio.imdevil.game;

class SKYBEE1 extends ENTITY_EXTRA_DATA {
	byte nSkyPattern;
	byte nAttDelay;
	
	SKYBEE1() {
		nSkyPattern = 0;
		nAttDelay = 0;
	}
}
