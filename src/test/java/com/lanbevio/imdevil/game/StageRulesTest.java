/*
 * Checks single rules behind the stage transitions, mostly by setting game fields or calling the
 * game's StateGame methods directly instead of playing up to them. clear() takes the place of
 * reaching a stage's end, and StateGame_ChangeGameOver the place of a death. Each test reaches its
 * transition in a few frames and then compares the save, the saved slot and the quests.
 */
package com.lanbevio.imdevil.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanbevio.imdevil_cn_A.Runner;

import org.junit.Test;

/** The rules the stage jobs rest on: which world opens, what a leave takes back, the game over, saving. */
public class StageRulesTest extends GameTest
{
	/** The stage end reached, as HeroF's end tile does it, and the result tapped through */
	void clear() throws Exception
	{
		// Setting nState and nEndTime together mirrors the stage end. The two taps then pass the
		// result's count-up and the result itself, ending in state 4.
		gs.g_nGame.nState = GameStateF._GAME_STATE_CLEAR;
		gs.g_nGame.nEndTime = c.g_HUAppInf.HUINF_GetFrameTicTime();
		run("frames 2", "tap 400 240", "frames 2", "tap 400 240", "frames 2");
		assertEquals(4, Runner.state());
	}

	@Test
	public void aClearOpensTheNextWorldOnlyAndOnlyOpenWorldsArePicked() throws Exception
	{
		toWorld(5);
		clear();
		assertTrue(saved().isClear[5]);
		assertTrue(saved().isVisible[6]);
		// Only the next world opens: 6 becomes visible while 7 stays hidden.
		assertFalse(saved().isVisible[7]);
		assertTrue(saved().nClearPoint[5] > 0);
		// The map cursor starts on the cleared world, and a tap on the hidden node 7 must leave it
		// there.
		assertEquals(5, gs.g_WorldMap.nCursor);
		run("tap " + node(7), "frames 10");
		assertEquals("locked", 5, gs.g_WorldMap.nCursor);
		run("tap " + node(6), "frames 10", "tap " + node(6), "frames 2", "tap 322 306", "frames 2");
		assertEquals(6, save.nWorldIndex);

		// World 37 is the last one: with 38 forced hidden first, its clear must not make 38
		// visible.
		toWorld(37);
		save.isVisible[38] = false;
		clear();
		assertFalse("the last world opens none", save.isVisible[38]);
	}

	@Test
	public void leavingTakesTheStagesExpAndKeyBackWhileAClearKeepsThem() throws Exception
	{
		toWorld(0);
		gs.StateGame_AddExp(60);
		gs.StateGame_GetItem(ObjectF._ITEM_KEY_KEY1);
		run("tap 400 200", "frames 2");
		// The game over is started directly for the hero, and the prompt's no at (490,340) then
		// leaves the stage.
		gs.StateGame_ChangeGameOver(hero());
		run("frames " + GameStateF._GAMEOVER_FRAME, "tap 490 340", "frames 2");
		assertEquals(4, Runner.state());
		// Leaving takes back what the stage gave: the saved EXP is 0 again and the key is gone.
		assertEquals(0, savedHero().nCurrentExp);
		assertFalse(saved().isItem[ObjectF._ITEM_KEY_KEY1 - 1]);

		// World 0 is entered again and the same EXP and key are gained, but this time the stage
		// ends in a clear, which keeps them.
		run("tap " + node(0), "frames 2", "tap 322 306", "frames 2");
		gs.StateGame_AddExp(60);
		gs.StateGame_GetItem(ObjectF._ITEM_KEY_KEY1);
		run("tap 400 200", "frames 2");
		clear();
		assertEquals(60, savedHero().nCurrentExp);
		assertTrue(saved().isItem[ObjectF._ITEM_KEY_KEY1 - 1]);
		// The clear also records the key's quest.
		assertTrue(c.g_Quest.g_Quest.isClear[QuestF._QUEST_KEY1_CLEAR]);
	}

	@Test
	public void theGameOverComesOnceWithTheSpeedBackAndItsPromptTakesKeys() throws Exception
	{
		toWorld(0);
		// Speed 0 is set before the game over, so the check below shows the game over itself
		// putting the configured g_GameSpeed entry back.
		gs.StateMain_GameSpeedSetting(0);
		gs.StateGame_ChangeGameOver(hero());
		run("frames 5");
		// A second call five frames in, for the same hero found by index, must not restart the
		// game over: the count stays at 5.
		gs.StateGame_ChangeGameOver(find(EntityF._ENTITY_INDEX_HERO));
		assertEquals("not started again", 5, gs.g_nGame.stGameOver_nCount);
		assertEquals(GameStateF.g_GameSpeed[c.g_PublicFunc.m_sConfig.m_iSpeed], c.g_HUAppInf.g_nGameSpeed);
		run("frames " + GameStateF._GAMEOVER_FRAME);
		// The prompt also answers key values. After -4, g_StateEnd is 1. Then -3 and -5 in turn
		// leave the stage playing again in world 0.
		c.g_HUAppInf.HUINF_SetKeyValue(-4);
		run("frames 1");
		assertEquals("no", 1, gs.g_StateEnd);
		c.g_HUAppInf.HUINF_SetKeyValue(-3);
		run("frames 1");
		c.g_HUAppInf.HUINF_SetKeyValue(-5);
		run("frames 2");
		assertEquals("yes: the stage again", GameStateF._GAME_STATE_PLAY, gs.g_nGame.nState);
		assertEquals(0, save.nWorldIndex);
	}

	@Test
	public void theSkyScrollsOnAndAFlyingHeroShotDownLosesTheStage() throws Exception
	{
		toWorld(33);
		int x = c.g_Map_.g_Map.stCamera_nCameraX;
		run("frames 10");
		// The camera moves by _FLIGHT_SCROLL every frame with no input, so 10 frames move it ten
		// times that far.
		assertEquals(x + 10 * GameStateF._FLIGHT_SCROLL, c.g_Map_.g_Map.stCamera_nCameraX);
		TELEGRAM_DAMEGE hit = new TELEGRAM_DAMEGE();
		hit.nDemegeHP = 1000;
		// A 1000 HP damage telegram sent straight to the hero, with no sender and no delay, takes
		// effect within the call: its state is SILPID_DIE before any frame runs.
		c.g_Message.MessageDispatcher_DispatchMsg(null, hero(), 0, hit);
		assertEquals(HeroF._HERO_STATE_SILPID_DIE, hero().stFsm.nCurrentState);
		// The fall then plays out, within at most 100 frames, into a game over.
		for (int i = 0; i < 100 && gs.g_nGame.nState == GameStateF._GAME_STATE_PLAY; i++)
			run("frames 1");
		assertEquals(GameStateF._GAME_STATE_GAMEOVER, gs.g_nGame.nState);
	}

	@Test
	public void aMapChangeKeepsTheSlotCurrent() throws Exception
	{
		toWorld(0);
		gs.StateGame_AddExp(30);
		gs.StateGame_GetItem(ObjectF._ITEM_CIRCLE_JUMP);
		// A map change on its own, with no clear and no leave, must write the world, the items and
		// the EXP to the saved slot.
		gs.StateGame_Map_Change(1, 0);
		assertEquals(0, saved().nWorldIndex);
		assertTrue(saved().isItem[ObjectF._ITEM_CIRCLE_JUMP - 1]);
		assertEquals(30, savedHero().nCurrentExp);
	}
}
