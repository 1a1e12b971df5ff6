/*
 * Per-type record: name, attack ranges, hit points, speed, race, kind, experience and display
 * flags.
 */
package com.lanbevio.imdevil.game;

class ENTITY_DATA
{
	String cName;
	byte nAttRange;
	byte nAttMinRange;
	short nHP;
	byte nMoveSpeed;
	byte nRace;
	byte nKind;
	short nExp;
	byte nShow;
	boolean isSprFilp;
	
	byte IsEnemy;
}
