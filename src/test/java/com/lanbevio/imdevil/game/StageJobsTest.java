/*
 * Plays whole stage transitions on the 800x480 screen through scripted frames, taps and keys, and
 * checks the live game fields, the save and the saved slot after each step. Each test first
 * reaches a world, by toWorld or by playing, and then drives the game through play, clear or game
 * over, the result and the world map. Runner.state() tells which state the app ended in. Direct
 * field writes, such as a boss's HP or the hero's HP set to 1, shorten a fight so the test reaches
 * its transition quickly.
 */
package com.lanbevio.imdevil.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanbevio.imdevil.UI.UI_Manager;
import com.lanbevio.imdevil_cn_A.Runner;

import org.junit.Test;

/**
 * The jobs between stages on the 800x480 screen: clear, result and world map, game over with its
 * prompt (yes 320,340; no 490,340), the flight and escort stages, the ending, quit and Continue.
 */
public class StageJobsTest extends GameTest
{
	@Test
	public void world0IsClearedTheResultCountsAndTheWorldMapTravelsOn() throws Exception
	{
		playUntil(() -> save.nWorldIndex == 0, 600);
		// the boss is cut down to a few shots: this is about the clear, not the fight
		playUntil(() -> find(EntityF._ENTITY_INDEX_TANGPYONG) != null, 600);
		find(EntityF._ENTITY_INDEX_TANGPYONG).nCurrentHp = 10;
		playUntil(() -> gs.g_nGame.nState == GameStateF._GAME_STATE_CLEAR, 600);
		// The clear must already be in the saved slot two frames in: world 0 cleared, world 1
		// opened, and its clear point equal to the result's point.
		run("frames 2");
		assertTrue(saved().isClear[0]);
		assertTrue(saved().isVisible[1]);
		assertEquals(gs.m_nResultPoint, saved().nClearPoint[0]);
		assertTrue(gs.m_nResultExp > 0 && gs.g_nGame.nItemCnt > 0);
		// The first tap on the result jumps its counters straight to _RESULT_FRAME instead of
		// letting them count up frame by frame.
		run("tap 400 240", "frames 2");
		assertEquals("the counts at once", GameStateF._RESULT_FRAME, gs.g_nGame.nResultCount);
		// A second tap leaves the result, and after 12 frames the app is in state 4, where the
		// world map nodes are tapped.
		run("tap 400 240", "frames 12");
		assertEquals(4, Runner.state());
		// StageRulesTest shows that a tap on a locked node leaves the cursor where it is, so
		// reaching world 1 this way also shows that the clear opened it.
		run("tap " + node(1), "frames 12", "tap " + node(1), "frames 2", "tap 322 306", "frames 2");
		assertEquals(3, Runner.state());
		assertEquals(1, save.nWorldIndex);
		assertEquals(1, saved().nWorldIndex);
		// The EXP counted on the result is the hero's EXP in the next world, so the stage's gain
		// carries over.
		assertEquals("the hero goes on", gs.m_nResultExp, heroData().nCurrentExp);
	}

	/** Fights with 1 HP until the hero falls */
	void fall() throws Exception
	{
		hero().nCurrentHp = 1;
		// The fight goes on as the test left it, so any hit at 1 HP ends it within the bounded
		// wait.
		playUntil(() -> gs.g_nGame.nState == GameStateF._GAME_STATE_GAMEOVER, 300);
		// After the full _GAMEOVER_FRAME lead-in, stGameOver_nState is 1, and the tests then
		// answer the prompt by tapping.
		run("frames " + GameStateF._GAMEOVER_FRAME);
		assertEquals(1, gs.g_nGame.stGameOver_nState);
	}

	@Test
	public void aFallenHeroTriesTheStageAgainOrLeavesForTheWorldMap() throws Exception
	{
		toWorld(0);
		// Walking past tile 30 first gives the restart check below its meaning: yes must put the
		// hero back at tile x 3, not where he fell.
		playUntil(() -> hero().ptTile.x > 30, 100);
		fall();
		// The game over records the entity whose death caused it, and here that entity is the
		// hero.
		assertSame(hero(), gs.g_nGame.stGameOver_nDieEntityMemID);
		// Yes at (320,340) restarts the same stage at once: state 3, play state, world 0, the
		// start tile and full HP.
		run("tap 320 340", "frames 2");
		assertEquals(3, Runner.state());
		assertEquals(GameStateF._GAME_STATE_PLAY, gs.g_nGame.nState);
		assertEquals(0, save.nWorldIndex);
		assertEquals("from the start", 3, hero().ptTile.x);
		assertEquals(hero().nMaxHp, hero().nCurrentHp);

		playUntil(() -> hero().ptTile.x > 30, 100);
		fall();
		// No at (490,340) leaves the stage for state 4. From there BACK and the (322,306) tap end
		// in state 2.
		run("tap 490 340", "frames 2");
		assertEquals(4, Runner.state());
		run("key back", "frames 2", "tap 322 306", "frames 2");
		assertEquals(2, Runner.state());
	}

	@Test
	public void theHeroFliesTheSkyWorldToItsEnd() throws Exception
	{
		toWorld(32);
		// World 32 starts the hero in SILPID_WAIT and with no pet, unlike a walking stage.
		assertEquals(HeroF._HERO_STATE_SILPID_WAIT, hero().stFsm.nCurrentState);
		assertNull("no pet flies along", heroData().nPetMemID);
		// the pad sits higher here: up (150,300), right (234,384)
		int y = hero().ptPosition.y;
		// Screen y grows downward, so a smaller ptPosition.y after holding up for three frames
		// means the hero rose.
		run("hold 150 300 3", "frames 1");
		assertTrue("up", hero().ptPosition.y < y);
		// Right is held in 5-frame bursts, at most 100 times, and the run must end in CLEAR. A
		// game over, or a state still in play when the loop ends, fails the check.
		for (int i = 0; i < 100 && gs.g_nGame.nState == GameStateF._GAME_STATE_PLAY; i++)
			run("hold 234 384 5", "frames 1");
		assertEquals(GameStateF._GAME_STATE_CLEAR, gs.g_nGame.nState);
	}

