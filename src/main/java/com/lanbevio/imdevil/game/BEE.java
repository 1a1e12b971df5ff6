/*
 * Entity extra-data record holding bytes nSkyPattern and nAttDelay.
 */
package com.lanbevio.imdevil.game;

class BEE extends ENTITY_EXTRA_DATA
{
	byte nSkyPattern;
	byte nAttDelay;
}
