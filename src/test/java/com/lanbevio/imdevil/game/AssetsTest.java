/*
 * Loads every generated asset through the game's own readers inside a Robolectric activity, so a
 * malformed file fails here rather than in play. start builds the activity and primes the image
 * cache, and imagesLoad walks every indexed image and the imgextra tree. The main test then goes
 * through the data tables, sprites, scripts and maps in that order. Hero skills need a created
 * hero, and the map checks run after each world's script has loaded.
 */
package com.lanbevio.imdevil.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;
import com.lanbevio.imdevil_cn_A.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/** The generated assets (tools/MakeAssets.java) read with the game's own readers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AssetsTest
{
	/**
	 * Pairs of sprite set name and file count, read two at a time; the counts sum to
	 * 3+30+5+76+8+1+8+1+1+5 = 138, the total asserted after the sprite loop.
	 */
	static final String[] SPRITES = { "hero", "3", "heroskill", "30", "pet", "5", "entity", "76", "buff", "8",
		"emoticon", "1", "effect", "8", "config", "1", "gameover", "1", "worldmap", "5" };

	private static cGameCanvas start()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		// The canvas is a static that exists only once the activity is set up, and the cache is
		// initialised with the image count before any GetImage call.
		cGameCanvas c = cGameCanvas.g_MainCanvas;
		c.g_ImageCacher.ImageCacher_Init(HUAppInfF._MAX_IMG_FILE);
		return c;
	}

	/** Every indexed image and every imgextra file decodes from the folder of this screen. */
	private static void imagesLoad(cGameCanvas c, String folder) throws IOException
	{
		for (int id = 0; id < HUAppInfF._MAX_IMG_FILE; id++)
		{
			HUIMG img = c.g_ImageCacher.ImageCacher_GetImage(id, false);
			assertTrue("image " + id, img != null && img.w > 0 && img.h > 0);
			// Each image is freed right after its check, so the loop never keeps all of them
			// cached at once.
			c.g_ImageCacher.ImageCacher_FreeIndex(id);
		}
		assertTrue(extras(folder + "/imgextra", "imgextra") > 100);
		assertNotNull(Image.createImage("290.png"));
	}

	private static int extras(String dir, String rel) throws IOException
	{
		int n = 0;
		// Any entry not ending in .png is taken as a folder and recursed into; dir is the asset
		// path and rel the shorter path createImage gets, e.g. dir "res/800/imgextra/a", rel
		// "imgextra/a" and file "b.png" load "imgextra/a/b.png".
		for (String f : Graphics.m_activity.getAssets().list(dir))
		{
			if (!f.endsWith(".png"))
				n += extras(dir + "/" + f, rel + "/" + f);
			else
			{
				assertNotNull(rel + "/" + f, Image.createImage(rel + "/" + f));
				n++;
			}
		}
		return n;
	}

	@Test
	public void everyFileReadsWithTheGamesReaders() throws IOException
	{
		cGameCanvas c = start();
		imagesLoad(c, "res/800");

		c.g_Entity.Entity_Data_Load();
		c.g_Object.Item_Data_Load();
		c.g_Hero.HeroPet_DataLoad();
		c.g_Quest.Quest_Data_Load();
		c.Create_g_Loading().Tip_Load();
		c.Create_g_Tutorial().Tutorial_Data_Load();
		// Nulled before Init, so the non-empty entry asserted at index 14 can only have been
		// filled by this Init.
		c.g_GameState.g_Help_stHelp = null;
		new UI_Help().Init();
		ENTITY hero = c.g_Entity.Entity_Create(EntityF._ENTITY_INDEX_HERO, 0, 0);
		// Skill data hangs off the hero's HERO record, so the hero entity is created first.
		c.g_Hero.Hero_Skill_Data_Load(hero);
		assertEquals("Hero", c.g_Entity.g_EntityData[0].cName);
		assertFalse(c.g_Object.g_ItemMng_stItemData[57].cName.isEmpty());
		assertFalse(c.g_Quest.g_QuestMng_stQuest[49].cName.isEmpty());
		assertFalse(c.g_Loading.stTip_nTextMemId[19].isEmpty());
		assertFalse(c.g_GameState.g_nGame.stTutorial_stTutorialData[12].nTextMemId.isEmpty());
		assertFalse(c.g_GameState.g_Help_stHelp[14].nTextMemId.isEmpty());
		HERO_SKILL_DATA skill = ((HERO)hero.nExtraDataID).nSkillDataID[29];
		assertTrue(skill.nMp[0] > 0 && skill.nCool[0] > 0 && !skill.nErrorMemId.isEmpty());

		int nSprites = 0;
		for (int s = 0; s < SPRITES.length; s += 2)
			for (int n = 0; n < Integer.parseInt(SPRITES[s + 1]); n++)
			{
				WOOKSPR_SPRITE spr = new WOOKSPR_SPRITE();
				c.g_WookSpr.WookSpr_Load(SPRITES[s], n, spr);
				assertTrue(SPRITES[s] + n, spr.isLoaded && spr.nTotalAction > 0);
				for (WOOKSPR_ACTION a : spr.MemIDAction)
					for (WOOKSPR_FRAME f : a.MemIDFrame)
						assertTrue(SPRITES[s] + n, f.nTotalLayer > 0);
				for (short id : spr.MemIDImageIndexList)
					assertNotNull(c.g_ImageCacher.ImageCacher_GetImage(id, false));
				// Every item's sprite index must name an action of the item entity's sprite.
				if (SPRITES[s].equals("entity") && n == EntityF._ENTITY_INDEX_ITEM)
					for (ITEM_DATA item : c.g_Object.g_ItemMng_stItemData)
						assertTrue(item.nSpriteIndex < spr.nTotalAction);
				nSprites++;
				c.g_ImageCacher.ImageCacher_FreeAll();
			}
		assertEquals(138, nSprites);

		ScriptF script = c.Create_g_Script();
		for (int w = 0; w <= 38; w++)
		{
			assertEquals("script " + w, 0, script.LoadScript(w));
			boolean end = false;
			for (int i = 0; i < script.m_commandSize; i++)
			{
				Command cmd = (Command)script.idCommandArray.GetAt(i);
				// Script-created characters must resolve by name to an index above 0, so never to
				// the hero's entry 0.
				if (cmd.m_SubScript == ScriptF._SCRIPT_CHARACTER_CREATE)
					assertTrue(cmd.m_pStringID, c.g_Entity.EntityManager_GetIndexFromName(cmd.m_pStringID) > 0);
			}
			// one event per map, in map order
			c.g_PublicFunc.m_sSaveData.nWorldIndex = (short)w;
			for (int m = 0; m < script.MaxScript; m++)
			{
				assertEquals(m + 1, script.ScriptNum[m]);
				HU_MAP map = new HU_MAP();
				c.g_HUMap.HUMAP_LoadMap(w, m, map);
				assertEquals(16, map.nTileSizeX);
				boolean start = false;
				for (HU_MAPTILE t : map.nMemIdMapTile)
				{
					// Each map needs a 10000 tile; a 20000 tile in any map counts for the whole
					// world.
					start |= t.nTileAtt == 10000;
					end |= t.nTileAtt == 20000;
					if (t.nTileAtt > 10000 && t.nTileAtt < 20000)
						assertTrue((t.nTileAtt - 10000) % 1000 / 10 > m && (t.nTileAtt - 10000) % 1000 / 10 < script.MaxScript);
				}
				assertTrue("start " + w + "/" + m, start);
				c.g_HUMap.HUMAP_ReleaseMap(map);
			}
			// World 38 alone is excused from having a 20000 tile.
			assertTrue("stage end " + w, end || w == 38);
		}
	}

	@Test
	@Config(qualifiers = "w480dp-h320dp-land-mdpi")
	public void imagesLoadOnA480WideScreen() throws IOException
	{
		imagesLoad(start(), "res/480");
	}
}
