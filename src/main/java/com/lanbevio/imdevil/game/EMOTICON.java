/*
 * Holds an index, an on flag and the current sprite.
 */
package com.lanbevio.imdevil.game;

class EMOTICON
{
	byte nIndex;
	boolean isEmoticonOn;
	WOOKSPR_CURRENT stSprite = new WOOKSPR_CURRENT();
}
