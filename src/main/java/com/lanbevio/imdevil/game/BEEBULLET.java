/*
 * Entity extra-data record holding a short nAtt and bytes nSpeedX, nSpeedY and nKind.
 */
package com.lanbevio.imdevil.game;

class BEEBULLET extends ENTITY_EXTRA_DATA
{
	short nAtt;
	byte nSpeedX;
	byte nSpeedY;
	byte nKind;
}
