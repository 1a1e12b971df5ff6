/*
 * Extra entity data holding a single kind value.
 */
package com.lanbevio.imdevil.game;

class HEROLONGINUS extends ENTITY_EXTRA_DATA {
	int nKind;
}
