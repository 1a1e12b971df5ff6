/*
 * Base for the playthrough tests: each test gets a fresh game driven through a Runner by text
 * commands such as "tap x y", "hold x y n" and "frames n", then reads the live canvas, game state
 * and save slot directly. The @Before steps from the title to a new game and caches the canvas,
 * state and save fields, so subclasses may use them only after it. @After finishes the runner.
 * playUntil is a small bot that makes one decision per step until a condition holds.
 */
package com.lanbevio.imdevil.game;

import static org.junit.Assert.assertTrue;

import com.lanbevio.imdevil_cn_A.Runner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

/**
 * A new game on the practice world, played as a player does it on the 800x480 screen: pad at
 * Left (64,424), Right (234,424), Up (150,340), jumps (54,330)/(244,330); attack (730,400),
 * skills (620,430)/(650,354)/(730,310), weapon (750,54), menu (50,54), skip (750,430).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest
{
	/**
	 * The runner's printed output goes to a discarding stream.
	 */
	Runner runner = new Runner(new PrintStream(OutputStream.nullOutputStream()));
	cGameCanvas c;
	GameStateF gs;
	SAVEDATA save;

	/** Title, Start, the first slot: a new game on the practice world */
	@Before
	public void newGame() throws Exception
	{
		runner.start(null);
		run("frames 180", "tap 400 240", "frames 45", "tap 684 134", "frames 3", "tap 400 128", "frames 3");
		// Read after the taps, since the canvas is created by the started runner.
		c = cGameCanvas.g_MainCanvas;
		gs = c.g_GameState;
		save = c.g_PublicFunc.m_sSaveData;
	}

	@After
	public void end()
	{
		runner.finish();
	}

	void run(String... lines) throws Exception
	{
		for (String l : lines)
			runner.command(l);
	}

	ENTITY hero()
	{
		return c.g_Hero.g_HeroMemID;
	}

	HERO heroData()
	{
		return (HERO) hero().nExtraDataID;
	}

	/** The slot's data and hero as saved */
	SAVEDATA saved()
	{
		SAVEDATA s = new SAVEDATA();
		// Slot file 1 holds the slot data and 3 the hero; MenuJobsTest reads 0 as the config.
		s.ReadFromData(c.g_HUFile.readFile(1));
		return s;
	}

	HERO savedHero()
	{
		HERO h = new HERO();
		h.ReadFromData(c.g_HUFile.readFile(3));
		return h;
	}

	/** The first live entity of that index, or null */
	ENTITY find(int index)
	{
		ArrayList list = c.g_Entity.g_EntityMgr.arrListEntity;
		// Dead entities are skipped, so this returns null once the only match has died.
		for (int k = 0; list != null && k < list.m_count; k++)
			if (((ENTITY) list.GetAtID(k)).nEntityIndex == index && ((ENTITY) list.GetAtID(k)).isLive)
				return (ENTITY) list.GetAtID(k);
		return null;
	}

	/** The screen point of world w's node on the world map */
	String node(int w)
	{
		int[] x = new int[1], y = new int[1];
		gs.StateWorldMap_NodePos(w, x, y);
		// Node coordinates are doubled to screen points, e.g. a node at (100,60) is tapped at "200
		// 120".
		return x[0] * 2 + " " + y[0] * 2;
	}

	/** World w opened in the slot and entered, as the menu's map does it (a shortcut to a stage) */
	void toWorld(int w) throws Exception
	{
		save.nWorldIndex = (short) w;
		save.isVisible[w] = true;
		c.g_HUAppInf.HUINF_ChangeMap();
		// Two frames let the map change take effect before the caller acts.
		run("frames 2");
	}

	/**
	 * Plays until done: talks and hints are tapped on, the nearest monster is fought (a boss with
	 * the gun, from out of its reach), else the hero walks right.
	 */
	void playUntil(BooleanSupplier done, int steps) throws Exception
	{
		// Also stops on game over; the assertion below then reports the condition as not reached.
		for (int i = 0; i < steps && !done.getAsBoolean() && gs.g_nGame.nState != GameStateF._GAME_STATE_GAMEOVER; i++)
		{
			if (gs.g_nGame.stTutorial_isTutorial || (c.g_Scenario_isLive && gs.StateGame_IsTalk()))
			{
				// The tap advances the talk or closes the hint, and the step ends without moving.
				run("tap 400 200", "frames 3");
				continue;
			}
			ENTITY m = null, h = hero();
			ArrayList list = c.g_Entity.g_EntityMgr.arrListEntity;
			for (int k = 0; list != null && k < list.m_count; k++)
			{
				ENTITY e = (ENTITY) list.GetAtID(k);
				int kind = c.g_Entity.Entity_GetData_Kind(e);
				if ((kind == EntityF._ENTITY_KIND_MONSTER || kind == EntityF._ENTITY_KIND_BOSS)
						&& (m == null || Math.abs(e.ptTile.x - h.ptTile.x) < Math.abs(m.ptTile.x - h.ptTile.x)))
					m = e;
			}
			// With no monster, 999 sends the hero walking right below.
			int d = m == null ? 999 : m.ptPosition.x - h.ptPosition.x;
			if (m != null && c.g_Entity.Entity_GetData_Kind(m) == EntityF._ENTITY_KIND_BOSS && Math.abs(d) < 800)
			{
				if (heroData().nWeapon != 2)
					run("tap 750 54", "frames 20");
				else if (Math.abs(d) > 210 || Math.abs(d) < 110)
				{
					// a second press within the dash window (200 ms of the game's clock) would dash
					Thread.sleep(210);
					// Moves toward a far boss and away from a near one: d = 300 holds right, d =
					// 80 holds left, d = -300 holds left and d = -80 holds right.
					run((d > 0) == (Math.abs(d) > 210) ? "hold 234 424 3" : "hold 64 424 4", "frames 16");
				}
				else
				{
					// Turns to face the boss first, so the shot goes its way.
					if ((d > 0) != h.isRightDir)
						run(d > 0 ? "tap 234 424" : "tap 64 424", "frames 16");
					run("tap 730 400", "frames 4");
				}
			}
			else if (Math.abs(d) <= 28)
			{
				if ((d > 0) != h.isRightDir)
					run(d > 0 ? "tap 234 424" : "tap 64 424");
				run("tap 730 400", "frames 4");
			}
			else
				run(d < 0 ? "hold 64 424 2" : "hold 234 424 " + (m == null ? 4 : 2));
		}
		assertTrue("not reached in " + steps + " steps: world " + save.nWorldIndex + " map " + c.g_Global_nMapIndex + " tile "
				+ hero().ptTile.x + " HP " + hero().nCurrentHp + " game state " + gs.g_nGame.nState, done.getAsBoolean());
	}
}
