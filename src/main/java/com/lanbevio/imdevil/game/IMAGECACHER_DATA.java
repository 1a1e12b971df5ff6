/*
 * Fixed cache of 512 image slots plus a 320-entry position table.
 */
package com.lanbevio.imdevil.game;

class	IMAGECACHER_DATA {
	IMAGEINFO[]	stCache;
	short[]	nPosition;
	int	nCacheMax;
	public	IMAGECACHER_DATA(){
		stCache = new IMAGEINFO[512];	
		nPosition= new short[320];	
		int len = 512;
		for(int i = 0; i < len; i++) {
			stCache[i] = new IMAGEINFO();
			stCache[i].isLoaded = false;
		}
	}
	
	/**
	 * Resets nCacheMax, marks every slot unloaded and zeroes all positions, without dropping the
	 * images the slots hold.
	 */
	void init() {
		nCacheMax = 0;
		for(int i = 0; i < 512; i++) {
			stCache[i].isLoaded = false;
		}
		
		for(int i = 0; i < 320; i++) {
			nPosition[i] = 0;
		}
	}
}
