/*
 * Entity extra-data record holding a byte nAttDelay.
 */
package com.lanbevio.imdevil.game;

class DOG extends ENTITY_EXTRA_DATA
{
	byte nAttDelay;
}
