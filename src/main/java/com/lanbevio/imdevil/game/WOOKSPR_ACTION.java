/*
 * Sprite action: a frame count plus its array of frame records.
 */
package com.lanbevio.imdevil.game;

class WOOKSPR_ACTION {
	short				 nTotalFrame;
	WOOKSPR_FRAME[]		 MemIDFrame;
}
