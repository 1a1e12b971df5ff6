/*
 * Extra entity data with int fields nAssertX and nAssertY and a byte nAttDelay.
 */
package com.lanbevio.imdevil.game;

class NINJA extends ENTITY_EXTRA_DATA
{
	int nAssertX;
	int nAssertY;
	byte nAttDelay;
}
