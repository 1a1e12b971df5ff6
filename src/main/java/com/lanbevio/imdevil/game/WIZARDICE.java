/*
 * Extra entity data with kind, attack, owner entity ID and byte speeds.
 */
package com.lanbevio.imdevil.game;

class WIZARDICE extends ENTITY_EXTRA_DATA {
	byte						nKind;
	short						nAtt;
	int						 	nOwnerEntityID;
	byte						nSpeedX;
	byte						nSpeedY;
	
};
