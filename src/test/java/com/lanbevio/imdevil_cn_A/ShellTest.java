/*
 * Each test starts the game through Runner and takes the Graphics view out of the activity's
 * content frame. The tests check the result database, the save files kept apart per slot, and the
 * ad-removal flag kept across a restart. After every test the runner is finished and the static
 * SaveId is set back to 0, so one test's state does not reach the next.
 */
package com.lanbevio.imdevil_cn_A;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The shell's own jobs, with the game started through MainActivity by the runner. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellTest
{
	/**
	 * JUnit 4 builds a new ShellTest for every test method, so each test gets its own Runner.
	 */
	Runner runner = new Runner(System.out);

	@After
	public void end()
	{
		runner.finish();
		// SaveId is static and outlives the test instance; the slot test leaves it at 1, so it has
		// to be reset here.
		GlobalClass.SaveId = 0;
	}

	Graphics startGame() throws Exception
	{
		runner.start(null);
		runner.command("frames 1");
		// Takes the first child of android.R.id.content as the game view; if another view came
		// first, the cast would throw ClassCastException.
		return (Graphics) ((android.view.ViewGroup) runner.activity().findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void aResultStoredIsReadBack() throws Exception
	{
		Graphics g = startGame();
		g.InsertResult("world 3", 1200);
		g.InsertResult("world 4", 800);

		Cursor c = g.GetDabaBaseResult();
		assertEquals(2, c.getCount());
		c.moveToLast();
		assertEquals("world 4", c.getString(c.getColumnIndex("name")));
		assertEquals(800, c.getInt(c.getColumnIndex("result")));
		assertEquals(1, c.getInt(c.getColumnIndex("type")));
		c.close();
	}

	@Test
	public void eachSaveSlotHasItsOwnFiles() throws Exception
	{
		Graphics g = startGame();
		byte[] data = { 1, 2, 3 };
		GlobalClass.SaveId = 1;
		assertTrue(g.write("IAD_1", data));

		GlobalClass.SaveId = 2;
		// With slot 2 selected, the file written under slot 1 cannot be seen: reading it gives
		// null and deleting it reports false.
		assertNull(Graphics.readFile("IAD_1"));
		assertFalse(g.delete("IAD_1"));

		GlobalClass.SaveId = 1;
		assertArrayEquals(data, Graphics.readFile("IAD_1"));
	}

	@Test
	public void removedAdsStayRemovedAtTheNextStart() throws Exception
	{
		startGame();
		assertFalse(MainActivity.m_IsRemoveAd);
		// what the points exchange does once the player pays for ad removal
		MainActivity.m_IsRemoveAd = true;
		Graphics.m_activity.fileService.saveFilePegasus("isDisAd", "true");
		runner.finish();
		// The flag is cleared after finish, so the second start can only see it true by reading
		// back the saved isDisAd file.
		MainActivity.m_IsRemoveAd = false;

		startGame();
		assertTrue(MainActivity.m_IsRemoveAd);
	}
}
