/*
 * Integer rectangle by position and size; init zeroes all four.
 */
package com.lanbevio.imdevil.game;

class	HU_RECT {
	int x, y, w, h; 
	
	void	init() {
		x = y = w = h = 0;
	}
}