	@Test
	public void theGirlFallsAndTheStageIsLost() throws Exception
	{
		toWorld(10);
		ENTITY girl = find(EntityF._ENTITY_INDEX_GIRL);
		// the soldiers follow the hero back behind her
		run("tap 400 200", "frames 3", "tap 400 200", "frames 3", "hold 234 424 50", "frames 10", "hold 64 424 60");
		// The soldiers get up to 1200 frames, in steps of 20, to bring her down. The loop stops as
		// soon as the state leaves PLAY.
		for (int i = 0; i < 60 && gs.g_nGame.nState == GameStateF._GAME_STATE_PLAY; i++)
			run("frames 20");
		assertEquals(GameStateF._GAME_STATE_GAMEOVER, gs.g_nGame.nState);
		// The girl, not the hero, is recorded as the entity that died, and the game speed returns
		// to the configured g_GameSpeed entry.
		assertSame(girl, gs.g_nGame.stGameOver_nDieEntityMemID);
		assertEquals("speed back", GameStateF.g_GameSpeed[c.g_PublicFunc.m_sConfig.m_iSpeed], c.g_HUAppInf.g_nGameSpeed);
	}

	@Test
	public void theEndingTypesItsTextHoldsTheTitleAndGoesToTheTitleScreen() throws Exception
	{
		toWorld(37);
		// past the first map's fight, by its portal
		gs.StateGame_Map_Change(1, 0);
		// Once the ENDDING_TEXT command runs, c.g_Scenario_nMemIdScript holds the whole ending
		// text. Its length is the number of frames the typing takes.
		playUntil(() -> c.g_Scenario_nCurrentCmd == ScriptF._SCRIPT_ENDDING_TEXT, 100);
		String text = c.g_Scenario_nMemIdScript;
		run("frames 5");
		// Five frames in, the counter sits partway through the text, so the text is typed one
		// character a frame rather than shown whole.
		assertTrue(c.g_Scenario_nCounter.value > 0 && c.g_Scenario_nCounter.value < text.length());
		run("frames " + text.length());
		assertEquals(ScriptF._SCRIPT_ENDDING_TITLE, c.g_Scenario_nCurrentCmd);
		run("frames 60");
		// The title waits for a tap, so 60 idle frames must leave the command unchanged.
		assertEquals("the title stays", ScriptF._SCRIPT_ENDDING_TITLE, c.g_Scenario_nCurrentCmd);
		run("tap 400 240", "frames 40");
		// The tap marks the game-clear quest. Reading file 5 into a fresh QUEST shows that it was
		// also written out, not only set in memory.
		assertTrue(c.g_Quest.g_Quest.isClear[QuestF._QUEST_GAMECLEAR]);
		QUEST quests = new QUEST();
		quests.ReadFromData(c.g_HUFile.readFile(5));
		assertTrue("the hero saved with it", quests.isClear[QuestF._QUEST_GAMECLEAR]);
		run("frames 40");
		// Forty more frames reach state 1, and world 37 is marked cleared in the saved slot.
		assertEquals(1, Runner.state());
		assertTrue(saved().isClear[37]);
	}

	@Test
	public void aQuitSlotContinuesWithItsWorldHeroSkillsPetAndItems() throws Exception
	{
		toWorld(3);
		// These three pickups are what the continue must bring back later.
		gs.StateGame_GetItem(ObjectF._ITEM_CIRCLE_DASH);
		gs.StateGame_GetItem(ObjectF._ITEM_PET_HP);
		gs.StateGame_GetItem(ObjectF._ITEM_PET_STONE);
		run("tap 400 200", "frames 2", "tap 400 200", "tap 750 430", "frames 2");
		// in the menu: EXP into the sword, sword skill 0 up, the HP pet
		gs.StateGame_AddExp(150);
		run("tap 50 54", "frames 3", "hold 236 156 30", "tap 82 200", "frames 3", "tap 288 198", "frames 8", "tap 168 198", "frames 3", "tap 322 306", "frames 3");
		// The info window opened by the skill step is closed directly through UI_Manager instead
		// of by a tap.
		UI_Manager.m_UI_Info.Close();
		run("tap 82 270", "frames 3", "tap 514 224", "frames 8", "tap 514 104", "frames 3", "key back", "frames 2");
		// The menu work must show before the quit: skill 0 at level 2 and pet index 1 in the save.
		assertEquals(2, heroData().nSkillLevel[0]);
		assertEquals(1, save.nPetIndex);
		// The sword's EXP is kept for a check after the continue, since a level of 1 alone would
		// not show whether the spent EXP survived.
		int swordExp = heroData().stLevel[0].nExp;

		// MENU, 50 frames, then taps at (684,134) and (400,128) quit and continue the slot. The
		// game must be back in state 3 in world 3.
		run("key menu", "frames 50", "tap 684 134", "frames 3", "tap 400 128", "frames 3");
		assertEquals(3, Runner.state());
		assertEquals(3, save.nWorldIndex);
		assertEquals(1, heroData().stLevel[0].nLevel);
		assertEquals(swordExp, heroData().stLevel[0].nExp);
		assertEquals(2, heroData().nSkillLevel[0]);
		// isItem is indexed by the item id minus one.
		assertTrue(save.isItem[ObjectF._ITEM_CIRCLE_DASH - 1]);
		assertTrue(c.g_Hero.Hero_HasPet(1));
	}
}
