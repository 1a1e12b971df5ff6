/*
 * Extra entity data with a byte move counter and a hero flag.
 */
package com.lanbevio.imdevil.game;

class WOOD extends ENTITY_EXTRA_DATA {
	byte	nMoveCnt;
	boolean isHero;
};
