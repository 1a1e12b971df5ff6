/*
 * Item record with a text id, name, sprite index and score.
 */
package com.lanbevio.imdevil.game;

class ITEM_DATA {

	String nTextMemId;
	String cName;
	byte nSpriteIndex;
	short nScore;
	
	ITEM_DATA() {
	}
	
	
}
