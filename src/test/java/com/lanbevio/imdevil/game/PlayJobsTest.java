/*
 * Plays the practice world through the pad taps of GameTest, one behaviour per test: talk and
 * skip, movement, weapons, quick-slot skills, fighting, pickups, portals, the end of practice,
 * continuing a slot, and pause. Most tests tap skip first so the opening talk does not take the
 * keys. The longer ones use playUntil and then read the hero, the game state and the save files.
 */
package com.lanbevio.imdevil.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Runner;

import org.junit.Before;
import org.junit.Test;

/** The play jobs (state 3) on the practice world, with the pad of GameTest. */
public class PlayJobsTest extends GameTest
{
	@Before
	public void onThePracticeWorld()
	{
		// Runs after GameTest's @Before, as JUnit runs superclass befores first; every test here
		// starts in play (state 3) on world 38.
		assertEquals(3, Runner.state());
		assertEquals(38, save.nWorldIndex);
	}

	@Test
	public void theNpcTalksATapGoesOnAndSkipSkips() throws Exception
	{
		assertEquals(ScriptF._SCRIPT_TALK, c.g_Scenario_nCurrentCmd);
		String first = c.g_Scenario_nMemIdScript;
		run("tap 400 200");
		// The typing counter equals the line's full length once the tap completes it.
		assertEquals("the first tap shows the whole line", first.length(), gs.m_TalkTyping.value);
		run("tap 400 200", "frames 30");
		assertNotEquals(first, c.g_Scenario_nMemIdScript);
		assertTrue(c.g_Scenario_isLive);

		run("tap 750 430", "frames 2");
		assertFalse(c.g_Scenario_isLive);
		assertTrue(c.g_Global_isMonsterEnd);
	}

	@Test
	public void theHeroWalksJumpsJumpsAgainInTheAirAndDashes() throws Exception
	{
		run("tap 750 430", "frames 2");
		int x = hero().ptPosition.x;
		run("hold 234 424 6");
		assertTrue(hero().ptPosition.x > x);

		run("frames 10", "tap 150 340", "frames 3");
		// Three frames let the jump leave the ground, so the second tap lands in the air.
		assertTrue(hero().stPhysics.isFloating);
		run("tap 150 340");
		assertTrue("double jump", heroData().isSecondJump);
		run("frames 60");
		x = hero().ptPosition.x;
		run("tap 244 330", "frames 8");
		assertTrue("jump right", hero().ptPosition.x > x && hero().isRightDir);
		run("frames 60");
		x = hero().ptPosition.x;
		run("tap 54 330", "frames 8");
		assertTrue("jump left", hero().ptPosition.x < x && !hero().isRightDir);
		// left twice (away from the orb on the right)
		run("frames 60", "tap 64 424", "tap 64 424");
		// Two taps in quick succession give state 3, the dash.
		assertEquals("dash", 3, hero().stFsm.nCurrentState);
	}

	@Test
	public void theHeroAttacksWithEachWeaponHeSwitchesTo() throws Exception
	{
		run("tap 750 430", "frames 2", "tap 730 400");
		// The attack states are 11 with the sword, then 24 and 42 with weapons 1 and 2.
		assertEquals("sword", 11, hero().stFsm.nCurrentState);
		int[] attack = { 24, 42 };
		for (int w = 1; w <= 2; w++)
		{
			// Twenty frames let each switch finish; the time must not stay stopped after it.
			run("frames 20", "tap 750 54", "frames 20");
			assertEquals(w, heroData().nWeapon);
			assertFalse(gs.g_nGame.IsTimeStop);
			run("tap 730 400");
			assertEquals(attack[w - 1], hero().stFsm.nCurrentState);
		}
	}

	@Test
	public void aQuickSlotSkillCostsMpCoolsDownAndSaysWhy() throws Exception
	{
		run("tap 750 430", "frames 2");
		int mp = heroData().CurrentMp;
		run("tap 620 430", "frames 2");
		assertTrue(heroData().CurrentMp < mp);
		assertTrue(heroData().nSkillCoolTime[0] > 0);
		// A second use inside the cooldown posts message kind 1.
		run("frames 20", "tap 620 430", "frames 1");
		assertEquals(1, gs.g_nGame.nMessage[0]);
		assertEquals("cooling down", 1, gs.g_nGame.nMessageKind[0]);

		run("frames 80");
		// One MP is too little for the skill, so it posts kind 0 instead.
		heroData().CurrentMp = 1;
		run("tap 620 430", "frames 1");
		assertEquals("no MP", 0, gs.g_nGame.nMessageKind[0]);
		run("frames 40");
		assertFalse(gs.g_nGame.isChat);
	}

	@Test
	public void monstersTakeDamageDieForExpAndHitsCount() throws Exception
	{
		int[] numbers = { 0 };
		playUntil(() -> {
			// Damage-number effects are counted on every check of the condition, so any number
			// shown during the play counts.
			for (GAME_EFFECT e : gs.g_nGame.stEffectMng_stEffect)
				if (e.isLive && e.nEffectIndex == GameStateF._EFFECT_NUM)
					numbers[0]++;
			return c.g_Global_nMapIndex == 1 && c.g_Entity.EntityManager_GetMonsterCount() < 2;
		}, 300);
		assertTrue("damage numbers", numbers[0] > 0);
		// More EXP than the EXP orb gives, so the monsters paid some.
		assertTrue("EXP", heroData().nCurrentExp > GameStateF._CIRCLE_EXP_ADD);
		assertTrue("combo", gs.g_nGame.stCombo_nMaxCombo >= 2);
	}

