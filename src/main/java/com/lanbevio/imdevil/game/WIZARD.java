/*
 * Extra entity data: three int IDs, a re-fire flag and an attack delay.
 */
package com.lanbevio.imdevil.game;

class WIZARD extends ENTITY_EXTRA_DATA {
	int[]						nZanchengID	= new int[3];
	boolean						isReFire;
	byte						nAttDelay;
};
