package com.lanbevio.imdevil.game;

///////////////////////////////
//SPRITE
///////////////////////////////
class WOOKSPR_SPRITE{
	boolean isLoaded = false;		//메모리로 읽혀졌는지
	short nAlpha;
	
	short nTotalImage;	//Image Total Number
	/**
	 * Holds nTotalImage entries that are looked up by a layer's nImageIndex.
	 */
	short []MemIDImageIndexList;	//ImageIndex용으로
 
	short nTotalAction;
	/**
	 * Holds nTotalAction entries.
	 */
	WOOKSPR_ACTION []MemIDAction;	//Action's Pointer
	
	//Flip
	boolean isCurrentFlip;
}
