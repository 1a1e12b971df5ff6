/*
 * Extra per-entity data holding a link count, which starts at zero.
 */
package com.lanbevio.imdevil.game;

class SAWTOOTH extends ENTITY_EXTRA_DATA {
	int nLinkCount;

	SAWTOOTH() {
		nLinkCount = 0;
	}
}
