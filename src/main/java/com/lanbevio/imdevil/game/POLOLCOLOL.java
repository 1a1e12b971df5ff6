/*
 * Extra entity data holding only a byte nAttDelay.
 */
package com.lanbevio.imdevil.game;

class POLOLCOLOL extends ENTITY_EXTRA_DATA
{
	byte nAttDelay;
}
