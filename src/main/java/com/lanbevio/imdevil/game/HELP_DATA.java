/*
 * Pairs a help entry name with a text identifier string.
 */
package com.lanbevio.imdevil.game;

class HELP_DATA
{
	String cName;
	String nTextMemId ;
}
