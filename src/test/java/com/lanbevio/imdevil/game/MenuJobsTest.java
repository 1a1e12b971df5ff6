/*
 * Checks the in-game menu tabs by tapping them as a player would, then reading live and saved
 * state. Each test starts from GameTest's new game. menu() taps skip, then the menu button and a
 * tab, and asserts state 5. The points-exchange tests set a balance on the AppConnect instance and
 * drive the Android dialogs through Robolectric shadows. They then read the dialog title, the
 * toast text or the activity's balance.
 */
package com.lanbevio.imdevil.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.lanbevio.imdevil.UI.UI_Config;
import com.lanbevio.imdevil.UI.UI_Manager;
import com.lanbevio.imdevil.UI.UI_MessageBox;
import com.lanbevio.imdevil_cn_A.MainActivity;
import com.lanbevio.imdevil_cn_A.Runner;
import com.waps.AppConnect;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The in-game menu (state 5) on the 800x480 screen: menu button (50,54); tabs Param (82,90),
 * Skill (82,200), Pet (82,270), Map (82,340), Items (718,180), Quests (718,300), Settings
 * (718,360), Help (718,420); message box OK (322,306).
 */
public class MenuJobsTest extends GameTest
{
	void menu(String tab) throws Exception
	{
		// Skip first ends the opening talk, which otherwise takes the taps.
		run("tap 750 430", "frames 2", "tap 50 54", "frames 3", "tap " + tab, "frames 3");
		assertEquals(5, Runner.state());
	}

	@Test
	public void theMenuOpensFromPlayAndClosingSavesTheSlot() throws Exception
	{
		menu("82 90");
		// The EXP and speed are changed while the menu is open; closing it with back is what
		// writes them, checked through slot files 3 and 0.
		gs.StateGame_AddExp(77);
		c.g_PublicFunc.m_sConfig.m_iSpeed = 4;
		run("key back", "frames 2");
		assertEquals(3, Runner.state());
		assertEquals(77, savedHero().nCurrentExp);
		com.lanbevio.imdevil.game.Config cfg = new com.lanbevio.imdevil.game.Config();
		cfg.ReadFromData(c.g_HUFile.readFile(0));
		assertEquals(4, cfg.m_iSpeed);
	}

	@Test
	public void paramPutsSpareExpIntoAWeaponWhoseLevelGivesASkillPoint() throws Exception
	{
		menu("82 90");
		gs.StateGame_AddExp(150);
		// Holding the weapon's row spends 150 EXP on one weapon level, which grants one skill
		// point and leaves 0 EXP.
		run("hold 236 156 40");
		assertEquals(1, heroData().stLevel[0].nLevel);
		assertEquals(1, heroData().nSkillPoint[0]);
		assertEquals(0, heroData().nCurrentExp);
	}

	@Test
	public void skillsAreLearnedEquippedShownAndTheirPagesTurnAndScroll() throws Exception
	{
		menu("82 90");
		gs.StateGame_AddExp(400);
		// 400 EXP is spent on both weapon rows, so points exist for the skills learned below.
		run("hold 236 156 25", "hold 236 400 25", "tap 82 200", "frames 3");
		// sword skill 0: ADD, OK
		run("tap 288 198", "frames 8", "tap 168 198", "frames 3", "tap 322 306", "frames 3");
		assertEquals(2, heroData().nSkillLevel[0]);
		assertEquals(0, heroData().nSkillPoint[0]);
		// The result message is closed so the next tap reaches the skill list.
		UI_Manager.m_UI_Info.Close();
		// into the third quick slot, out of the first
		run("tap 288 198", "frames 8", "tap 372 114", "frames 3");
		// Quick slots are indexed by weapon then slot, and -1 marks an empty slot.
		assertEquals(0, heroData().nQuickSlot[0][2]);
		assertEquals(-1, heroData().nQuickSlot[0][0]);
		run("tap 288 198", "frames 8", "tap 408 198", "frames 3");
		assertTrue("info", UI_Manager.m_UI_Info.Close());
		// the gun's page: skill 20 learned there
		run("swipe 600 300 200 300", "frames 20", "tap 308 198", "frames 8", "tap 188 198", "frames 3", "tap 322 306", "frames 3");
		assertEquals(2, heroData().nSkillLevel[20]);
		UI_Manager.m_UI_Info.Close();
		// scrolled by 200, skill 20 comes up to where nothing was
		run("tap 308 98", "frames 3");
		// Before scrolling, the tap at that point opens no menu.
		assertFalse(UI_Manager.m_UI_PopMenu.Close());
		// A drag up of 200 pixels scrolls the list, bringing skill 20 under the same tap.
		run("down 400 300", "frames 1", "move 400 200", "frames 1", "move 400 100", "frames 1", "up 400 100", "frames 3", "tap 308 98", "frames 3");
		assertTrue(UI_Manager.m_UI_PopMenu.Close());
	}

