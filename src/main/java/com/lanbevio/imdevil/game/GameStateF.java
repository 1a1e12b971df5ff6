/*
 * Runs the game's top-level states for HUAppInfF. Each dispatch method switches on the state
 * number and forwards to the logo code here, to TitleShell, to the play code here, to the world
 * map with UI_Map, or to GameConfigShell. For play, StateGame_Init builds a fresh GAME record and
 * every stage module. Each frame then runs entities, scripts, quests, combos and effects before
 * Render draws the world, the HUD, the scenario text and the result overlays. The module
 * references work only after init(), and a stage ends through StateGame_Leave then
 * StateGame_Release, which write the slot back and free the sheets.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

import com.lanbevio.imdevil.UI.TouchHelper;
import com.lanbevio.imdevil.UI.UI_Manager;
import com.lanbevio.imdevil.UI.UI_MessageBox;
import com.lanbevio.imdevil_cn_A.Graphics;

/**
 * The per-state handler behind HUAppInfF: logo (0), title (1, 2) through TitleShell, play (3),
 * world map (4) and the in-game menu (5) through GameConfigShell. It also owns the play session
 * (g_nGame) and the callbacks the entities use while playing.
 */
public class GameStateF implements TouchHelper
{
	public static final int _STATE_LOGO						= 0;
	public static final int _STATE_TITLE					= 1;
	public static final int _STATE_MAINMENU					= 2;
	public static final int _STATE_GAME						= 3;
	public static final int _STATE_WORLDMAP					= 4;
	public static final int _STATE_CONFIG					= 5;

	// g_nGame.nState while in state 3
	public static final short _GAME_STATE_INTRO				= 0;
	public static final short _GAME_STATE_PLAY				= 1;
	public static final short _GAME_STATE_CLEAR				= 2;
	public static final short _GAME_STATE_GAMEOVER			= 3;
	public static final short _GAME_STATE_ENDING			= 4;
	public static final short _GAME_STATE_REVIVE			= 5;

	// effect kinds passed to StateGame_EffectMgr_Add; each has its own sheet effect_<n>
	public static final int _EFFECT_NUM_HERO				= 0;
	public static final int _EFFECT_NUM						= 1;
	public static final int _EFFECT_HIT						= 2;
	public static final int _EFFECT_HIT_CRITICAL			= 3;
	public static final int _EFFECT_IMPACT					= 4;
	public static final int _EFFECT_BUFF					= 5;
	public static final int _EFFECT_WEAPON_CHANGE			= 6;
	public static final int _EFFECT_DIE						= 7;
	public static final int _EFFECT_SPR_MAX					= 8;
	/**
	 * Size of the effect pool in GAME; once all 64 slots are live, StateGame_EffectMgr_Add drops
	 * new effects.
	 */
	public static final int _EFFECT_MAX						= 64;
	/**
	 * A damage number lives until nFrame passes 8 and rises 2 px a frame, so it travels up to 16
	 * px.
	 */
	public static final int _EFFECT_NUM_FRAME				= 8;

	/**
	 * At frame 30 the second logo image and its sound come; at frame 60 the title follows.
	 */
	public static final int _LOGO_FRAME						= 30;
	/**
	 * _COMBO_TIME is in milliseconds, checked by HUAPP_GameTimeOverCheck against
	 * stCombo_tComboTime. The _FRAME values below count FrameMove calls.
	 */
	public static final int _COMBO_TIME						= 1500;
	public static final int _COMBO_TEXT_FRAME				= 24;
	public static final int _CHAT_FRAME						= 30;
	/**
	 * On the frame the last monster falls, m_nGoCount starts at 40. The GO sign shows while bit 4
	 * of the count is set, so it blinks four frames on and four off.
	 */
	public static final int _GO_FRAME						= 40;
	public static final int _RESULT_FRAME					= 40;
	public static final int _GAMEOVER_FRAME					= 40;
	/** The world map of map_1..4 put together, in logical units */
	public static final int _WORLDMAP_W						= 400;
	public static final int _WORLDMAP_H						= 480;
	/**
	 * Worlds 0..37 are the nodes of the map. World 38 is past this, so it is never drawn, marked
	 * cleared or given the hero marker.
	 */
	public static final int _WORLD_LAST						= 37;
	/**
	 * Pixels the camera moves right each frame in the flight worlds.
	 */
	public static final int _FLIGHT_SCROLL					= 2;
	/**
	 * Actions of the config sheet: 36 is the cool-time overlay drawn with frames 0..7, and 38 is
	 * the result panel.
	 */
	static final int _CONFIG_ACTION_SKILL_COOLTIME		= 36;
	static final int _CONFIG_ACTION_RESULT				= 38;

	/**
	 * Frame delay in ms for each speed level of the settings (0..4); level 0 is also the slow
	 * motion the entities ask for on lethal hits and cinematic skills.
	 */
	public static final int[] g_GameSpeed = { 60, 50, 40, 30, 20 };

	/**
	 * Region of each world (0..38) for the map music, following the background table of MapF.
	 */
	static final byte[] g_WorldGroup = {
			0, 0, 0,
			1, 1, 1, 1,
			2, 2, 2,
			3, 3, 3, 3, 3,
			4, 4, 4, 4, 4, 4, 4,
			5, 5, 5, 5,
			6, 6, 6,
			7, 7, 7,
			8, 8,
			9, 9,
			10,
			11,
			0,
	};

	/**
	 * Monster items a kill may drop, by entity index (0: none).
	 */
	static final byte[][] g_DropItem = {
			{0},		// hero
			{ObjectF._ITEM_MONSTER_DOGTAG},
			{ObjectF._ITEM_MONSTER_DOGTAG2},
			{ObjectF._ITEM_MONSTER_SNIPER_NECKLACE},
			{0}, {0}, {0},
			{ObjectF._ITEM_MONSTER_BOLT, ObjectF._ITEM_MONSTER_NUT},
			{ObjectF._ITEM_MONSTER_BOLT, ObjectF._ITEM_MONSTER_NUT},
			{ObjectF._ITEM_MONSTER_NINJA},
			{ObjectF._ITEM_MONSTER_NINJA_MASTER},
			{ObjectF._ITEM_MONSTER_NINJA_SWORD},
			{ObjectF._ITEM_MONSTER_DOGTOOTH, ObjectF._ITEM_MONSTER_DOG},
			{ObjectF._ITEM_MONSTER_DOGTOOTH, ObjectF._ITEM_MONSTER_DOG2},
			{ObjectF._ITEM_MONSTER_FIRE},
			{ObjectF._ITEM_MONSTER_CURSE, ObjectF._ITEM_MONSTER_BLACK_WIZARD},
			{ObjectF._ITEM_MONSTER_WATER},
			{ObjectF._ITEM_MONSTER_CURSE},
			{ObjectF._ITEM_MONSTER_BOLT, ObjectF._ITEM_MONSTER_NUT},
			{ObjectF._ITEM_MONSTER_AI},
			{ObjectF._ITEM_MONSTER_PROG},
			{ObjectF._ITEM_MONSTER_PROG},
			{ObjectF._ITEM_MONSTER_POROLCOLOL},
			{ObjectF._ITEM_MONSTER_POROLCOLOL},
			{ObjectF._ITEM_MONSTER_BEE},
			{ObjectF._ITEM_MONSTER_BEE},
	};
	/**
	 * Chances in percent. StateGame_MakeItem rolls each one separately and in this order, and a
	 * later one is rolled only when the earlier ones fail.
	 */
	public static final int _DROP_MONSTER_PER				= 30;
	public static final int _DROP_FOOD_PER					= 15;
	public static final int _DROP_GOLD_PER					= 10;
	/**
	 * _FOOD_ADD caps both the HP and the MP one food gives back. _CIRCLE_ADD raises a maximum, and
	 * _CIRCLE_EXP_ADD is spare exp.
	 */
	public static final int _FOOD_ADD						= 30;
	public static final int _CIRCLE_ADD						= 20;
	public static final int _CIRCLE_EXP_ADD					= 100;

	/**
	 * Bubble texts, indexed by the kind passed to StateGame_Chat_Add.
	 */
	public static final String[] g_ChatText = { "MP不足", "技能冷却中" };

	//---------------------------------------------------------------------------
	// session data
	public GAME g_nGame;
	/**
	 * Cursor, scroll and sheets of the world map. It outlives stages, so the cursor survives
	 * between visits.
	 */
	public WORLDMAP g_WorldMap;
	public HELP_DATA[] g_Help_stHelp;
	public PlayerController m_PlayerController;

	// old touch menu and end prompt, read and written by PlayerController
	public int m_MainState;
	public int m_SubState;
	public int m_SubBar;
	public int m_ActiveButton;
	/**
	 * Highlighted answer of the game-over prompt: 0 yes, 1 no.
	 */
	public int g_StateEnd;

	/**
	 * Shared by the title, the in-game menu, play and the world map. Each state hands its touches
	 * to it first and acts only when it does not take them.
	 */
	public UI_Manager m_UIManager;
	TitleShell m_TitleShell;

	/**
	 * Frames since the logo state began.
	 */
	int m_nLogoCount;
	/**
	 * True from the end of StateGame_Init until StateGame_Release. It lets StateGame_Leave and
	 * StateGame_Release each do their work only once per stage.
	 */
	boolean m_isGameInit;
	/**
	 * Pad key held by the current touch, sent as a key release when the finger lifts; 0 when none.
	 */
	int m_nTouchKey;
	/**
	 * World whose script is loaded, or -1 after release. StateGame_Script_Update compares it with
	 * StateGame_ScriptIndex and reloads when the world has changed.
	 */
	int m_nScriptIndex = -1;
	/**
	 * Number of letters of the current text already shown, passed as a mutable Int to the
	 * multiline text drawer.
	 */
	Int m_TalkTyping = new Int(0);
	/**
	 * Talk text being typed. It is compared by reference, so only a new String object restarts the
	 * typing.
	 */
	String m_TalkText;
	/**
	 * Frames left of the GO sign.
	 */
	int m_nGoCount;
	/**
	 * Set when a map change has drawn the loading screen, so Render skips exactly one frame.
	 */
	boolean m_isLoadingShown;
	/**
	 * Figures of the last clear, computed once in StateGame_Clear and read by
	 * StateGame_Result_Draw.
	 */
	int m_nResultTime;
	int m_nResultExp;
	int m_nResultPoint;
	UI_Map m_WorldMapUI;
	/**
	 * Target scroll of the world map; the shown g_WorldMap.nScrollY eases toward it in
	 * StateWorldMap_FrameMove.
	 */
	int m_nWorldMapScrollY;
	/**
	 * Y of the last touch point, so each move scrolls by the finger's delta only.
	 */
	int m_nWorldMapTouchY;
	/**
	 * Set by any move of an untaken touch, so lifting the finger after a drag selects no world.
	 */
	boolean m_isWorldMapDrag;

	/**
	 * Module references copied from cGameCanvas in init(). Until init() runs, all of them except
	 * g_MainCanvas are null.
	 */
	private cGameCanvas g_MainCanvas;
	private HUAppInfF g_HUAppInf;
	private PublicFuncF g_PublicFunc;
	private HU2DF g_HU2D;
	private WookSprF g_WookSpr;
	private WookSoundF g_WookSound;
	private ImageCacherF g_ImageCacher;
	private HUFileF g_HUFile;
	private EntityF g_Entity;
	private HeroF g_Hero;
	private MapF g_Map_;
	private HUMapF g_HUMap;
	private ObjectF g_Object;
	private QuestF g_Quest;
	private BuffF g_Buff;
	private MessageF g_Message;
	private GameConfigShell g_GameConfig;
	/**
	 * g_Script, g_Tutorial and g_Loading are not copied in init(). StateGame_Init creates them per
	 * stage, and g_Loading lives only during that method.
	 */
	private ScriptF g_Script;
	private TutorialF g_Tutorial;
	private LoadingF g_Loading;
	private FSMF g_FSM;

	/**
	 * Runs before the other modules exist, so it only builds its own records.
	 */
	public GameStateF()
	{
		g_MainCanvas = cGameCanvas.g_MainCanvas;
		g_nGame = new GAME();
		g_WorldMap = new WORLDMAP();
		m_TitleShell = new TitleShell();
	}

	public void init()
	{
		// Each reference is read from the canvas once, here, so init() has to run after
		// cGameCanvas has built all these modules.
		g_HUAppInf = g_MainCanvas.g_HUAppInf;
		g_PublicFunc = g_MainCanvas.g_PublicFunc;
		g_HU2D = g_MainCanvas.g_HU2D;
		g_WookSpr = g_MainCanvas.g_WookSpr;
		g_WookSound = g_MainCanvas.g_WookSound;
		g_ImageCacher = g_MainCanvas.g_ImageCacher;
		g_HUFile = g_MainCanvas.g_HUFile;
		g_Entity = g_MainCanvas.g_Entity;
		g_Hero = g_MainCanvas.g_Hero;
		g_Map_ = g_MainCanvas.g_Map_;
		g_HUMap = g_MainCanvas.g_HUMap;
		g_Object = g_MainCanvas.g_Object;
		g_Quest = g_MainCanvas.g_Quest;
		g_Buff = g_MainCanvas.g_Buff;
		g_Message = g_MainCanvas.g_Message;
		g_GameConfig = g_MainCanvas.g_GameConfig;
		m_PlayerController = g_MainCanvas.m_PlayerController;
		g_FSM = g_MainCanvas.g_FSM;

		// one UI manager for the title and the in-game menu; its overlays are static
		m_UIManager = new UI_Manager();
		m_TitleShell.SetUIManager(m_UIManager);
		g_GameConfig.SetUIManager(m_UIManager);
		// the world map state draws with the menu's map page
		m_WorldMapUI = new UI_Map();
	}

	//===========================================================================
	// dispatch (HUAppInfF)
	//===========================================================================
	public void AppInit(int nState)
	{
		Log.d("GameStateF", "AppInit " + nState);
		switch (nState)
		{
		case _STATE_LOGO:
			StateLogo_Init();
			break;
		case _STATE_TITLE:
			m_TitleShell.StateTitle_Init();
			break;
		case _STATE_MAINMENU:
			m_TitleShell.StateTitle_MainMenu();
			break;
		case _STATE_GAME:
			StateGame_Init();
			break;
		case _STATE_WORLDMAP:
			m_WorldMapUI.Init();
			g_WookSound.WookSound_Play(13, false, 5);
			break;
		case _STATE_CONFIG:
			// the achievements page reads the quests back from the slot
			g_PublicFunc.SaveHero();
			g_GameConfig.GameConfig_Init();
			break;
		}
	}

