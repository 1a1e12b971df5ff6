/*
 * Entity extra-data record holding a count and an int array of IDs.
 */
package com.lanbevio.imdevil.game;

class BUTTON extends ENTITY_EXTRA_DATA
{
	int nListCount;
	int[] nIDList;
}
