/*
 * Extra entity data holding two army IDs and a pattern number.
 */
package com.lanbevio.imdevil.game;

class TANPYONG extends ENTITY_EXTRA_DATA {
	int[] nArmy;
	int nPattern;
	
	TANPYONG() {
		nArmy = new int[2];
	}
}
