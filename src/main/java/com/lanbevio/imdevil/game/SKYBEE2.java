/*
 * Same two fields as SKYBEE1, sky pattern and attack delay, zeroed.
 */
package com.lanbevio.imdevil.game;

class SKYBEE2 extends ENTITY_EXTRA_DATA {
	byte nSkyPattern;
	byte nAttDelay;
	
	SKYBEE2() {
		nSkyPattern = 0;
		nAttDelay = 0;
	}
}