	@Test
	public void anItemIsPickedUpWithItsHintShownOnce() throws Exception
	{
		playUntil(() -> gs.g_nGame.stTutorial_isTutorial, 100);
		assertEquals(TutorialF._TUTORIAL_ITEM_EXP_CIRCLE, gs.g_nGame.stTutorial_nIndex);
		// isItem is indexed by item number minus 1.
		assertTrue(c.g_PublicFunc.m_sSaveData.isItem[ObjectF._ITEM_CIRCLE_EXP - 1]);
		assertEquals(GameStateF._CIRCLE_EXP_ADD, heroData().nCurrentExp);
		int x = hero().ptPosition.x;
		run("frames 3");
		assertEquals("the hint stops the game", x, hero().ptPosition.x);
		run("tap 234 424");
		assertFalse(gs.g_nGame.stTutorial_isTutorial);
		// The tap that closes the hint must not also register as a pad key.
		assertEquals("the tap closing it is no key", 0, gs.m_nTouchKey);
		c.g_Tutorial.Tutorial_On(TutorialF._TUTORIAL_ITEM_EXP_CIRCLE);
		assertFalse("once", gs.g_nGame.stTutorial_isTutorial);
	}

	@Test
	public void aPortalShowsTheLoadingScreenAndTheNextMap() throws Exception
	{
		playUntil(() -> hero().ptTile.x >= 55 && c.g_Global_isMonsterEnd, 200);
		// Holding right from tile 55 with the monsters ended takes the portal, checked frame by
		// frame up to 40 frames.
		run("down 234 424");
		for (int i = 0; i < 40 && c.g_Global_nMapIndex == 0; i++)
			run("frames 1");
		assertEquals(1, c.g_Global_nMapIndex);
		assertEquals("start point", 3, hero().ptTile.x);
		java.io.File f = java.io.File.createTempFile("portal", ".png");
		runner.screenshot(f.getPath());
		android.graphics.Bitmap shot = android.graphics.BitmapFactory.decodeFile(f.getPath());
		// Black at the menu button's point means the HUD is not drawn on the loading frame.
		assertEquals("no HUD on the loading frame", 0xff000000, shot.getPixel(50, 54));
		assertNotEquals("the loading image", 0xff000000, shot.getPixel(400, 200));
		run("up 234 424", "frames 1", "screenshot " + f.getPath());
		assertNotEquals("the next map", 0xff000000, android.graphics.BitmapFactory.decodeFile(f.getPath()).getPixel(50, 54));
	}

	@Test
	public void thePracticeEndsInWorld0WithTheHeroReset() throws Exception
	{
		playUntil(() -> c.g_PublicFunc.m_sSaveData.nWorldIndex == 0, 600);
		assertEquals(0, c.g_Global_nMapIndex);
		assertEquals(300, hero().nCurrentHp);
		assertEquals(0, heroData().nCurrentExp);
		assertNotNull("saved", Graphics.readFile("IAD_3"));
		// world 0's orbs unlock dash and double jump
		playUntil(() -> c.g_PublicFunc.m_sSaveData.isItem[1], 200);
		assertTrue(c.g_PublicFunc.m_sSaveData.isItem[0]);
	}

	@Test
	public void theSlotContinuesInTheWorldItSaved() throws Exception
	{
		playUntil(() -> c.g_PublicFunc.m_sSaveData.nWorldIndex == 0, 600);
		// The menu button and the menu key lead back to the title, then Start and the first slot
		// continue the saved game.
		run("frames 5", "tap 50 54", "frames 2", "key menu", "frames 50", "tap 684 134", "frames 3", "tap 400 128", "frames 3");
		assertEquals(3, Runner.state());
		assertFalse(c.g_Global_isNewStart);
		assertEquals(0, c.g_PublicFunc.m_sSaveData.nWorldIndex);
		assertEquals("the stage left under the menu is gone", 1, heroes());
		assertEquals(300, hero().nCurrentHp);
	}

	/**
	 * Counts hero entities whether live or not, so a hero left from the earlier stage would count
	 * too.
	 */
	int heroes()
	{
		int n = 0;
		ArrayList list = c.g_Entity.g_EntityMgr.arrListEntity;
		for (int k = 0; list != null && k < list.m_count; k++)
			if (((ENTITY) list.GetAtID(k)).nEntityIndex == EntityF._ENTITY_INDEX_HERO)
				n++;
		return n;
	}

	@Test
	public void pauseAndResumeKeepThePlay() throws Exception
	{
		run("tap 750 430", "frames 2", "pause");
		// Pausing stops the game timer; after resume the hero must walk again.
		assertFalse(c.g_HUAppInf.g_bIsTimerAlive);
		run("resume");
		int x = hero().ptPosition.x;
		run("hold 234 424 6");
		assertEquals(3, Runner.state());
		assertTrue(hero().ptPosition.x > x);
	}
}
