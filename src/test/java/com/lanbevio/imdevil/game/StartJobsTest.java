/*
 * Drives the game from its first frame with a Runner of its own to check the logo, the settings
 * rows, pause and resume, and the title on other screen sizes. Each test calls start() to build
 * MainActivity and then plays frame and tap commands through run(). end() destroys whatever is
 * still open. The screen-size tests switch the Robolectric qualifiers before start(), because the
 * game keeps its screen size in statics.
 */
package com.lanbevio.imdevil.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.MainActivity;
import com.lanbevio.imdevil_cn_A.Runner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;

/** The start jobs of GameStateF: logo, settings and speed, pause, other screens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest
{
	/**
	 * The output goes to a null stream, so these tests print nothing.
	 */
	Runner runner = new Runner(new PrintStream(OutputStream.nullOutputStream()));
	cGameCanvas c;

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

	void start() throws Exception
	{
		// The canvas static is read only after the start, so that it refers to this run's game.
		runner.start(null);
		c = cGameCanvas.g_MainCanvas;
	}

	/** The view's frame period (MagicView.mMoveDelay, which Graphics takes from the game each frame) */
	long frameDelay() throws Exception
	{
		// The content view's first child is the game's view. Reading its private mMoveDelay by
		// reflection shows the period the screen really uses, not just the value in the config.
		android.view.View v = ((android.view.ViewGroup) runner.activity().findViewById(android.R.id.content)).getChildAt(0);
		java.lang.reflect.Field f = com.lanbevio.imdevil_cn_A.MagicView.class.getDeclaredField("mMoveDelay");
		f.setAccessible(true);
		return f.getLong(v);
	}

	@Test
	public void theLogoSavesDefaultsAndGivesWayToTheTitle() throws Exception
	{
		start();
		// Thirty frames in, the state is still 0 and the defaults file IAD_0 already exists, with
		// the speed taken from the config. Another 35 frames reach state 1.
		run("frames 30");
		assertEquals(0, Runner.state());
		assertNotNull(Graphics.readFile("IAD_0"));
		assertEquals(GameStateF.g_GameSpeed[c.g_PublicFunc.m_sConfig.m_iSpeed], c.g_HUAppInf.g_nGameSpeed);
		run("frames 35");
		assertEquals(1, Runner.state());
	}

	@Test
	public void settingsRowsCycleAndTheSpeedSetsTheFrameDelay() throws Exception
	{
		start();
		// 180 frames pass the logo and intro, the tap opens the main menu, and (684,214) opens the
		// settings.
		run("frames 180", "tap 400 240", "frames 45", "tap 684 214", "frames 3");
		com.lanbevio.imdevil.game.Config cfg = c.g_PublicFunc.m_sConfig;
		int effect = cfg.m_iEffectVolume, music = cfg.m_iMusicVolume, vib = cfg.m_iVibrate, speed = cfg.m_iSpeed;
		// One tap per row, at x 444 and 56 pixels apart, moves each setting one step and wraps
		// around. Effect and music have 6 steps, vibration 2 and speed 5, so speed 4 goes to 0.
		run("tap 444 164", "tap 444 220", "tap 444 276", "tap 444 332", "frames 1");
		assertEquals((effect + 1) % 6, cfg.m_iEffectVolume);
		assertEquals((music + 1) % 6, cfg.m_iMusicVolume);
		assertEquals((vib + 1) % 2, cfg.m_iVibrate);
		assertEquals((speed + 1) % 5, cfg.m_iSpeed);
		// The new speed must reach the view's frame delay. The second check makes sure the delay
		// really changed from the old speed's value.
		assertEquals(GameStateF.g_GameSpeed[cfg.m_iSpeed], frameDelay());
		assertNotEquals(GameStateF.g_GameSpeed[speed], frameDelay());
	}

	@Test
	public void pauseStopsTheClockAndResumeGoesOn() throws Exception
	{
		start();
		// The pause command also stops the activity. The game's timer flag must drop, and come
		// back after a resume and two frames.
		run("frames 70", "pause");
		assertFalse(c.g_HUAppInf.g_bIsTimerAlive);
		run("resume", "frames 2");
		assertTrue(c.g_HUAppInf.g_bIsTimerAlive);
		assertEquals(1, Runner.state());
	}

	/** The main menu on another screen: a sandbox of its own, since the game keeps the screen in statics */
	void titleOn(String screen, int width, int cs) throws Exception
	{
		// The qualifiers must be set before start() so the activity is built for this screen. For
		// example, 480x320 becomes w480dp-h320dp-land-mdpi.
		RuntimeEnvironment.setQualifiers(Runner.qualifiers(screen));
		start();
		assertEquals(width, MainActivity.deviceWidth);
		assertEquals(cs, GlobalClass.cs);
		String[] wh = screen.split("x");
		int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
		// The frame counts are the same as at 800x480, and the tap goes to the screen centre.
		run("frames 180", "tap " + w / 2 + " " + h / 2, "frames 45");
		assertEquals(4, c.g_GameState.m_UIManager.m_UI_Title.STATE[1]);
		File f = File.createTempFile("title", ".png");
		// The screenshot is the last frame drawn. It is read back to check its width and then the
		// Start row's pixel, scaled from the 400x240 frame by integer maths: (342,67) is
		// (1094,201) on 1280x720 and (410,89) on 480x320. Each frame is erased to black before it
		// is drawn, so a black pixel there means the row was not drawn.
		runner.screenshot(f.getPath());
		Bitmap shot = BitmapFactory.decodeFile(f.getPath());
		assertEquals(w, shot.getWidth());
		// the Start row, at (342,67) of the 400x240 title frame
		assertNotEquals(0xff000000, shot.getPixel(342 * w / 400, 67 * h / 240));
	}

	/**
	 * Each screen-size test names a different instrumentedPackages value. Its Config therefore
	 * differs, and Robolectric gives it a sandbox of its own instead of sharing one with the
	 * 800x480 tests.
	 */
	@Test
	@Config(instrumentedPackages = "h4.screen480")
	public void theTitleDrawsOn480x320() throws Exception
	{
		titleOn("480x320", 480, 1);
	}

	@Test
	@Config(instrumentedPackages = "h4.screen1280")
	public void theTitleDrawsOn1280x720() throws Exception
	{
		titleOn("1280x720", 1280, 2);
	}

	/** A change from the game to the title within a frame, as the ending makes it, on the buffered screen */
	@Test
	@Config(instrumentedPackages = "h4.screen1280ending")
	public void theEndingGoesToTheTitleOn1280x720() throws Exception
	{
		titleOn("1280x720", 1280, 2);
		// (1094,201) is the Start row at 1280x720, as worked out in titleOn. After the next tap,
		// world 37 is written to the save and HUINF_ChangeMap is called.
		run("tap 1094 201", "frames 3", "tap 640 192", "frames 3");
		SAVEDATA save = c.g_PublicFunc.m_sSaveData;
		save.nWorldIndex = 37;
		c.g_HUAppInf.HUINF_ChangeMap();
		run("frames 2");
		// As in the stage test, Map_Change(1, 0) passes the first map's fight. Taps at the screen
		// centre then move the script on until the ending text starts, at most 100 times.
		c.g_GameState.StateGame_Map_Change(1, 0);
		for (int i = 0; i < 100 && c.g_Scenario_nCurrentCmd != ScriptF._SCRIPT_ENDDING_TEXT; i++)
			run("tap 640 360", "frames 3");
		// One frame per character types out the text. A tap and 40 frames must then reach state 1.
		run("frames " + c.g_Scenario_nMemIdScript.length(), "tap 640 360", "frames 40");
		assertEquals(1, Runner.state());
	}
}
