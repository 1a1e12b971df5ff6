/*
 * Exercises the play rules through the game state gs, the shared container c and the save data,
 * using the helpers hero(), find() and run() inherited from GameTest. Some tests call game methods
 * directly, such as adding effects, combos, items or shots. Others drive frames and touches with
 * scripted commands like "tap", "hold", "down", "up", "key back" and "frames n". Each test then
 * reads its outcome from gs.g_nGame, save, entity fields or Runner.state().
 */
package com.lanbevio.imdevil.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanbevio.imdevil_cn_A.Runner;

import org.junit.Test;

/** The rules the play jobs rest on: effect slots, the combo window, drops and items, key routing. */
public class PlayRulesTest extends GameTest
{
	/**
	 * Counts the effect pool's slots whose isLive flag is set, so tests can measure how many
	 * effects are running.
	 */
	int liveEffects()
	{
		int n = 0;
		for (GAME_EFFECT e : gs.g_nGame.stEffectMng_stEffect)
			if (e.isLive)
				n++;
		return n;
	}

	@Test
	public void effectsTakeFreeSlotsAndEndWithTheirAnimation()
	{
		gs.StateGame_EffectMgr_Clear();
		// Adds six more effects than the pool holds; exactly _EFFECT_MAX stay live, so the extra
		// adds are ignored rather than replacing running effects.
		for (int i = 0; i < GameStateF._EFFECT_MAX + 6; i++)
			gs.StateGame_EffectMgr_Add(i % 2 == 0 ? GameStateF._EFFECT_NUM : GameStateF._EFFECT_HIT, 100, 100, 12, false);
		assertEquals("a full pool drops the rest", GameStateF._EFFECT_MAX, liveEffects());

		gs.StateGame_EffectMgr_Clear();
		gs.StateGame_EffectMgr_Add(GameStateF._EFFECT_NUM, 100, 100, 12, true);
		gs.StateGame_EffectMgr_Add(GameStateF._EFFECT_DIE, 100, 100, 0, false);
		// a number rises for _EFFECT_NUM_FRAME frames; the puff lasts its 4 frames of delay 2
		for (int i = 0; i < 8; i++)
			gs.StateGame_EffectMgr_Update();
		// After eight updates the puff has ended and only the number remains, in slot 0, the first
		// slot of the cleared pool; a ninth update ends the number too.
		assertEquals(1, liveEffects());
		assertEquals(GameStateF._EFFECT_NUM, gs.g_nGame.stEffectMng_stEffect[0].nEffectIndex);
		gs.StateGame_EffectMgr_Update();
		assertEquals(0, liveEffects());
		// An effect index with no sprite sheet behind it adds nothing.
		gs.StateGame_EffectMgr_Add(99, 0, 0, 0, false);
		assertEquals("no such sheet", 0, liveEffects());
	}

	@Test
	public void aComboLastsWhileHitsComeWithinItsWindow()
	{
		// A best of zero makes these ten hits a new record.
		save.nMaxCombo = 0;
		for (int i = 0; i < 10; i++)
			gs.StateGame_AddCombo(false);
		// The update after the adds is what publishes the count, the record text and the saved
		// best.
		gs.StateGame_Combo_Update();
		assertEquals(10, gs.g_nGame.stCombo_nCombo);
		assertEquals("a new best shows NEW RECORD", 2, gs.g_nGame.stCombo_nText);
		assertEquals(10, save.nMaxCombo);

		// Moves the combo timer's start back by one more than _COMBO_TIME, so the next update
		// finds the window has passed. The count resets, but stCombo_nMaxCombo keeps 10.
		gs.g_nGame.stCombo_tComboTime.m_nTime00 -= GameStateF._COMBO_TIME + 1;
		gs.StateGame_Combo_Update();
		assertFalse(gs.g_nGame.stCombo_isCombo);
		assertEquals(0, gs.g_nGame.stCombo_nCombo);
		assertEquals(10, gs.g_nGame.stCombo_nMaxCombo);

		gs.StateGame_AddCombo(true);
		assertEquals("critical", 5, gs.g_nGame.stCombo_nText);
	}

	@Test
	public void aDeadMonsterDropsAtItsTile()
	{
		ENTITY dead = new ENTITY();
		dead.nEntityIndex = EntityF._ENTITY_INDEX_GUNARMY;
		dead.ptTile.x = 40;
		dead.ptTile.y = 12;
		ENTITY drop = null;
		// Drops are random, so the monster is killed up to 200 times until an item shows up at its
		// tile column 40.
		for (int i = 0; i < 200 && drop == null; i++)
		{
			gs.StateGame_MakeItem(dead);
			ArrayList list = c.g_Entity.g_EntityMgr.arrListEntity;
			for (int k = 0; k < list.m_count; k++)
				if (((ENTITY) list.GetAtID(k)).nEntityIndex == EntityF._ENTITY_INDEX_ITEM && ((ENTITY) list.GetAtID(k)).ptTile.x == 40)
					drop = (ENTITY) list.GetAtID(k);
		}
		// The item also takes the dead monster's tile row.
		assertEquals(12, drop.ptTile.y);
		int item = ((ITEM) drop.nExtraDataID).nItemIndex;
		assertTrue(item == ObjectF._ITEM_MONSTER_DOGTAG || (item >= ObjectF._ITEM_EAT_REDAPPLE && item <= ObjectF._ITEM_EAT_TURBAN_SHELL)
				|| item == ObjectF._ITEM_GOLD_POUCH || item == ObjectF._ITEM_GOLD_FLOWER);
		assertTrue("it jumps out", drop.stPhysics.isJump);
	}

