/*
 * One image cache slot, with its HUIMG wrapper created up front.
 */
package com.lanbevio.imdevil.game;

class	IMAGEINFO{
	HUIMG	stImage;
	boolean	isLoaded;
	byte[] nPaletteID;
	int	nIndex;
	long	nPriority;
	IMAGEINFO() {
		stImage = new HUIMG();
	}
}
