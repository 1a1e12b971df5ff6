/*
 * One map object: its index and its x and y position as shorts.
 */
package com.lanbevio.imdevil.game;

//对象图块
class HU_MAP_OBJECT {
	short nIndex, nX, nY;
}
