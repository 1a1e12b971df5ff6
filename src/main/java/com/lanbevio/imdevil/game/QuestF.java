/*
 * Tracks 50 quests and shows a completion banner. Game code reports events to QuestManager_Set,
 * which updates counters and flags in g_Quest. When a quest clears for the first time,
 * QuestManager_On starts the banner. QuestManager_Update then counts down the banner's lifetime,
 * and QuestManager_Draw renders it using the quest name from the table built by Quest_Data_Load.
 * init must run after the canvas holds its subsystems. Quest_Data_Load must run before any banner
 * is drawn.
 */
package com.lanbevio.imdevil.game;

public class QuestF
{
	//=======================================================================================
	//定义变量
	//=======================================================================================
	private cGameCanvas g_MainCanvas = cGameCanvas.g_MainCanvas;
	private HU2DF g_HU2D;
	private PublicFuncF g_PublicFunc;
	private HeroF g_Hero;
	private GameStateF g_GameState;
	private HUFileF g_HUFile;
	/**
	 * The progress record that QuestManager_Set updates; Quest_Data_Reset clears it in place.
	 */
	public QUEST g_Quest = new QUEST();

	/**
	 * Quest indices into QUEST's flag and counter arrays and into the quest table; _QUEST_MAX
	 * sizes all of them.
	 */
	public final static int	_QUEST_MONSTER = 0;
	public final static int	_QUEST_BOSS = 1;
	public final static int	_QUEST_10HIT = 2;
	public final static int	_QUEST_10NECKLACE = 3;
	public final static int	_QUEST_SWORD = 4;
	public final static int	_QUEST_GUN = 5;
	public final static int	_QUEST_GLOBE = 6;
	public final static int	_QUEST_ROBOT = 7;
	public final static int	_QUEST_DOGTAG = 8;
	public final static int	_QUEST_SNIPER = 9;
	public final static int	_QUEST_SILBER = 10;
	public final static int	_QUEST_DOGTAG2 = 11;
	public final static int	_QUEST_SNAKE_BERRY = 12;
	public final static int	_QUEST_NETWORK = 13;
	public final static int	_QUEST_HAGFISH = 14;
	public final static int	_QUEST_KEY1 = 15;
	public final static int	_QUEST_KEY1_CLEAR = 16;
	public final static int	_QUEST_KEY2 = 17;
	public final static int	_QUEST_KEY2_CLEAR = 18;
	public final static int	_QUEST_KEY3 = 19;
	public final static int	_QUEST_KEY3_CLEAR = 20;
	public final static int	_QUEST_KEY4 = 21;
	public final static int	_QUEST_KEY4_CLEAR = 22;
	public final static int	_QUEST_KEY5 = 23;
	public final static int	_QUEST_KEY5_CLEAR = 24;
	public final static int	_QUEST_HEROPET_ALL = 25;
	public final static int	_QUEST_STAGE_3_NODEMGE = 26;
	public final static int	_QUEST_STAGE_15_NODEMGE = 27;
	public final static int	_QUEST_STAGE_13_NODEMGE = 28;
	public final static int	_QUEST_STAGE_4_TIMELIMIT6 = 29;
	public final static int	_QUEST_STAGE_17_TIMELIMIT6 = 30;
	public final static int	_QUEST_STAGE_27_TIMELIMIT7 = 31;
	public final static int	_QUEST_COMBO_80 = 32;
	public final static int	_QUEST_COMBO_20 = 33;
	public final static int	_QUEST_COMBO_50 = 34;
	public final static int	_QUEST_FIRE = 35;
	public final static int	_QUEST_WATER = 36;
	public final static int	_QUEST_CURSE = 37;
	public final static int	_QUEST_DOGTOOTH = 38;
	public final static int	_QUEST_TIME_50 = 39;
	public final static int	_QUEST_GOLD_50 = 40;
	public final static int	_QUEST_NINJA_SWORD = 41;
	public final static int	_QUEST_DOG = 42;
	public final static int	_QUEST_BOUND = 43;
	public final static int	_QUEST_UP_ATTACK = 44;
	public final static int	_QUEST_STAGE_32_NODEMGE = 45;
	public final static int	_QUEST_NOODLE = 46;
	public final static int	_QUEST_REDAPPLE = 47;
	public final static int	_QUEST_GAMEOVER = 48;
	public final static int	_QUEST_GAMECLEAR = 49;
	public final static int	_QUEST_MAX = 50;
	/**
	 * Banner state: whether a banner is showing, which quest it names, and how many updates it has
	 * been shown for.
	 */
	boolean g_QuestMng_isQuest;
	byte g_QuestMng_nIndex;
	byte g_QuestMng_nCount;
	/**
	 * Quest names and texts. This stays null until Quest_Data_Load runs, and QuestManager_Draw
	 * indexes it.
	 */
	QUEST_DATA [] g_QuestMng_stQuest;

