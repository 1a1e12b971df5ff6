/*
 * Drives the real game through Runner's text commands (frames, tap, swipe, hold, key) on an
 * 800x480 landscape screen with native graphics. Before each test it starts the game, runs 180
 * frames to the intro, taps to reach the main menu and lets 45 frames settle. After each test it
 * finishes the runner and resets the save slot, since GlobalClass.SaveId is static and would
 * otherwise carry into the next test.
 */
package com.lanbevio.imdevil.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanbevio.imdevil.game.cGameCanvas;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Runner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.io.PrintStream;

/** The title jobs GameStateF runs (states 1 and 2 through TitleShell), on the 800x480 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleJobsTest
{
	/**
	 * Output goes to a null stream so the runner's log stays out of the test output.
	 */
	Runner runner = new Runner(new PrintStream(OutputStream.nullOutputStream()));
	UI_Title title;

	@Before
	public void toMenu() throws Exception
	{
		runner.start(null);
		run("frames 180");
		title = cGameCanvas.g_MainCanvas.g_GameState.m_UIManager.m_UI_Title;
		// Confirms intro state 0 was reached before the tap that should open the menu.
		assertEquals("intro", 0, title.STATE[1]);
		run("tap 400 240", "frames 45");
	}

	@After
	public void end()
	{
		runner.finish();
		GlobalClass.SaveId = 0;
	}

	void run(String... lines) throws Exception
	{
		for (String l : lines)
			runner.command(l);
	}

	@Test
	public void aTapOnTheIntroOpensTheMainMenu()
	{
		assertEquals(1, Runner.state());
		assertEquals(4, title.STATE[1]);
	}

	@Test
	public void aboutShowsAndBackReturns() throws Exception
	{
		run("tap 684 290", "frames 3");
		assertEquals(5, title.STATE[1]);
		assertEquals(1, title.m_UI_SetOption.m_Type);
		run("key back", "frames 2");
		assertEquals(4, title.STATE[1]);
	}

	@Test
	public void helpPagesTurnBySwipes() throws Exception
	{
		run("tap 34 446", "frames 3");
		assertEquals(6, title.STATE[1]);
		// Each rightward swipe turns one page forward and the leftward one turns back, giving 2
		// and then 1.
		run("swipe 200 240 600 240", "swipe 200 240 600 240");
		assertEquals(2, title.m_UI_Help.m_Page);
		run("swipe 600 240 200 240");
		assertEquals(1, title.m_UI_Help.m_Page);
	}

	@Test
	public void backClosesTheQuitBoxAndItsOkEndsTheProcess() throws Exception
	{
		run("tap 684 456", "frames 2");
		assertTrue(UI_MessageBox.m_Visable);
		run("key back", "frames 2");
		assertFalse(UI_MessageBox.m_Visable);
		assertEquals(4, title.STATE[1]);

		// Reopens the box and presses its OK; the runner captures exit status 0.
		run("tap 684 456", "frames 2", "tap 322 306");
		assertEquals(Integer.valueOf(0), runner.m_ExitStatus);
	}

	@Test
	public void aSlotTappedTwiceStartsANewGameThatALongPressDeletes() throws Exception
	{
		run("tap 684 134", "frames 3");
		assertEquals(7, title.STATE[1]);
		run("tap 400 240", "frames 2");
		assertEquals("the first tap only selects", 1, Runner.state());
		run("tap 400 240", "frames 2");
		assertEquals(3, Runner.state());
		assertEquals(1, GlobalClass.SaveId);
		assertNotNull("the slot is saved", Graphics.readFile("IAD_1"));

		// MENU and 50 frames bring the game back to the title, so the slot list can be reopened to
		// see slot 1 filled.
		run("key menu", "frames 50", "tap 684 134", "frames 3");
		assertTrue(title.m_Save.m_slot[1]);
		run("hold 400 240 25");
		assertTrue(title.m_Save.isPopuMenu);
		run("tap 336 306", "frames 2");
		assertFalse(title.m_Save.m_slot[1]);
		// Set back to 1 so the check reads the same slot's file that was saved above.
		GlobalClass.SaveId = 1;
		assertNull(Graphics.readFile("IAD_1"));
	}
}