	public void AppRelease(int nState)
	{
		Log.d("GameStateF", "AppRelease " + nState);
		switch (nState)
		{
		case _STATE_LOGO:
			// Only the two logo images are freed; the cache itself stays for the title.
			g_ImageCacher.ImageCacher_FreeIndex(HUAppInfF._IMG_FILE_PALADIN_LOGO1);
			g_ImageCacher.ImageCacher_FreeIndex(HUAppInfF._IMG_FILE_PALADIN_LOGO2);
			break;
		case _STATE_TITLE:
		case _STATE_MAINMENU:
			m_TitleShell.StateTitle_Release();
			// UI state 2 draws only the overlays
			m_UIManager.SET_STATE(2, -1, -1, -1, -1);
			break;
		case _STATE_GAME:
			// Leave runs first because it needs m_isGameInit and the hero, both cleared by
			// Release. It uses them to take back an unwon stage's exp and key and to save the
			// slot.
			StateGame_Leave();
			StateGame_Release();
			break;
		case _STATE_WORLDMAP:
			m_WorldMapUI.Release();
			// UI_StateWorldMap_Init releases and reloads these sheets on the next visit, so
			// freeing them here is all the cleanup the state needs.
			for (int i = 0; i < g_WorldMap.stSprite.length; i++)
				g_WookSpr.WookSpr_Relese(g_WorldMap.stSprite[i]);
			break;
		case _STATE_CONFIG:
			g_GameConfig.GameConfig_Release();
			// what the pages changed, as the older menu handler did
			if (g_Hero.g_HeroMemID != null)
			{
				g_PublicFunc.SaveData();
				g_PublicFunc.SaveHero();
			}
			// to the title: the stage paused under the menu ends too
			if (g_HUAppInf.g_nGameState != _STATE_GAME)
				AppRelease(_STATE_GAME);
			break;
		}
	}

	/**
	 * Releases nothing: a paused state is resumed later without a new AppInit.
	 */
	public void AppPause(int nState)
	{
		switch (nState)
		{
		case _STATE_TITLE:
		case _STATE_MAINMENU:
			m_TitleShell.StateTitle_AppPause();
			break;
		case _STATE_GAME:
			// The held pad key is forgotten, so no key release is sent for it after the resume.
			m_nTouchKey = 0;
			break;
		case _STATE_CONFIG:
			g_GameConfig.GameConfig_AppPause();
			break;
		}
	}

	/**
	 * Sound was stopped by the pause, so the music of the state starts again.
	 */
	public void AppResume(int nState)
	{
		switch (nState)
		{
		case _STATE_TITLE:
		case _STATE_MAINMENU:
			m_TitleShell.StateTitle_AppResume();
			g_WookSound.WookSound_Play(0, true, 5);
			break;
		case _STATE_GAME:
			m_nTouchKey = 0;
			// Map_Sound starts the current map's music again.
			g_Map_.Map_Sound();
			break;
		case _STATE_CONFIG:
			g_GameConfig.GameConfig_AppResume();
			break;
		}
	}

	public void FrameMove(int nState)
	{
		switch (nState)
		{
		case _STATE_LOGO:
			StateLogo_FrameMove();
			break;
		case _STATE_TITLE:
		case _STATE_MAINMENU:
			m_TitleShell.StateTitle_FrameMove();
			break;
		case _STATE_GAME:
			StateGame_FrameMove();
			break;
		case _STATE_CONFIG:
			g_GameConfig.GameConfig_FrameMove();
			break;
		}
	}

	public void Render(int nState, int nElapsedTime)
	{
		switch (nState)
		{
		case _STATE_LOGO:
			StateLogo_Render();
			break;
		case _STATE_TITLE:
		case _STATE_MAINMENU:
			m_TitleShell.StateTitle_Render();
			break;
		case _STATE_GAME:
			StateGame_Render();
			break;
		case _STATE_WORLDMAP:
			g_HU2D.HU2D_ClearScreenBlack();
			m_WorldMapUI.Draw(g_MainCanvas.m_graphics);
			m_WorldMapUI.PostDraw();
			m_UIManager.Draw(g_MainCanvas.m_graphics);
			break;
		case _STATE_CONFIG:
			g_GameConfig.GameConfig_Render(nElapsedTime);
			break;
		}
	}

	/**
	 * Returns the frame-skip flag; -7 (back) can come in any state.
	 */
	public boolean KeyProcPressed(int nState, Int pKey)
	{
		switch (nState)
		{
		case _STATE_TITLE:
		case _STATE_MAINMENU:
			m_TitleShell.StateTitle_KeyProcPressed(pKey);
			break;
		case _STATE_GAME:
			StateGame_KeyProcPressed(pKey);
			break;
		case _STATE_WORLDMAP:
			// back asks whether to leave for the main menu
			if (pKey.value == cGameCanvas.HU_KEY_SOFT2 && !UI_MessageBox.Close())
				UI_Manager.ShowMessageBox(UI_MessageBox.MESSAGEBOX_WORLDMAPGOBACKMAINMENU, this);
			break;
		case _STATE_CONFIG:
			return g_GameConfig.StateConfig_KeyProcPressed(pKey);
		}
		// Only the menu passes a frame-skip flag back; every other state reports false.
		return false;
	}

	public boolean KeyProcRelease(int nState, Int pKey)
	{
		switch (nState)
		{
		case _STATE_TITLE:
		case _STATE_MAINMENU:
			m_TitleShell.StateTitle_KeyProcRelease(pKey);
			break;
		case _STATE_GAME:
			StateGame_KeyProcRelease(pKey);
			break;
		case _STATE_CONFIG:
			return g_GameConfig.StateConfig_KeyProcRelease(pKey);
		}
		return false;
	}

	public void OnTouchPressed(int nState, int x, int y, int nPointer)
	{
		switch (nState)
		{
		case _STATE_TITLE:
		case _STATE_MAINMENU:
			m_TitleShell.StateTitle_OnTouchPressed(x, y);
			break;
		case _STATE_GAME:
			StateGame_OnTouchPressed(x, y);
			break;
		case _STATE_WORLDMAP:
			// A touch the UI does not take may start a drag: its y is kept for OnTouchMove and the
			// drag flag is cleared.
			if (!m_UIManager.OnTouchPress(x, y))
			{
				m_nWorldMapTouchY = y;
				m_isWorldMapDrag = false;
			}
			break;
		case _STATE_CONFIG:
			g_GameConfig.OnTouchPressd(x, y);
			break;
		}
	}

	public void OnTouchRelease(int nState, int x, int y, int nPointer)
	{
		switch (nState)
		{
		case _STATE_LOGO:
			// a tap skips the logo
			g_HUAppInf.HUINF_SetGameState(_STATE_TITLE);
			break;
		case _STATE_TITLE:
		case _STATE_MAINMENU:
			m_TitleShell.StateTitle_OnTouchRelease(x, y);
			break;
		case _STATE_GAME:
			StateGame_OnTouchRelease(x, y);
			break;
		case _STATE_WORLDMAP:
			// Only a tap, not the end of a drag, picks a world.
			if (!m_UIManager.OnTouchRelease(x, y) && !m_isWorldMapDrag)
				StateWorldMap_Select(x, y);
			break;
		case _STATE_CONFIG:
			g_GameConfig.OnTouchRelease(x, y);
			break;
		}
	}

	public void OnTouchMove(int nState, int x, int y, int nPointer)
	{
		switch (nState)
		{
		case _STATE_TITLE:
		case _STATE_MAINMENU:
			m_TitleShell.StateTitle_OnTouchMove(x, y);
			break;
		case _STATE_GAME:
			StateGame_OnTouchMove(x, y);
			break;
		case _STATE_WORLDMAP:
			// a drag scrolls the map
			if (!m_UIManager.OnTouchMove(x, y))
			{
				// The target moves by the finger's delta since the last event and is clamped. For
				// example, a 10 px drag down adds 10 to the target scroll.
				m_nWorldMapScrollY = StateWorldMap_ClampScroll(m_nWorldMapScrollY + y - m_nWorldMapTouchY);
				m_nWorldMapTouchY = y;
				m_isWorldMapDrag = true;
			}
			break;
		case _STATE_CONFIG:
			g_GameConfig.OnTouchMove(x, y);
			break;
		}
	}

	//===========================================================================
	// logo (0)
	//===========================================================================
	void StateLogo_Init()
	{
		// Logical screen size and its centre, read by the PublicFuncF drawing helpers.
		g_PublicFunc.g_nWidth = cGameCanvas.REAL_WIDTH;
		g_PublicFunc.g_nHeight = cGameCanvas.REAL_HEIGHT;
		g_PublicFunc.g_nHx = g_PublicFunc.g_nWidth / 2;
		g_PublicFunc.g_nHy = g_PublicFunc.g_nHeight / 2;

		// The cache is sized for every image file before the logo images are asked for.
		g_ImageCacher.ImageCacher_Init(HUAppInfF._MAX_IMG_FILE);

		// first start: defaults, saved at once
		if (!g_PublicFunc.LoadSaveConfigData())
		{
			g_PublicFunc.m_sConfig.m_bGameFirst = true;
			g_PublicFunc.m_sConfig.m_iEffectVolume = 3;
			g_PublicFunc.m_sConfig.m_iMusicVolume = 3;
			g_PublicFunc.m_sConfig.m_iVibrate = 1;
			g_PublicFunc.m_sConfig.m_iSpeed = 2;
			g_PublicFunc.m_sConfig.m_iQuality = 0;
			g_PublicFunc.SaveConfigData();
		}
		// Applied before the title, so the frame delay follows the saved or default level; the
		// default level 2 gives 40 ms a frame.
		StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);