	@Test
	public void aPetIsSummonedTrainedAndShown() throws Exception
	{
		gs.StateGame_GetItem(ObjectF._ITEM_PET_ATTACK);
		for (int i = 0; i < 3; i++)
			gs.StateGame_GetItem(ObjectF._ITEM_PET_STONE);
		run("tap 400 200", "frames 2", "tap 400 200");
		menu("82 270");
		run("tap 394 130", "frames 8", "tap 394 10", "frames 3");
		// Three stones were got; the summon leaves 2 in the saved slot.
		assertEquals(0, save.nPetIndex);
		assertEquals(2, saved().nPetStone);
		assertTrue(c.g_Hero.Hero_HasPet(0));
		run("tap 394 130", "frames 8", "tap 310 46", "frames 3", "tap 322 306", "frames 3");
		// Training spends one more stone whether or not it succeeds.
		assertEquals(1, saved().nPetStone);
		assertTrue("trained, or not", UI_Manager.m_UI_Info.Close());
		run("tap 394 130", "frames 8", "tap 478 46", "frames 3");
		assertTrue("info", UI_Manager.m_UI_Info.Close());
	}

	@Test
	public void theMapShowsTheHeroWhoseTapEntersHisWorldAgain() throws Exception
	{
		toWorld(0);
		gs.StateGame_AddExp(40);
		menu("82 340");
		int[] x = new int[1], y = new int[1];
		// Map coordinates are doubled to screen points as in node().
		assertTrue(gs.GetWorldMapHeroPos(x, y));
		run("tap " + x[0] * 2 + " " + y[0] * 2, "frames 2");
		// The first tap on the node opens a message box; closing it keeps the player in the menu,
		// and the second tap is confirmed with OK.
		assertTrue(UI_MessageBox.Close());
		run("tap " + x[0] * 2 + " " + y[0] * 2, "frames 2", "tap 322 306", "frames 2");
		assertEquals(3, Runner.state());
		assertEquals(0, save.nWorldIndex);
		assertEquals("left without a clear: the EXP goes back", 0, heroData().nCurrentExp);
	}

	@Test
	public void theItemBookAndTheQuestsShowWhatThePlayHasGot() throws Exception
	{
		gs.StateGame_GetItem(ObjectF._ITEM_CIRCLE_DASH);
		run("tap 400 200", "frames 2", "tap 400 200");
		// The quest is set while the slot points at world 0, then the practice world 38 is put
		// back.
		save.nWorldIndex = 0;
		c.g_Quest.QuestManager_Set(QuestF._QUEST_GAMEOVER, 0);
		save.nWorldIndex = 38;
		menu("718 180");
		UI_Item items = (UI_Item) page("m_UI_Item");
		run("tap 280 110", "frames 2");
		assertTrue("the dash orb's details", items.isPopu);
		// The first tap closes the dash orb's details.
		run("tap 400 240", "tap 520 110", "frames 2");
		assertFalse("none of the jump orb, not got", items.isPopu);
		run("tap 718 300", "frames 3");
		assertTrue("the quest read back from the slot", c.g_Quest.g_Quest.isClear[QuestF._QUEST_GAMEOVER]);
	}

	@Test
	public void settingsChangeTheSpeedAndHelpPagesTurn() throws Exception
	{
		menu("718 360");
		int speed = c.g_PublicFunc.m_sConfig.m_iSpeed;
		run("tap 444 332", "frames 2");
		// The speed cycles through 0 to 4, so from 4 the tap gives 0; the game speed follows the
		// table.
		assertEquals((speed + 1) % 5, c.g_PublicFunc.m_sConfig.m_iSpeed);
		assertEquals(GameStateF.g_GameSpeed[c.g_PublicFunc.m_sConfig.m_iSpeed], c.g_HUAppInf.g_nGameSpeed);
		// A swipe from left to right turns to page 1.
		run("tap 718 420", "frames 3", "swipe 200 240 600 240", "frames 2");
		assertEquals(1, ((UI_Help) page("m_UI_Help")).m_Page);
	}