	//=======================================================================================
	//构造与析构
	//=======================================================================================
	public void init( )
	{
		// Draw, Set and Load use these references, so this must run before any of them.
		g_HU2D = g_MainCanvas.g_HU2D;
		g_PublicFunc = g_MainCanvas.g_PublicFunc;
		g_Hero = g_MainCanvas.g_Hero;
		g_GameState = g_MainCanvas.g_GameState;
		g_HUFile = g_MainCanvas.g_HUFile;
	}

	
	public boolean QuestManager_Update( )
	{
		// Each call while a banner shows advances the counter. The call that takes it to 31 hides
		// the banner and resets the counter, so a banner lasts 30 calls after QuestManager_On.
		// This method always returns false.
		if ( g_QuestMng_isQuest )
		{	
			g_QuestMng_nCount++;
			if ( g_QuestMng_nCount > 30 )
			{
				g_QuestMng_nCount = 0;
				g_QuestMng_isQuest = false;
			}
		}
		
		return false;
	}

	public void QuestManager_Draw( )
	{
		if ( g_QuestMng_isQuest )
		{
			// The strip spans the full screen width at y 40 and is 19 high. The text is drawn
			// horizontally centred at y 43.
			int nCenterX = g_HU2D.HU2D_GetScreenWidth( ) >> 1;
			int nCenterY = g_HU2D.HU2D_GetScreenHeight( ) >> 1;
			// Needs the table loaded and g_QuestMng_nIndex set by QuestManager_On.
			String cText = "[" + g_QuestMng_stQuest[g_QuestMng_nIndex].cName + "] 达成";
			
			g_HU2D.HU2D_DrawFillRectEffect( 0, 40, g_HU2D.HU2D_GetScreenWidth( ), 19
												, g_HU2D.HU2D_MAKERGB( 100, 100, 100 ), 16
												, 268435472 );
			g_PublicFunc.HO_DrawEffectText( nCenterX, 43, cText, g_HU2D.HU2D_MAKERGB( 255, 255, 255 ), 0
					, 16, 1, false );
		}
	}

	public void QuestManager_On( byte nIndex )
	{
		// Restarts the banner, so a new completion before the last banner ends replaces it and
		// resets its lifetime.
		g_QuestMng_isQuest = true;
		g_QuestMng_nCount = 0;
		g_QuestMng_nIndex = nIndex;
	}
	
