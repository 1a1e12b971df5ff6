/*
 * Extra entity data: kind, attack, owner ID, byte speeds and re-fire flag.
 */
package com.lanbevio.imdevil.game;

class WIZARDFIRE extends ENTITY_EXTRA_DATA {
	byte						nKind;
	short						nAtt;
	int						 	nOwnerEntityID;
	byte						nSpeedX;
	byte						nSpeedY;
	boolean						isReFire;
};
