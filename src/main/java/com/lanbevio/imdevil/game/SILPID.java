/*
 * Extra entity data: a hidden-state timer, a counter and a hidden flag.
 */
package com.lanbevio.imdevil.game;

class SILPID extends ENTITY_EXTRA_DATA {
	GAMETIME stHiddenTime;
	byte nCount;
	boolean isHidden;
	
	SILPID()
	{
		stHiddenTime = new GAMETIME();
	}
}
