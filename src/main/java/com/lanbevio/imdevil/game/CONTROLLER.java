/*
 * Entity extra-data record holding a count and an int array of IDs.
 */
package com.lanbevio.imdevil.game;

class CONTROLLER extends ENTITY_EXTRA_DATA
{
	int nListCount;
	int[] nIDList;
}
