/*
 * Extra entity data holding an attack value and a counter.
 */
package com.lanbevio.imdevil.game;

class HEROFLOWER extends ENTITY_EXTRA_DATA {
	short nAtt;
	short nCount;
}