	@Test
	public void aStraightFireShotFliesTheWayItFaces() throws Exception
	{
		// Spawns a fire shot 200 px right of the hero with both direction arguments 0. Two frames
		// later its x has fallen, so it flies left.
		c.g_Bullet.Fire_Add(hero().ptPosition.x + 200, hero().ptPosition.y + 15, 0, 0, c.g_Bullet._FIRE_KIND_FIRE, false, false, 100);
		ENTITY shot = find(EntityF._ENTITY_INDEX_DRAGON_FIRE);
		int x = shot.ptPosition.x;
		run("frames 2");
		assertTrue(shot.ptPosition.x < x);
	}

	@Test
	public void aLaserOnAScrolledMapEndsAtTheViewsRightEdge() throws Exception
	{
		run("tap 750 430", "frames 2", "hold 234 424 60", "frames 10");
		HU_MAP m = c.g_Map_.g_Map;
		assertTrue("scrolled", m.nX > 0);
		c.g_Bullet.HeroLazer_Add(hero().ptPosition.x + 85, hero().ptPosition.y - 23, false, true, (short) 100);
		ENTITY laser = find(EntityF._ENTITY_INDEX_HERO_GUN_LAZER);
		run("frames 1");
		HU_RECT beam = ((HEROLAZER) laser.nExtraDataID).stRect;
		// the beam's right end on screen: at the view's right edge, not a scroll further on
		int end = beam.x + beam.w - m.nX * m.nTileSizeX - m.nOffsetX + m.nMapBgX;
		// Allows one tile of slack on either side of the view's width in tiles.
		assertTrue(end + " on a view of " + m.nW + " tiles", end >= (m.nW - 1) * m.nTileSizeX && end < (m.nW + 1) * m.nTileSizeX);
	}

	@Test
	public void itemsTakeEffect()
	{
		ENTITY hero = c.g_Hero.g_HeroMemID;
		HERO data = (HERO) hero.nExtraDataID;
		int score = save.nItemScoreTotal;

		gs.StateGame_GetItem(ObjectF._ITEM_CIRCLE_DASH);
		assertTrue(save.isItem[0]);
		assertTrue("its hint", gs.g_nGame.stTutorial_isTutorial);
		assertTrue(save.nItemScoreTotal > score);

		gs.StateGame_GetItem(ObjectF._ITEM_CIRCLE_HP);
		// Picking up the HP circle raises max HP from 300 by _CIRCLE_ADD and refills the current
		// HP to that maximum.
		assertEquals(300 + GameStateF._CIRCLE_ADD, hero.nMaxHp);
		assertEquals(hero.nMaxHp, hero.nCurrentHp);

		gs.StateGame_GetItem(ObjectF._ITEM_KEY_KEY3);
		assertEquals(ObjectF._ITEM_KEY_KEY3, save.nWorldKeyNumOrg);
		assertEquals(3, save.nWorldKeyNum);

		gs.StateGame_GetItem(ObjectF._ITEM_PET_HP);
		assertTrue(save.isPetOpen[1]);
		int stones = save.nPetStone;
		gs.StateGame_GetItem(ObjectF._ITEM_PET_STONE);
		assertEquals(stones + 1, save.nPetStone);

		hero.nCurrentHp = 100;
		// MP starts 5 below its maximum, and the apple tops it up only to MaxMp.
		data.CurrentMp = (short) (data.MaxMp - 5);
		gs.StateGame_GetItem(ObjectF._ITEM_EAT_REDAPPLE);
		assertEquals(100 + GameStateF._FOOD_ADD, hero.nCurrentHp);
		assertEquals("capped", data.MaxMp, data.CurrentMp);

		int exp = data.nCurrentExp;
		// Adding Short.MAX_VALUE EXP must leave nCurrentExp at Short.MAX_VALUE, within the short
		// range.
		gs.StateGame_AddExp(Short.MAX_VALUE);
		assertEquals("the spare EXP stays a short", Short.MAX_VALUE, data.nCurrentExp);
		assertTrue(exp < data.nCurrentExp);
	}

	@Test
	public void keysGoToTheTalkTheHeroOrTheMenu() throws Exception
	{
		assertEquals(ScriptF._SCRIPT_TALK, c.g_Scenario_nCurrentCmd);
		ENTITY hero = c.g_Hero.g_HeroMemID;
		int x = hero.ptPosition.x;
		String talk = c.g_Scenario_nMemIdScript;
		// During a talk, the two holds move the hero nowhere. Instead they advance the script or
		// end it.
		run("hold 234 424 3", "hold 234 424 3", "frames 20");
		assertEquals("a talk takes the keys", x, hero.ptPosition.x);
		assertTrue(talk != c.g_Scenario_nMemIdScript || !c.g_Scenario_isLive);

		run("tap 750 430", "frames 2", "down 234 424", "frames 5");
		// FSM state 2 is walking; releasing the touch returns the hero to state 1.
		assertEquals("walking", 2, hero.stFsm.nCurrentState);
		run("up 234 424", "frames 1");
		assertEquals("the release stops him", 1, hero.stFsm.nCurrentState);

		run("tap 50 54", "frames 1");
		// Runner state 5 is the menu: "key back" returns to state 3, and pressing it again reopens
		// the menu.
		assertEquals("the menu button", 5, Runner.state());
		run("key back", "frames 1");
		assertEquals(3, Runner.state());
		run("key back", "frames 1");
		assertEquals("back opens it too", 5, Runner.state());
	}
}
