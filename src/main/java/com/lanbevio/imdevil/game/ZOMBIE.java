/*
 * Adds one byte field, nAttDelay, to ENTITY_EXTRA_DATA, without methods.
 */
package com.lanbevio.imdevil.game;

class ZOMBIE extends ENTITY_EXTRA_DATA
{
    ZOMBIE()
    {
    }

	byte nAttDelay;
}
