/*
 * Extra entity data keeping nine map attribute values and a map rectangle.
 */
package com.lanbevio.imdevil.game;

class STONE extends ENTITY_EXTRA_DATA {
	
	short[] nSrcMapAtt;
	HU_RECT stMapRect;
	
	STONE() {
		nSrcMapAtt = new short[9];
		stMapRect = new HU_RECT(); 
	}
}
