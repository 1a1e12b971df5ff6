/*
 * Extra entity data holding kind, attack and x/y speeds as bytes.
 */
package com.lanbevio.imdevil.game;

class WIZARDSTONE extends ENTITY_EXTRA_DATA {
	byte						nKind;
	short						nAtt;
	byte						nSpeedX;
	byte						nSpeedY;
};
