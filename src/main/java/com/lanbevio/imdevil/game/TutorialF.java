/*
 * Shows one-time tutorial popups during play. Tutorial_On picks an entry, marks it cleared in the
 * save data and loads all tutorial texts. Tutorial_Update then advances the counters on each call,
 * and Tutorial_Draw animates a backdrop through three growing stages before typing the text out
 * character by character. State lives in g_GameState.g_nGame, which the rest of the game shares.
 * init() must run once the main canvas has its subsystems, before any other method is called.
 */
package com.lanbevio.imdevil.game;

public class TutorialF
{
	/**
	 * Indices into SAVEDATA.isTutorialClear and into the 13 text entries loaded below;
	 * _TUTORIAL_MAX is the count of both.
	 */
	public static final int _TUTORIAL_ITEM_DASH_CIRCLE = 0;
	public static final int _TUTORIAL_ITEM_EXP_CIRCLE = 1;
	public static final int _TUTORIAL_ITEM_JUMP_CIRCLE = 2;
	public static final int _TUTORIAL_ITEM_HP_CIRCLE = 3;
	public static final int _TUTORIAL_ITEM_MP_CIRCLE = 4;
	public static final int _TUTORIAL_ITEM_KEY = 5;

	public static final int _TUTORIAL_PET_ATTACK = 6;
	public static final int _TUTORIAL_PET_HP = 7;
	public static final int _TUTORIAL_PET_EXP = 8;
	public static final int _TUTORIAL_PET_STILL = 9;
	public static final int _TUTORIAL_PET_NODIE = 10;
	public static final int _TUTORIAL_PET_STONE = 11;
	public static final int _TUTORIAL_ITEM_3BAL_CIRCLE = 12;
	public static final int _TUTORIAL_MAX = 13;
	private GameStateF		g_GameState;
	private HU2DF			g_HU2D;
	private MapF	    	g_Map_;
	private PublicFuncF		g_PublicFunc;
	private cGameCanvas		g_MainCanvas;
	private HUFileF    	g_HUFile;

	/**
	 * Only the canvas is cached here; the other references stay null until init runs.
	 */
	public TutorialF()
	{
		g_MainCanvas = cGameCanvas.g_MainCanvas;
	}

	public void init()
	{
		g_GameState = g_MainCanvas.g_GameState;
		g_HU2D = g_MainCanvas.g_HU2D;
		g_Map_ = g_MainCanvas.g_Map_;
		g_PublicFunc = g_MainCanvas.g_PublicFunc;    	
		g_HUFile = g_MainCanvas.g_HUFile;
	}

	public boolean Tutorial_Update()
	{
		// Does nothing unless Tutorial_On has started a tutorial.
		if( g_GameState.g_nGame.stTutorial_isTutorial == true )
		{
			g_GameState.g_nGame.stTutorial_nTextCount.value += 1;

			// nCount goes 0, 1, 2, 3 over three calls and then stays at 3, which Draw treats as
			// the full text panel. The text counter rises from the first call as well, so it
			// already reads 3 when the panel first appears.
			g_GameState.g_nGame.stTutorial_nCount += 1;
			if( g_GameState.g_nGame.stTutorial_nCount > 3 )
				g_GameState.g_nGame.stTutorial_nCount = 3;
		}
		return false;
	}


