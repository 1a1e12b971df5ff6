/*
 * Extra entity data holding a single attack-delay byte.
 */
package com.lanbevio.imdevil.game;

class KNIGHT extends ENTITY_EXTRA_DATA
{
    byte			nAttDelay;
};