		m_nLogoCount = 0;
		g_WookSound.WookSound_Play(46, false, 5);
	}

	void StateLogo_FrameMove()
	{
		m_nLogoCount++;
		// Equality rather than >=, so the second sound plays only once.
		if (m_nLogoCount == _LOGO_FRAME)
		{
			g_WookSound.WookSound_Play(47, false, 5);
		}
		if (m_nLogoCount >= _LOGO_FRAME * 2)
		{
			g_HUAppInf.HUINF_SetGameState(_STATE_TITLE);
		}
	}

	void StateLogo_Render()
	{
		g_HU2D.HU2D_ClearScreenBlack();
		// Frames 0..29 show the first logo and later frames the second; a null image is skipped
		// for that frame.
		HUIMG pImage = g_ImageCacher.ImageCacher_GetImage(m_nLogoCount < _LOGO_FRAME ? HUAppInfF._IMG_FILE_PALADIN_LOGO1 : HUAppInfF._IMG_FILE_PALADIN_LOGO2, true);
		if (pImage != null)
		{
			g_PublicFunc.Wook_DrawImageAnchor(g_PublicFunc.g_nHx, g_PublicFunc.g_nHy, pImage.w, pImage.h, pImage, 0, 0, 0, 0, 0, PublicFuncF.ANK_VCHC);
		}
	}

	//===========================================================================
	// title → game
	//===========================================================================
	/**
	 * Starts a new game in slot GlobalClass.SaveId, on the practice world.
	 */
	public void NewGame()
	{
		Log.d("GameStateF", "NewGame");
		// The save data is reset before the world, pet and quests are set. The slot is then
		// written at once, before play starts.
		g_PublicFunc.m_sSaveData.init();
		// no pet until one is summoned
		g_PublicFunc.m_sSaveData.nPetIndex = -1;
		// World 38 is the practice world; the game-over prompt and the world map treat it apart.
		g_PublicFunc.m_sSaveData.nWorldIndex = 38;
		g_Quest.Quest_Data_Reset();
		// Makes StateGame_Init build a new hero instead of loading one from the slot.
		g_MainCanvas.g_Global_isNewStart = true;
		g_PublicFunc.SaveData();

		g_HUAppInf.HUINF_SetGameState(_STATE_GAME);
	}

	/**
	 * The caller has loaded the slot's save data; the hero comes from the slot in AppInit(3).
	 */
	public void ContinueGame()
	{
		Log.d("GameStateF", "ContinueGame world " + g_PublicFunc.m_sSaveData.nWorldIndex);
		g_MainCanvas.g_Global_isNewStart = false;
		g_HUAppInf.HUINF_SetGameState(_STATE_GAME);
	}

	//===========================================================================
	// game speed, help
	//===========================================================================
	public void StateMain_GameSpeedSetting(int nSpeed)
	{
		// Levels out of range are clamped, so -1 gives 60 ms and 9 gives 20 ms.
		if (nSpeed < 0)
			nSpeed = 0;
		if (nSpeed >= g_GameSpeed.length)
			nSpeed = g_GameSpeed.length - 1;
		g_HUAppInf.g_nGameSpeed = g_GameSpeed[nSpeed];
	}

	/**
	 * DAT 2, loaded once by UI_Help's own loader (a help page without its panel image).
	 */
	public void StateMain_Help_Data_Load()
	{
		UI_Help help = new UI_Help();
		help.m_Type = 1;
		help.Init();
	}

	//===========================================================================
	// world map: state 4 and the menu's map page (UI_Map draws the four quarters)
	//===========================================================================
	public int StateWorldMap_GetGroup(int nWorldIndex)
	{
		// An index outside the table, such as -1 or 39, falls back to group 0.
		if (nWorldIndex < 0 || nWorldIndex >= g_WorldGroup.length)
			return 0;
		return g_WorldGroup[nWorldIndex];
	}

	/**
	 * The name of the world under the cursor.
	 */
	public void UI_StateWorldMap_DrawMapName(int x, int y)
	{
		UI_StateWorldMap_DrawMapName1(x, y, g_WorldMap.nCursor);
	}

	public void UI_StateWorldMap_DrawMapName1(int x, int y, int nWorldIndex)
	{
		if (nWorldIndex < 0 || nWorldIndex >= g_Map_.g_MapName.length)
			return;
		g_PublicFunc.HO_DrawEffectText(x, y, g_Map_.g_MapName[nWorldIndex], g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16, PublicFuncF.ANK_THC, false);
	}

	/**
	 * Sheets worldmap_0..4 (the world nodes, the hero marker, the way dot, cleared and locked
	 * marks); the cursor starts on the current world, which the scroll brings into view.
	 */
	public void UI_StateWorldMap_Init()
	{
		for (int i = 0; i < g_WorldMap.stSprite.length; i++)
		{
			// Each sheet is released before it is loaded, so reopening the map does not hold two
			// copies.
			g_WookSpr.WookSpr_Relese(g_WorldMap.stSprite[i]);
			g_WookSpr.WookSpr_Load("worldmap", i, g_WorldMap.stSprite[i]);
		}
		g_WookSpr.WookSpr_FrameInit(g_WorldMap.stHeroSpr);
		g_WorldMap.nCursor = g_PublicFunc.m_sSaveData.nWorldIndex;
		StateWorldMap_ScrollToCursor();
		// The shown scroll starts at the target, so the map opens on the cursor without easing.
		g_WorldMap.nScrollY = (short)m_nWorldMapScrollY;
	}

	public void StateWorldMap_FrameMove()
	{
		// Advances the hero marker's animation.
		g_WookSpr.WookSpr_SetNextFrame(g_WorldMap.stSprite[1], g_WorldMap.stHeroSpr);
		// Eases a quarter of the remaining distance each frame, and snaps once that step truncates
		// to 0 (a distance under 4). For example, going from 0 to -100 passes -25, -43, -57, -67,
		// and so on.
		int nStep = (m_nWorldMapScrollY - g_WorldMap.nScrollY) / 4;
		g_WorldMap.nScrollY = (short)(nStep != 0 ? g_WorldMap.nScrollY + nStep : m_nWorldMapScrollY);
	}

	/**
	 * Open worlds with the way to the next open one, a mark on the cleared ones, a lock on the
	 * others, and the hero on the cursor.
	 */
	public void UI_StateWorldMap_Render(int nMode)
	{
		SAVEDATA pSave = g_PublicFunc.m_sSaveData;
		int[] x = new int[1], y = new int[1], x2 = new int[1], y2 = new int[1];

		// Nothing is drawn until the node sheet has loaded, since every position comes from its
		// frame bounds.
		if (!g_WorldMap.stSprite[0].isLoaded)
			return;
		for (int w = 0; w <= _WORLD_LAST; w++)
		{
			StateWorldMap_NodePos(w, x, y);
			// A world not yet opened shows only the lock at its node.
			if (!pSave.isVisible[w])
			{
				g_WookSpr.WOOKSPR_DrawAction(g_WorldMap.stSprite[4], 0, 0, x[0], y[0], false);
				continue;
			}
			// Three dots at 1/4, 2/4 and 3/4 of the way to the next world, drawn only when both
			// worlds are open. Nodes at (100,200) and (140,160) give dots at (110,190), (120,180)
			// and (130,170).
			if (w < _WORLD_LAST && pSave.isVisible[w + 1] && StateWorldMap_NodePos(w + 1, x2, y2))
			{
				for (int k = 1; k < 4; k++)
					g_WookSpr.WOOKSPR_DrawAction(g_WorldMap.stSprite[2], 0, 0, x[0] + (x2[0] - x[0]) * k / 4, y[0] + (y2[0] - y[0]) * k / 4, false);
			}
			// Action w is laid out on the whole map, so it is drawn at the map's origin, not at
			// the node.
			g_WookSpr.WOOKSPR_DrawAction(g_WorldMap.stSprite[0], w, 0, StateWorldMap_MapX(), StateWorldMap_MapY(), false);
			// The cleared mark goes 8 px right of and 8 px above the node's centre.
			if (pSave.isClear[w])
				g_WookSpr.WOOKSPR_DrawAction(g_WorldMap.stSprite[3], 0, 0, x[0] + 8, y[0] - 8, false);
		}
		if (GetWorldMapHeroPos(x, y))
			g_WookSpr.WOOKSPR_DrawCurrentFrame(g_WorldMap.stSprite[1], g_WorldMap.stHeroSpr, x[0], y[0] - 4, false);
	}

	/**
	 * The hero marker stands on the cursor's node; the practice world has none.
	 */
	public boolean GetWorldMapHeroPos(int[] outX, int[] outY)
	{
		// The cursor can be on world 38 or in a tutorial, and then no marker is drawn.
		if (g_WorldMap.nCursor > _WORLD_LAST || g_nGame.stTutorial_isTutorial)
			return false;
		return StateWorldMap_NodePos(g_WorldMap.nCursor, outX, outY);
	}

	int StateWorldMap_MapX()
	{
		// Centres the 400-wide map horizontally; for example, a 480-wide screen puts its left edge
		// at x 40.
		return cGameCanvas.REAL_WIDTH / 2 - _WORLDMAP_W / 2;
	}

	int StateWorldMap_MapY()
	{
		// The shown scroll plus half of the amount by which REAL_HEIGHT exceeds REAL_HEIGHT1.
		return g_WorldMap.nScrollY + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2;
	}

	/**
	 * Screen centre of world w's node: action w of worldmap_0 is laid out on the whole map.
	 */
	boolean StateWorldMap_NodePos(int w, int[] outX, int[] outY)
	{
		// Returns false for an unloaded sheet or a world with no action, so callers skip that
		// node.
		if (!g_WorldMap.stSprite[0].isLoaded || w < 0 || w >= g_WorldMap.stSprite[0].nTotalAction)
			return false;
		HU_RECT pRect = g_WookSpr.WookSpr_GetFrameBound(g_WorldMap.stSprite[0], w, 0, false);
		outX[0] = StateWorldMap_MapX() + pRect.x + pRect.w / 2;
		outY[0] = StateWorldMap_MapY() + pRect.y + pRect.h / 2;
		return true;
	}

	/**
	 * The map covers the screen whatever the scroll.
	 */
	int StateWorldMap_ClampScroll(int nScrollY)
	{
		int nTop = (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2;
		// Keeps the scroll between REAL_HEIGHT - 480 - nTop and -nTop, so neither edge of the map
		// comes inside the screen. With nTop 0 and a 320-high screen the range is -160..0.
		return Math.max(cGameCanvas.REAL_HEIGHT - _WORLDMAP_H - nTop, Math.min(-nTop, nScrollY));
	}

	void StateWorldMap_ScrollToCursor()
	{
		int[] x = new int[1], y = new int[1];
		// The node's y already includes the shown scroll, so scroll + H/2 - y is the scroll that
		// puts the node on the middle line. A scroll of -50, H 320 and a node at y 300 give -190
		// before clamping.
		if (StateWorldMap_NodePos(g_WorldMap.nCursor, x, y))
			m_nWorldMapScrollY = StateWorldMap_ClampScroll(g_WorldMap.nScrollY + cGameCanvas.REAL_HEIGHT / 2 - y[0]);
	}

	/**
	 * State 4: a tap on an open world moves the hero there, a tap on the hero asks to go in.
	 */
	void StateWorldMap_Select(int x, int y)
	{
		int[] nx = new int[1], ny = new int[1];
		for (int w = 0; w <= _WORLD_LAST; w++)
		{
			// A hit is a 32 px square around the node's centre, and only open worlds can be
			// picked.
			if (g_PublicFunc.m_sSaveData.isVisible[w] && StateWorldMap_NodePos(w, nx, ny) && Math.abs(x - nx[0]) < 16 && Math.abs(y - ny[0]) < 16)
			{
				// Tapping the world already under the cursor asks whether to go in; the cursor,
				// scroll and sound are still applied.
				if (w == g_WorldMap.nCursor)
					UI_Manager.ShowMessageBox(UI_MessageBox.MESSAGEBOX_CHANGEMAP, this);
				g_WorldMap.nCursor = w;
				StateWorldMap_ScrollToCursor();
				g_WookSound.WookSound_Play(44, false, 5);
				return;
			}
		}
	}

	public void OnOk(int nType)
	{
		if (nType == UI_MessageBox.MESSAGEBOX_CHANGEMAP)
		{
			// The chosen world is saved before play starts, because StateGame_Init reads the world
			// from the slot.
			g_PublicFunc.m_sSaveData.nWorldIndex = (short)g_WorldMap.nCursor;
			g_PublicFunc.SaveData();
			g_HUAppInf.HUINF_SetGameState(_STATE_GAME);
		}
		else if (nType == UI_MessageBox.MESSAGEBOX_WORLDMAPGOBACKMAINMENU)
		{
			g_HUAppInf.HUINF_SetGameState(_STATE_MAINMENU);
		}
	}

	public void OnCancel(int nType)
	{
	}

	public void OnPickUp()
	{
	}

	//===========================================================================
	// play (3): load and release
	//===========================================================================
	void StateGame_Init()
	{
		ENTITY nHeroMemID;
		HERO pHeroData;

		// a stage left paused under the menu (the menu key goes to the title from there)
		StateGame_Release();

		g_PublicFunc.g_nWidth = cGameCanvas.REAL_WIDTH;
		g_PublicFunc.g_nHeight = cGameCanvas.REAL_HEIGHT;
		g_PublicFunc.g_nHx = g_PublicFunc.g_nWidth / 2;
		g_PublicFunc.g_nHy = g_PublicFunc.g_nHeight / 2;

		// The whole cache is emptied and sized again, so no images of the title or map are kept
		// into play.
		g_ImageCacher.ImageCacher_FreeAll();
		g_ImageCacher.ImageCacher_Init(HUAppInfF._MAX_IMG_FILE);

		// Loading_Update is called after each group of steps to redraw the loading screen.
		g_Loading = g_MainCanvas.Create_g_Loading();
		g_Loading.Loading_Init();
		g_Loading.Loading_Update();

		// A new GAME drops every counter of the previous stage, including the effect pool and the
		// first-best combo flag.
		g_nGame = new GAME();
		g_nGame.nState = _GAME_STATE_INTRO;

		// tables, before anything creates an entity or an item
		g_Entity.Entity_Data_Load();
		g_Object.Item_Data_Load();
		g_Hero.HeroPet_DataLoad();
		g_Quest.Quest_Data_Load();
		g_Loading.Loading_Update();

		// sheets
		g_Buff.BuffManager_LoadSprite();
		for (int i = 0; i < _EFFECT_SPR_MAX; i++)
		{
			g_WookSpr.WookSpr_Load("effect", i, g_nGame.stEffectMng_stEffectSpr[i]);
			// Records which effect sheets loaded. Effects of a missing sheet are timed like
			// numbers and not drawn.
			g_nGame.stEffectMng_bEffectSpr[i] = g_nGame.stEffectMng_stEffectSpr[i].isLoaded;
		}
		g_WookSpr.WookSpr_Load("config", 0, g_GameConfig.g_Config.stConfigSpr);
		g_WookSpr.WookSpr_FrameInit(g_GameConfig.g_Config.stConfigCurrent);
		g_WookSpr.WookSpr_Load("gameover", 0, g_nGame.stGameOver_stGameOverSpr);
		g_Loading.Loading_Update();

		// scenario globals
		g_MainCanvas.g_Scenario_isLive = false;
		g_MainCanvas.g_Scenario_nCurrentCmd = 0;
		g_MainCanvas.g_Scenario_nPrevCmd = 0;
		g_MainCanvas.g_Scenario_isCameraSet = false;
		g_MainCanvas.g_Scenario_isPuzzle = false;
		g_MainCanvas.g_Scenario_bBool = false;
		g_MainCanvas.g_Scenario_nCounter.value = 0;
		g_MainCanvas.g_Scenario_nScenarioState = cGameCanvas._SCENARIO_STATE_NONE;
		g_MainCanvas.g_Scenario_nScenarioBgCnt = 0;
		g_MainCanvas.g_Scenario_nMemIdScript = null;
		g_MainCanvas.g_Scenario_nSelectIndex = null;
		for (int i = 0; i < cGameCanvas._SCENARIO_EVENT_MAX; i++)
			g_MainCanvas.g_Scenario_isEventFlag[i] = false;

		g_Script = g_MainCanvas.Create_g_Script();
		m_nScriptIndex = StateGame_ScriptIndex();
		g_Script.LoadScript(m_nScriptIndex);
		g_Tutorial = g_MainCanvas.Create_g_Tutorial();

		// map 0 of the saved world
		g_nGame.nCurrentMapIndex = 0;
		g_Map_.Map_Load((short)0);
		g_Loading.Loading_Update();

		// the hero stands on start point 0
		nHeroMemID = g_Entity.Entity_Create(EntityF._ENTITY_INDEX_HERO, 0, 0);
		// The hero is built new on a new game or when the slot has no hero to load.
		if (g_MainCanvas.g_Global_isNewStart || !g_PublicFunc.LoadSaveHero())
		{
			StateGame_HeroNewData(nHeroMemID);
		}
		// a new game's hero is made once; the next stages take him from the slot
		g_MainCanvas.g_Global_isNewStart = false;
		pHeroData = (HERO)nHeroMemID.nExtraDataID;
		// Skills and sheets load after the hero data exists, because the skill sheets are chosen
		// by its quick slots.
		g_Hero.Hero_Skill_Data_Load(nHeroMemID);
		StateGame_HeroLoadSprite();

		// a weapon value that is none of 0..2 makes Hero_ChangeWeapon copy the sheet
		short nWeapon = pHeroData.nWeapon;
		if (nWeapon < 0 || nWeapon > 2)
			nWeapon = 0;
		// 4 matches none of 0..2, so Hero_ChangeWeapon always sees a change and loads the chosen
		// weapon.
		pHeroData.nWeapon = 4;
		g_Hero.Hero_ChangeWeapon(nWeapon);
		pHeroData.stWeaponChangeSpr.nCurrentAct = -1;
		g_nGame.IsTimeStop = false;

		g_Hero.HeroPet_Add(nHeroMemID.nID, g_PublicFunc.m_sSaveData.nPetIndex);
		// The world being played is always marked open in the slot.
		g_PublicFunc.m_sSaveData.isVisible[g_PublicFunc.m_sSaveData.nWorldIndex] = true;
		g_Loading.Loading_Update();

		g_Map_.Map_CameraInit(nHeroMemID.ptPosition.x, nHeroMemID.ptPosition.y);
		g_Map_.Map_Focus(nHeroMemID.ptPosition.x, nHeroMemID.ptPosition.y);

		// Exp snapshot: StateGame_Leave restores it, and StateGame_Clear measures the gained exp
		// from it.
		g_MainCanvas.g_Global_nHeroExp = pHeroData.nCurrentExp;
		g_MainCanvas.g_Global_isMonsterEnd = false;
		g_MainCanvas.g_Global_isMapClear = false;
		// Start of the play-time count that StateGame_PlayTime adds to the quest total.
		g_MainCanvas.g_Global_nStartPlayTime = g_HUAppInf.HUINF_GetFrameTicTime();
		g_HU2D.g_nScreenEffectMode = 0;
		g_HU2D.g_nScreenEffectValue = 0;
		g_MainCanvas.HUAPP_InitGameTimer(g_HUAppInf.g_KeyCombo_timeStart);
		g_HUAppInf.g_KeyCombo_nPrevKey = 0;

		m_nTouchKey = 0;
		m_nGoCount = 0;
		m_isLoadingShown = false;
		m_TalkText = null;
		m_TalkTyping.value = 0;
		// UI state 2 draws only the overlays during play.
		m_UIManager.SET_STATE(2, -1, -1, -1, -1);
		StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);

		g_nGame.nStartTime = g_HUAppInf.HUINF_GetFrameTicTime();
		g_nGame.nState = _GAME_STATE_PLAY;
		m_isGameInit = true;

		// the story event of the first map
		StateGame_MapEvent();

		g_Map_.Map_Sound();
		g_MainCanvas.Release_g_Loading();
		g_Loading = null;
	}

	void StateGame_Release()
	{
		// Returns at once when no stage is loaded, so the call at the top of StateGame_Init and
		// the calls from AppRelease do nothing a second time.
		if (!m_isGameInit)
			return;
		m_isGameInit = false;

		if (g_Hero.g_HeroMemID != null)
			StateGame_HeroRelease();
		// All entities go; the hero entity is created again by the next StateGame_Init.
		g_Entity.EntityManager_ReleseAll();
		// the hero's slot shares the arrays of the weapon sheet freed above
		g_Entity.EntityManager_ReleseAllSpriteLeave(EntityF._ENTITY_INDEX_HERO);
		g_Map_.Map_Relese();

		g_Object.Item_Data_Relese();
		g_Hero.HeroPet_DataRelease();
		g_Quest.Quest_Data_Relese();
		g_Buff.BuffManager_Relese();
		for (int i = 0; i < _EFFECT_SPR_MAX; i++)
		{
			g_WookSpr.WookSpr_Relese(g_nGame.stEffectMng_stEffectSpr[i]);
			g_nGame.stEffectMng_bEffectSpr[i] = false;
		}
		g_WookSpr.WookSpr_Relese(g_GameConfig.g_Config.stConfigSpr);
		g_WookSpr.WookSpr_Relese(g_nGame.stGameOver_stGameOverSpr);

		// The tutorial is freed only when the canvas still holds one.
		if (g_MainCanvas.g_Tutorial != null)
		{
			g_MainCanvas.g_Tutorial.Tutorial_Data_Relese();
			g_MainCanvas.Release_g_Tutorial();
		}
		g_Tutorial = null;
		g_MainCanvas.Release_g_Script();
		g_Script = null;
		m_nScriptIndex = -1;
		if (g_MainCanvas.g_Boss != null)
			g_MainCanvas.Release_g_Boss();

		g_MainCanvas.g_Scenario_isLive = false;
		g_MainCanvas.g_Scenario_nCurrentCmd = 0;
		g_nGame.stTutorial_isTutorial = false;
		m_nTouchKey = 0;

		// The cache is emptied and a collection is requested, so the next state starts without the
		// stage's images.
		g_ImageCacher.ImageCacher_FreeAll();
		g_MainCanvas.gc();
	}

	/**
	 * A new hero, as the practice world's end sets it up: 300 HP and MP, the first skill of each
	 * weapon at level 1 in its first quick slot, the sword.
	 */
	void StateGame_HeroNewData(ENTITY nHeroMemID)
	{
		HERO pHeroData = (HERO)nHeroMemID.nExtraDataID;

		nHeroMemID.nCurrentHp = 300;
		nHeroMemID.nMaxHp = 300;
		pHeroData.CurrentMp = 300;
		pHeroData.MaxMp = 300;
		// All 30 skill levels are cleared. Skills are numbered weapon * 10 + n, so 0, 10 and 20
		// are each weapon's first skill.
		for (int i = 0; i < 30; i++)
			pHeroData.nSkillLevel[i] = 0;
		for (int i = 0; i < 3; i++)
		{
			pHeroData.nSkillLevel[i * 10] = 1;
			pHeroData.nQuickSlot[i][0] = (byte)(i * 10);
			// -1 marks an empty slot; StateGame_HeroLoadSprite and the HUD skip it.
			pHeroData.nQuickSlot[i][1] = -1;
			pHeroData.nQuickSlot[i][2] = -1;
		}
		pHeroData.nWeapon = 0;
		pHeroData.nCurrentExp = 0;
	}

	void StateGame_HeroLoadSprite()
	{
		HERO pHeroData = (HERO)g_Hero.g_HeroMemID.nExtraDataID;

		// One body sheet per weapon, 0..2.
		for (int i = 0; i < 3; i++)
			g_WookSpr.WookSpr_Load("hero", i, g_Hero.g_HeroSpr[i]);
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				// Only skills in a quick slot get a sheet, stored at their skill number.
				if (pHeroData.nQuickSlot[i][j] >= 0)
					g_WookSpr.WookSpr_Load("heroskill", pHeroData.nQuickSlot[i][j], g_Hero.g_HeroSkillSpr[pHeroData.nQuickSlot[i][j]]);
			}
		}
	}

	/**
	 * Frees the hero's sheets and skill texts; the hero entity and its data stay.
	 */
	public void StateGame_HeroRelease()
	{
		g_Hero.Hero_Skill_Data_Relese(g_Hero.g_HeroMemID);
		for (int i = 0; i < g_Hero.g_HeroSpr.length; i++)
			g_WookSpr.WookSpr_Relese(g_Hero.g_HeroSpr[i]);
		for (int i = 0; i < g_Hero.g_HeroSkillSpr.length; i++)
			g_WookSpr.WookSpr_Relese(g_Hero.g_HeroSkillSpr[i]);
	}

	boolean StateGame_IsFlight()
	{
		// Worlds 32 and 33 are played in flight.
		return g_PublicFunc.m_sSaveData.nWorldIndex == 32 || g_PublicFunc.m_sSaveData.nWorldIndex == 33;
	}

	/**
	 * scp.pak holds one script per world; in it, script m+1 is the event of map m.
	 */
	int StateGame_ScriptIndex()
	{
		return g_PublicFunc.m_sSaveData.nWorldIndex;
	}

	/**
	 * The first time a map is entered while no script runs, the map's event starts.
	 */
	void StateGame_MapEvent()
	{
		int nMap = g_nGame.nCurrentMapIndex;

		// No event starts while another command runs. StateGame_Script_Update calls this every
		// idle frame, so the event starts as soon as the script is free.
		if (g_MainCanvas.g_Scenario_nCurrentCmd != ScriptF._SCRIPT_NONE)
			return;
		if (nMap < 0 || nMap >= cGameCanvas._SCENARIO_EVENT_MAX || g_MainCanvas.g_Scenario_isEventFlag[nMap])
			return;
		// The flag is set before the call, so a map's event plays only once per stage even if it
		// ends at once. The flags are reset in StateGame_Init.
		g_MainCanvas.g_Scenario_isEventFlag[nMap] = true;
		g_Script.CallScript(nMap, 0, false);
	}

	/**
	 * Another map of the current world; the hero (and the pet) go along.
	 */
	public void StateGame_Map_Change(int nMapIndex, int nStartPoint)
	{
		ENTITY nHeroMemID = g_Hero.g_HeroMemID;

		Log.d("GameStateF", "StateGame_Map_Change " + nMapIndex + " start " + nStartPoint);
		// The loading screen is refreshed only when one exists on the canvas.
		if (g_MainCanvas.g_Loading != null)
			g_MainCanvas.g_Loading.Loading_Update();

		// The pet reference is cleared here because HeroPet_Add below makes the pet anew on the
		// new map.
		g_Entity.EntityManager_ReleseLeave(nHeroMemID);
		((HERO)nHeroMemID.nExtraDataID).nPetMemID = null;
		g_Map_.Map_Relese();
		g_Map_.Map_Load((short)nMapIndex);
		// The hero is placed on the start point before the camera is centred on him.
		g_Map_.Map_SetStartPosition(nHeroMemID, nStartPoint);
		g_Map_.Map_CameraInit(nHeroMemID.ptPosition.x, nHeroMemID.ptPosition.y);
		g_Map_.Map_Focus(nHeroMemID.ptPosition.x, nHeroMemID.ptPosition.y);
		g_Hero.HeroPet_Add(nHeroMemID.nID, g_PublicFunc.m_sSaveData.nPetIndex);

		// The old map's effects are dropped, because their world positions mean nothing on the new
		// one.
		StateGame_EffectMgr_Clear();
		g_nGame.nCurrentMapIndex = (short)nMapIndex;
		// Reset so the GO sign fires again when the new map's monsters are down.
		g_MainCanvas.g_Global_isMonsterEnd = false;
		m_nGoCount = 0;
		// a script that moves the hero goes on with the same event on the new map
		if (g_MainCanvas.g_Scenario_nCurrentCmd == ScriptF._SCRIPT_MAP_CHANGE && nMapIndex < cGameCanvas._SCENARIO_EVENT_MAX)
			g_MainCanvas.g_Scenario_isEventFlag[nMapIndex] = true;

		if (g_MainCanvas.g_Loading != null)
		{
			g_MainCanvas.g_Loading.Loading_Update();
			// Makes Render skip the next frame so the loading image stays on screen.
			m_isLoadingShown = true;
		}
		g_Map_.Map_Sound();

		// the slot follows the hero from map to map
		g_PublicFunc.m_sSaveData.isVisible[g_PublicFunc.m_sSaveData.nWorldIndex] = true;
		g_PublicFunc.SaveData();
		g_PublicFunc.SaveHero();
	}

	//===========================================================================
	// play (3): each frame
	//===========================================================================
	void StateGame_FrameMove()
	{
		ENTITY nHeroMemID = g_Hero.g_HeroMemID;

		if (nHeroMemID == null)
			return;

		switch (g_nGame.nState)
		{
		case _GAME_STATE_REVIVE:
			// the revive pet has finished
			g_nGame.nState = _GAME_STATE_PLAY;
			break;
		case _GAME_STATE_CLEAR:
			// the first frame keeps the clear, then the counts run up
			if (g_nGame.nResultCount2 == 0)
			{
				g_nGame.nResultCount2 = 1;
				StateGame_Clear();
			}
			// The counts run up over 40 frames; StateGame_Result_Next can jump straight to the
			// end.
			if (g_nGame.nResultCount < _RESULT_FRAME)
				g_nGame.nResultCount++;
			StateGame_EffectMgr_Update();
			return;
		case _GAME_STATE_GAMEOVER:
			// After 40 frames stGameOver_nState becomes 1, which shows the prompt and lets input
			// reach it.
			if (g_nGame.stGameOver_nState == 0 && ++g_nGame.stGameOver_nCount >= _GAMEOVER_FRAME)
				g_nGame.stGameOver_nState = 1;
			StateGame_EffectMgr_Update();
			return;
		case _GAME_STATE_ENDING:
			// the screen goes dark, then the title
			if (++g_MainCanvas.g_Scenario_nCounter.value > 32)
				g_HUAppInf.HUINF_SetGameState(_STATE_TITLE);
			return;
		}

		// a tutorial hint stops the world until it is closed
		if (g_nGame.stTutorial_isTutorial)
		{
			g_Tutorial.Tutorial_Update();
			return;
		}

		// the sky worlds are flown, also after a script sets the hero standing, and scroll on by
		// themselves (HeroF keeps the flying hero in the view and the camera off him)
		if (StateGame_IsFlight())
		{
			// Any hero state below _HERO_STATE_SILPID_WAIT is switched to it.
			if (nHeroMemID.stFsm.nCurrentState < HeroF._HERO_STATE_SILPID_WAIT)
				g_FSM.FSM_ChangeState(nHeroMemID.pFsm_Class, nHeroMemID.stFsm, HeroF._HERO_STATE_SILPID_WAIT);
			// The camera stops at the map's pixel width, nMapCntX * nTileSizeX.
			if (g_Map_.g_Map.stCamera_nCameraX < g_Map_.g_Map.nMapCntX * g_Map_.g_Map.nTileSizeX)
				g_Map_.g_Map.stCamera_nCameraX += _FLIGHT_SCROLL;
		}
		// While time is stopped only the hero updates.
		if (g_nGame.IsTimeStop)
			g_Entity.Entity_Update(nHeroMemID);
		else
			g_Entity.EntityManager_Update();

		// a map change or the end of the stage may have come from an entity
		if (g_Hero.g_HeroMemID == null || g_nGame.nState != _GAME_STATE_PLAY)
			return;

		// ScriptF runs first, then the commands served here, so a command set by ScriptF is
		// handled in the same frame.
		g_Script.Script_Update();
		StateGame_Script_Update();

		g_Tutorial.Tutorial_Update();
		g_Quest.QuestManager_Update();
		// the double tap window of the dash
		g_Hero.Hero_ComboClear();
		// The combo timer does not run out while time is stopped.
		if (!g_nGame.IsTimeStop)
			StateGame_Combo_Update();
		StateGame_Chat_Update();
		StateGame_EffectMgr_Update();

		// The camera may have moved during the updates, so the map view follows it here.
		g_Map_.Map_Focus(g_Map_.g_Map.stCamera_nCameraX, g_Map_.g_Map.stCamera_nCameraY);

		// portals open once every monster is down and no script talks
		boolean isMonsterEnd = g_Entity.EntityManager_GetMonsterCount() == 0 && !g_MainCanvas.g_Scenario_isLive;
		// Only the frame on which the count first reaches zero starts the GO sign.
		if (isMonsterEnd && !g_MainCanvas.g_Global_isMonsterEnd)
			m_nGoCount = _GO_FRAME;
		g_MainCanvas.g_Global_isMonsterEnd = isMonsterEnd;
		// Once set, isMapClear is cleared only by StateGame_Init and StateGame_Leave, not by a map
		// change.
		if (isMonsterEnd)
			g_MainCanvas.g_Global_isMapClear = true;
		if (m_nGoCount > 0)
			m_nGoCount--;

		StateGame_Scenario_Update();

		// screen shake from critical hits
		if (g_HU2D.g_nScreenEffectMode != 0)
		{
			// The shake strength counts down by one each frame and the shake ends at 0.
			g_HU2D.g_nScreenEffectValue--;
			if (g_HU2D.g_nScreenEffectValue <= 0)
			{
				g_HU2D.g_nScreenEffectValue = 0;
				g_HU2D.g_nScreenEffectMode = 0;
			}
		}
	}

	/**
	 * The script commands that wait for this class.
	 */
	void StateGame_Script_Update()
	{
		switch (g_MainCanvas.g_Scenario_nCurrentCmd)
		{
		// The current event continues at once after a map change command.
		case ScriptF._SCRIPT_MAP_CHANGE:
			g_Script.CallScript(g_PublicFunc.m_sSaveData.nCurEvent, 0, false);
			break;
		case ScriptF._SCRIPT_DRAGON_TIME:
			// Continues once the script's timer has expired, and resets the elapsed time for the
			// next wait.
			if (g_MainCanvas.HUAPP_GameTimeOverCheck(g_MainCanvas.g_Scenario_stTime, g_MainCanvas.g_Scenario_nElapsedTime))
			{
				g_MainCanvas.g_Scenario_nElapsedTime = 0;
				g_Script.CallScript(g_PublicFunc.m_sSaveData.nCurEvent, 0, false);
			}
			break;
		case ScriptF._SCRIPT_NONE:
			// the practice world's end moved the hero to another world
			if (m_nScriptIndex != StateGame_ScriptIndex())
			{
				m_nScriptIndex = StateGame_ScriptIndex();
				g_Script.LoadScript(m_nScriptIndex);
			}
			StateGame_MapEvent();
			break;
		}
	}

	/**
	 * Letterbox bars: they grow while the scenario starts and shrink when it ends.
	 */
	void StateGame_Scenario_Update()
	{
		switch (g_MainCanvas.g_Scenario_nScenarioState)
		{
		case cGameCanvas._SCENARIO_STATE_SCREEN_BLACK:
		case cGameCanvas._SCENARIO_STATE_SCREEN_UP:
			// The bar grows one step per frame up to nScenarioCnt, then the state becomes NORMAL.
			// Each step is 8 px in StateGame_Scenario_Draw.
			if (g_MainCanvas.g_Scenario_nScenarioBgCnt < g_MainCanvas.g_Scenario_nScenarioCnt)
				g_MainCanvas.g_Scenario_nScenarioBgCnt++;
			else
				g_MainCanvas.g_Scenario_nScenarioState = cGameCanvas._SCENARIO_STATE_NORMAL;
			break;
		case cGameCanvas._SCENARIO_STATE_SCREEN_DOWN:
		case cGameCanvas._SCENARIO_STATE_FADEOUT:
			// The bar shrinks one step per frame, and at 0 the scenario state returns to NONE.
			if (g_MainCanvas.g_Scenario_nScenarioBgCnt > 0)
				g_MainCanvas.g_Scenario_nScenarioBgCnt--;
			else
				g_MainCanvas.g_Scenario_nScenarioState = cGameCanvas._SCENARIO_STATE_NONE;
			break;
		}
	}

	//===========================================================================
	// play (3): drawing
	//===========================================================================
	int StateGame_ScreenX(int nX)
	{
		// Turns a world x into a screen x: subtract the view's tile origin and offset, add the
		// background shift. For example, x 500 with nX 10, 32 px tiles, offset 8 and shift 0 gives
		// 500 - 320 - 8 = 172.
		return nX - g_Map_.g_Map.nX * g_Map_.g_Map.nTileSizeX - g_Map_.g_Map.nOffsetX + g_Map_.g_Map.nMapBgX;
	}

	int StateGame_ScreenY(int nY)
	{
		return nY - g_Map_.g_Map.nY * g_Map_.g_Map.nTileSizeY - g_Map_.g_Map.nOffsetY + g_Map_.g_Map.nMapBgY;
	}

	void StateGame_Render()
	{
		Graphics _g = g_MainCanvas.m_graphics;
		HU_MAP pMap = g_Map_.g_Map;

		if (g_Hero.g_HeroMemID == null)
			return;
		// the frame of a map change keeps the loading screen it drew
		if (m_isLoadingShown)
		{
			m_isLoadingShown = false;
			return;
		}

		// the shake moves the whole world, not the HUD
		short nBgX = pMap.nMapBgX;
		short nBgY = pMap.nMapBgY;
		if (g_HU2D.g_nScreenEffectMode != 0)
		{
			// Odd strengths push left and up, even ones right and down, so the view jitters as the
			// value counts down. A strength of 6 gives +6 x and +3 y; 5 gives -5 and -2.
			int nShake = (g_HU2D.g_nScreenEffectValue & 1) == 0 ? g_HU2D.g_nScreenEffectValue : -g_HU2D.g_nScreenEffectValue;
			pMap.nMapBgX += nShake;
			pMap.nMapBgY += nShake / 2;
		}

		// Screen position of the map's pixel 0,0, used by the baked rect blocks.
		int ox = pMap.nMapBgX - pMap.nX * pMap.nTileSizeX - pMap.nOffsetX;
		int oy = pMap.nMapBgY - pMap.nY * pMap.nTileSizeY - pMap.nOffsetY;
		// True when the map has baked rect blocks.
		boolean isRect = !g_MainCanvas.m_MapRectF.m_MapRect.m_Rects.isEmpty();

		g_HU2D.HU2D_ClearScreenBlack();
		// A full background effect replaces the whole map, both tile layers included, with one
		// colour.
		if (g_nGame.stEffectMng_isBgEffAll)
		{
			g_HU2D.HU2D_ClearScreen(g_nGame.stEffectMng_nBgEffColor);
		}
		else
		{
			if (g_nGame.stEffectMng_isBgEff)
				g_HU2D.HU2D_ClearScreen(g_nGame.stEffectMng_nBgEffColor);
			else
				g_Map_.Map_Draw(2);
			// the baked tile blocks when the world has rect files, else tile by tile
			if (isRect)
				g_MainCanvas.m_MapRectF.DrawMap(ox, oy, 2);
			else
				g_HUMap.HUMAP_DrawMap(pMap.nMapBgX - pMap.nOffsetX, pMap.nMapBgY - pMap.nOffsetY, pMap, pMap.nX, pMap.nY, pMap.nW, pMap.nH);
		}

		// Draw order: objects, lamps, items, characters, ninjas, then effects on top.
		g_Entity.EntityManager_ObjectDraw();
		g_Entity.EntityManager_LampDraw();
		g_Entity.EntityManager_ItemDraw();
		g_Entity.EntityManager_Draw();
		g_Entity.EntityManager_NinjaDraw();
		StateGame_EffectMgr_Draw();

		// The last tile layer covers the entities.
		if (!g_nGame.stEffectMng_isBgEffAll)
		{
			if (isRect)
				g_MainCanvas.m_MapRectF.DrawMapLastLayer(ox, oy, 2);
			else
				g_HUMap.HUMAP_DrawMapLastLayer(pMap.nMapBgX - pMap.nOffsetX, pMap.nMapBgY - pMap.nOffsetY, pMap, pMap.nX, pMap.nY, pMap.nW, pMap.nH);
		}
		StateGame_Chat_Draw();

		// The shift is restored before the HUD, so the shake moves only the world and never adds
		// up across frames.
		pMap.nMapBgX = nBgX;
		pMap.nMapBgY = nBgY;

		StateGame_Scenario_Draw();

		// During a scenario the skip button takes the HUD's place.
		if (!g_MainCanvas.g_Scenario_isLive)
		{
			StateGame_HUD_Draw(_g);
		}
		else
		{
			StateGame_Skip_Draw();
		}

		g_Quest.QuestManager_Draw();
		g_Tutorial.Tutorial_Draw();
		switch (g_nGame.nState)
		{
		case _GAME_STATE_CLEAR:
			StateGame_Result_Draw();
			break;
		case _GAME_STATE_GAMEOVER:
			StateGame_GameOver_Draw();
			break;
		case _GAME_STATE_ENDING:
			StateGame_DrawFade(255);
			break;
		}

		m_UIManager.Draw(_g);

		// the background requests last one frame
		g_nGame.stEffectMng_isBgEff = false;
		g_nGame.stEffectMng_isBgEffAll = false;
	}

	void StateGame_HUD_Draw(Graphics _g)
	{
		ENTITY nHeroMemID = g_Hero.g_HeroMemID;
		HERO pHeroData = (HERO)nHeroMemID.nExtraDataID;
		int nW = cGameCanvas.REAL_WIDTH;
		int nH = cGameCanvas.REAL_HEIGHT;
		HUIMG pImage;

		m_PlayerController.DrawGameKeyBoard(_g);
		m_PlayerController.DrawUI_HpMp(_g, nHeroMemID.nCurrentHp, pHeroData.CurrentMp, nHeroMemID.nMaxHp, pHeroData.MaxMp);
		m_PlayerController.DrawHeadAnim(_g);

		// cooldowns over the quick-slot buttons (keys 17, 18, 19 use slots 0, 1, 2): frame n of
		// the cool-time action when n eighths of the time have passed
		if (g_GameConfig.g_Config.stConfigSpr.isLoaded)
		{
			// Listed in reverse, so quick slot 0 draws over m_Skill2Rect.
			PlayerController.Rect[] pRect = { m_PlayerController.m_Skill2Rect, m_PlayerController.m_Skill1Rect, m_PlayerController.m_Skill0Rect };
			for (int i = 0; i < 3; i++)
			{
				int nSkill = pHeroData.nQuickSlot[pHeroData.nWeapon][i];
				if (nSkill >= 0 && pHeroData.nSkillCoolTime[nSkill] > 0)
				{
					// Math.max keeps a zero cool time from dividing by zero.
					int nTotal = Math.max(1, g_Hero.Hero_Skill_GetCooTime((short)nSkill));
					// Frame = 8 - ceil(left * 8 / total). With a total of 100, 100 left gives 0,
					// 40 left gives 4 and 1 left gives 7; the result is then clamped to 0..7.
					int nFrame = 8 - (pHeroData.nSkillCoolTime[nSkill] * 8 + nTotal - 1) / nTotal;
					nFrame = Math.max(0, Math.min(7, nFrame));
					g_WookSpr.WOOKSPR_DrawAction(g_GameConfig.g_Config.stConfigSpr, _CONFIG_ACTION_SKILL_COOLTIME, nFrame, pRect[i].m_Cx, pRect[i].m_Cy, false);
				}
			}
		}

		// combo count and word
		if (g_nGame.stCombo_isCombo && g_nGame.stCombo_nCombo >= 2)
		{
			pImage = g_ImageCacher.ImageCacher_GetImage(HUAppInfF._IMG_FILE_GAME_UI_COMBO_NUM, true);
			if (pImage != null)
				g_PublicFunc.Wook_DrawImgNumEffectScale(g_nGame.stCombo_nCombo, nW - 20, nH / 2 - 30, 1, pImage, null, 0, PublicFuncF.ANK_BR, 0, 0, 0);
			pImage = g_ImageCacher.ImageCacher_GetImage(HUAppInfF._IMG_FILE_GAME_UI_COMBO, true);
			if (pImage != null)
				g_PublicFunc.Wook_DrawImageAnchor(nW - 20, nH / 2 - 28, pImage.w, pImage.h, pImage, 0, 0, 0, 0, 0, PublicFuncF.ANK_TR);
		}
		if (g_nGame.stCombo_nTextFrameCnt > 0)
		{
			pImage = g_ImageCacher.ImageCacher_GetImage(HUAppInfF._IMG_FILE_UI_TERRIBLE + g_nGame.stCombo_nText, true);
			// The word rises 1 px per frame from nH/3, up to 23 px. nText counts images from
			// _IMG_FILE_UI_TERRIBLE.
			if (pImage != null)
				g_PublicFunc.Wook_DrawImageAnchor(nW / 2, nH / 3 - (_COMBO_TEXT_FRAME - g_nGame.stCombo_nTextFrameCnt), pImage.w, pImage.h, pImage, 0, 0, 0, 0, 0, PublicFuncF.ANK_VCHC);
		}

		// monsters left while the script waits for them
		if (g_MainCanvas.g_Scenario_nCurrentCmd == ScriptF._SCRIPT_MONSTER_NUM)
		{
			// The script's counter is subtracted from the live count; 7 alive with a counter of 2
			// shows 5, and nothing is drawn at 0 or below.
			int nLeft = g_Entity.EntityManager_GetMonsterCount() - g_MainCanvas.g_Scenario_nCounter.value;
			if (nLeft > 0)
			{
				pImage = g_ImageCacher.ImageCacher_GetImage(HUAppInfF._IMG_FILE_GAME_UI_MONSTER_NUM, true);
				if (pImage != null)
					g_PublicFunc.Wook_DrawImgNumEffectScale(nLeft, nW / 2, 8, 1, pImage, null, 0, PublicFuncF.ANK_THC, 0, 0, 0);
			}
		}

		// the way is open
		if (m_nGoCount > 0 && (m_nGoCount & 4) != 0)
		{
			pImage = g_ImageCacher.ImageCacher_GetImage(HUAppInfF._IMG_FILE_GO, true);
			if (pImage != null)
				g_PublicFunc.Wook_DrawImageAnchor(nW - 10, nH / 3, pImage.w, pImage.h, pImage, 0, 0, 0, 0, 0, PublicFuncF.ANK_VCR);
		}
	}

	void StateGame_Skip_Draw()
	{
		HUIMG pImage = g_ImageCacher.ImageCacher_GetImage(HUAppInfF._IMG_FILE_SKIP, true);
		if (pImage != null)
			g_PublicFunc.Wook_DrawImageAnchor(m_PlayerController.m_ScriptSkipRect.m_Cx, m_PlayerController.m_ScriptSkipRect.m_Cy, pImage.w, pImage.h, pImage, 0, 0, 0, 0, 0, PublicFuncF.ANK_VCHC);
	}

	/**
	 * A black layer over the screen, alpha 0..255.
	 */
	void StateGame_DrawFade(int nAlpha)
	{
		if (nAlpha <= 0)
			return;
		if (nAlpha > 255)
			nAlpha = 255;
		// Alpha sits in the top byte of black, so 128 draws 0x80000000. The colour is set back to
		// opaque white for the next draw.
		g_MainCanvas.m_graphics.setColor(nAlpha << 24);
		g_MainCanvas.m_graphics.fillRect(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT);
		g_MainCanvas.m_graphics.setColor(0xFFFFFFFF);
	}

	void StateGame_Scenario_Draw()
	{
		int nW = cGameCanvas.REAL_WIDTH;
		int nH = cGameCanvas.REAL_HEIGHT;
		int nCounter = g_MainCanvas.g_Scenario_nCounter.value;
		String pText = g_MainCanvas.g_Scenario_nMemIdScript;

		// letterbox
		if (g_MainCanvas.g_Scenario_nScenarioState != cGameCanvas._SCENARIO_STATE_NONE && g_MainCanvas.g_Scenario_nScenarioBgCnt > 0)
		{
			// Each step is 8 px, and the bars are drawn at both the top and the bottom.
			int nBar = g_MainCanvas.g_Scenario_nScenarioBgCnt * 8;
			g_HU2D.HU2D_DrawFillRect(0, 0, nW, nBar, 0);
			g_HU2D.HU2D_DrawFillRect(0, nH - nBar, nW, nBar, 0);
		}

		switch (g_MainCanvas.g_Scenario_nCurrentCmd)
		{
		case ScriptF._SCRIPT_TALK:
		case ScriptF._SCRIPT_DRAGON_TEXT:
			StateGame_Talk_Draw(pText);
			break;
		case ScriptF._SCRIPT_COMMENTARY:
		case ScriptF._SCRIPT_INTRO:
			if (pText != null)
			{
				StateGame_TalkTyping(pText);
				g_PublicFunc.Wook_DrawMultilineText(pText, nW / 2, nH / 2 - 20, 20, 40, m_TalkTyping, g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16, PublicFuncF.ANK_THC, false);
			}
			break;
		case ScriptF._SCRIPT_TITLE:
		{
			HUIMG pImage = g_ImageCacher.ImageCacher_GetImage(HUAppInfF._IMG_FILE_TITLE_0, true);
			if (pImage != null)
				g_PublicFunc.Wook_DrawImageAnchor(nW / 2, nH / 2, pImage.w, pImage.h, pImage, 0, 0, 0, 0, 0, PublicFuncF.ANK_VCHC);
			// Fades in from black: counter 0 asks 256, clamped to 255, and from counter 32 on
			// there is no fade.
			StateGame_DrawFade((32 - nCounter) * 8);
			break;
		}
		case ScriptF._SCRIPT_SCREEN_CHANGE:
			if (g_MainCanvas.g_Scenario_bBool)
				StateGame_DrawFade(nCounter * 8);
			break;
		case ScriptF._SCRIPT_SCREEN_FADE_OUT:
		case ScriptF._SCRIPT_INTRO_HOTDOG:
			// Darkens 8 alpha per count and is fully black from 32.
			StateGame_DrawFade(nCounter * 8);
			break;
		case ScriptF._SCRIPT_ENDDING_TEXT:
			// the counter is the number of letters shown; the script goes on at the end
			StateGame_DrawFade(255);
			g_PublicFunc.Wook_DrawMultilineText(pText, nW / 2, nH / 2 - 20, 20, 40, g_MainCanvas.g_Scenario_nCounter, g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16, PublicFuncF.ANK_THC, false);
			break;
		case ScriptF._SCRIPT_ENDDING_TITLE:
		{
			// it fades in and stays until a touch or a key
			int nGrey = Math.min(255, nCounter * 8);
			StateGame_DrawFade(255);
			g_PublicFunc.HO_DrawEffectText(nW / 2, nH / 2 - 9, pText, g_HU2D.HU2D_MAKERGB(nGrey, nGrey, nGrey), 0, 16, PublicFuncF.ANK_THC, true);
			break;
		}
		case ScriptF._SCRIPT_DRAGON_TIME:
		{
			GAMETIME pTime = g_MainCanvas.g_Scenario_stTime;
			if (pTime.m_nTimeSize > 0)
			{
				// Milliseconds left, floored at 0 and shown in whole seconds; 12500 shows 12.
				long nLeft = pTime.m_nTimeSize - (g_MainCanvas.HUSYS_GetTickCount() - pTime.m_nTime00);
				if (nLeft < 0)
					nLeft = 0;
				g_PublicFunc.HO_DrawEffectText(nW / 2, 30, "" + (nLeft / 1000), g_HU2D.HU2D_MAKERGB(255, 64, 64), 0, 16, PublicFuncF.ANK_THC, true);
			}
			break;
		}
		}
	}

	/**
	 * Typing starts again for each new text.
	 */
	void StateGame_TalkTyping(String pText)
	{
		// A new String object restarts the typing even when its words match the last text.
		if (pText != m_TalkText)
		{
			m_TalkText = pText;
			m_TalkTyping.value = 0;
		}
	}

	void StateGame_Talk_Draw(String pText)
	{
		int nW = cGameCanvas.REAL_WIDTH;
		int nH = cGameCanvas.REAL_HEIGHT;
		int nBoxH = 64;
		// The box stands 4 px above the bottom edge: a white rectangle with a blue one 2 px inside
		// it, which leaves a border.
		int nBoxY = nH - nBoxH - 4;

		if (pText == null)
			return;
		StateGame_TalkTyping(pText);

		g_HU2D.HU2D_DrawFillRect(4, nBoxY, nW - 8, nBoxH, g_HU2D.HU2D_MAKERGB(255, 255, 255));
		g_HU2D.HU2D_DrawFillRect(6, nBoxY + 2, nW - 12, nBoxH - 4, g_HU2D.HU2D_MAKERGB(0, 0x34, 0x71));
		int nTextX = 14;
		HUIMG pFace = g_ImageCacher.ImageCacher_GetImage(HUAppInfF._IMG_FILE_FACE, true);
		if (pFace != null)
		{
			g_PublicFunc.Wook_DrawImageAnchor(10, nBoxY + nBoxH / 2, pFace.w, pFace.h, pFace, 0, 0, 0, 0, 0, PublicFuncF.ANK_VCL);
			// Text starts right of the face, or at x 14 when the face image is missing.
			nTextX = 14 + pFace.w;
		}
		g_PublicFunc.Wook_DrawMultilineText(pText, nTextX, nBoxY + 8, 20, (nW - nTextX - 60) / 8, m_TalkTyping, g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16, PublicFuncF.ANK_TL, false);
	}

	//===========================================================================
	// play (3): input
	//===========================================================================
	/**
	 * Talk-like commands go on with any key or touch.
	 */
	boolean StateGame_IsTalk()
	{
		switch (g_MainCanvas.g_Scenario_nCurrentCmd)
		{
		case ScriptF._SCRIPT_TALK:
		case ScriptF._SCRIPT_COMMENTARY:
		case ScriptF._SCRIPT_DRAGON_TEXT:
		case ScriptF._SCRIPT_ENDDING_TITLE:
			return true;
		case ScriptF._SCRIPT_WAIT:
			// A WAIT with keys to press is not talk-like; StateGame_KeyProcPressed waits for one
			// of those keys.
			return g_Script.m_configKey == null;
		}
		return false;
	}

	/**
	 * Shows the whole text first, then goes on with the script.
	 */
	void StateGame_ScriptNext()
	{
		String pText = g_MainCanvas.g_Scenario_nMemIdScript;
		int nCmd = g_MainCanvas.g_Scenario_nCurrentCmd;

		// ScriptF waits for this to end the ending title
		if (nCmd == ScriptF._SCRIPT_ENDDING_TITLE)
		{
			g_MainCanvas.g_Scenario_bBool = false;
			return;
		}
		// The first press finishes typing the current text and only the second moves on. WAIT has
		// no text to finish.
		if (nCmd != ScriptF._SCRIPT_WAIT && pText != null && pText == m_TalkText && m_TalkTyping.value < pText.length())
		{
			m_TalkTyping.value = pText.length();
			return;
		}
		if (nCmd == ScriptF._SCRIPT_COMMENTARY)
		{
			// The commentary's counter and flag are reset, so the next commentary starts fresh.
			g_nGame.nCommentaryCnt = 0;
			g_MainCanvas.g_Scenario_bBool = false;
		}
		// Typing state is dropped before CallScript sets the next text.
		m_TalkText = null;
		m_TalkTyping.value = 0;
		g_Script.CallScript(g_PublicFunc.m_sSaveData.nCurEvent, 0, false);
	}

	static boolean StateGame_HasKey(int[] pKeys, int nCount, int nKey)
	{
		// A null array holds no keys. nCount limits the scan to the first entries, and
		// Integer.MAX_VALUE scans the whole array.
		if (pKeys == null)
			return false;
		for (int i = 0; i < nCount && i < pKeys.length; i++)
		{
			if (pKeys[i] == nKey)
				return true;
		}
		return false;
	}

	/**
	 * Keys go to the open menu, a tutorial hint, the running script or the hero, in that order.
	 */
	boolean StateGame_KeyProcPressed(Int pKey)
	{
		int nKey = pKey.value;
		boolean isRepeat = g_HUAppInf.g_isKeyRepeated;

		// Key 0 means no key.
		if (nKey == 0 || g_Hero.g_HeroMemID == null)
			return false;

		// a new press restarts the double tap window
		if (!isRepeat)
			g_MainCanvas.HUAPP_InitGameTimer(g_HUAppInf.g_KeyCombo_timeStart);

		if (nKey == cGameCanvas.HU_KEY_SOFT2 || nKey == cGameCanvas.HU_KEY_SHOWCONFIG)
		{
			// Held keys, and keys used up by a message box, do not open the menu.
			if (isRepeat || UI_MessageBox.Close())
				return false;
			if (g_nGame.nState == _GAME_STATE_PLAY && !g_nGame.stTutorial_isTutorial)
			{
				// the hero stops before the menu opens
				StateGame_KeyProcRelease(new Int(0));
				m_nTouchKey = 0;
				// Pushed rather than set, so play stays loaded and paused under the menu;
				// AppRelease(5) decides later whether it ends.
				g_HUAppInf.HUINF_PushGameState(_STATE_CONFIG);
			}
			return false;
		}

		// Only fresh presses move the result or the prompt on, so a held key cannot skip through
		// them.
		if (g_nGame.nState == _GAME_STATE_CLEAR && !isRepeat)
			StateGame_Result_Next();
		if (g_nGame.nState == _GAME_STATE_GAMEOVER && !isRepeat)
			StateGame_GameOver_KeyProc(nKey);
		// In every state but PLAY, keys stop here.
		if (g_nGame.nState != _GAME_STATE_PLAY)
			return false;

		if (g_nGame.stTutorial_isTutorial)
		{
			// Hints react only to fresh presses.
			if (!isRepeat)
				StateGame_Tutorial_Close();
			return false;
		}

		if (g_MainCanvas.g_Scenario_isLive)
		{
			if (StateGame_IsTalk())
			{
				if (!isRepeat)
					StateGame_ScriptNext();
				return false;
			}
			// useKeyBuf lists, in its first USEKEY entries, the keys the hero still acts on during
			// a script.
			boolean isUse = StateGame_HasKey(g_Script.useKeyBuf, g_Script.USEKEY, nKey);
			// A WAIT for configured keys ends when one of them is pressed. The hero acts on that
			// key and the event continues.
			if (g_MainCanvas.g_Scenario_nCurrentCmd == ScriptF._SCRIPT_WAIT && StateGame_HasKey(g_Script.m_configKey, Integer.MAX_VALUE, nKey))
			{
				g_Script.m_configKey = null;
				g_Hero.Hero_SetKeyAction(pKey);
				g_Script.CallScript(g_PublicFunc.m_sSaveData.nCurEvent, 0, false);
				return false;
			}
			if (isUse)
				g_Hero.Hero_SetKeyAction(pKey);
			return false;
		}

		// the HP orb has no use
		if (nKey == -1840)
			return false;

		// Otherwise every key goes to the hero.
		g_Hero.Hero_SetKeyAction(pKey);
		return false;
	}

	/**
	 * Key up for the hero: it stops walking whatever the key.
	 */
	public boolean StateGame_KeyProcRelease(Int pKey)
	{
		if (g_Hero.g_HeroMemID == null || g_Hero.g_HeroMemID.nExtraDataID == null)
			return false;
		g_Message.MessageDispatcher_DispatchMsg(null, g_Hero.g_HeroMemID, 9, pKey);
		return false;
	}

	void StateGame_Tutorial_Close()
	{
		// A hint closes only once stTutorial_nCount has reached 3; presses before that are
		// ignored.
		if (g_nGame.stTutorial_nCount >= 3)
		{
			g_nGame.stTutorial_isTutorial = false;
			g_Tutorial.Tutorial_Data_Relese();
		}
	}

	void StateGame_OnTouchPressed(int x, int y)
	{
		if (m_UIManager.OnTouchPress(x, y) || g_Hero.g_HeroMemID == null)
			return;
		// On the result a touch moves it on. On a game over the prompt's buttons take the touch
		// once stGameOver_nState is 1.
		if (g_nGame.nState == _GAME_STATE_CLEAR)
			StateGame_Result_Next();
		else if (g_nGame.nState == _GAME_STATE_GAMEOVER && g_nGame.stGameOver_nState == 1)
			m_PlayerController.OnTouchEndPressed(x, y);
		if (g_nGame.nState != _GAME_STATE_PLAY)
			return;
		if (g_nGame.stTutorial_isTutorial)
		{
			StateGame_Tutorial_Close();
			return;
		}
		if (g_MainCanvas.g_Scenario_isLive)
		{
			// The skip button drops the shown text and its typing before the speech is skipped.
			if (m_PlayerController.m_ScriptSkipRect.Touch(x, y))
			{
				m_TalkText = null;
				m_TalkTyping.value = 0;
				g_Script.Script_Skip_Speech(0);
				return;
			}
			if (StateGame_IsTalk())
			{
				StateGame_ScriptNext();
				return;
			}
		}

		int nKey = m_PlayerController.OnTouchKeyBoardPressed(x, y);
		if (nKey != 0)
		{
			// Remembered so that lifting the finger sends a release for the same key.
			m_nTouchKey = nKey;
			g_HUAppInf.HUINF_SetKeyValue(nKey);
		}
	}

	void StateGame_OnTouchRelease(int x, int y)
	{
		if (m_UIManager.OnTouchRelease(x, y))
			return;
		// OnTouchGameRelease runs in every state, so the pad always lets go. A -5 during a game
		// over confirms the highlighted answer.
		if (OnTouchGameRelease(x, y) == -5 && g_nGame.nState == _GAME_STATE_GAMEOVER)
			StateGame_GameOver_KeyProc(-5);
		// The key pressed by this touch is released.
		if (m_nTouchKey != 0)
		{
			g_HUAppInf.HUINF_SetKeyRelease(m_nTouchKey);
			m_nTouchKey = 0;
		}
	}

	void StateGame_OnTouchMove(int x, int y)
	{
		if (m_UIManager.OnTouchMove(x, y) || g_Hero.g_HeroMemID == null)
			return;
		// Drags steer the hero only in free play.
		if (g_nGame.nState != _GAME_STATE_PLAY || g_nGame.stTutorial_isTutorial || (g_MainCanvas.g_Scenario_isLive && StateGame_IsTalk()))
			return;
		// sliding onto another pad key presses it; the held one is not released first, so a
		// walk turns without a stop
		int nKey = m_PlayerController.OnTouchKeyBoardMove(x, y);
		if (nKey != 0 && nKey != m_nTouchKey)
		{
			m_nTouchKey = nKey;
			g_HUAppInf.HUINF_SetKeyValue(nKey);
		}
	}

	/**
	 * A release in play: -5 confirms the end prompt, a talk or a hint. The pad lets go in any
	 * case, or a walk held when a hint came up would go on after it.
	 */
	public int OnTouchGameRelease(int x, int y)
	{
		// During a game over only the prompt's buttons count.
		if (g_nGame.nState == _GAME_STATE_GAMEOVER)
			return m_PlayerController.OnTouchEndRelease(x, y);
		int nKey = m_PlayerController.OnTouchKeyBoardRelease(x, y);
		if (g_nGame.stTutorial_isTutorial || (g_MainCanvas.g_Scenario_isLive && StateGame_IsTalk()))
			return -5;
		return nKey;
	}

	//===========================================================================
	// effects
	//===========================================================================
	/**
	 * World pixel position; the first free of the 64 slots is taken, none free drops it.
	 */
	public void StateGame_EffectMgr_Add(int nEffectIndex, int nX, int nY, int nNum, boolean isCritical)
	{
		// An unknown effect kind is dropped.
		if (nEffectIndex < 0 || nEffectIndex >= _EFFECT_SPR_MAX)
			return;
		for (int i = 0; i < _EFFECT_MAX; i++)
		{
			GAME_EFFECT pEffect = g_nGame.stEffectMng_stEffect[i];
			if (!pEffect.isLive)
			{
				// init() clears whatever the slot's last effect left before the new fields are
				// set.
				pEffect.init();
				pEffect.isLive = true;
				pEffect.nEffectIndex = nEffectIndex;
				pEffect.ptPosition.x = nX;
				pEffect.ptPosition.y = nY;
				pEffect.nNum = nNum;
				pEffect.isCritical = isCritical;
				g_WookSpr.WookSpr_FrameInit(pEffect.stSprite);
				return;
			}
		}
	}

	public void StateGame_EffectMgr_SetBGEffect(int nColor)
	{
		g_nGame.stEffectMng_nBgEffColor = nColor;
		g_nGame.stEffectMng_isBgEff = true;
	}

	public void StateGame_EffectMgr_SetBGEffectAll(int nColor)
	{
		g_nGame.stEffectMng_nBgEffColor = nColor;
		g_nGame.stEffectMng_isBgEffAll = true;
	}

	void StateGame_EffectMgr_Clear()
	{
		for (int i = 0; i < _EFFECT_MAX; i++)
			g_nGame.stEffectMng_stEffect[i].init();
	}

	/**
	 * Numbers rise for a few frames; sprite effects end when their animation wraps.
	 */
	void StateGame_EffectMgr_Update()
	{
		for (int i = 0; i < _EFFECT_MAX; i++)
		{
			GAME_EFFECT pEffect = g_nGame.stEffectMng_stEffect[i];
			if (!pEffect.isLive)
				continue;
			int nIndex = pEffect.nEffectIndex;
			// Numbers, and effects whose sheet failed to load, are timed by frame count and end
			// once nFrame passes 8.
			if (nIndex == _EFFECT_NUM_HERO || nIndex == _EFFECT_NUM || !g_nGame.stEffectMng_bEffectSpr[nIndex])
			{
				pEffect.nFrame++;
				if (pEffect.nFrame > _EFFECT_NUM_FRAME)
					pEffect.isLive = false;
			}
			else if (g_WookSpr.WookSpr_SetNextFrame(g_nGame.stEffectMng_stEffectSpr[nIndex], pEffect.stSprite))
			{
				// A true return from SetNextFrame ends a sprite effect after one pass.
				pEffect.isLive = false;
			}
		}
	}

	void StateGame_EffectMgr_Draw()
	{
		// The digit image is fetched once for all numbers this frame.
		HUIMG pNumImage = g_ImageCacher.ImageCacher_GetImage(HUAppInfF._IMG_FILE_RESULT_NUM, true);

		for (int i = 0; i < _EFFECT_MAX; i++)
		{
			GAME_EFFECT pEffect = g_nGame.stEffectMng_stEffect[i];
			if (!pEffect.isLive)
				continue;
			int nIndex = pEffect.nEffectIndex;
			// Effects are stored in world pixels and converted each frame, so they stay put as the
			// camera moves.
			int nX = StateGame_ScreenX(pEffect.ptPosition.x);
			int nY = StateGame_ScreenY(pEffect.ptPosition.y);
			if (nIndex == _EFFECT_NUM_HERO || nIndex == _EFFECT_NUM)
			{
				int nColor;
				// Red for damage to the hero, yellow for a critical, white otherwise.
				if (nIndex == _EFFECT_NUM_HERO)
					nColor = g_HU2D.HU2D_MAKERGB(255, 0, 0);
				else if (pEffect.isCritical)
					nColor = g_HU2D.HU2D_MAKERGB(255, 255, 0);
				else
					nColor = g_HU2D.HU2D_MAKERGB(255, 255, 255);
				// Negative numbers are not drawn. The numbers rise 2 px per frame.
				if (pNumImage != null && pEffect.nNum >= 0)
					g_PublicFunc.Wook_DrawImgNumEffectScale(pEffect.nNum, nX, nY - pEffect.nFrame * 2, 1, pNumImage, null, 0, PublicFuncF.ANK_BHC, nColor, 16, 16);
			}
			else if (g_nGame.stEffectMng_bEffectSpr[nIndex])
			{
				g_WookSpr.WOOKSPR_DrawCurrentFrame(g_nGame.stEffectMng_stEffectSpr[nIndex], pEffect.stSprite, nX, nY, false);
			}
		}
	}

	//===========================================================================
	// rewards: exp, combo, drops, items, chat
	//===========================================================================
	/**
	 * Into the hero's spare exp, which the player later gives to a weapon; the EXP pet adds its
	 * percentage.
	 */
	public void StateGame_AddExp(int nExp)
	{
		if (g_Hero.g_HeroMemID == null)
			return;
		HERO pHeroData = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
		int nAdd = nExp;
		// The pet adds the percentage for its level; 50 exp with 20% adds 10, for 60 in all.
		if (g_Hero.Hero_HasPet(2))
			nAdd += nExp * g_Hero.g_HeroPetData[2].nArg1[g_PublicFunc.m_sSaveData.nPetLevel[2]] / 100;
		int nTotal = pHeroData.nCurrentExp + nAdd;
		// nCurrentExp is a short, so the sum is capped at 32767 instead of wrapping.
		if (nTotal > Short.MAX_VALUE)
			nTotal = Short.MAX_VALUE;
		pHeroData.nCurrentExp = (short)nTotal;
	}

	public void StateGame_AddCombo(boolean isCritical)
	{
		GAME g = g_nGame;

		g.stCombo_nCombo++;
		g.stCombo_isCombo = true;
		g.stCombo_isCritical = isCritical;
		g.stCombo_nComboFrameCnt = 0;
		// Each hit restarts the timer; StateGame_Combo_Update ends the combo 1500 ms after the
		// last hit.
		g_MainCanvas.HUAPP_InitGameTimer(g.stCombo_tComboTime);

		if (g.stCombo_nCombo > g.stCombo_nMaxCombo)
			g.stCombo_nMaxCombo = g.stCombo_nCombo;

		// Word to show: 5 for a critical, replaced at counts 10, 20, 30 and 50 by 0, 1, 3 and 4,
		// and by 2 for the slot's new best.
		int nText = -1;
		if (isCritical)
			nText = 5;
		switch (g.stCombo_nCombo)
		{
		case 10: nText = 0; break;
		case 20: nText = 1; break;
		case 30: nText = 3; break;
		case 50: nText = 4; break;
		}
		// a new best combo of the slot, shown once a stage
		if (g.stCombo_nCombo > g_PublicFunc.m_sSaveData.nMaxCombo)
		{
			g_PublicFunc.m_sSaveData.nMaxCombo = g.stCombo_nCombo;
			// stCombo_isFirst lives in GAME, so this fires at most once per stage, and only for a
			// best of 10 or more.
			if (!g.stCombo_isFirst && g.stCombo_nCombo >= 10)
			{
				g.stCombo_isFirst = true;
				nText = 2;
			}
		}
		if (nText >= 0)
		{
			g.stCombo_nText = (short)nText;
			g.stCombo_nTextFrameCnt = _COMBO_TEXT_FRAME;
		}

		// All four combo quests get the current count.
		g_Quest.QuestManager_Set(QuestF._QUEST_10HIT, g.stCombo_nCombo);
		g_Quest.QuestManager_Set(QuestF._QUEST_COMBO_20, g.stCombo_nCombo);
		g_Quest.QuestManager_Set(QuestF._QUEST_COMBO_50, g.stCombo_nCombo);
		g_Quest.QuestManager_Set(QuestF._QUEST_COMBO_80, g.stCombo_nCombo);
	}

	/**
	 * The combo ends when no hit comes within _COMBO_TIME ms.
	 */
	void StateGame_Combo_Update()
	{
		GAME g = g_nGame;

		if (g.stCombo_isCombo)
		{
			g.stCombo_nComboFrameCnt++;
			// The combo breaks only when the timer runs out; the frame count restarts with every
			// hit.
			if (g_MainCanvas.HUAPP_GameTimeOverCheck(g.stCombo_tComboTime, _COMBO_TIME))
			{
				g.stCombo_isCombo = false;
				g.stCombo_nCombo = 0;
			}
		}
		if (g.stCombo_nTextFrameCnt > 0)
			g.stCombo_nTextFrameCnt--;
	}

	/**
	 * Loot at the dead monster's tile: its own item, food or gold, each by chance.
	 */
	public void StateGame_MakeItem(ENTITY nEntityMemID)
	{
		int nItem = 0;
		int nIndex = nEntityMemID.nEntityIndex;

		// The chances are rolled in turn. A monster with its own items drops one 30% of the time;
		// failing that, food 15%, then gold 10%. For such a monster that is 30%, 0.7 * 0.15 =
		// 10.5%, and 0.7 * 0.85 * 0.1 ≈ 6%.
		if (nIndex >= 0 && nIndex < g_DropItem.length && g_DropItem[nIndex][0] != 0 && g_MainCanvas.HUUTIL_Rand3(100) < _DROP_MONSTER_PER)
		{
			// HUUTIL_Rand3 over the row's length picks one of the monster's items. A row starting
			// with 0 drops none of its own.
			nItem = g_DropItem[nIndex][g_MainCanvas.HUUTIL_Rand3(g_DropItem[nIndex].length)];
		}
		else if (g_MainCanvas.HUUTIL_Rand3(100) < _DROP_FOOD_PER)
		{
			// Any food from _ITEM_EAT_REDAPPLE to _ITEM_EAT_TURBAN_SHELL, both included.
			nItem = ObjectF._ITEM_EAT_REDAPPLE + g_MainCanvas.HUUTIL_Rand3(ObjectF._ITEM_EAT_TURBAN_SHELL - ObjectF._ITEM_EAT_REDAPPLE + 1);
		}
		else if (g_MainCanvas.HUUTIL_Rand3(100) < _DROP_GOLD_PER)
		{
			// One of the two items starting at _ITEM_GOLD_POUCH.
			nItem = ObjectF._ITEM_GOLD_POUCH + g_MainCanvas.HUUTIL_Rand3(2);
		}
		// 0 means no drop; otherwise the item jumps out at the monster's tile.
		if (nItem > 0)
			g_Object.Item_Add_Jump(nEntityMemID.ptTile.x, nEntityMemID.ptTile.y, nItem);
	}

	/**
	 * The item (1..58) has reached the hero.
	 */
	public void StateGame_GetItem(int nItemIndex)
	{
		if (nItemIndex < 1 || nItemIndex > ObjectF._ITEM_MAX || g_Hero.g_HeroMemID == null)
			return;
		SAVEDATA pSave = g_PublicFunc.m_sSaveData;
		ENTITY nHeroMemID = g_Hero.g_HeroMemID;
		HERO pHeroData = (HERO)nHeroMemID.nExtraDataID;
		boolean isLuxury = false;
		int nTutorial = -1;

		// isItem is 0-based, so item n is entry n-1.
		pSave.isItem[nItemIndex - 1] = true;
		pSave.nItemScoreTotal += g_Object.g_ItemMng_stItemData[nItemIndex - 1].nScore;
		// The result counts each item and gives 20 points for it.
		g_nGame.nItemCnt++;

		// isLuxury picks the sound, and nTutorial the hint shown after the pickup.
		switch (nItemIndex)
		{
		case ObjectF._ITEM_CIRCLE_DASH:
			isLuxury = true;
			nTutorial = TutorialF._TUTORIAL_ITEM_DASH_CIRCLE;
			break;
		case ObjectF._ITEM_CIRCLE_JUMP:
			isLuxury = true;
			nTutorial = TutorialF._TUTORIAL_ITEM_JUMP_CIRCLE;
			break;
		case ObjectF._ITEM_CIRCLE_HP:
			isLuxury = true;
			nTutorial = TutorialF._TUTORIAL_ITEM_HP_CIRCLE;
			// The maximum rises and HP refills to the new maximum.
			nHeroMemID.nMaxHp += _CIRCLE_ADD;
			nHeroMemID.nCurrentHp = nHeroMemID.nMaxHp;
			g_Hero.Hero_HpMp_Add(0, _CIRCLE_ADD);
			break;
		case ObjectF._ITEM_CIRCLE_MP:
			isLuxury = true;
			nTutorial = TutorialF._TUTORIAL_ITEM_MP_CIRCLE;
			pHeroData.MaxMp += _CIRCLE_ADD;
			pHeroData.CurrentMp = pHeroData.MaxMp;
			g_Hero.Hero_HpMp_Add(1, _CIRCLE_ADD);
			break;
		case ObjectF._ITEM_CIRCLE_EXP:
			isLuxury = true;
			nTutorial = TutorialF._TUTORIAL_ITEM_EXP_CIRCLE;
			StateGame_AddExp(_CIRCLE_EXP_ADD);
			break;
		case ObjectF._ITEM_KEY_KEY1:
		case ObjectF._ITEM_KEY_KEY2:
		case ObjectF._ITEM_KEY_KEY3:
		case ObjectF._ITEM_KEY_KEY4:
		case ObjectF._ITEM_KEY_KEY5:
			isLuxury = true;
			nTutorial = TutorialF._TUTORIAL_ITEM_KEY;
			// taken back if the stage is lost or left
			pSave.nWorldKeyNumOrg = (byte)nItemIndex;
			// nWorldKeyNum counts from 1 at KEY1, and the key quests are two apart. A key two
			// after KEY1 gives 3 and quest _QUEST_KEY1 + 4.
			pSave.nWorldKeyNum = (byte)(nItemIndex - ObjectF._ITEM_KEY_KEY1 + 1);
			g_Quest.QuestManager_Set(QuestF._QUEST_KEY1 + (nItemIndex - ObjectF._ITEM_KEY_KEY1) * 2, 0);
			break;
		case ObjectF._ITEM_PET_ATTACK:
		case ObjectF._ITEM_PET_HP:
		case ObjectF._ITEM_PET_EXP:
		case ObjectF._ITEM_PET_STILL:
		case ObjectF._ITEM_PET_NODIE:
			isLuxury = true;
			nTutorial = TutorialF._TUTORIAL_PET_ATTACK + nItemIndex - ObjectF._ITEM_PET_ATTACK;
			// Pets are numbered from _ITEM_PET_ATTACK, so the first pet item opens entry 0.
			pSave.isPetOpen[nItemIndex - ObjectF._ITEM_PET_ATTACK] = true;
			g_Quest.QuestManager_Set(QuestF._QUEST_HEROPET_ALL, nItemIndex - ObjectF._ITEM_PET_ATTACK);
			break;
		case ObjectF._ITEM_PET_STONE:
			isLuxury = true;
			nTutorial = TutorialF._TUTORIAL_PET_STONE;
			pSave.nPetStone++;
			break;
		case ObjectF._ITEM_CIRCLE_3BAL:
			isLuxury = true;
			nTutorial = TutorialF._TUTORIAL_ITEM_3BAL_CIRCLE;
			break;
		case ObjectF._ITEM_MONSTER_BOLT:
		case ObjectF._ITEM_MONSTER_NUT:
		case ObjectF._ITEM_MONSTER_AI:
			// The robot quest gets the item number itself.
			g_Quest.QuestManager_Set(QuestF._QUEST_ROBOT, nItemIndex);
			break;
		case ObjectF._ITEM_MONSTER_FIRE:		g_Quest.QuestManager_Set(QuestF._QUEST_FIRE, 0);		break;
		case ObjectF._ITEM_MONSTER_WATER:		g_Quest.QuestManager_Set(QuestF._QUEST_WATER, 0);		break;
		case ObjectF._ITEM_MONSTER_CURSE:		g_Quest.QuestManager_Set(QuestF._QUEST_CURSE, 0);		break;
		case ObjectF._ITEM_MONSTER_DOGTOOTH:	g_Quest.QuestManager_Set(QuestF._QUEST_DOGTOOTH, 0);	break;
		case ObjectF._ITEM_MONSTER_DOGTAG:		g_Quest.QuestManager_Set(QuestF._QUEST_DOGTAG, 0);		break;
		case ObjectF._ITEM_MONSTER_DOGTAG2:		g_Quest.QuestManager_Set(QuestF._QUEST_DOGTAG2, 0);		break;
		case ObjectF._ITEM_MONSTER_SNIPER_NECKLACE:	g_Quest.QuestManager_Set(QuestF._QUEST_10NECKLACE, 0);	break;
		case ObjectF._ITEM_MONSTER_NINJA_SWORD:	g_Quest.QuestManager_Set(QuestF._QUEST_NINJA_SWORD, 0);	break;
		case ObjectF._ITEM_EAT_SNAKE_BERRY:		g_Quest.QuestManager_Set(QuestF._QUEST_SNAKE_BERRY, 0);	break;
		case ObjectF._ITEM_EAT_HAGFISH:			g_Quest.QuestManager_Set(QuestF._QUEST_HAGFISH, 0);		break;
		case ObjectF._ITEM_EAT_NOODLE:			g_Quest.QuestManager_Set(QuestF._QUEST_NOODLE, 0);		break;
		case ObjectF._ITEM_EAT_REDAPPLE:		g_Quest.QuestManager_Set(QuestF._QUEST_REDAPPLE, 0);	break;
		case ObjectF._ITEM_GOLD_POUCH:
		case ObjectF._ITEM_GOLD_FLOWER:
			g_Quest.QuestManager_Set(QuestF._QUEST_GOLD_50, 0);
			break;
		}

		// food gives HP and MP back
		if (nItemIndex >= ObjectF._ITEM_EAT_REDAPPLE && nItemIndex <= ObjectF._ITEM_EAT_TURBAN_SHELL)
		{
			// Gives back up to 30 of each but never past the maximum; 290 of 300 HP gives 10.
			int nHp = Math.max(0, Math.min(_FOOD_ADD, nHeroMemID.nMaxHp - nHeroMemID.nCurrentHp));
			int nMp = Math.max(0, Math.min(_FOOD_ADD, pHeroData.MaxMp - pHeroData.CurrentMp));
			nHeroMemID.nCurrentHp += nHp;
			pHeroData.CurrentMp += nMp;
			g_Hero.Hero_HpMp_Add(0, nHp);
		}

		g_WookSound.WookSound_Play(isLuxury ? 17 : 16, false, 5);
		// The hint needs the stage's tutorial, which is null outside play.
		if (nTutorial >= 0 && g_Tutorial != null)
			g_Tutorial.Tutorial_On(nTutorial);
	}

	/**
	 * A short bubble over the hero: 0 not enough MP, 1 skill still cooling down.
	 */
	public void StateGame_Chat_Add(int nKind, int nSlot)
	{
		// A bad slot or kind is ignored.
		if (nSlot < 0 || nSlot >= g_nGame.nMessage.length || nKind < 0 || nKind >= g_ChatText.length)
			return;
		g_nGame.nMessageKind[nSlot] = (short)nKind;
		// A non-zero nMessage marks the slot live, and its count restarts, so a repeated warning
		// stays up the full time.
		g_nGame.nMessage[nSlot] = 1;
		g_nGame.nMessageCnt[nSlot] = 0;
		g_nGame.nChatIndex = (short)nSlot;
		g_nGame.isChat = true;
	}

	void StateGame_Chat_Update()
	{
		boolean isChat = false;
		for (int i = 0; i < g_nGame.nMessage.length; i++)
		{
			if (g_nGame.nMessage[i] != 0)
			{
				g_nGame.nMessageCnt[i]++;
				// A bubble shows for counts 1..30 after it is added and goes on the 31st update.
				if (g_nGame.nMessageCnt[i] > _CHAT_FRAME)
					g_nGame.nMessage[i] = 0;
				else
					isChat = true;
			}
		}
		// Lets StateGame_Chat_Draw skip the loop when no bubble is live.
		g_nGame.isChat = isChat;
	}

	void StateGame_Chat_Draw()
	{
		if (!g_nGame.isChat)
			return;
		ENTITY nHeroMemID = g_Hero.g_HeroMemID;
		int nX = StateGame_ScreenX(nHeroMemID.ptPosition.x);
		// Bubbles start 64 px above the hero's position.
		int nY = StateGame_ScreenY(nHeroMemID.ptPosition.y) - 64;
		for (int i = 0; i < g_nGame.nMessage.length; i++)
		{
			if (g_nGame.nMessage[i] == 0)
				continue;
			String cText = g_ChatText[g_nGame.nMessageKind[i]];
			int nW = g_MainCanvas.m_graphics.stringWidth(cText) + 8;
			// Each slot stacks 22 px higher: a black 1 px border around a white box 8 px wider
			// than the text.
			g_HU2D.HU2D_DrawFillRect(nX - nW / 2 - 1, nY - 1 - i * 22, nW + 2, 22, 0);
			g_HU2D.HU2D_DrawFillRect(nX - nW / 2, nY - i * 22, nW, 20, g_HU2D.HU2D_MAKERGB(255, 255, 255));
			g_PublicFunc.HO_DrawEffectText(nX, nY + 1 - i * 22, cText, 0, 0, 16, PublicFuncF.ANK_THC, false);
		}
	}

	//===========================================================================
	// end of play: stage clear and result, game over, ending, leaving a stage
	//===========================================================================
	/**
	 * The stage is won: the next world opens, the result's counts make the clear point, the
	 * stage quests are told, and the slot keeps it all, the EXP and a found key included.
	 */
	void StateGame_Clear()
	{
		SAVEDATA pSave = g_PublicFunc.m_sSaveData;
		int nWorld = pSave.nWorldIndex;
		HERO pHeroData = (HERO)g_Hero.g_HeroMemID.nExtraDataID;

		// Whole seconds from the start to the end time.
		m_nResultTime = (int)((g_nGame.nEndTime - g_nGame.nStartTime) / 1000);
		// Exp gained since the last snapshot, never negative.
		m_nResultExp = Math.max(0, pHeroData.nCurrentExp - g_MainCanvas.g_Global_nHeroExp);
		// 120 s, a best combo of 15, 4 items and 50 exp give 480 + 150 + 80 + 50 = 760. Past 600 s
		// the time adds nothing.
		m_nResultPoint = Math.max(0, 600 - m_nResultTime) + g_nGame.stCombo_nMaxCombo * 10 + g_nGame.nItemCnt * 20 + m_nResultExp;
		if (nWorld <= _WORLD_LAST)
		{
			pSave.isClear[nWorld] = true;
			// Only the world's best point is kept.
			pSave.nClearPoint[nWorld] = Math.max(pSave.nClearPoint[nWorld], m_nResultPoint);
		}
		// Opens the next world; world 37 has none after it.
		if (nWorld < _WORLD_LAST)
			pSave.isVisible[nWorld + 1] = true;

		switch (nWorld)
		{
		case 3:		g_Quest.QuestManager_Set(QuestF._QUEST_STAGE_3_NODEMGE, 0);			break;
		case 15:	g_Quest.QuestManager_Set(QuestF._QUEST_STAGE_15_NODEMGE, 0);		break;
		case 13:	g_Quest.QuestManager_Set(QuestF._QUEST_STAGE_13_NODEMGE, 0);		break;
		case 32:	g_Quest.QuestManager_Set(QuestF._QUEST_STAGE_32_NODEMGE, 0);		break;
		case 4:		g_Quest.QuestManager_Set(QuestF._QUEST_STAGE_4_TIMELIMIT6, m_nResultTime);	break;
		case 17:	g_Quest.QuestManager_Set(QuestF._QUEST_STAGE_17_TIMELIMIT6, m_nResultTime);	break;
		case 27:	g_Quest.QuestManager_Set(QuestF._QUEST_STAGE_27_TIMELIMIT7, m_nResultTime);	break;
		}
		// The quest of the key found in this stage, two apart per key as in StateGame_GetItem.
		if (pSave.nWorldKeyNum > 0)
			g_Quest.QuestManager_Set(QuestF._QUEST_KEY1_CLEAR + (pSave.nWorldKeyNum - 1) * 2, 0);

		// Clearing the key's item number stops StateGame_Leave from taking the key back.
		pSave.nWorldKeyNumOrg = 0;
		// A new snapshot, so leaving after the clear takes no exp back.
		g_MainCanvas.g_Global_nHeroExp = pHeroData.nCurrentExp;
		StateGame_PlayTime();
		g_PublicFunc.SaveData();
		g_PublicFunc.SaveHero();
	}

	/**
	 * Leaving a stage not won (retry, the world map after a game over, the menu's map, the title)
	 * takes back its EXP and its key, as the older menu handler's "end" did; a fallen hero comes
	 * back with full HP. After a clear there is nothing to take back.
	 */
	void StateGame_Leave()
	{
		SAVEDATA pSave = g_PublicFunc.m_sSaveData;
		ENTITY nHeroMemID = g_Hero.g_HeroMemID;

		// Before any stage, or after StateGame_Release, there is nothing to undo.
		if (!m_isGameInit || nHeroMemID == null)
			return;
		((HERO)nHeroMemID.nExtraDataID).nCurrentExp = (short)g_MainCanvas.g_Global_nHeroExp;
		if (pSave.nWorldKeyNumOrg > 0)
			pSave.isItem[pSave.nWorldKeyNumOrg - 1] = false;
		pSave.nWorldKeyNum = 0;
		// A fallen hero is saved with full HP.
		if (nHeroMemID.nCurrentHp <= 0)
			nHeroMemID.nCurrentHp = nHeroMemID.nMaxHp;
		g_MainCanvas.g_Global_isMapClear = false;
		StateGame_PlayTime();
		g_PublicFunc.SaveData();
		g_PublicFunc.SaveHero();
	}

	/**
	 * The time played since the last count goes into the slot's total (ms), for its quest.
	 */
	void StateGame_PlayTime()
	{
		long nNow = g_HUAppInf.HUINF_GetFrameTicTime();
		// Adds the ms since the last count and moves the base forward, so StateGame_Clear followed
		// by StateGame_Leave counts no time twice.
		g_Quest.g_Quest.nTotalPlayTime += (int)(nNow - g_MainCanvas.g_Global_nStartPlayTime);
		g_MainCanvas.g_Global_nStartPlayTime = nNow;
		g_Quest.QuestManager_Set(QuestF._QUEST_TIME_50, g_Quest.g_Quest.nTotalPlayTime);
	}

	/**
	 * A tap or a key shows the counts at once, the next one goes to the world map.
	 */
	void StateGame_Result_Next()
	{
		// Ignored until StateGame_Clear has run on the first result frame.
		if (g_nGame.nResultCount2 == 0)
			return;
		if (g_nGame.nResultCount < _RESULT_FRAME)
			g_nGame.nResultCount = _RESULT_FRAME;
		else
			g_HUAppInf.HUINF_SetGameState(_STATE_WORLDMAP);
	}

	void StateGame_Result_Draw()
	{
		int nX = cGameCanvas.REAL_WIDTH / 2;
		int nY = cGameCanvas.REAL_HEIGHT / 2;
		String[] pName = { "时间", "最大连击", "道具", "经验", "得分" };
		int[] pValue = { m_nResultTime, g_nGame.stCombo_nMaxCombo, g_nGame.nItemCnt, m_nResultExp, m_nResultPoint };

		StateGame_DrawFade(128);
		g_WookSpr.WOOKSPR_DrawAction(g_GameConfig.g_Config.stConfigSpr, _CONFIG_ACTION_RESULT, 0, nX, nY - 70, false);
		g_PublicFunc.HO_DrawEffectText(nX, nY - 79, "STAGE CLEAR", g_HU2D.HU2D_MAKERGB(255, 255, 0), 0, 16, PublicFuncF.ANK_THC, true);
		for (int i = 0; i < pName.length; i++)
		{
			g_PublicFunc.HO_DrawEffectText(nX - 80, nY - 34 + i * 20, pName[i], g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16, PublicFuncF.ANK_TL, false);
			// Each value runs up as nResultCount / 40; at count 20 a point of 760 shows 380.
			g_PublicFunc.HO_DrawEffectText(nX + 80, nY - 34 + i * 20, "" + pValue[i] * g_nGame.nResultCount / _RESULT_FRAME, g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16, PublicFuncF.ANK_TR, false);
		}
	}

	/**
	 * Called on several ticks in a row by a dying hero or escort, so only the first one counts.
	 */
	public void StateGame_ChangeGameOver(ENTITY nEntityMemID)
	{
		if (g_nGame.nState == _GAME_STATE_GAMEOVER)
			return;
		g_nGame.nState = _GAME_STATE_GAMEOVER;
		g_nGame.nEndTime = g_HUAppInf.HUINF_GetFrameTicTime();
		g_nGame.stGameOver_nDieEntityMemID = nEntityMemID;
		g_nGame.stGameOver_nState = 0;
		g_nGame.stGameOver_nCount = 0;
		g_nGame.stGameOver_nCount2 = 0;
		// The prompt opens on yes.
		g_StateEnd = 0;
		g_Quest.QuestManager_Set(QuestF._QUEST_GAMEOVER, 0);
		// escorts set speed 0 and never restore it
		StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
		// Stops the hero and drops the held pad key, so no stale release follows.
		StateGame_KeyProcRelease(new Int(0));
		m_nTouchKey = 0;
	}

	/**
	 * The prompt: left and right pick, -5 takes yes (the stage again) or no (the world map; the
	 * title from the practice world).
	 */
	void StateGame_GameOver_KeyProc(int nKey)
	{
		if (g_nGame.stGameOver_nState != 1)
			return;
		// Both left and right flip the answer between 0 and 1.
		if (nKey == -3 || nKey == -4)
			g_StateEnd = 1 - g_StateEnd;
		else if (nKey == -5 && g_StateEnd == 0)
			g_HUAppInf.HUINF_ChangeMap();
		else if (nKey == -5)
			g_HUAppInf.HUINF_SetGameState(g_PublicFunc.m_sSaveData.nWorldIndex == 38 ? _STATE_TITLE : _STATE_WORLDMAP);
	}

	/**
	 * The screen darkens under the falling title, then the prompt with yes and no where
	 * PlayerController takes their touches.
	 */
	void StateGame_GameOver_Draw()
	{
		WOOKSPR_SPRITE pSpr = g_nGame.stGameOver_stGameOverSpr;
		int nCount = g_nGame.stGameOver_nCount;
		PlayerController.Rect[] pRect = { m_PlayerController.m_MainMenuReAskYesRect, m_PlayerController.m_MainMenuReAskNoRect };
		String[] pText = { "是", "否" };

		// Darkens 4 alpha per frame, reaching 160 at frame 40.
		StateGame_DrawFade(nCount * 4);
		if (!pSpr.isLoaded)
			return;
		g_WookSpr.WOOKSPR_DrawAction(pSpr, 2, 0, 200, 80, false);
		// The title falls from y 0 to y 60 over the 40 frames.
		g_WookSpr.WOOKSPR_DrawAction(pSpr, 0, 0, 200, 60 * nCount / _GAMEOVER_FRAME, false);
		if (g_nGame.stGameOver_nState != 1)
			return;
		g_WookSpr.WOOKSPR_DrawAction(pSpr, 1, 0, 200, 122, false);
		for (int i = 0; i < 2; i++)
		{
			PlayerController.Rect r = pRect[i];
			// The highlighted answer is gold and the other grey.
			int nColor = g_StateEnd == i ? g_HU2D.HU2D_MAKERGB(255, 208, 64) : g_HU2D.HU2D_MAKERGB(96, 96, 96);
			g_HU2D.HU2D_DrawFillRect(r.m_Cx - r.m_w / 2, r.m_Cy - r.m_h / 2, r.m_w, r.m_h, nColor);
			g_PublicFunc.HO_DrawEffectText(r.m_Cx, r.m_Cy - 9, pText[i], 0, 0, 16, PublicFuncF.ANK_THC, true);
		}
	}

	/**
	 * ScriptF's ending: the world is won and kept, then the screen goes dark (FrameMove) and the
	 * title follows.
	 */
	public void StateGame_Ending_Load()
	{
		StateGame_Clear();
		// The cache is emptied as the screen goes dark toward the title.
		g_ImageCacher.ImageCacher_FreeAll();
	}
}
