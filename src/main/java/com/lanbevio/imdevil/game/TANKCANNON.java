/*
 * Extra entity data: a damaged flag and an attack value, both cleared.
 */
package com.lanbevio.imdevil.game;

class TANKCANNON extends ENTITY_EXTRA_DATA {
	boolean isDameged;
	short nAtt;
	
	TANKCANNON() {
		isDameged = false;
		nAtt = 0;
	}
}
