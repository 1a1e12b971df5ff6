/*
 * Extra entity data holding only a byte nAttDelay.
 */
package com.lanbevio.imdevil.game;

class ROBOT extends ENTITY_EXTRA_DATA
{
	byte nAttDelay;
}
