/*
 * Entity extra-data record holding a short nAtt and a short nSpeedX.
 */
package com.lanbevio.imdevil.game;

class ABANG extends ENTITY_EXTRA_DATA
{
	short nAtt;
	short nSpeedX;
}
