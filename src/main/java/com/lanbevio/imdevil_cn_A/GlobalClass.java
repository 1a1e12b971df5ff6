/*
 * Static state shared across the game, with option loading routed through the Graphics registered
 * by SetGraphic.
 */
package com.lanbevio.imdevil_cn_A;

/**
 * Globals shared by the shell and the game.
 */
public class GlobalClass
{
	/**
	 * Device pixels per logical unit: 1 on a 480-wide screen, 2 on every other. MainActivity sets
	 * it before Graphics is built, since many classes copy it in their static initialisers.
	 */
	public static int cs = 2;

	/** Current save slot, 0 to 2 */
	public static int SaveId = 0;

	/** Master volume, kept in the option store */
	public static int m_Volume = 5;

	static Graphics m_Graphics;

	/**
	 * Suffix of every save file name, so that each slot has its own files ("IAD_1" of slot 2 is
	 * "IAD_1_2").
	 */
	public static String GetSaveName()
	{
		return "_" + SaveId;
	}

	public static void SetGraphic(Graphics g)
	{
		m_Graphics = g;
	}

	public static void LoadOptionData()
	{
		// Needs SetGraphic first; the current volume is the fallback, so with nothing stored it
		// stays 5.
		m_Volume = m_Graphics.LoadIntValue("Volume", m_Volume);
	}
}
