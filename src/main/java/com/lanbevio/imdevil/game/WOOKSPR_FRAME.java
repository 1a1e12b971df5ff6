package com.lanbevio.imdevil.game;

///////////////////////////////
//FRAME
///////////////////////////////
class WOOKSPR_FRAME{
	short nTotalLayer;		//Layer Total Number
	int nFrameWidth;		//Frame's Width
	int nFrameHeight;
	int nFrameDelay;
	
	/**
	 * One entry per layer; the count is kept separately in nTotalLayer.
	 */
	WOOKSPR_LAYER []MemIDLayer;
	
	short nTotalCollisionBox;	//CollisionBox's Total Number
	WOOKSPR_COLLISIONBOX []MemIDCollisionBox;
	/**
	 * Bound used when the frame is drawn unflipped; rectFlipBound is its mirrored counterpart.
	 */
	HU_RECT rectBound = new HU_RECT();
	HU_RECT rectFlipBound = new HU_RECT();
}