	public void Tutorial_Draw()
	{
		if( g_GameState.g_nGame.stTutorial_isTutorial == true )
		{
			int nCenterX = g_HU2D.HU2D_GetScreenWidth()>>1;
			int nCenterY = g_HU2D.HU2D_GetScreenHeight()>>1;

			// Cases 0 to 2 draw only a growing backdrop: first a 40x28 box around the centre, then
			// a full-width strip 8 high, then one 55 high.
			switch( g_GameState.g_nGame.stTutorial_nCount )
			{
			case 0:
				g_HU2D.HU2D_DrawFillRectEffect( nCenterX - 20, nCenterY - 14, 40, 28, g_HU2D.HU2D_MAKERGB(0, 0x34, 0x71), 16, 268435472 );
				break;
			case 1:			
				g_HU2D.HU2D_DrawFillRectEffect( g_Map_.g_Map.nMapBgX, nCenterY - 4, g_HU2D.HU2D_GetScreenWidth(), 8, g_HU2D.HU2D_MAKERGB(0, 0x34, 0x71), 16, 268435472 );
				break;
			case 2:
				g_HU2D.HU2D_DrawFillRectEffect( g_Map_.g_Map.nMapBgX, nCenterY - 27, g_HU2D.HU2D_GetScreenWidth(), 55, g_HU2D.HU2D_MAKERGB(0, 0x34, 0x71), 16, 268435472 );				
				break;				
			default:
				// The panel layout depends on the real width. Width 176 uses a panel 120 high
				// starting 60 above centre, with text inset 5. Width 320 and any other width use a
				// panel 90 high starting 35 above centre, with text inset 10. Those two differ
				// only in the fifth text argument, 50 versus 22.
				if(cGameCanvas.REAL_WIDTH == 176)
				{
					g_HU2D.HU2D_DrawFillRectEffect( g_Map_.g_Map.nMapBgX, nCenterY - 60, g_HU2D.HU2D_GetScreenWidth(), 120, g_HU2D.HU2D_MAKERGB(0, 0x34, 0x71), 16, 268435472 );

					String pText = g_GameState.g_nGame.stTutorial_stTutorialData[g_GameState.g_nGame.stTutorial_nIndex].nTextMemId;
					// Clamps the reveal counter to the text length and writes it back to the
					// shared counter. Once the whole string shows, the counter stops growing: a
					// length of 40 with a counter of 41 after an update goes back to 40.
					if(g_GameState.g_nGame.stTutorial_nTextCount.value > pText.length() )
					{
						g_GameState.g_nGame.stTutorial_nTextCount.value = pText.length();
					}
					g_PublicFunc.Wook_DrawMultilineText( pText, g_Map_.g_Map.nMapBgX + 5, nCenterY - 50, 18, 22, g_GameState.g_nGame.stTutorial_nTextCount, g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16, 0, false );
				}
				else if(cGameCanvas.REAL_WIDTH == 320)
				{
					g_HU2D.HU2D_DrawFillRectEffect( g_Map_.g_Map.nMapBgX, nCenterY - 35, g_HU2D.HU2D_GetScreenWidth(), 90, g_HU2D.HU2D_MAKERGB(0, 0x34, 0x71), 16, 268435472 );

					String pText = g_GameState.g_nGame.stTutorial_stTutorialData[g_GameState.g_nGame.stTutorial_nIndex].nTextMemId;
					if(g_GameState.g_nGame.stTutorial_nTextCount.value > pText.length() )
					{
						g_GameState.g_nGame.stTutorial_nTextCount.value = pText.length();
					}
					g_PublicFunc.Wook_DrawMultilineText( pText, g_Map_.g_Map.nMapBgX + 10, nCenterY - 25, 18, 50, g_GameState.g_nGame.stTutorial_nTextCount, g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16, 0, false );

				}
				else
				{
					g_HU2D.HU2D_DrawFillRectEffect( g_Map_.g_Map.nMapBgX, nCenterY - 35, g_HU2D.HU2D_GetScreenWidth(), 90, g_HU2D.HU2D_MAKERGB(0, 0x34, 0x71), 16, 268435472 );

					String pText = g_GameState.g_nGame.stTutorial_stTutorialData[g_GameState.g_nGame.stTutorial_nIndex].nTextMemId;
					if(g_GameState.g_nGame.stTutorial_nTextCount.value > pText.length() )
					{
						g_GameState.g_nGame.stTutorial_nTextCount.value = pText.length();
					}
					g_PublicFunc.Wook_DrawMultilineText( pText, g_Map_.g_Map.nMapBgX + 10, nCenterY - 25, 18, 22, g_GameState.g_nGame.stTutorial_nTextCount, g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16, 0, false );
				}

				break;

			}
		}
	}
	public void Tutorial_On( int nIndex )
	{
		// A tutorial already marked cleared in the save data is skipped, so each one is shown at
		// most once per save.
		if( g_PublicFunc.m_sSaveData.isTutorialClear[nIndex] == false )
		{
			g_GameState.g_nGame.stTutorial_isTutorial = true;        	
			g_GameState.g_nGame.stTutorial_nCount = 0;
			g_GameState.g_nGame.stTutorial_nIndex = (byte)nIndex;
	
			g_GameState.g_nGame.stTutorial_nTextCount.value = 0;
			// Marked cleared when it starts, not when it finishes, so it counts as seen even if
			// its text is never fully shown.
			g_PublicFunc.m_sSaveData.isTutorialClear[nIndex] = true;

			// 튜토리얼 텍스트 메모리 올린다.
			Tutorial_Data_Load();
		}
	}

	/**
	 * Loads all 13 tutorial texts, not just the active one, from data resource 8 into the shared
	 * tutorial table.
	 */
	public void Tutorial_Data_Load()
	{    	
		byte[] resID;
		int nTextLen;
		// Reading starts at offset 2, skipping the resource's first two bytes.
		int couses = 2;
		resID = g_HUFile.HURES_ResOpen_DAT(8);
		
		// 각 항목: 1바이트 길이 + 문자열
		for( int i =0;i<_TUTORIAL_MAX; i++ )
		{
			// Example: a length byte of 5 at offset 2 gives a string at offsets 3 to 7, and the
			// next length byte is read at offset 8.
			nTextLen = HUFileF.HURES_ResRead( resID, couses, 1 );   couses++;  
			g_GameState.g_nGame.stTutorial_stTutorialData[i].nTextMemId = HUFileF.HURES_ResReadString( resID, couses, nTextLen ); couses += nTextLen;
		}
		// Drops the raw buffer before asking the canvas to collect garbage.
		resID = null;
		g_MainCanvas.gc();
	}
	/**
	 * Clears every loaded text, so Draw's panel path has no string until Tutorial_Data_Load runs
	 * again.
	 */
	public void Tutorial_Data_Relese()
	{
		for( int i =0;i<_TUTORIAL_MAX; i++ )
		{
			g_GameState.g_nGame.stTutorial_stTutorialData[i].nTextMemId = null;
		}
	}
}
