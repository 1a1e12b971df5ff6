/*
 * Extra entity data with int fields nRootX, nRootY and nCount.
 */
package com.lanbevio.imdevil.game;

class PRESS extends ENTITY_EXTRA_DATA
{
	int nRootX;
	int nRootY;
	int nCount;
}
