/*
 * Entity extra-data record holding an int nPotal.
 */
package com.lanbevio.imdevil.game;

class DOOR extends ENTITY_EXTRA_DATA
{
	int nPotal;
}
