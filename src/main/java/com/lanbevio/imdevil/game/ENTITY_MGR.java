/*
 * Holds the entity list head, a next-ID counter, 76 sprite slots, 8 buff sprite slots and one
 * emoticon sprite. The constructor fills both arrays because they start with null elements.
 */
package com.lanbevio.imdevil.game;

class ENTITY_MGR
{
	int nNextValidID;
	/**
	 * Head of an ArrayList; replace it with the value returned by appendData or deleteData(1).
	 */
	ArrayList arrListEntity;


	WOOKSPR_SPRITE stSpriteMgr[] = new WOOKSPR_SPRITE[76];
	WOOKSPR_SPRITE stBuffSprMgr[] = new WOOKSPR_SPRITE[8];
	boolean bEmoticonSprite;
	WOOKSPR_SPRITE stEmoticonSprMgr = new WOOKSPR_SPRITE();
	
	ENTITY_MGR()
	{
		for(int i=0;i<stSpriteMgr.length;i++)
			stSpriteMgr[i] = new WOOKSPR_SPRITE();
		
		for(int i=0;i<stBuffSprMgr.length;i++)
			stBuffSprMgr[i] = new WOOKSPR_SPRITE();
	}
}
