/*
 * Extra entity data with a short nAtt and byte fields nSpeedX and nSpeedY.
 */
package com.lanbevio.imdevil.game;

class ROBOTBULLET extends ENTITY_EXTRA_DATA
{
	short nAtt;
	byte nSpeedX;
	byte nSpeedY;
}
