/*
 * Integer point; init resets both coordinates to zero.
 */
package com.lanbevio.imdevil.game;

class	HU_POINT {
	int x, y;
	void	init() {
		x = y = 0;
	}
}
