/*
 * Item data attached to an entity: a byte item index and nUpCnt.
 */
package com.lanbevio.imdevil.game;

class ITEM extends ENTITY_EXTRA_DATA {

	byte nItemIndex;
	byte nUpCnt;
		
	ITEM(){
	}	
	
}
