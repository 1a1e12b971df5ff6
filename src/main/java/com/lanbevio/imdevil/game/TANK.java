/*
 * Extra entity data: target coordinates, two gun army IDs, an attack delay and a death counter.
 */
package com.lanbevio.imdevil.game;

class TANK extends ENTITY_EXTRA_DATA {
	
	int nTargetX;
	int nTargetY;
	int[] nGunArmyID;
	byte nAttDelay;
	byte nDieCnt;
	
	TANK() {
		nTargetX = 0;
		nTargetY = 0;
		nGunArmyID = new int[2];
		nAttDelay = 0;
		nDieCnt = 0;
	}
}
