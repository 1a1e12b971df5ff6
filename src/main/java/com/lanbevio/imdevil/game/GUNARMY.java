/*
 * Extra entity data holding shooter and attack-delay bytes and a sniper flag.
 */
package com.lanbevio.imdevil.game;

class GUNARMY extends ENTITY_EXTRA_DATA {
	byte nShooter, nAttDelay;
	boolean isSniperNormal;
}
