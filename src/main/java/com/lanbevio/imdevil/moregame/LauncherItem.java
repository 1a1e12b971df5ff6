/*
 * A plain holder whose one public field the constructor sets.
 */
package com.lanbevio.imdevil.moregame;

/**
 * One entry of the more-games list: the game's name.
 */
public class LauncherItem
{
	public String name;

	public LauncherItem(String name)
	{
		this.name = name;
	}
}
