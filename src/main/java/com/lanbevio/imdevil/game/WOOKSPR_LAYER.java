package com.lanbevio.imdevil.game;

///////////////////////////////
//LAYER(한 Layer은 하나의 Image를 의미함)
///////////////////////////////
class WOOKSPR_LAYER{
	short nAlpha;
	boolean isTrans;	//Transparent Blit
	boolean bFlip;
	
	/**
	 * Offset of this layer relative to the frame origin.
	 */
	HU_POINT nPos = new HU_POINT();	//In frame
	short nImageIndex;	//그리는 시에 nImageIndex에 해당하는 Image를 가져온다.
	/**
	 * Part of the source image that this layer draws.
	 */
	HU_RECT rectImageClip = new HU_RECT();
}