	public void QuestManager_Set( int nIndex, int nValue )
	{
		// Progress changes only for quests not yet cleared, and only when the world index is not
		// 38. Cleared quests are skipped, so counters stop growing once a quest clears, and the
		// banner fires only on that transition. An index outside 0 to 49 throws
		// ArrayIndexOutOfBoundsException here.
		if ( !g_Quest.isClear[nIndex] && g_PublicFunc.m_sSaveData.nWorldIndex != 38 )
		{
			switch ( nIndex )
			{
			// Quests with no condition clear on their first report, and nValue is ignored.
			case QuestF._QUEST_MONSTER:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_BOSS:
				g_Quest.isClear[nIndex] = true;
				break;
			// Threshold cases compare the caller's nValue against a fixed bar; values below it
			// change nothing.
			case QuestF._QUEST_10HIT:
				if ( nValue >= 10 )
					g_Quest.isClear[nIndex] = true;
				break;
			// Counting cases ignore nValue and add one per call; for example, _QUEST_10NECKLACE
			// clears on the tenth call.
			case QuestF._QUEST_10NECKLACE:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 10 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_SWORD:
				if ( nValue >= 30 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_GUN:
				if ( nValue >= 30 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_GLOBE:
				if ( nValue >= 30 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_ROBOT:
				// nValue picks a counter: 31, 32 and 33 map to slots 0, 1 and 2, and other values
				// only recheck. The quest clears once the slots reach 30, 30 and 10.
				if ( nValue == 31 )
					g_Quest.nSpecial[0]++;
				else if  ( nValue == 32 )
					g_Quest.nSpecial[1]++;
				else if  ( nValue == 33 )
					g_Quest.nSpecial[2]++;
				if ( g_Quest.nSpecial[0] >= 30 && g_Quest.nSpecial[1] >= 30 && g_Quest.nSpecial[2] >= 10 )
						g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_DOGTAG:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 100 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_SNIPER:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_SILBER:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_DOGTAG2:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 10 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_SNAKE_BERRY:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_NETWORK:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_HAGFISH:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 10 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_KEY1:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_KEY1_CLEAR:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_KEY2:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_KEY2_CLEAR:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_KEY3:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_KEY3_CLEAR:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_KEY4:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_KEY4_CLEAR:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_KEY5:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_KEY5_CLEAR:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_HEROPET_ALL:
				//nValue为宠物序号
				if ( nValue >= 0 && nValue < g_Quest.nHeroPet.length )
					g_Quest.nHeroPet[nValue] = 1;
				if ( g_Quest.nHeroPet[0] != 0 && g_Quest.nHeroPet[1] != 0 && g_Quest.nHeroPet[2] != 0
						&& g_Quest.nHeroPet[3] != 0 && g_Quest.nHeroPet[4] != 0 )
						g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_STAGE_3_NODEMGE:
			case QuestF._QUEST_STAGE_15_NODEMGE:
			case QuestF._QUEST_STAGE_13_NODEMGE:
			case QuestF._QUEST_STAGE_32_NODEMGE:	
				// These ignore nValue and read the current game's isDameged flag, so they clear
				// only if that flag is false when the call is made.
				if ( !g_GameState.g_nGame.isDameged )	g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_STAGE_4_TIMELIMIT6:
				// The test is strictly less than: 179 clears and 180 does not.
				if ( nValue < 180 ) g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_STAGE_17_TIMELIMIT6:
				if ( nValue < 180 ) g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_STAGE_27_TIMELIMIT7:
				if ( nValue < 210 ) g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_COMBO_80:
				if ( nValue >= 80 ) g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_COMBO_20:
				if ( nValue >= 20 ) g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_COMBO_50:
				if ( nValue >= 50 ) g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_FIRE:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 12 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_WATER:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 12 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_CURSE:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 12 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_DOGTOOTH:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 5 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_TIME_50:
				if ( nValue >= 180000000 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_GOLD_50:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 50 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_NINJA_SWORD:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_DOG:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 20 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_BOUND:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_UP_ATTACK:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_NOODLE:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 15 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_REDAPPLE:
				g_Quest.nCollection[nIndex]++;
				if ( g_Quest.nCollection[nIndex] >= 12 )
					g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_GAMEOVER:
				g_Quest.isClear[nIndex] = true;
				break;
			case QuestF._QUEST_GAMECLEAR:
				g_Quest.isClear[nIndex] = true;
				break;
			}
			
			// isClear was false on entry, so true here means the quest has just cleared, and the
			// banner announces it.
			if ( g_Quest.isClear[nIndex] )
				QuestManager_On( ( byte )nIndex );
		}
	}
	
	public void Quest_Data_Reset( )
	{
		g_Quest.init( );
	}

	public void Quest_Data_Load( )
	{		
		byte[ ] resID;
		// Opens data resource 5 and parses 50 records, starting at offset 2.
		resID = g_HUFile.HURES_ResOpen_DAT( 5 );
		
		int nOffset = 2;
		int i, nTextLen;
		
		g_QuestMng_stQuest = new QUEST_DATA[QuestF._QUEST_MAX];
		
		for ( i=0; i<QuestF._QUEST_MAX; i++ )
		{
			g_QuestMng_stQuest[i] = new QUEST_DATA( );
			// Each record is a 30-byte name slot, a 1-byte text length, then the text. Example:
			// the first name spans offsets 2 to 31, its length byte is at 32, and its text starts
			// at 33.
			g_QuestMng_stQuest[i].cName = HUFileF.HURES_ResReadString( resID, nOffset, 30 );
			nOffset += 30;
			
			nTextLen = HUFileF.HURES_ResRead( resID, nOffset, 1 );
			nOffset++;
			g_QuestMng_stQuest[i].nTextMemId = HUFileF.HURES_ResReadString( resID, nOffset, nTextLen );
			nOffset += nTextLen;
		}
		
		// Drops the raw buffer before asking the canvas to collect garbage; the parsed strings
		// stay referenced by the table.
		resID = null;
		g_MainCanvas.gc( );
	}
	
	public void Quest_Data_Relese( )
	{		
		int j;
		// Only the texts are cleared; names and the table stay, so QuestManager_Draw still works.
		// This needs Quest_Data_Load to have run first.
		for ( j = 0; j < QuestF._QUEST_MAX; j++ )
		{
			g_QuestMng_stQuest[j].nTextMemId= null;
		}
	}

}
