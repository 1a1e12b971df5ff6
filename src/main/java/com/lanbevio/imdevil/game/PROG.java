/*
 * Holds nCurrentAtt, nCurrentHp, nPatrolTile and nAttDelay as plain fields with no behaviour.
 */
package com.lanbevio.imdevil.game;

class PROG
{
	byte nCurrentAtt;
	int nCurrentHp;
	short nPatrolTile;
	byte nAttDelay;
}