	/** A page of the menu (UI_Config keeps them to its package) */
	Object page(String name) throws Exception
	{
		// The page fields are read by reflection from the menu's UI_Config.
		java.lang.reflect.Field f = UI_Config.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(gs.m_UIManager.m_UI_Config);
	}

	// the points dialogs of Param (BUY EXP at 620,20) and Pet (BUY STONE at 560,20)
	Dialog dialog()
	{
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Depth-first search of the view tree: returns v itself if it matches, else the first match
	 * among its children, else null.
	 */
	static <T extends View> T view(View v, Class<T> type)
	{
		if (type.isInstance(v))
			return type.cast(v);
		for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++)
		{
			T t = view(((ViewGroup) v).getChildAt(k), type);
			if (t != null)
				return t;
		}
		return null;
	}

	@Test
	public void withoutPointsTheExchangeSaysTheyAreTooFew() throws Exception
	{
		// With a zero balance each exchange opens the too-few-points dialog, checked by its title.
		AppConnect.getInstance(runner.activity()).setBalanceForTest(0);
		menu("82 90");
		run("tap 620 20", "frames 2", "click 积分兑换经验", "frames 2");
		assertEquals("您的积分不足，点击确认免费领取积分", shadowOf((AlertDialog) dialog()).getTitle());
		// the choice is on screen again under it; BACK closes one dialog at a time, then the menu
		run("dialog positive", "frames 2", "click 积分去除广告", "frames 2", "key back", "frames 2", "key back", "frames 2");
		assertEquals(5, Runner.state());
		run("tap 82 270", "frames 3", "tap 560 20", "frames 2", "click 积分兑换精灵石", "frames 2");
		assertEquals("您的积分不足，点击确认免费领取积分", shadowOf((AlertDialog) dialog()).getTitle());
		// a tap beside the choice closes it and not the Pet tab under it (Param has BUY EXP there)
		run("key back", "frames 2", "tap 82 90", "frames 3", "tap 560 20", "frames 2", "click 积分兑换精灵石", "frames 2");
		assertEquals("您的积分不足，点击确认免费领取积分", shadowOf((AlertDialog) dialog()).getTitle());
	}

	@Test
	public void givenPointsBecomeSavedExpAndPetStones() throws Exception
	{
		AppConnect.getInstance(runner.activity()).setBalanceForTest(12000);
		menu("82 90");
		run("tap 620 20", "frames 2", "click 积分兑换经验", "frames 2");
		// The seek bar sets how many points are exchanged.
		view(dialog().getWindow().getDecorView(), SeekBar.class).setProgress(300);
		// the button's click comes through the looper, the EXP with the next draw of the page
		run("dialog positive", "frames 5");
		assertEquals(300, heroData().nCurrentExp);
		assertEquals(300, savedHero().nCurrentExp);
		run("key back", "frames 2", "tap 82 270", "frames 3", "tap 560 20", "frames 2", "click 积分兑换精灵石", "frames 2");
		view(dialog().getWindow().getDecorView(), SeekBar.class).setProgress(11700);
		run("dialog positive", "frames 5");
		assertEquals(2, saved().nPetStone);
		// Of 12000 points, 300 went to EXP and the stone exchange leaves 1700.
		assertEquals(1700, ((MainActivity) runner.activity()).total_jifen);
	}

	@Test
	public void removingAdsCostsPointsOnceAndHoldsAfterARestart() throws Exception
	{
		AppConnect.getInstance(runner.activity()).setBalanceForTest(20000);
		menu("82 90");
		run("tap 620 20", "frames 2", "click 积分去除广告", "frames 2", "dialog positive", "frames 5");
		assertTrue(MainActivity.m_IsRemoveAd);
		assertEquals(0, ((MainActivity) runner.activity()).total_jifen);
		run("key back", "frames 2", "tap 620 20", "frames 2", "click 积分去除广告", "frames 2");
		assertEquals("已经去除广告", ShadowToast.getTextOfLatestToast());

		// The flag is cleared by hand before the restart, so it is true afterwards only if the
		// start reads it back from stored state.
		runner.finish();
		MainActivity.m_IsRemoveAd = false;
		runner.start(null);
		assertTrue(MainActivity.m_IsRemoveAd);
	}
}
