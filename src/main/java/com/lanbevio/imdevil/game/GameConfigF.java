/*
 * Runs an in-game menu of five tabs (pet store, status, skills, book, system) whose key handlers
 * and renderers share the g_Config record: a key press changes nCursor, nDepth, the sub-cursors or
 * nSubState, and the next render draws that state. Calls are expected in this order: constructor,
 * then init() to copy subsystem references from the main canvas, then GameConfig_Init() to load
 * pet sprites and help data. After that, StateConfig_KeyProcPressed, GameConfig_FrameMove and
 * GameConfig_Render run each frame, and GameConfig_Release last saves and frees what Init loaded.
 * Keys at the tab strip are handled centrally; deeper levels go to per-tab handlers.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;


public class GameConfigF
{
      /**
       * Subsystem references copied from the main canvas by init(); they are null until init()
       * runs, so every method below depends on it having been called. g_Loading is the exception:
       * it is fetched from the canvas only when leaving a stage from the system tab.
       */
      private HUAppInfF g_HUAppInf;
      private WookSprF g_WookSpr;
      private GameStateF g_GameState;
      private HU2DF g_HU2D;
      private PublicFuncF g_PublicFunc;
      private WookSoundF g_WookSound;
      private ImageCacherF g_ImageCacher;
      private HeroF g_Hero;
      private EntityF g_Entity;
      private LoadingF g_Loading;
      private cGameCanvas g_MainCanvas;
      private ObjectF g_Object;
      private QuestF g_Quest;

      /**
       * Menu state read by every key handler and renderer here: nCursor is the tab, nDepth the
       * nesting level, nSubCusor[tab] the sub-selection, and nSubCusor2, nSubCusor3 and nSubCusor4
       * hold row, scroll top and yes/no choice. Those three arrays are indexed by the value of
       * nSubCusor[nCursor], not by the tab, so tabs whose sub-selections are equal share one slot;
       * the tab-switch code zeroes that slot each time. The record is created once in the
       * constructor, so its values survive between menu sessions.
       */
      public GAME_CONFIG g_Config;

/**
 * Action indices into stConfigSpr for WOOKSPR_DrawAction. ICON_STORE through CONFIG (2 to 6) and
 * TAP_OFF_STORE through TAP_OFF_SYSTEM (8 to 12) run in tab order, because DrawBasicBg adds the
 * tab index to the first of each run; inserting a constant inside either run would shift every
 * tab's icon. Several draw calls pass raw numbers instead, for example 14 for TAP_L_ON and 21 plus
 * a slot for SLOT_NUM7 onward.
 */
public static final int _CONFIG_ACTION_TAP_ON =  0;
public static final int _CONFIG_ACTION_TAP_OFF =  1;
public static final int _CONFIG_ACTION_ICON_STORE  =2;
public static final int _CONFIG_ACTION_ICON_STATUS  =3;
public static final int _CONFIG_ACTION_ICON_SKILL  =4;
public static final int _CONFIG_ACTION_ICON_BOOK  =5;
public static final int _CONFIG_ACTION_CONFIG =  6;
public static final int _CONFIG_ACTION_NUM0  =7;

public static final int _CONFIG_ACTION_TAP_OFF_STORE =  8;
public static final int _CONFIG_ACTION_TAP_OFF_STATUS =  9;
public static final int _CONFIG_ACTION_TAP_OFF_SKILL  =10;
public static final int _CONFIG_ACTION_TAP_OFF_BOOK  =11;
public static final int _CONFIG_ACTION_TAP_OFF_SYSTEM  =12;
public static final int _CONFIG_ACTION_TAP_L_OFF = 13;
public static final int _CONFIG_ACTION_TAP_L_ON = 14;

public static final int _CONFIG_ACTION_TAP_BUTTON_ON  =  15;
public static final int _CONFIG_ACTION_TAP_BUTTON_OFF =  16;
public static final int _CONFIG_ACTION_YES_OFF = 17;
public static final int _CONFIG_ACTION_NO_OFF = 18;
public static final int _CONFIG_ACTION_YES_ON = 19;
public static final int _CONFIG_ACTION_NO_ON = 20;

public static final int _CONFIG_ACTION_SLOT_NUM7   =  21;
public static final int _CONFIG_ACTION_SLOT_NUM8   =  22;
public static final int _CONFIG_ACTION_SLOT_NUM9   =  23;
public static final int _CONFIG_ACTION_SLOT_EFF   =  24;

public static final int _CONFIG_ACTION_TEXTBOX =  25;
public static final int _CONFIG_ACTION_SKILL_UI_ANIMATE  =26;
public static final int _CONFIG_ACTION_SKILL_UI_MUSHINE  =27;
public static final int _CONFIG_ACTION_SKILL_UI_MAN =  28;
public static final int _CONFIG_ACTION_SKILL_UI_DIE  =29;
public static final int _CONFIG_ACTION_SKILL_UI_STONE  =30;
public static final int _CONFIG_ACTION_SKILL_UI_SHOTGUN  =31;
public static final int _CONFIG_ACTION_SKILL_UI_LAZER =  32;
public static final int _CONFIG_ACTION_SKILL_UI_MENGHO  =33;
public static final int _CONFIG_ACTION_SKILL_UI_BEBONG  =34;
public static final int _CONFIG_ACTION_SKILL_UI_POKROYOL =  35;
public static final int _CONFIG_ACTION_SKILL_COOLTIME   =  36;
public static final int _CONFIG_ACTION_RESULT_NUM   =  37;
public static final int _CONFIG_ACTION_RESULT  =38;
public static final int _CONFIG_ACTION_TITLE_FIRE  =39;
public static final int _CONFIG_ACTION_HOTMENU_STORE  =40;
public static final int _CONFIG_ACTION_HOTMENU_STATUS  =41;
public static final int _CONFIG_ACTION_HOTMENU_SKILL  =42;
public static final int _CONFIG_ACTION_HOTMENU_SKILL_POINT  =43;
public static final int _CONFIG_ACTION_HOTMENU_ITEM  =44;
public static final int _CONFIG_ACTION_HOTMENU_QUEST =  45;
public static final int _CONFIG_ACTION_HOTMENU_SYSTEM   =46;
public static final int _CONFIG_ACTION_HOTMENU_RESULT =  47;
public static final int _CONFIG_ACTION_HOTMENU_WEAPON_TAP  =48;
public static final int _CONFIG_ACTION_HOTMENU_BOOK_TAP  =49;
public static final int _CONFIG_ACTION_HOTMENU_STATUS_BAR_ON  =50;
public static final int _CONFIG_ACTION_HOTMENU_STATUS_BAR_OFF  =51;
public static final int _CONFIG_ACTION_HOTMENU_STATUS_BUTTON_OFF  =52;
public static final int _CONFIG_ACTION_HOTMENU_STATUS_BUTTON_ON  =53;
public static final int _CONFIG_ACTION_HOTMENU_QUSTION =  54;
public static final int _CONFIG_ACTION_HOTMENU_LEVEL =  55;
public static final int _CONFIG_ACTION_HOTMENU_PETSTONE =  56;
public static final int _CONFIG_ACTION_HOTMENU_MULTI =  57;
public static final int _CONFIG_ACTION_HOTMENU_EXP_DIV =  58;
public static final int _CONFIG_ACTION_HOTMENU_POTAL_R =  59;
public static final int _CONFIG_ACTION_HOTMENU_POTAL_L =  60;
public static final int _CONFIG_ACTION_HP =  61;
public static final int _CONFIG_ACTION_MP =  62;

      /**
       * Tab indices stored in nCursor. Their 0 to 4 order is also the left-to-right order of the
       * tab strip, 30 pixels apart, and the loops over five tabs and the wrap between SYSTEM and
       * STORE rely on these values being contiguous.
       */
      public final int _CONFIG_STATE_STORE = 0;
      public final int _CONFIG_STATE_STATUS = 1;
      public final int _CONFIG_STATE_SKILL = 2;
      public final int _CONFIG_STATE_BOOK = 3;
      public final int _CONFIG_STATE_SYSTEM = 4;
      public final int _CONFIG_STATE_MAX = 5;

      /**
       * Values of nDepth: DEPTH_1 is the tab strip itself and the other levels belong to each
       * tab's own screens. Some code writes the raw numbers 0 and 1, which equal DEPTH_1 and
       * DEPTH_2.
       */
      public final int _CONFIG_STATE_DEPTH_1 = 0;
      public final int _CONFIG_STATE_DEPTH_2 = 1;
      public final int _CONFIG_STATE_DEPTH_3 = 2;
      public final int _CONFIG_STATE_DEPTH_4 = 3;
      public final int _CONFIG_STATE_DEPTH_5 = 4;

/**
 * Skill dialog kinds held in nSubState while the skill tab is at DEPTH_5. COMFORM, whose value is
 * 0, also serves as the index of the yes button in nSubCusor4 and in the end-game prompts.
 */
public final int _CONFIG_STATE_SKILL_COMFORM  =0;
public final int _CONFIG_STATE_SKILL_CANLEARN  =1;
public final int _CONFIG_STATE_SKILL_NOPOINT  =2;
public final int _CONFIG_STATE_SKILL_FULL  =3;
public final int _CONFIG_STATE_SKILL_LEARNSUCCESS  =4;

/**
 * Store dialog kinds held in nSubState while the store tab is at DEPTH_3. GameConfig_Store_KeyProc
 * tests and assigns many of them by their raw numbers, so renumbering these breaks that handler.
 */
public final int _CONFIG_STATE_STORE_NORMAL  =0;
public final int _CONFIG_STATE_STORE_NOPETSTONE  =1;
public final int _CONFIG_STATE_STORE_CONNECT  =2;
public final int _CONFIG_STATE_STORE_WAKE_SUCCESS  =3;
public final int _CONFIG_STATE_STORE_UPGRADE_SUCCESS  =4;
public final int _CONFIG_STATE_STORE_UPGRADE_FAIL  =5;
public final int _CONFIG_STATE_STORE_CANNOT_UPGRADE  =6;
public final int _CONFIG_STATE_STORE_PETSTONE_BUY_SUCCESS  =7;
public final int _CONFIG_STATE_STORE_PET_IS_WAKED_YET = 8;
public final int _CONFIG_STATE_STORE_ERROR  =9;
public final int _CONFIG_STATE_STORE_ERROR_MSG =  10;

/**
 * Weapon groups selected by nSubCusor[SKILL]; a skill id is group times 10 plus its row, so each
 * group owns ten ids, for example group 2 row 4 is id 24.
 */
public final int _CONFIG_STATE_SKILL_SWORD  =0;
public final int _CONFIG_STATE_SKILL_GLOBE  =1;
public final int _CONFIG_STATE_SKILL_GUN  =2;

/**
 * Sub-tabs of the system tab, held in nSubCusor[SYSTEM] and drawn top to bottom in this order.
 */
public final int _CONFIG_STATE_SYSTEM_END  =0;
public final int _CONFIG_STATE_SYSTEM_HELP  =1;
public final int _CONFIG_STATE_SYSTEM_CONFIG  =2;

/**
 * Sub-tabs of the book tab, held in nSubCusor[BOOK]: the item list and the quest list, each
 * browsed over 50 entries.
 */
public final int _CONFIG_STATE_BOOK_ITEM  =0;
public final int _CONFIG_STATE_BOOK_QUEST  =1;


public final int _SKILL_WAYLIST_NONE = -1;
public final int _SKILL_WAYLIST_UP  =0;
public final int _SKILL_WAYLIST_RIGHT  =1;
public final int _SKILL_WAYLIST_DOWN  =2;
public final int _SKILL_WAYLIST_LEFT  =3;
public final int _SKILL_WAYLIST_MAX  =4;

public final int _MONEY_ITEM_HPMPFULL   =  0;
public final int _MONEY_ITEM_NOHPMP   =  1;
public final int _MONEY_ITEM_EXPUP   =  2;
public final int _MONEY_ITEM_HPMP100   =  3;
public final int _MONEY_ITEM_HPMP200   =  4;
public final int _MONEY_ITEM_HPMP500   =  5;

      /**
       * Label of the single OK button used by the store result dialogs and the skill message
       * dialogs.
       */
      public String g_TextOk;




/**
 * Icon offsets {x, y} for the skill layout, one row per skill id weapon*10+i, so thirty rows cover
 * the three weapon groups; GameConfig_DrawSkill_Basic adds its nX and nY to them, for example id 1
 * at {38,100} with nX 10 draws at x 48.
 */
public short[][] g_SkillXY = {{3,82},{38,100},{38,66},{73,100},{108,82},{3,19},{38,36},{38,3},{73,36},{73,3},
		{3,85},{38,85},{73,102},{73,69},{73,36},{108,69},
		{3,22},{38,22},{108,36},{108,3},
		{3,82},{38,82},{73,36},{73,65},{73,94},{109,82},
		{3,20},{38,36},{38,3},{108,50},
		};
      /**
       * Creates the menu record and takes the main canvas from its static field, which therefore
       * has to be set before construction; the other subsystem references stay null until init().
       */
      public GameConfigF() {
         g_Config = new GAME_CONFIG();
         g_TextOk = "确认";
         g_MainCanvas = cGameCanvas.g_MainCanvas;
}





      /**
       * Copies the canvas's subsystem references into fields. Each is taken once, so the canvas
       * must have built all of them before this runs, and a subsystem the canvas replaces later is
       * not seen here.
       */
      public void init() {
         g_PublicFunc = g_MainCanvas.g_PublicFunc;
         g_WookSpr = g_MainCanvas.g_WookSpr;
         g_GameState = g_MainCanvas.g_GameState;
         g_HU2D = g_MainCanvas.g_HU2D;
         g_HUAppInf = g_MainCanvas.g_HUAppInf;
         g_WookSound = g_MainCanvas.g_WookSound;
         g_ImageCacher = g_MainCanvas.g_ImageCacher;
         g_Hero = g_MainCanvas.g_Hero;
         g_Entity = g_MainCanvas.g_Entity;
         g_Object = g_MainCanvas.g_Object;
         g_Quest = g_MainCanvas.g_Quest;
      }




      /**
       * Prepares a menu session: records the real screen size and its center in PublicFunc,
       * returns to the tab strip, loads the five pet sprites and the help text, and forces the
       * system tab in world 38. nCursor is otherwise left as it was, so the menu reopens on the
       * last tab used.
       */
      public void GameConfig_Init() {
    	  g_PublicFunc.g_nWidth = cGameCanvas.REAL_WIDTH;
    	  g_PublicFunc.g_nHeight = cGameCanvas.REAL_HEIGHT;
    	  g_PublicFunc.g_nHx = g_PublicFunc.g_nWidth/2;
    	  g_PublicFunc.g_nHy = g_PublicFunc.g_nHeight/2;

                  // Every session starts at the tab strip, whatever depth the previous one ended
                  // at.
                  g_Config.nDepth = _CONFIG_STATE_DEPTH_1;
                  
                  // Sprite slots 0 to 4 match the five pets drawn by the store grid; each frame
                  // state is reset so its animation starts from the first frame.
                  // GameConfig_Release frees exactly these five.
                  for( int i=0; i<5; i++ ){
                        g_WookSpr.WookSpr_Load( "pet", i, g_Config.stPetSpr[i] );
                       g_WookSpr.WookSpr_FrameInit( g_Config.stPetCurrent[i] );
                  }
                  g_GameState.StateMain_Help_Data_Load();
                  
                  // world 38 is the practice map, only the system tab is usable there
                  if(g_PublicFunc.m_sSaveData.nWorldIndex == 38){
					g_Config.nCursor = _CONFIG_STATE_SYSTEM;
				  }
                  // Drops the cached RGB image data and asks the canvas to collect garbage right
                  // after the pet sprites have been loaded.
                  g_HU2D.g_ImageRGBData = null;
                       g_MainCanvas.gc();
      }






      /**
       * Ends a menu session: save data and hero are persisted before anything is freed, then the
       * five pet sprites and the help data loaded by GameConfig_Init are released.
       */
      public void GameConfig_Release() {
		 g_PublicFunc.SaveData();
         g_PublicFunc.SaveHero();
           
           g_WookSpr.WookSpr_Relese(g_Config.stPetSpr[0]);
           g_WookSpr.WookSpr_Relese(g_Config.stPetSpr[1]);
           g_WookSpr.WookSpr_Relese(g_Config.stPetSpr[2]);
           g_WookSpr.WookSpr_Relese(g_Config.stPetSpr[3]);
           g_WookSpr.WookSpr_Relese(g_Config.stPetSpr[4]);
           
           g_GameState.StateMain_Help_Data_Relese();
      }









      /**
       * Per-frame update: advances pet animation only while the store tab shows its pet grid, then
       * ticks two GameState menu counters, where g_nMenuCount3 stops at 4 while g_nMenuCount2
       * keeps growing.
       */
      public void GameConfig_FrameMove() {
            switch (g_Config.nCursor) {
                 case _CONFIG_STATE_STORE :
                       if (g_Config.nDepth==_CONFIG_STATE_DEPTH_2 )
                       {
                             // Only DEPTH_2 of the store shows animated pets; at other tabs and
                             // depths each pet keeps the frame it stopped on.
                             for( int i=0; i<5; i++ ){
                                 g_WookSpr.WookSpr_SetNextFrame( g_Config.stPetSpr[i], g_Config.stPetCurrent[i]  );
                             }
                       }
                       break;
			   }
			   g_GameState.g_nMenuCount2++;
			   g_GameState.g_nMenuCount3++;
			   if(g_GameState.g_nMenuCount3>4)
			   	   g_GameState.g_nMenuCount3 = 4;
      }








      /**
       * Key releases are ignored; this always returns false.
       */
      public boolean StateConfig_KeyProcRelease(Int pKey) 
      {
            return false;
      }
      
      /**
       * Handles a key press for the whole menu: at DEPTH_1 it moves between tabs and sub-tabs or
       * enters a tab, and deeper it hands the key to the current tab's handler. The key is then
       * cleared by setting pKey.value to 0, except on the two early returns for leaving the menu
       * and for the system tab, which leave it set. Returns true when the menu pops itself, or
       * whatever GameConfig_System_KeyProc returns for the system tab; false otherwise.
       */
      public boolean StateConfig_KeyProcPressed(Int pKey) 
      {
            // A value of 0 means no key; a nonzero g_nKeyRepeated makes the press ignored as well,
            // so only fresh presses act.
            if ( pKey.value==0 )
                  return false;
            if (g_HUAppInf.g_nKeyRepeated.value!=0)
                  return false;
            
            else
            {
            	  g_PublicFunc.Wook_SoundKey(pKey);
				 if (g_Config.nDepth == _CONFIG_STATE_DEPTH_1) {
					 byte[] nMaxCursor = { 5, 2, 2, 1, 2 };
					 switch (pKey.value) {
						// Keys -8 or -7 leave the menu: the configuration is saved first, then the
						// game state is popped, and true is returned before the key is cleared.
						case -8:
						case -7:
							g_PublicFunc.SaveConfigData();

							g_HUAppInf.HUINF_PopGameState();
							return true;
						// Keys -5 or 15 enter the current tab; in world 38 only the system tab can
						// be entered. The row and scroll slots for the current sub-selection are
						// zeroed so the tab opens at its first row.
						case -5:
						case 15:
							if (g_PublicFunc.m_sSaveData.nWorldIndex == 38 && g_Config.nCursor != _CONFIG_STATE_SYSTEM)
								break;
							g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = 0;
							g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] = 0;
							g_Config.nDepth = 1;

							// Where each tab lands: status is drawn the same at every depth, so
							// depth returns to 0 and later keys keep working on the tab strip;
							// store stays at DEPTH_2, its pet grid; skill, book and system jump to
							// DEPTH_3, their list or page, with the sub-tab already chosen on the
							// strip.
							if (g_Config.nCursor == _CONFIG_STATE_STATUS) {
								g_Config.nDepth = 0;
							} else if (g_Config.nCursor != _CONFIG_STATE_STORE) {
								g_GameState._SetCusor_Visible(true);
								g_Config.nDepth = _CONFIG_STATE_DEPTH_3;
								g_WookSound.WookSound_Play(43, false,5);
							}else{
								g_GameState._SetCusor_Visible(true);
								g_WookSound.WookSound_Play(43, false,5);
							}
							break;
						// Keys -4 or 16 step to the next tab, wrapping from SYSTEM to STORE. The
						// new tab's sub-selection is set to 0 and then slot 0 of nSubCusor2, 3 and
						// 4 is zeroed, so every tab opens at its first sub-tab and row.
						case -4:
						case 16:
							g_Config.nCursor++;
							if (g_Config.nCursor > _CONFIG_STATE_SYSTEM)
								g_Config.nCursor = _CONFIG_STATE_STORE;
							g_Config.nSubCusor[g_Config.nCursor] = 0;
							g_Config.nSubCusor4[g_Config.nSubCusor[g_Config.nCursor]] = 0;
							g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] = 0;
							g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = 0;
							g_WookSound.WookSound_Play(44, false,5);
							break;
						// Keys -3 or 14 step to the previous tab, wrapping from STORE to SYSTEM,
						// with the same resets as the forward step.
						case -3:
						case 14:
							g_Config.nCursor--;
							if (g_Config.nCursor < _CONFIG_STATE_STORE)
								g_Config.nCursor = _CONFIG_STATE_SYSTEM;
							g_Config.nSubCusor[g_Config.nCursor] = 0;
							g_Config.nSubCusor4[g_Config.nSubCusor[g_Config.nCursor]] = 0;
							g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] = 0;
							g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = 0;
							g_WookSound.WookSound_Play(44, false,5);
							break;
						// Keys -2 or 18 move the sub-tab selection forward for every tab but the
						// store, over 2 entries on the book tab and 3 elsewhere; the store's
						// selection is its pet grid, handled at DEPTH_2.
						case -2:
						case 18:
							if (g_Config.nCursor != _CONFIG_STATE_STORE) {
								g_Config.nSubCusor[g_Config.nCursor] = g_PublicFunc.MoveCursor(g_Config.nSubCusor[g_Config.nCursor], g_Config.nCursor != _CONFIG_STATE_BOOK ? 3 : 2, true);
								g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = 0;
								g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] = 0;
								g_WookSound.WookSound_Play(44, false,5);
							}
							break;
						// Keys -1 or 12 move the sub-tab selection backward with the same counts
						// and the same resets of the row and scroll slots.
						case -1:
						case 12:
							if (g_Config.nCursor != _CONFIG_STATE_STORE) {
								g_Config.nSubCusor[g_Config.nCursor] = g_PublicFunc.MoveCursor(g_Config.nSubCusor[g_Config.nCursor], g_Config.nCursor != _CONFIG_STATE_BOOK ? 3 : 2, false);
								g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = 0;
								g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] = 0;
								g_WookSound.WookSound_Play(44, false,5);
							}
							break;
						}
					 }
					 else {
						 // Below the tab strip the key goes to the current tab's handler; the
						 // status tab has none, since entering it keeps depth at 0.
						 switch (g_Config.nCursor) {
						 case _CONFIG_STATE_SYSTEM:
							 // Returned directly, so a key handled by the system tab skips the
							 // clearing of pKey.value below.
							 return GameConfig_System_KeyProc(pKey);
						 case _CONFIG_STATE_STORE:
							 GameConfig_Store_KeyProc(pKey);
							 break;
						 case _CONFIG_STATE_SKILL:
							 // The skill tab has three handlers chosen by depth: the group and
							 // list screens at DEPTH_2 and DEPTH_3, the skill detail at DEPTH_4
							 // and the spend-a-point dialog at DEPTH_5.
							 if (g_Config.nDepth == _CONFIG_STATE_DEPTH_2 || g_Config.nDepth == _CONFIG_STATE_DEPTH_3)
							 {
								 GameConfig_Skill_KeyProc(pKey);
							 }else if (g_Config.nDepth == _CONFIG_STATE_DEPTH_4)
							 {
								 GameConfig_Skill_Contents_KeyProc(pKey);
							 }
							 else if( g_Config.nDepth == _CONFIG_STATE_DEPTH_5)
							 {
								 GameConfig_Skill_Contents_Conform_KeyProc(pKey);
							 }
							 break;
						 case _CONFIG_STATE_BOOK:
							 GameConfig_BookKeyProc(pKey);
							 break;
						 }
					 }
			 // Marks the key consumed so the same press is not acted on again.
			 pKey.value = 0;

			}	
                  return false;
                  
      }
      /**
       * Draws the shared background and tab strip first, then either the world 38 notice for a
       * blocked tab or the current tab's panel on top of it.
       */
      public void GameConfig_Render(int nElapsedTime)
      {
            GameConfig_DrawBasicBg();
            // In world 38 every tab other than system gets a framed notice instead of its content,
            // matching the key handler that refuses to enter those tabs.
            if(g_PublicFunc.m_sSaveData.nWorldIndex == 38 && g_Config.nCursor !=  _CONFIG_STATE_SYSTEM){
				int nX;
				int nY;
				int size=0;

				nX = g_HU2D.HU2D_GetScreenWidth() >> 1;
				nY = g_HU2D.HU2D_GetScreenHeight() >> 1;

				
			
				// The offsets -61-26+12 put the 150-wide frame at nX-75, centered on the screen;
				// each following rectangle steps one pixel in and shrinks to form the layered
				// border.
				int x =nX-61-26+12;
				int y = nY-63;
				g_HU2D.HU2D_DrawRect(x, y, 150, 145, 
						g_HU2D.HU2D_MAKERGB(89, 46, 30),
						size, 16);
				g_HU2D.HU2D_DrawRect(nX-60-26+12, nY-62, 148, 143, 
						g_HU2D.HU2D_MAKERGB(255, 255, 255), size, 16);
				g_HU2D.HU2D_DrawFillRect(nX-59-26+12, nY-61, 147, 142, 
						g_HU2D.HU2D_MAKERGB(255, 216, 139)
						);

				g_HU2D.HU2D_DrawRect(nX-57-26+12, nY-59, 142, 137, 
						g_HU2D.HU2D_MAKERGB(176, 131, 108),
						size, 16);
				g_HU2D.HU2D_DrawFillRect(nX-56-26+12, nY-58, 141, 136, 
						g_HU2D.HU2D_MAKERGB(254, 249, 157)
						);
				// The two lines state that only part of the features can be used in practice mode,
				// drawn centered at nX and 20 pixels apart.
				String cString_Text = "在练习模式只能";
				g_PublicFunc.HO_DrawEffectText(nX,nY-20,cString_Text,g_HU2D.HU2D_MAKERGB(255, 0, 0),0,0,1,true);

				cString_Text = "使用一部分功能";
				g_PublicFunc.HO_DrawEffectText(nX,nY,cString_Text,g_HU2D.HU2D_MAKERGB(255, 0, 0),0,0,1,true);

          }else{
				switch (g_Config.nCursor)
				{
				case _CONFIG_STATE_SYSTEM :
					GameConfig_DrawSystem();
					// Only the system tab advances GameState's own frame state, and it does so
					// from the render call, once per drawn frame, rather than from
					// GameConfig_FrameMove.
					g_GameState._FrameMove();
					break;
				case _CONFIG_STATE_STATUS :
					GameConfig_DrawStatus();
					break;
				case _CONFIG_STATE_STORE :
					GameConfig_DrawStore();
					break;
				case _CONFIG_STATE_BOOK :
					GameConfig_DrawBook();
					break;
				case _CONFIG_STATE_SKILL :
					GameConfig_DrawSkill();
					break;
				}
			}
                       
      }
      public void GameConfig_AppResume(){
               
      }
      /**
       * Pauses sound when the app pauses; GameConfig_AppResume has no matching call.
       */
      public void GameConfig_AppPause(){
    	  g_WookSound.WookSound_Pause();
      }











/**
 * Draws the frame shared by all tabs: a 17-pixel title strip above a 173-pixel body, both 160 wide
 * and centered, then the five tab buttons across the strip. Inactive tabs are drawn first and the
 * current tab last, so the current tab sits on top and joins the body.
 */
public void GameConfig_DrawBasicBg()
{
	  int nDrawX;
	  int nDrawY;
	  
	  nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
	  nDrawY = g_HU2D.HU2D_GetScreenHeight() >> 1;
	  
	  g_HU2D.HU2D_DrawRect(nDrawX-80, nDrawY-67-17,160,17,
				g_HU2D.HU2D_MAKERGB(89, 46, 30),
			  0,16);
      g_HU2D.HU2D_DrawRect(nDrawX-79, nDrawY-66-17,158,17,
              g_HU2D.HU2D_MAKERGB(255, 255, 255),
              0, 16);
      g_HU2D.HU2D_DrawFillRect(nDrawX-78, nDrawY-65-17,157,18,
    		  g_HU2D.HU2D_MAKERGB(251, 226, 159)
    		  );
	  
	  g_HU2D.HU2D_DrawRect(nDrawX-80, nDrawY-67,160,173,
    		    g_HU2D.HU2D_MAKERGB(89, 46, 30),
				0,16);
	  g_HU2D.HU2D_DrawRect(nDrawX-79, nDrawY-66,158,171,
			  g_HU2D.HU2D_MAKERGB(251, 226, 159),
			  0, 16);
      
	  g_HU2D.HU2D_DrawRect(nDrawX-78, nDrawY-65,156,169,
    		  g_HU2D.HU2D_MAKERGB(89, 46, 30),
      		  0,16);
      
      g_HU2D.HU2D_DrawFillRect(nDrawX-77, nDrawY-64,155,168,
    		  g_HU2D.HU2D_MAKERGB(203, 160, 98)
    		  );
	  // Each non-current tab gets a dark square, the inactive button and icon ICON_STORE+i; tab 3,
	  // for example, starts at x offset -70+90 = +20. In world 38 all five are drawn inactive, and
	  // the current tab is still drawn over them below.
	  for( int i=0; i<5; i++ ){
		  if( g_Config.nCursor != i || (g_PublicFunc.m_sSaveData.nWorldIndex == 38))
		  {
			  g_HU2D.HU2D_DrawLine( nDrawX-70+(i*30), nDrawY-81+4, nDrawX-59+(i*30)+3, nDrawY-81+3, 
              g_HU2D.HU2D_MAKERGB(200, 160, 96),
              0, 16 );
			  g_HU2D.HU2D_DrawFillRect( nDrawX-63+(i*30), nDrawY-77, 10, 9, 
					  g_HU2D.HU2D_MAKERGB(106, 49, 42 ));
			  g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 1, 0, nDrawX-59+(i*30), nDrawY-67, false );
			  g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, (short)(_CONFIG_ACTION_ICON_STORE+i), 0, nDrawX-59+(i*30), nDrawY-66, false );
		  }
	  }
	  // The current tab is wider (20 against 10) and filled with the body color so it reads as
	  // attached to the panel; its icon is TAP_OFF_STORE plus the tab, for example 8+2 = 10 for
	  // the skill tab.
	  g_HU2D.HU2D_DrawLine( nDrawX-70+(g_Config.nCursor*30), nDrawY-80, nDrawX-59+(g_Config.nCursor*30)+14, nDrawY-80, 
              g_HU2D.HU2D_MAKERGB(88, 44, 24),
              0, 16 );
      g_HU2D.HU2D_DrawFillRect( nDrawX-70+(g_Config.nCursor*30), nDrawY-79, 20, 13, 
    		  g_HU2D.HU2D_MAKERGB(203, 160, 98));
      g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 0, 0, nDrawX-59+(g_Config.nCursor*30), nDrawY-65, false );
      g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, (short)(_CONFIG_ACTION_TAP_OFF_STORE+g_Config.nCursor), 0, nDrawX-59+(g_Config.nCursor*30), nDrawY-64, false );
}

/**
 * Draws the store tab. At DEPTH_1 and DEPTH_2 it shows the grid of five pets and the pet stone
 * count, plus at DEPTH_2 the selection frame and the selected pet's name and current-level text;
 * at DEPTH_3 it draws the dialog named by nSubState.
 */
public void GameConfig_DrawStore(){
      String cString_Text;
      int nDrawY;
      // nSubDepth is the selected pet (0 to 4) and nSubDepth2 the option chosen in the NORMAL
      // dialog, 0 for the left option and 1 for the right; both come from the shared sub-cursor
      // arrays.
      byte nSubDepth = (byte)( g_Config.nSubCusor[g_Config.nCursor]);
      byte nSubDepth2 = (byte)( g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]);
	  int nDrawX;
      
      // Layer rectangle of digit action NUM0, passed to every Wook_DrawImgNum call here as the
      // glyph cell for image 278.
      HU_RECT stRect = g_WookSpr.WookSpr_GetLayerRect( g_Config.stConfigSpr, _CONFIG_ACTION_NUM0, 0, 0 );
      nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
	  nDrawY = g_HU2D.HU2D_GetScreenHeight() >> 1;
	  
      switch (g_Config.nDepth) {
               case _CONFIG_STATE_DEPTH_1:
               case _CONFIG_STATE_DEPTH_2:
                    // Outer frame, white inset and fill form the panel; the dark band below them
                    // holds the pet grid, the pale band under it the name and description, and the
                    // small box at the bottom the pet stone count.
                    g_HU2D.HU2D_DrawRect(nDrawX-61-14, nDrawY-63, 150, 145, 
                  			g_HU2D.HU2D_MAKERGB(89, 46, 30),
    						0,16);

    				g_HU2D.HU2D_DrawRect(nDrawX-60-14, nDrawY-62, 148, 143, 
    						  g_HU2D.HU2D_MAKERGB(255, 255, 255),
    				          0, 16);
    				g_HU2D.HU2D_DrawFillRect(nDrawX-59-14, nDrawY-61, 147, 142, 
    						g_HU2D.HU2D_MAKERGB(255, 216, 139));
    				
    				g_HU2D.HU2D_DrawFillRect(nDrawX-56-16, nDrawY-60, 145, 64, 
    						g_HU2D.HU2D_MAKERGB(89, 46, 30));
    				g_HU2D.HU2D_DrawRect(nDrawX-57-16, nDrawY-6+11, 146,76, 
		  					g_HU2D.HU2D_MAKERGB(176, 131, 108),
      						0,16);
    				g_HU2D.HU2D_DrawFillRect(nDrawX-56-16, nDrawY-6+1+11,  145, 75,
      						g_HU2D.HU2D_MAKERGB(254, 249, 157)
      						);

      				g_HU2D.HU2D_DrawRect(nDrawX-40, nDrawY+83, 80, 15, 
      							g_HU2D.HU2D_MAKERGB(176, 131, 108),
      	      						0,16);
      	    				g_HU2D.HU2D_DrawFillRect(nDrawX+2-40, nDrawY+2+83,  
      	    						77, 12, 
      	      						g_HU2D.HU2D_MAKERGB(176, 131, 108)
      	      						);

                    // First pass draws the tiles in a zigzag: x steps 20 per pet and odd pets drop
                    // 30, so pet 0 is at (-56, -59) from center and pet 1 at (-36, -29). Open pets
                    // show their sprite and level; locked pets show only the question-mark action.
                    for( int i=0; i<5; i++ )
                    {
                    	int nX = nDrawX-56+(i*20);
                        int nY = nDrawY-59;
                		
                		if(i%2==1)
                			nY +=30;
                        if (g_PublicFunc.m_sSaveData.isPetOpen[i]){

							g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, _CONFIG_ACTION_HOTMENU_QUSTION, 0, nX, nY, false );
				   			g_HU2D.HU2D_DrawFillRect( nX+2, nY+2, 28, 26, g_HU2D.HU2D_MAKERGB(89, 46, 30));
				   			// The pet currently in use is drawn on a lighter fill with sprite
				   			// action 1, the others with action 0, both at the frame the FrameMove
				   			// animation reached.
				   			if(g_PublicFunc.m_sSaveData.nPetIndex==i)
				   			{
				   				g_HU2D.HU2D_DrawFillRect( nX+2, nY+2, 28, 26, g_HU2D.HU2D_MAKERGB(176, 131, 108));
				   				g_WookSpr.WOOKSPR_DrawFrame(g_Config.stPetSpr[i], 1 , g_Config.stPetCurrent[i].nCurrentFrame, nX+17, nY+30, false);
				   			}
				   			else
				                g_WookSpr.WOOKSPR_DrawFrame(g_Config.stPetSpr[i], 0 , g_Config.stPetCurrent[i].nCurrentFrame, nX+17, nY+30, false);
				   			
			                    // Levels are stored from 0, so 1 is added for display; a stored 4
			                    // shows as 5.
			                    g_PublicFunc.Wook_DrawImgNum(g_PublicFunc.m_sSaveData.nPetLevel[i]+1, nX+24, nY+20, 
									   g_ImageCacher.ImageCacher_GetImage(278, true), stRect, 0, 0);
                        }
                        else {
							g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, _CONFIG_ACTION_HOTMENU_QUSTION, 0, nX, nY, false );
						}
                        
                    }

                    // Second pass draws the red double frame around the selected pet after every
                    // tile, so nothing from the first pass covers it; it appears only at DEPTH_2.
                    for( int i=0; i<5; i++ )
                    {
                    	int nX = nDrawX-56+(i*20);
                        int nY = nDrawY-59;
                		
                		if(i%2==1)
                			nY +=30;
						if( g_Config.nDepth==_CONFIG_STATE_DEPTH_2 && nSubDepth == i )
						{
									  
							g_HU2D.HU2D_DrawRect( nX,nY-1,32,30,
									  g_HU2D.HU2D_MAKERGB(255, 0, 0),
									  0,16);
							g_HU2D.HU2D_DrawRect( nX-1,nY-2,34,32,
									  g_HU2D.HU2D_MAKERGB(255, 0, 0),
									  0,16);
							  
						}
                    }
      				// Pet stone count; both the summon and the upgrade option spend from it.
      				g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, _CONFIG_ACTION_HOTMENU_PETSTONE, 0, nDrawX-30, nDrawY+84, false );
      				g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, _CONFIG_ACTION_HOTMENU_MULTI, 0, nDrawX-3, nDrawY+88, false );
      				g_PublicFunc.Wook_DrawImgNum(g_PublicFunc.m_sSaveData.nPetStone, nDrawX+20, nDrawY+87, 
														   g_ImageCacher.ImageCacher_GetImage(278, true), stRect, 0, 0);

                    // The name is shown for any selected pet, the level description only for an
                    // open pet, chosen by that pet's stored level.
                    if(g_Config.nDepth==_CONFIG_STATE_DEPTH_2){
                          cString_Text = g_Hero.g_HeroPetData[nSubDepth].cName;
                          g_PublicFunc.HO_DrawEffectText(nDrawX-47-12, nDrawY+17-10, cString_Text,0, 
                                     0, 0, 0, false);
                    	  if (g_PublicFunc.m_sSaveData.isPetOpen[nSubDepth]){
							cString_Text = g_Hero.g_HeroPetData[nSubDepth].nTextMemId[g_PublicFunc.m_sSaveData.nPetLevel[nSubDepth]];
							g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47-21, nDrawY+17+14-8, 18, 12, 
									null, 
									0, 0, 0, 
									0, false );							  

                    	  }

                    }
                     break;
                     
               // Dialog drawn after a pet is entered; each case repeats the same frame and differs
               // in text and buttons. ERROR, ERROR_MSG and PETSTONE_BUY_SUCCESS draw only the
               // frame and the OK button, with no text.
               case _CONFIG_STATE_DEPTH_3:
					 switch(g_Config.nSubState){
					 case _CONFIG_STATE_STORE_NORMAL:
						 g_HU2D.HU2D_DrawRect(nDrawX-61-14, nDrawY-63, 150, 145, 
								 g_HU2D.HU2D_MAKERGB(89, 46, 30), 0,16);
						 g_HU2D.HU2D_DrawRect(nDrawX-60-14, nDrawY-62, 148, 143, 
								 g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-59-14, nDrawY-61, 147, 142, 
								 g_HU2D.HU2D_MAKERGB(255, 216, 139));
						 g_HU2D.HU2D_DrawRect(nDrawX-57-14, nDrawY-59, 142, 118, 
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0,16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-56-14, nDrawY-58,  141, 117,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 // Option 0 shows the summon prompt with the highlight box under the left
						 // button; option 1 shows the next-level text, or the fully grown message
						 // once level reaches 5, with the box under the right button.
						 if(nSubDepth2 == 0){
							 cString_Text = "使用精灵石让" + g_Hero.g_HeroPetData[nSubDepth].cName + "醒来。";
							 g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47-20, nDrawY-50, 18, 12,
									 null, 0, 0, 0, 0, false );
							 g_HU2D.HU2D_DrawRect(nDrawX-62, nDrawY+62, 42, 19,
									 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0, 16);
							 g_HU2D.HU2D_DrawFillRect(nDrawX-61, nDrawY+63,  41, 18,
									 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 }else{
							 if(g_PublicFunc.m_sSaveData.nPetLevel[ nSubDepth ]< 5){
								 // Reads the text for index level+1, the next level, which is why
								 // the guard above keeps level below 5.
								 String cString_Text2 = g_Hero.g_HeroPetData[ nSubDepth ].nTextMemId[ g_PublicFunc.m_sSaveData.nPetLevel[ nSubDepth ]+1];
								 g_PublicFunc.Wook_DrawMultilineText(g_Hero.g_HeroPetData[ nSubDepth ].cName, nDrawX-47-19, nDrawY-50, 18, 12, 
										 null, 0, 0, 0, 0, false );
								 g_PublicFunc.Wook_DrawMultilineText(cString_Text2, nDrawX-47-19, nDrawY-50+20, 18, 12, 
										 null, 0, 0, 0, 0, false );
							 }else{
								 cString_Text = "不能继续成长了";
								 g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47-19, nDrawY-50, 18, 12, 
										 null, 0, 0, 0, 0, false );
							 }
							 g_HU2D.HU2D_DrawRect(nDrawX+19, nDrawY+62, 42, 19,
									 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0, 16);
							 g_HU2D.HU2D_DrawFillRect(nDrawX+20, nDrawY+63,  41, 18,
									 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 }
						 // The last flag of HO_DrawEffectText is true for the selected option,
						 // matching the highlight box drawn above.
						 g_PublicFunc.HO_DrawEffectText(nDrawX-45, nDrawY+65-2, "召唤", g_HU2D.HU2D_MAKERGB(89, 46, 30),
								 0, 16, 1, nSubDepth2 == 0);
						 g_PublicFunc.HO_DrawEffectText(nDrawX+35, nDrawY+65-2, "培养", g_HU2D.HU2D_MAKERGB(89, 46, 30),
								 0, 16, 1, nSubDepth2 != 0);
						 break;
					 case _CONFIG_STATE_STORE_CONNECT:
						 g_HU2D.HU2D_DrawRect(nDrawX-61-14, nDrawY-63, 150, 145, 
								 g_HU2D.HU2D_MAKERGB(89, 46, 30), 0,16);
						 g_HU2D.HU2D_DrawRect(nDrawX-60-14, nDrawY-62, 148, 143, 
								 g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-59-14, nDrawY-61, 147, 142, 
								 g_HU2D.HU2D_MAKERGB(255, 216, 139));
						 g_HU2D.HU2D_DrawRect(nDrawX-57-14, nDrawY-59, 142, 123, 
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0,16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-56-14, nDrawY-58,  141, 122,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						  cString_Text = "接续中…";
						  g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47-19, nDrawY-50, 18, 12,
								  null, 0, 0, 0, 0, false );
						 break;
					 case _CONFIG_STATE_STORE_NOPETSTONE:
						 g_HU2D.HU2D_DrawRect(nDrawX-61-14, nDrawY-63, 150, 145, 
								 g_HU2D.HU2D_MAKERGB(89, 46, 30), 0,16);
						 g_HU2D.HU2D_DrawRect(nDrawX-60-14, nDrawY-62, 148, 143, 
								 g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-59-14, nDrawY-61, 147, 142, 
								 g_HU2D.HU2D_MAKERGB(255, 216, 139));
						 g_HU2D.HU2D_DrawRect(nDrawX-57-14, nDrawY-59, 142, 118, 
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0,16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-56-14, nDrawY-58,  141, 117,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 cString_Text = "没有剩余的精灵石。";
						 g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47-22, nDrawY-50, 18, 12,
								 null, 0, 0, 0, 0, false );
						 g_HU2D.HU2D_DrawRect(nDrawX-21, nDrawY+62, 42, 19,
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-20, nDrawY+63,  41, 18,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 g_PublicFunc.HO_DrawEffectText(nDrawX, nDrawY+65, "确定", g_HU2D.HU2D_MAKERGB(89, 46, 30),
								 0, 16, 1, true);
						 break;
					 case _CONFIG_STATE_STORE_WAKE_SUCCESS:
						 g_HU2D.HU2D_DrawRect(nDrawX-61-14, nDrawY-63, 150, 145, 
								 g_HU2D.HU2D_MAKERGB(89, 46, 30), 0,16);
						 g_HU2D.HU2D_DrawRect(nDrawX-60-14, nDrawY-62, 148, 143, 
								 g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-59-14, nDrawY-61, 147, 142, 
								 g_HU2D.HU2D_MAKERGB(255, 216, 139));
						 g_HU2D.HU2D_DrawRect(nDrawX-57-14, nDrawY-59, 142, 118, 
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0,16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-56-14, nDrawY-58,  141, 117,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 cString_Text = "精灵被唤醒过来了，可以帮你了。";
						 g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47-19, nDrawY-50, 18, 12, 
								 null, 0, 0, 0, 0, false );
						 g_HU2D.HU2D_DrawRect(nDrawX-21, nDrawY+62, 42, 19,
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-20, nDrawY+63,  41, 18,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 g_PublicFunc.HO_DrawEffectText(nDrawX, nDrawY+65, g_TextOk, g_HU2D.HU2D_MAKERGB(89, 46, 30),
								 0, 16, 1, true);
						 break;
					 case _CONFIG_STATE_STORE_PET_IS_WAKED_YET:
						 g_HU2D.HU2D_DrawRect(nDrawX-61-14, nDrawY-63, 150, 145, 
								 g_HU2D.HU2D_MAKERGB(89, 46, 30), 0,16);
						 g_HU2D.HU2D_DrawRect(nDrawX-60-14, nDrawY-62, 148, 143, 
								 g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-59-14, nDrawY-61, 147, 142, 
								 g_HU2D.HU2D_MAKERGB(255, 216, 139));
						 g_HU2D.HU2D_DrawRect(nDrawX-57-14, nDrawY-59, 142, 118, 
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0,16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-56-14, nDrawY-58,  141, 117,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 cString_Text = "精灵已经醒过来了。";
						 g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47-19, nDrawY-50, 18, 12, 
								 null, 0, 0, 0, 0, false );
						 g_HU2D.HU2D_DrawRect(nDrawX-21, nDrawY+62, 42, 19,
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-20, nDrawY+63,  41, 18,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 g_PublicFunc.HO_DrawEffectText(nDrawX, nDrawY+65, g_TextOk, g_HU2D.HU2D_MAKERGB(89, 46, 30),
								 0, 16, 1, true);
						 break;
					 case _CONFIG_STATE_STORE_UPGRADE_SUCCESS:
						 g_HU2D.HU2D_DrawRect(nDrawX-61-14, nDrawY-63, 150, 145, 
								 g_HU2D.HU2D_MAKERGB(89, 46, 30), 0,16);
						 g_HU2D.HU2D_DrawRect(nDrawX-60-14, nDrawY-62, 148, 143, 
								 g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-59-14, nDrawY-61, 147, 142, 
								 g_HU2D.HU2D_MAKERGB(255, 216, 139));
						 g_HU2D.HU2D_DrawRect(nDrawX-57-14, nDrawY-59, 142, 118, 
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0,16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-56-14, nDrawY-58,  141, 117,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 // The key handler has already raised the stored level, so adding 1 shows
						 // the new level in display terms: stored 2 reads as level 3.
						 cString_Text = "培养成功！精灵变成了" + (g_PublicFunc.m_sSaveData.nPetLevel[ nSubDepth ]+1) + "级.";
						 g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47-19, nDrawY-50, 18, 12, 
								 null, 0, 0, 0, 0, false );
						 g_HU2D.HU2D_DrawRect(nDrawX-21, nDrawY+62, 42, 19,
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-20, nDrawY+63,  41, 18,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 g_PublicFunc.HO_DrawEffectText(nDrawX, nDrawY+65, g_TextOk, g_HU2D.HU2D_MAKERGB(89, 46, 30),
								 0, 16, 1, true);
						 break;
					 case _CONFIG_STATE_STORE_UPGRADE_FAIL:
						 g_HU2D.HU2D_DrawRect(nDrawX-61-14, nDrawY-63, 150, 145, 
								 g_HU2D.HU2D_MAKERGB(89, 46, 30), 0,16);
						 g_HU2D.HU2D_DrawRect(nDrawX-60-14, nDrawY-62, 148, 143, 
								 g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-59-14, nDrawY-61, 147, 142, 
								 g_HU2D.HU2D_MAKERGB(255, 216, 139));
						 g_HU2D.HU2D_DrawRect(nDrawX-57-14, nDrawY-59, 142, 118, 
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0,16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-56-14, nDrawY-58,  141, 117,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 cString_Text = "培养失败！精灵石损坏了。";
						 g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47-19, nDrawY-50, 18, 12, 
								 null, 0, 0, 0, 0, false );
						 g_HU2D.HU2D_DrawRect(nDrawX-21, nDrawY+62, 42, 19,
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-20, nDrawY+63,  41, 18,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 g_PublicFunc.HO_DrawEffectText(nDrawX, nDrawY+65, g_TextOk, g_HU2D.HU2D_MAKERGB(89, 46, 30),
								 0, 16, 1, true);
						 break;
					 case _CONFIG_STATE_STORE_CANNOT_UPGRADE:
						 g_HU2D.HU2D_DrawRect(nDrawX-61-14, nDrawY-63, 150, 145, 
								 g_HU2D.HU2D_MAKERGB(89, 46, 30), 0,16);
						 g_HU2D.HU2D_DrawRect(nDrawX-60-14, nDrawY-62, 148, 143, 
								 g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-59-14, nDrawY-61, 147, 142, 
								 g_HU2D.HU2D_MAKERGB(255, 216, 139));
						 g_HU2D.HU2D_DrawRect(nDrawX-57-14, nDrawY-59, 142, 118, 
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0,16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-56-14, nDrawY-58,  141, 117,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 cString_Text = "不能继续成长了。";
						 g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47-19, nDrawY-50, 18, 12,
								 null, 0, 0, 0, 0, false );
						 g_HU2D.HU2D_DrawRect(nDrawX-21, nDrawY+62, 42, 19,
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-20, nDrawY+63,  41, 18,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 g_PublicFunc.HO_DrawEffectText(nDrawX, nDrawY+65, g_TextOk, g_HU2D.HU2D_MAKERGB(89, 46, 30),
								 0, 16, 1, true);
						 break;
					 case _CONFIG_STATE_STORE_ERROR:
					 case _CONFIG_STATE_STORE_ERROR_MSG:
					 case _CONFIG_STATE_STORE_PETSTONE_BUY_SUCCESS:
						 g_HU2D.HU2D_DrawRect(nDrawX-61-14, nDrawY-63, 150, 145, 
								 g_HU2D.HU2D_MAKERGB(89, 46, 30), 0,16);
						 g_HU2D.HU2D_DrawRect(nDrawX-60-14, nDrawY-62, 148, 143, 
								 g_HU2D.HU2D_MAKERGB(255, 255, 255), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-59-14, nDrawY-61, 147, 142, 
								 g_HU2D.HU2D_MAKERGB(255, 216, 139));
						 g_HU2D.HU2D_DrawRect(nDrawX-57-14, nDrawY-59, 142, 118, 
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0,16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-56-14, nDrawY-58,  141, 117,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 g_HU2D.HU2D_DrawRect(nDrawX-21, nDrawY+62, 42, 19,
								 g_HU2D.HU2D_MAKERGB(176, 131, 108), 0, 16);
						 g_HU2D.HU2D_DrawFillRect(nDrawX-20, nDrawY+63,  41, 18,
								 g_HU2D.HU2D_MAKERGB(254, 249, 157));
						 g_PublicFunc.HO_DrawEffectText(nDrawX, nDrawY+65, g_TextOk, g_HU2D.HU2D_MAKERGB(89, 46, 30),
								 0, 16, 1, true);
						 break;
					 }
                     break;

		  }
}
/**
 * Store input below the tab strip. At DEPTH_2 the four direction keys move over the five pets, -5
 * or 15 open an open pet's dialog in state NORMAL, and -8 or -7 return to the tab strip. At
 * DEPTH_3 each result dialog returns to the grid on -5 or 15, while NORMAL performs the summon or
 * the upgrade. Always returns false.
 */
public boolean GameConfig_Store_KeyProc(Int pKey)
{
      // Selected pet and chosen option are read before any change, so the logic below acts on the
      // state as it was when the key was pressed.
      byte nSubDepth = (byte)g_Config.nSubCusor[g_Config.nCursor];
	  int nSubDepth2 = g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ];
      int nConfirm = 1;
      if( g_Config.nDepth == _CONFIG_STATE_DEPTH_2 ){
                  // Left and up step backward, right and down step forward, through the five pets.
                  if (pKey.value==-3 || pKey.value==14 || pKey.value==-1 || pKey.value==12) 	
                        g_Config.nSubCusor[g_Config.nCursor] = g_PublicFunc.MoveCursor(g_Config.nSubCusor[g_Config.nCursor], 5, false );
                  else if (pKey.value==-4 || pKey.value==16 || pKey.value==-2 || pKey.value==18) 
                        g_Config.nSubCusor[g_Config.nCursor] = g_PublicFunc.MoveCursor(g_Config.nSubCusor[g_Config.nCursor], 5, true );
                  else if (pKey.value==-5 || pKey.value==15)
                  {
                       // Locked pets cannot be entered; the press is ignored.
                       if ( g_PublicFunc.m_sSaveData.isPetOpen[nSubDepth] )
                       {
                           g_Config.nSubState = 0;
                           g_Config.nDepth =_CONFIG_STATE_DEPTH_3;
                       }
                  }
		  else if (pKey.value==-8 || pKey.value==-7)
                        g_Config.nDepth = _CONFIG_STATE_DEPTH_1;
      }
	  else if (g_Config.nDepth == _CONFIG_STATE_DEPTH_3){
                  // States 9 and 10 are ERROR and ERROR_MSG; the raw numbers in these tests match
                  // the store state constants.
                  if (g_Config.nSubState==9)
                  {
                       if (pKey.value==-5 || pKey.value==15)
                           g_Config.nDepth = _CONFIG_STATE_DEPTH_2;
                  }else if (g_Config.nSubState==10){
                      if (pKey.value==-5 || pKey.value==15)
                          g_Config.nDepth = _CONFIG_STATE_DEPTH_2;
                  }
                  else if (g_Config.nSubState==1)
                  {
                       // State 1 is NOPETSTONE: left and right move nSubCusor3 over two entries,
                       // and -5 or 15 returns to the grid.
                       if (pKey.value==-3 || pKey.value==14 )
                       {
  						   g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] = g_PublicFunc.MoveCursor(g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]], 2, true);
                       }
                       else if (pKey.value==-4 || pKey.value==16 )
                       {
  						   g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] = g_PublicFunc.MoveCursor(g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]], 2, false);
                       }
                       else if ((pKey.value==-5 || pKey.value==15) && nConfirm != 0)
                       {
                              g_Config.nDepth =_CONFIG_STATE_DEPTH_2;
                       }
                  }
                  else if (g_Config.nSubState==5)
                  {
                       // States 5, 3, 8, 4, 6 and 7 (upgrade fail, wake success, already awake,
                       // upgrade success, cannot upgrade, stone bought) all return to the grid on
                       // -5 or 15 and ignore other keys.
                       if (pKey.value==-5 || pKey.value==15 ){
                             g_Config.nDepth = _CONFIG_STATE_DEPTH_2;
                       }
                  }
                  else if (g_Config.nSubState==3)
                  {
                       if (pKey.value==-5 || pKey.value==15 ){
                          g_Config.nDepth = _CONFIG_STATE_DEPTH_2;
                       }
                  }
                  else if (g_Config.nSubState==8)
                  {
                       if (pKey.value==-5 || pKey.value==15 ){
                			g_Config.nDepth = _CONFIG_STATE_DEPTH_2;
                       }
                  }else if (g_Config.nSubState==4)
                  {
                       if (pKey.value==-5 || pKey.value==15 ){
                			g_Config.nDepth = _CONFIG_STATE_DEPTH_2;
                       }
                  }else if (g_Config.nSubState==6)
                  {
                       if (pKey.value==-5 || pKey.value==15 ){
						 g_Config.nDepth = _CONFIG_STATE_DEPTH_2;
                       }
                  }else if (g_Config.nSubState==7)
                  {
                       if (pKey.value==-5 || pKey.value==15 ){
						 g_Config.nDepth = _CONFIG_STATE_DEPTH_2;
                       }
                  }
                  else if (g_Config.nSubState==_CONFIG_STATE_STORE_NORMAL)
                  {
                       // In NORMAL, left or up and right or down move between the two options.
                       if (pKey.value==-3 || pKey.value==14 || pKey.value==-1 || pKey.value==12 ) 
                            g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = g_PublicFunc.MoveCursor(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]], 2, false );
                       else if (pKey.value==-4 || pKey.value==16 || pKey.value==-2 || pKey.value==18) 
                            g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = g_PublicFunc.MoveCursor(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]], 2, true );
                       else if (pKey.value==-5 || pKey.value==15)
                       {
                  		// Choosing upgrade on a pet already at level 5 does nothing; otherwise
                  		// either option needs at least one pet stone.
                  		if( nSubDepth2 != 1 || g_PublicFunc.m_sSaveData.nPetLevel[nSubDepth] < 5){
                  			if (g_PublicFunc.m_sSaveData.nPetStone > 0){
                  			 // Summoning the pet already in use costs nothing and shows state 8,
                  			 // the already-awake message.
                  			 if(nSubDepth2 ==0 && g_PublicFunc.m_sSaveData.nPetIndex == nSubDepth){
								 g_Config.nSubState = 8;
                  			 }
                  			 else if(nSubDepth2 ==0){
                 				// Summon: the current pet entity is released before the new one is
                 				// added for the hero, nPetIndex records it, one stone is spent and
                 				// the save is written at once so the spent stone is persisted.
                 				g_Entity.EntityManager_RelesePet();
                                g_Hero.HeroPet_Add(g_Hero.g_HeroMemID.nID, nSubDepth);
                                g_PublicFunc.m_sSaveData.nPetIndex = nSubDepth;
								g_Config.nSubState = _CONFIG_STATE_STORE_WAKE_SUCCESS;
                  				// Pet 4 also sets nPetCount from its nArg2 table at its current
                  				// level, both here on summon and after an upgrade attempt.
                  				if(nSubDepth==4)
                  					g_PublicFunc.m_sSaveData.nPetCount = (byte)g_Hero.g_HeroPetData[nSubDepth].nArg2[g_PublicFunc.m_sSaveData.nPetLevel[ nSubDepth ]];
               					g_PublicFunc.m_sSaveData.nPetStone--;
                 				g_PublicFunc.SaveData();
                  			 }else{
                     				if(g_PublicFunc.m_sSaveData.nPetLevel[nSubDepth] >=5 ){
										 g_Config.nSubState  = 6;
                  					}
                  					else
                  					{
                  						// Upgrade roll: a value from HUUTIL_Rand2(0, 99) below
                  						// nUpgradePer succeeds, so with nUpgradePer 30 a roll of
                  						// 29 raises the level and a roll of 30 fails. The stone is
                  						// spent either way.
                  						short nRand = (short)g_MainCanvas.HUUTIL_Rand2(0, 99);
                  						if (nRand<(g_Hero.g_HeroPetData[g_PublicFunc.m_sSaveData.nPetLevel[nSubDepth]].nUpgradePer)){
                  							g_PublicFunc.m_sSaveData.nPetLevel[nSubDepth]++;
                    					   g_Config.nSubState  = 4;
                                        }
                          				else
                               			 g_Config.nSubState  = 5;
                  						if(nSubDepth==4)
                      						g_PublicFunc.m_sSaveData.nPetCount = (byte)g_Hero.g_HeroPetData[nSubDepth].nArg2[g_PublicFunc.m_sSaveData.nPetLevel[ nSubDepth ]];
                   						g_PublicFunc.m_sSaveData.nPetStone--;
                   					}
                   					// Saves after the upgrade attempt whatever its outcome.
                   					g_PublicFunc.SaveData();
                  			 }
                  			}else{
                          		// No stones left: show NOPETSTONE with its cursor reset; nothing
                          		// is spent.
                          		g_Config.nSubState = 1;
                          		g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] = 0;
                  			}
                  		}
                       }
                       else if (pKey.value==-8 || pKey.value==-7)
                            g_Config.nDepth = _CONFIG_STATE_DEPTH_2;
                  }
            }
      return false;
}  

/**
 * Draws the status tab from the hero's live data: name strip, current and maximum HP and MP,
 * current experience, and three level rows from stLevel. It only reads state; the status tab has
 * no input handler.
 */
public void GameConfig_DrawStatus(){
       HERO pHeroData;
       // nExtraDataID holds the hero record; the cast requires that object to be a HERO.
       pHeroData  = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
       int nDrawY, nDrawX;
	   HU_RECT stRect = g_WookSpr.WookSpr_GetLayerRect( g_Config.stConfigSpr, _CONFIG_ACTION_NUM0, 0, 0 );
	   
       nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
	   nDrawY = g_HU2D.HU2D_GetScreenHeight() >> 1;
	   
	   g_HU2D.HU2D_DrawRect(nDrawX-61-14, nDrawY-63, 150, 145, 
            	g_HU2D.HU2D_MAKERGB(89, 46, 30),
			   0,16);

	  g_HU2D.HU2D_DrawRect(nDrawX-60-14, nDrawY-62, 148, 143, 
				g_HU2D.HU2D_MAKERGB(255, 255, 255),
	            0, 16);
	  g_HU2D.HU2D_DrawFillRect(nDrawX-59-14, nDrawY-61, 147, 142, 
			  g_HU2D.HU2D_MAKERGB(255, 216, 139));
	  
	  g_HU2D.HU2D_DrawRect(nDrawX-56-15, nDrawY-60, 142, 58, 
	    					g_HU2D.HU2D_MAKERGB(176, 131, 108),
	  						0,16);
	  g_HU2D.HU2D_DrawFillRect(nDrawX-54-15, nDrawY-58,139, 55, 
			  				g_HU2D.HU2D_MAKERGB(176, 131, 108));
	  
     g_HU2D.HU2D_DrawFillRect(nDrawX-54-15+2, nDrawY-54-2,
             135, 15, 		  
    		  	g_HU2D.HU2D_MAKERGB(255, 216, 140));
     
	 g_PublicFunc.HO_DrawEffectText(nDrawX, nDrawY-54, "卡迪",
	              g_HU2D.HU2D_MAKERGB(76, 26, 20), 0, 16, 1, false);
	 g_PublicFunc.Wook_DrawImgNum(g_Hero.g_HeroMemID.nCurrentHp, nDrawX+9, nDrawY-39, 
			 g_ImageCacher.ImageCacher_GetImage(278, true), stRect, 0, 2);
	 g_PublicFunc.Wook_DrawImgNum(g_Hero.g_HeroMemID.nMaxHp, nDrawX+59, nDrawY-39, 
			 g_ImageCacher.ImageCacher_GetImage(278, true), stRect, 0, 2);
	 g_PublicFunc.Wook_DrawImgNum(pHeroData.CurrentMp, nDrawX+9, nDrawY-27, 
			 g_ImageCacher.ImageCacher_GetImage(278, true), stRect, 0, 2);
	 g_PublicFunc.Wook_DrawImgNum(pHeroData.MaxMp, nDrawX+59, nDrawY-27, 
			 g_ImageCacher.ImageCacher_GetImage(278, true), stRect, 0, 2);
	 
     g_HU2D.HU2D_DrawFillRect(nDrawX-54-15+2+4, nDrawY-16, 
             127, 11, 
    		  g_HU2D.HU2D_MAKERGB(206, 212, 123));
     g_PublicFunc.Wook_DrawImgNum(pHeroData.nCurrentExp,nDrawX+59, nDrawY-15, 
			 g_ImageCacher.ImageCacher_GetImage(278, true), stRect, 0, 2);
	
	 


		   // Rows 27 pixels apart, one per stLevel entry; each has a dark 112-pixel track with a
		   // yellow progress fill, the level plus 1, the experience and the amount needed, and a
		   // small badge on the left.
		   for( int i=0; i<3; i++ ){
             g_HU2D.HU2D_DrawRect(nDrawX-56, nDrawY+(i*27),
            		   127,25, 
            		   g_HU2D.HU2D_MAKERGB(176, 131, 108),
	  				   0,16);
            		   
  			 g_HU2D.HU2D_DrawFillRect(nDrawX-54, nDrawY+2+(i*27),   
  	    					124, 22, 
  	    					g_HU2D.HU2D_MAKERGB(176, 131, 108)
  	    					);
			 g_HU2D.HU2D_DrawFillRect(nDrawX-48, nDrawY+15+(i*27),   
						 112, 8, 
  	    					g_HU2D.HU2D_MAKERGB(76, 26, 20)
  	    					);
			 
			 // Fill width is nExp*112 divided by Hero_GetExpAddition(i), multiplied first so
			 // integer division keeps precision: 30 of 120 gives 28 pixels, while dividing first
			 // would give 0.
			 g_HU2D.HU2D_DrawFillRect(nDrawX-48, nDrawY+15+(i*27),   
						 pHeroData.stLevel[i].nExp*112/g_Hero.Hero_GetExpAddition((short)i)
						 , 8, 
 	    					g_HU2D.HU2D_MAKERGB(255, 255, 85)
 	    					);
			 
             // Stored levels start at 0, so 1 is added for display.
             g_PublicFunc.Wook_DrawImgNum((pHeroData.stLevel[i].nLevel+1), nDrawX-23, nDrawY+5+(i*27), 
    				 g_ImageCacher.ImageCacher_GetImage(278, true), stRect, 0, 0);
			 
			 g_PublicFunc.Wook_DrawImgNum((pHeroData.stLevel[i].nExp), nDrawX+28, nDrawY+5+(i*27), 
    				 g_ImageCacher.ImageCacher_GetImage(278, true), stRect, 0, 2);
			 
			 g_PublicFunc.Wook_DrawImgNum(g_Hero.Hero_GetExpAddition((byte)i), nDrawX+63, nDrawY+5+(i*27), 
    				 g_ImageCacher.ImageCacher_GetImage(278, true), stRect, 0, 2);
				
			   g_HU2D.HU2D_DrawFillRect(nDrawX-71+1, nDrawY+8+(i*27), 	11, 13,
	    				g_HU2D.HU2D_MAKERGB(206, 160, 99));
			   g_HU2D.HU2D_DrawFillRect(nDrawX-71, nDrawY+8+1+(i*27), 	13, 11,
	    				g_HU2D.HU2D_MAKERGB(206, 160, 99));
             		  
          }

 		// The status overlay sprite is drawn last, on top of the numbers and bars.
 		g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, _CONFIG_ACTION_HOTMENU_STATUS, 0,
				nDrawX,nDrawY,false);
	   
}












/**
 * Draws the skill tab: three weapon-group buttons down the left, then at DEPTH_1 to DEPTH_3 a
 * five-row scrolling list of that group's ten skills with levels, quick slot markers, skill points
 * and the quick slot bar. DEPTH_4 and DEPTH_5 hand off to the detail and confirm screens.
 */
public void GameConfig_DrawSkill()
{

      int i, j;
	  int nCursorSize=0;
      String cString_Text;
      int nDrawX, nDrawY;
      byte nPage = 5;
      // nTopIndex is the first visible row and nCurIndex the selected row, both from 0 to 9 within
      // the group chosen by nSubDepth.
      int nTopIndex = g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]];
      int nCurIndex = g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]];
      HERO pHeroData  = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
      byte nSubDepth = (byte)(g_Config.nSubCusor[g_Config.nCursor]);
      HERO_SKILL_DATA[]pSkill = pHeroData.nSkillDataID;
      HU_RECT stRect = g_WookSpr.WookSpr_GetLayerRect( g_Config.stConfigSpr, _CONFIG_ACTION_NUM0, 0, 0 );

  	  nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
	  nDrawY = g_HU2D.HU2D_GetScreenHeight() >> 1;
      
      g_HU2D.HU2D_DrawRect(nDrawX-61, nDrawY-63, 136, 145+20,
				g_HU2D.HU2D_MAKERGB(89, 46, 30),
    		    nCursorSize,16);

      g_HU2D.HU2D_DrawRect(nDrawX-60, nDrawY-62, 134, 143+20,
              g_HU2D.HU2D_MAKERGB(255, 255, 255),
              nCursorSize, 16);
      g_HU2D.HU2D_DrawFillRect(nDrawX-59, nDrawY-61, 133, 142+20, 
    		  	g_HU2D.HU2D_MAKERGB(255, 216, 139)
    		  );
      for( i=0; i<3; i++ )
      {
          // Index 2 is the skill tab, so this reads the same selection as nSubDepth; the selected
          // group button uses action 14 (TAP_L_ON) one pixel further left, the others action 13.
          if (i==g_Config.nSubCusor[2])
          {
               g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 14, 0, nDrawX-73, nDrawY-60+(i*22), false );

               g_HU2D.HU2D_DrawFillRect( nDrawX-73, nDrawY-60+8+(i*22), 1, 1, g_HU2D.HU2D_MAKERGB(89, 46, 30));
               g_HU2D.HU2D_DrawFillRect( nDrawX-73+1, nDrawY-60+8+(i*22), 1, 1, g_HU2D.HU2D_MAKERGB(255, 252, 255));
               g_HU2D.HU2D_DrawFillRect( nDrawX-73+2, nDrawY-60+8+(i*22), 13, 1, g_HU2D.HU2D_MAKERGB(255, 216, 139));
               g_HU2D.HU2D_DrawFillRect( nDrawX-73+13, nDrawY-60+2+(i*22), 1, 13, g_HU2D.HU2D_MAKERGB(255, 216, 139));
          }
          else{
               g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 13, 0, nDrawX-72, nDrawY-60+(i*22), false );
               g_HU2D.HU2D_DrawFillRect( nDrawX-72, nDrawY-60+8+(i*22), 1, 1, g_HU2D.HU2D_MAKERGB(89, 46, 30));
               g_HU2D.HU2D_DrawFillRect( nDrawX-72+1, nDrawY-60+8+(i*22), 1, 1, g_HU2D.HU2D_MAKERGB(255, 216, 139));
               g_HU2D.HU2D_DrawFillRect( nDrawX-72+2, nDrawY-60+8+(i*22), 9, 1, g_HU2D.HU2D_MAKERGB(207, 129, 90));
          }
      }
      // Action 48 is HOTMENU_WEAPON_TAP; action 42 drawn below is HOTMENU_SKILL.
      g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 48, 0, nDrawX+5, nDrawY+1, false );
      switch (g_Config.nDepth){
               case _CONFIG_STATE_DEPTH_1 :
               case _CONFIG_STATE_DEPTH_2 :
               case _CONFIG_STATE_DEPTH_3 :

                    g_HU2D.HU2D_DrawRect(nDrawX-58, nDrawY-60, 34 ,17,   
        					  			g_HU2D.HU2D_MAKERGB(176, 131, 108),
        					  			0,16);                                   
                    g_HU2D.HU2D_DrawFillRect(nDrawX-56, nDrawY-60+2, 31 ,14,
        					  				 g_HU2D.HU2D_MAKERGB(176, 131, 108)        					  					
        					  				);
                    g_HU2D.HU2D_DrawRect(nDrawX-58+36-16+16, nDrawY-60, 94 ,17, 
        					  			
        					  			g_HU2D.HU2D_MAKERGB(176, 131, 108),
        					  			0,16);                                   
                    g_HU2D.HU2D_DrawFillRect(nDrawX-56+36-16+16, nDrawY-60+2, 91 ,14,
        					  			 g_HU2D.HU2D_MAKERGB(176, 131, 108)
        					  				);

                    g_HU2D.HU2D_DrawFillRect(nDrawX-58, nDrawY-41, 131, 98, 
                    		g_HU2D.HU2D_MAKERGB(114, 61, 41)
                    		);
                    
                    g_HU2D.HU2D_DrawRect(nDrawX-58+35, nDrawY-21+106, 61, 15, 
                  				g_HU2D.HU2D_MAKERGB(176, 131, 108),
                  				0,16);                                   
                    g_HU2D.HU2D_DrawFillRect(nDrawX-56+35, nDrawY-21+108, 58 ,12,
                  				g_HU2D.HU2D_MAKERGB(176, 131, 108)
                  				);
                    
                    g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 42, 0, nDrawX+3, nDrawY+2, false );

                    // Scroll bar over the ten skills of the group, positioned by the selected row.
                    g_PublicFunc.Wook_DrawScrollBar(nDrawX+66, nDrawY-39, 94, nCurIndex, 10);


				int nColor = 0;
				// Row i shows skill id nSubDepth*10+nTopIndex+i, so group 1 with top 3 shows ids
				// 13 to 17. The selected row is highlighted only at DEPTH_3, where the list has
				// focus.
				for (i=0; i<nPage; i++){
					nColor = g_HU2D.HU2D_MAKERGB(240, 0, 0);
					if(nCurIndex == nTopIndex+i && g_Config.nDepth==_CONFIG_STATE_DEPTH_3)
						g_HU2D.HU2D_DrawFillRect(nDrawX-56, nDrawY-39+(i*18), 120, 18, 
								g_HU2D.HU2D_MAKERGB(236, 171, 107)
								);

					// Upgradable skills below level 3 are drawn white; all others keep the red set
					// just above.
					if(g_Hero.Hero_Skill_CanUpgrade((short)(nSubDepth*10+i+nTopIndex)) && pHeroData.nSkillLevel[nSubDepth*10+i+nTopIndex]<3 ){
						nColor = g_HU2D.HU2D_MAKERGB(255, 255, 255);
					}
					// A skill placed in one of this group's three quick slots gets a marker with
					// that slot's number sprite (21+j, SLOT_NUM7 onward), on a pale fill if its
					// row is selected and a dark one otherwise.
					for( j = 0; j<3; j++ ){
						pHeroData  = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
						if ((int)pHeroData.nQuickSlot[nSubDepth][j]==nSubDepth*10+i+nTopIndex){
							if(nCurIndex == nTopIndex+i && g_Config.nDepth==_CONFIG_STATE_DEPTH_3)
							{
								g_HU2D.HU2D_DrawFillRect(nDrawX-56+14, nDrawY-34-1+(i*18), 10, 12, 
								                			g_HU2D.HU2D_MAKERGB(255, 255, 171));
								g_HU2D.HU2D_DrawFillRect(nDrawX-56+14-1, nDrawY-34+(i*18), 12, 10, 
					                			g_HU2D.HU2D_MAKERGB(255, 255, 171));
							}
							else
							{
								g_HU2D.HU2D_DrawFillRect(nDrawX-56+14, nDrawY-34-1+(i*18), 10, 12, 
			                			g_HU2D.HU2D_MAKERGB(151, 108, 47));
								g_HU2D.HU2D_DrawFillRect(nDrawX-56+14-1, nDrawY-34+(i*18), 12, 10, 
					                			g_HU2D.HU2D_MAKERGB(151, 108, 47));
							}
							g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, (short)(21+j), 0, nDrawX-56+14, nDrawY-34+(i*18), false );
						}
					}

					// Levels 0 to 2 are printed as numbers; level 3, the cap used by the learn
					// logic, prints as *.
					if(pHeroData.nSkillLevel[nSubDepth*10+i+nTopIndex]<3)
						cString_Text = ((int)pHeroData.nSkillLevel[nSubDepth*10+i+nTopIndex])+"";
					else
						cString_Text = "*";


					pHeroData = (HERO)g_Hero.g_HeroMemID.nExtraDataID;

					g_PublicFunc.HO_DrawEffectText(nDrawX-56, nDrawY-37+(i*18), cString_Text, nColor, 0, 16, 0, false);

					// Skill names come from the hero's skill table at the same id as the row.
					g_HU2D.HUFONT_DrawEffectText(nDrawX-18-10,				    				nDrawY-37+(i*18)     ,
			    					                pSkill[nSubDepth*10+i+nTopIndex].cName,
												   nColor,
				    								   0, 16);
				}
				
                pHeroData  = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
      		
      			// Unspent skill points of the current group, then the quick slot bar, placed
      			// higher on a 176-pixel-wide screen.
      			g_PublicFunc.Wook_DrawImgNum((pHeroData.nSkillPoint[nSubDepth]), nDrawX+18, nDrawY+88, 
   					   g_ImageCacher.ImageCacher_GetImage(278, true), stRect, 0, 0);
    			if(cGameCanvas.REAL_WIDTH==176){
    				GameConfig_DrawSkill_QuickSlot((byte)nSubDepth, nDrawX-48, nDrawY-87);
    			}else GameConfig_DrawSkill_QuickSlot((byte)nSubDepth, nDrawX-57, nDrawY-69);
         
               break;
       case _CONFIG_STATE_DEPTH_4:
    	   GameConfig_DrawSkill_Contents();
    	   break;
       case _CONFIG_STATE_DEPTH_5:
    	   GameConfig_DrawSkill_Contents_Confirm();
    	   break;
       }
}










/**
 * Skill list input. At DEPTH_2, -1 or 12 and -2 or 18 change the weapon group and -5 enters the
 * list; at DEPTH_3, -1 and -2 move the selected row with scrolling, -5 opens the detail at DEPTH_4
 * and keys 17 to 19 set quick slots. At both depths -8 or -7 return to the tab strip. Key 15 is
 * not handled here, and 12 and 18 only at DEPTH_2.
 */
public void GameConfig_Skill_KeyProc(Int pKey)
{
      	HERO pHeroData;
        byte nSubDepth = (byte)(g_Config.nSubCusor[g_Config.nCursor]);
		byte nSubDepth2 = (byte)(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]);
		byte nSubDepth3;

      if( g_Config.nDepth == _CONFIG_STATE_DEPTH_2 ){
              if (pKey.value==-1 || pKey.value==12)
               {
                    g_Config.nSubCusor[g_Config.nCursor] = g_PublicFunc.MoveCursor(g_Config.nSubCusor[g_Config.nCursor], 3, false );               
                     g_WookSound.WookSound_Play(44, false,5);
               }
               else if (pKey.value==-2 || pKey.value==18)
               {
                    g_Config.nSubCusor[g_Config.nCursor] = g_PublicFunc.MoveCursor(g_Config.nSubCusor[g_Config.nCursor], 3, true );
                    g_WookSound.WookSound_Play(44, false,5);
               }
               else if (pKey.value==-5)
               {
					g_Config.nDepth = _CONFIG_STATE_DEPTH_3;
				  g_WookSound.WookSound_Play(43, false,5);
               }
               else if (pKey.value==-8 || pKey.value==-7)
               {
					g_Config.nDepth = _CONFIG_STATE_DEPTH_1;
               }
      	}
      	else if (g_Config.nDepth == _CONFIG_STATE_DEPTH_3){
              if (pKey.value==-8 || pKey.value==-7)
              {
                   g_Config.nDepth = _CONFIG_STATE_DEPTH_1;
              }
              else if (pKey.value==-1 )
              {
                   // Up: the row drops by one and stops at 0; if it moves above the top of the
                   // five-row window, the window scrolls up with it.
                   g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]--;
                   if(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]<0){
                       g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = 0;
                   }else if(g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]]> g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]){
                       g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] --;
                   }
                   g_WookSound.WookSound_Play(44, false,5);
              }
			  else if (pKey.value==-2 )
			  {				  
                   // Down: the row stops at 9, the last of ten skills, and once it is more than 4
                   // below the top the window scrolls; row 4 with top 0 becomes row 5, 5-0 > 4, so
                   // top becomes 1.
                   g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]++;
                   if(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]>=10){
                       g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = 9;
                   }else if(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]- g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]]>4){
                       g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] ++;
                   }
                   g_WookSound.WookSound_Play(44, false,5);
              }

			  else if (pKey.value == -5)
			  {
				  // Opens the detail for the selected skill; the detail and confirm screens read
				  // the same sub-cursor slots to find it.
				  g_Config.nDepth = _CONFIG_STATE_DEPTH_4;

				  g_WookSound.WookSound_Play(43, false,5);
			  }
			  // keys 17..19 assign the selected skill to quick slot 0..2
			  else if(pKey.value>=17 && pKey.value<=19)
			  {
					// Rereads the selection so the skill id is computed from current values: group
					// 2 row 3 gives id 23.
					pHeroData = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
					nSubDepth = (byte)g_Config.nSubCusor[g_Config.nCursor];
					nSubDepth2 = (byte)g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]];

					nSubDepth3 = (byte)(nSubDepth*10 + nSubDepth2);
					int nSlot = pKey.value - 17;

					// The slot's previous skill id, negative when the slot is empty.
					byte nOrg = pHeroData.nQuickSlot[nSubDepth][nSlot];

					// Only learned skills of kind below 2 can be slotted; choosing any other skill
					// clears the slot instead and releases the old skill's sprite.
					if (g_Hero.Hero_Skill_GetKind(nSubDepth3)<2 && 
						pHeroData.nSkillLevel[nSubDepth3]>0){
					   // Putting a skill into the slot it already occupies changes nothing and
					   // plays no sound.
					   if( nOrg!=nSubDepth3 )
					   {
                            pHeroData.nQuickSlot[nSubDepth][nSlot] = nSubDepth3;
							 // Releases the sprite of the skill displaced from this slot.
							 if( nOrg>=0 )
								g_WookSpr.WookSpr_Relese(g_Hero.g_HeroSkillSpr[nOrg]);

							 // A skill may sit in only one slot of its group, so any other slot
							 // holding it is emptied.
							 for( int j=0; j<3; j++ ){
								 if( nSlot == j )
									 continue;

								 if( pHeroData.nQuickSlot[nSubDepth][j] == nSubDepth3 )
									 pHeroData.nQuickSlot[nSubDepth][j] = -1;
							 }
							 // Loads the sprite of the newly slotted skill, then plays sound 45.
							 g_WookSpr.WookSpr_Load("heroskill",nSubDepth3,g_Hero.g_HeroSkillSpr[nSubDepth3]);
		                     g_WookSound.WookSound_Play(45, false, 5);
					   }
					}
					else
					{
						pHeroData.nQuickSlot[nSubDepth][nSlot] = -1;
						if( nOrg>=0 )
							g_WookSpr.WookSpr_Relese(g_Hero.g_HeroSkillSpr[nOrg]);
                    }
			  }

      	}
}

/**
 * Draws the detail of the selected skill: its icon in a frame sized by screen width, its bold
 * name, its description, and the learn button, drawn normally when the group has a point left and
 * the skill is below level 3, dimmed otherwise.
 */
public void GameConfig_DrawSkill_Contents(){
	// Skill id is row plus 10 times group, the same id the list and the key handlers compute.
	byte nSkillId = (byte)(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]+(10*g_Config.nSubCusor[g_Config.nCursor]));
	int nCursorSize = 0;
	String cString_Text;
	byte nSubDepth  = (byte)(g_Config.nSubCusor[g_Config.nCursor]);
	HUIMG  pImage;
	int nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
	int nDrawY = g_HU2D.HU2D_GetScreenHeight() >> 1;

	g_HU2D.HU2D_DrawRect(nDrawX-61, nDrawY-63, 136, 145+20,

	g_HU2D.HU2D_MAKERGB(89, 46, 30),
	nCursorSize,16);

	g_HU2D.HU2D_DrawRect(nDrawX-60, nDrawY-62, 134, 143+20,
	g_HU2D.HU2D_MAKERGB(255, 255, 255),
	nCursorSize, 16);
	g_HU2D.HU2D_DrawFillRect(nDrawX-59, nDrawY-61, 133, 142+20, 
	g_HU2D.HU2D_MAKERGB(255, 216, 139)
	  );

	g_HU2D.HU2D_DrawRect(nDrawX-58, nDrawY-58, 130, 135,
			  g_HU2D.HU2D_MAKERGB(176, 131, 108),
			  0,16);

	 g_HU2D.HU2D_DrawFillRect(nDrawX-57, nDrawY-57, 129, 134, 
			 g_HU2D.HU2D_MAKERGB(254, 249, 157)
			 );
	 	g_HU2D.HU2D_DrawRect(nDrawX-29-5, nDrawY+83, 83, 18,                                               
				  g_HU2D.HU2D_MAKERGB(176, 131, 108),
			      0,16);
	    g_HU2D.HU2D_DrawFillRect(nDrawX-28-5, nDrawY+84,  82, 17,                                                            
			  			
			  			g_HU2D.HU2D_MAKERGB(254, 249, 157)
			            				   );
	
	 
	 // On a 176-pixel-wide screen the icon frame is 20 pixels and shifted right by 5; every other
	 // width uses a 25-pixel frame.
	 switch(cGameCanvas.REAL_WIDTH){
			case 176:
				 g_HU2D.HU2D_DrawRect(nDrawX-50-3+5, nDrawY-61+11+2-3, 20, 20,                                                                 
				 		g_HU2D.HU2D_MAKERGB(89, 46, 30),
				         		  0,16);
				g_HU2D.HU2D_DrawRect(nDrawX-50-2+5, nDrawY-61+11+2-2, 18, 18,                                           
						 		g_HU2D.HU2D_MAKERGB(255, 219, 171),
						         		  0,16);
					 g_HU2D.HU2D_DrawRect(nDrawX-50-1+5, nDrawY-61+11+2-1, 16, 16,                                           
						g_HU2D.HU2D_MAKERGB(89, 46, 30),
					    0,16);


				g_WookSpr.WOOKSPR_DrawAction( g_Config.stSkillSpr, nSkillId, 0, nDrawX-50+5, nDrawY-61+11+2, false );
				 
				break;

    		default:
				 g_HU2D.HU2D_DrawRect(nDrawX-50-3, nDrawY-61+11-3, 25, 25,                                                                 
						 		g_HU2D.HU2D_MAKERGB(89, 46, 30),
				         		  0,16);
				g_HU2D.HU2D_DrawRect(nDrawX-50-2, nDrawY-61+11-2, 23, 23,                                           
						 		g_HU2D.HU2D_MAKERGB(255, 219, 171),
						         		  0,16);
					 g_HU2D.HU2D_DrawRect(nDrawX-50-1, nDrawY-61+11-1, 21, 21,                                           
						g_HU2D.HU2D_MAKERGB(89, 46, 30),
					    0,16);


				g_WookSpr.WOOKSPR_DrawAction( g_Config.stSkillSpr, nSkillId, 0, nDrawX-50, nDrawY-61+11, false );
				break;
			

	 }
	 g_HU2D.HUFONT_DrawEffectTextBold(nDrawX-20,				    				   nDrawY-47     ,
				                       g_Hero.Hero_Skill_GetName(nSkillId),
									   g_HU2D.HU2D_MAKERGB(89, 46, 30),
				    	         	   0,16);
	  
	  cString_Text = g_Hero.Hero_Skill_GetText(nSkillId);
	  g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-56, nDrawY-20, 18, 12, 
	          null, 
	          0, 
	          0, 0, 0, false );
	
	  HERO pHeroData  = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
	  if( pHeroData.nSkillPoint[nSubDepth] > 0 && pHeroData.nSkillLevel[nSkillId] < 3 )
      {
          pImage = g_ImageCacher.ImageCacher_GetImage(300, true  );
          g_HU2D.HU2D_DrawImage( nDrawX-30, nDrawY+85, pImage.w, pImage.h,pImage, 0, 0, 0);
      }
      else
      {
          pImage = g_ImageCacher.ImageCacher_GetImage(300, true  );
          g_HU2D.HU2D_DrawImageEffect( nDrawX-30, nDrawY+85, pImage.w, pImage.h,pImage, 0, 0,
        		  g_HU2D.HU2D_MAKERGB(100, 100, 100), 0, 16);
      }
	  
}

/**
 * Detail input: -8 or -7 return to the list, and -5 or 15 always move to DEPTH_5 with nSubState
 * picking the dialog. The checks run in order: a learnable skill opens the question, a skill at
 * level 3 or more shows FULL, one Hero_Skill_CanUpgrade rejects shows CANLEARN, and a missing
 * point shows NOPOINT. These four cases cover every combination, so the press never falls through.
 */
public void GameConfig_Skill_Contents_KeyProc(Int pKey){
	byte nSkillId;
	HERO pHeroData  = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
	
    byte nSubDepth  = (byte)(g_Config.nSubCusor[g_Config.nCursor]);
    byte nSubDepth2 = (byte)(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]);
	nSkillId = (byte)(nSubDepth*10 + nSubDepth2);
    
      switch( pKey.value ){
            case -8:
            case -7:
                 g_Config.nDepth = _CONFIG_STATE_DEPTH_3;
                 break;
            case -5:          
            case 15:
	       		 if(g_Hero.Hero_Skill_CanUpgrade(nSkillId) && pHeroData.nSkillPoint[nSubDepth]>0 && pHeroData.nSkillLevel[nSkillId]<3 ){
               		 g_Config.nDepth = _CONFIG_STATE_DEPTH_5;
               		 g_Config.nSubState = 0;
               }else if(pHeroData.nSkillLevel[nSkillId]>=3 ){
            	    	 g_Config.nSubState = 3;
            	         g_Config.nDepth = _CONFIG_STATE_DEPTH_5;
               }else if( !g_Hero.Hero_Skill_CanUpgrade(nSkillId) ){
               		 g_Config.nSubState = 1;
        	         g_Config.nDepth = _CONFIG_STATE_DEPTH_5;
               }else if( pHeroData.nSkillPoint[nSubDepth]<=0 ){
               		 g_Config.nSubState = 2;
            	     g_Config.nDepth = _CONFIG_STATE_DEPTH_5;
               }
                 break;
      }
}
/**
 * Draws the DEPTH_5 dialog named by nSubState: a yes/no question when confirming, otherwise a
 * message with a single OK. The yes/no choice comes from nSubCusor4 at the current sub-selection
 * slot.
 */
public void GameConfig_DrawSkill_Contents_Confirm(){
	byte nSkillId = (byte)(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]+(10*g_Config.nSubCusor[g_Config.nCursor]));
	String cString_Text  = "";
    byte nSubCusor  = (byte)g_Config.nSubCusor4[g_Config.nSubCusor[g_Config.nCursor]];
      		
	int nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
	int nDrawY = g_HU2D.HU2D_GetScreenHeight() >> 1;
	 g_HU2D.HU2D_DrawRect(nDrawX-61, nDrawY-63, 136, 145,

				g_HU2D.HU2D_MAKERGB(89, 46, 30),
	            0,16);

	  g_HU2D.HU2D_DrawRect(nDrawX-60, nDrawY-62, 134, 143,
	  			g_HU2D.HU2D_MAKERGB(255, 255, 255),
             0, 16);
      g_HU2D.HU2D_DrawFillRect(nDrawX-59, nDrawY-61, 133, 142, 
    		  
    		  g_HU2D.HU2D_MAKERGB(255, 216, 139));
	  
	  g_HU2D.HU2D_DrawRect(nDrawX-57, nDrawY-59, 128, 118,
			  g_HU2D.HU2D_MAKERGB(176, 131, 108),
			  0,16);
		 g_HU2D.HU2D_DrawFillRect(nDrawX-56, nDrawY-58,  127, 117, 
				 			g_HU2D.HU2D_MAKERGB(254, 249, 157)
				 );
		 switch( g_Config.nSubState )
            {
                 case _CONFIG_STATE_SKILL_COMFORM :
                      cString_Text  = "使用技能点吗？";
                      // The highlight box sits under yes when nSubCusor4 is 0 and under no
                      // otherwise, and the labels' last flag follows the same choice.
                      if (nSubCusor ==_CONFIG_STATE_SKILL_COMFORM)
                      {
      	  					g_HU2D.HU2D_DrawRect(nDrawX-55+7, nDrawY+62, 42, 19, 
        			                		  g_HU2D.HU2D_MAKERGB(176, 131, 108),
        			                		  	0,
        			                		  	16);
        			                		  g_HU2D.HU2D_DrawFillRect(nDrawX-54+7, nDrawY+63, 
        					                		  41, 18, 
        			                		  g_HU2D.HU2D_MAKERGB(254, 249, 157)
        					                		  );
                      }
                      else
                      {
        	      				g_HU2D.HU2D_DrawRect(nDrawX+19, nDrawY+62, 42, 19, 
        			                		  g_HU2D.HU2D_MAKERGB(176, 131, 108),
        	      						0,16);
        	      				
        	      				g_HU2D.HU2D_DrawFillRect(nDrawX+20, nDrawY+63,  41, 18,
        				                			  	  g_HU2D.HU2D_MAKERGB(254, 249, 157)
        						                		  );
                       }
                      g_PublicFunc.HO_DrawEffectText(nDrawX-27, nDrawY+65, "是", g_HU2D.HU2D_MAKERGB(89, 46, 30),
                              0, 16, 1, nSubCusor == _CONFIG_STATE_SKILL_COMFORM );

                      g_PublicFunc.HO_DrawEffectText(nDrawX+40, nDrawY+65, "否", g_HU2D.HU2D_MAKERGB(89, 46, 30),
                              0, 16, 1, nSubCusor !=_CONFIG_STATE_SKILL_COMFORM );

                      
                      g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47, nDrawY-50, 18, 20, 
                              null, 
                              0, 
                             0, 0, 0, false );
                      break;
                 case _CONFIG_STATE_SKILL_CANLEARN :
                      // The reason text comes from Hero_Skill_GetError for this skill.
                      cString_Text = g_Hero.Hero_Skill_GetError( nSkillId );
						g_HU2D.HU2D_DrawRect(nDrawX-14, nDrawY+62, 42, 19,
								g_HU2D.HU2D_MAKERGB(176, 131, 108),
								0,16);

						g_HU2D.HU2D_DrawFillRect(nDrawX-13, nDrawY+63, 41, 18,
								g_HU2D.HU2D_MAKERGB(254, 249, 157)
								);
                      g_PublicFunc.HO_DrawEffectText(nDrawX+7, nDrawY+65, g_TextOk, g_HU2D.HU2D_MAKERGB(89, 46, 30),
                              0, 16, 1, true);

                      g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47, nDrawY-50, 18, 20, 
                              null, 
                              0, 
                              0, 0, 0, false );
                      break;
                 case _CONFIG_STATE_SKILL_NOPOINT : 
                      cString_Text  = "技能点不足。";
                      g_HU2D.HU2D_DrawRect(nDrawX-14, nDrawY+62, 42, 19,
                						    g_HU2D.HU2D_MAKERGB(176, 131, 108),
									        0,16);
											
						g_HU2D.HU2D_DrawFillRect(nDrawX-13, nDrawY+63, 41, 18,
								  						g_HU2D.HU2D_MAKERGB(254, 249, 157));

                      g_PublicFunc.HO_DrawEffectText(nDrawX+7, nDrawY+65, g_TextOk, g_HU2D.HU2D_MAKERGB(89, 46, 30),
                              0, 16, 1, true);
                      g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47, nDrawY-50, 18, 20, 
                              null, 
                              0, 
                              0, 0, 0, false );
                      break;
                 case _CONFIG_STATE_SKILL_FULL :
                      cString_Text  = "已经学完了。";
					g_HU2D.HU2D_DrawRect(nDrawX-14, nDrawY+62, 42, 19,
                      						g_HU2D.HU2D_MAKERGB(176, 131, 108),
        					  				0,16);
					g_HU2D.HU2D_DrawFillRect(nDrawX-13, nDrawY+63, 41, 18,
											g_HU2D.HU2D_MAKERGB(254, 249, 157));
										
                      g_PublicFunc.HO_DrawEffectText(nDrawX+7, nDrawY+65, g_TextOk, g_HU2D.HU2D_MAKERGB(89, 46, 30),
                              0, 16, 1, true);
                      g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47, nDrawY-50, 18, 20, 
                              null, 
                              0, 
                              0, 0, 0, false );
					                      
                      break;
                 case _CONFIG_STATE_SKILL_LEARNSUCCESS : 
                      // The success text appends the skill's name.
                      cString_Text  = "学会了" + g_Hero.Hero_Skill_GetName(nSkillId);
					 g_HU2D.HU2D_DrawRect(nDrawX-14, nDrawY+62, 42, 16, 
                      						g_HU2D.HU2D_MAKERGB(176, 131, 108),
        					  				0,16);
					 g_HU2D.HU2D_DrawFillRect(nDrawX-13, nDrawY+63, 41, 15,
											g_HU2D.HU2D_MAKERGB(254, 249, 157));
										
                      g_PublicFunc.HO_DrawEffectText(nDrawX+7, nDrawY+65, g_TextOk, g_HU2D.HU2D_MAKERGB(89, 46, 30),
                              0, 16, 1, true);
                      g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-47, nDrawY-50, 18, 20, 
                              null, 
                              0, 
                              0, 0, 0, false );
                      break;
            }    
		 
}


/**
 * Confirm dialog input: -4 or 16 and -3 or 14 switch between yes and no, and -8 or -7 cancel only
 * from the question itself. On -5 or 15, yes raises the skill one level, spends one point of its
 * group and shows LEARNSUCCESS, while no returns to the detail. The message dialogs also return to
 * the detail; the success message returns to the list at DEPTH_3.
 */
public void GameConfig_Skill_Contents_Conform_KeyProc(Int pKey){
	
    byte nSubDepth  = (byte)(g_Config.nSubCusor[g_Config.nCursor]);
    byte nSubDepth2 = (byte)(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]);
	byte nSkillId = (byte)(nSubDepth*10 + nSubDepth2);

	HERO pHeroData  = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
	// Here nSubDepth3 is the yes/no choice, 0 meaning yes.
	byte nSubDepth3 = (byte)(g_Config.nSubCusor4[g_Config.nSubCusor[g_Config.nCursor]]);
      switch( pKey.value ){
               case -8:
               case -7:
				   if( g_Config.nSubState == _CONFIG_STATE_SKILL_COMFORM ){
                   		g_Config.nDepth = _CONFIG_STATE_DEPTH_4;
				   }
                 break;                 
            case -5:
            case 15:
            {

				  switch( g_Config.nSubState){
                 	case _CONFIG_STATE_SKILL_COMFORM :
	                      if (nSubDepth3 ==_CONFIG_STATE_SKILL_COMFORM)
		  					{
		  						   // The level cap is checked again, so confirming at level 3
		  						   // leaves nSubState as it is and the question stays open.
		  						   if(pHeroData.nSkillLevel[nSkillId]  < 3)
                           	    {
                                    // Example: level 1 with 2 points becomes level 2 with 1 point.
                                    pHeroData.nSkillLevel[nSkillId]++;
                                    pHeroData.nSkillPoint[nSubDepth]--;

                           	    	g_Config.nSubState = _CONFIG_STATE_SKILL_LEARNSUCCESS;
                       		    	g_WookSound.WookSound_Play(43, false,5);
                                 }
						  		}
		  				else
		  					 g_Config.nDepth = _CONFIG_STATE_DEPTH_4;
		  				
		  						break;
	                 case _CONFIG_STATE_SKILL_CANLEARN :
	                 case _CONFIG_STATE_SKILL_NOPOINT :
	                 case _CONFIG_STATE_SKILL_FULL :
	                              g_Config.nDepth = _CONFIG_STATE_DEPTH_4;
	                              break;
	                 case _CONFIG_STATE_SKILL_LEARNSUCCESS :
	                              g_Config.nDepth = _CONFIG_STATE_DEPTH_3;
	                              break;
	             	}
                }
        		break;
	        	case -4:
                case 16:
                     
                     g_Config.nSubCusor4[g_Config.nSubCusor[g_Config.nCursor]] = g_PublicFunc.MoveCursor(g_Config.nSubCusor4[g_Config.nSubCusor[g_Config.nCursor]], 2, false );               
                     break;
                     
                case -3:
                case 14:
                     
                     g_Config.nSubCusor4[g_Config.nSubCusor[g_Config.nCursor]] = g_PublicFunc.MoveCursor(g_Config.nSubCusor4[g_Config.nSubCusor[g_Config.nCursor]], 2, true );
                     break;
      }
}
/**
 * Draws the three quick slots of a weapon group from nDrawX+27, nDrawY+130. A negative slot is an
 * empty dark square; otherwise the skill's icon is drawn from stSkillSpr by its id. Each slot gets
 * a three-step border and its number sprite (21+i).
 */
public void GameConfig_DrawSkill_QuickSlot(byte nSubDepth,int nDrawX,  int nDrawY){

	int i;
    HERO pHeroData;
    pHeroData  = (HERO)g_Hero.g_HeroMemID.nExtraDataID;

    
  			// On a 176-pixel-wide screen slots are 20 pixels on a 22-pixel pitch with the number
  			// at the corner; elsewhere they are 25 pixels on a 27-pixel pitch and the number is
  			// drawn before the borders.
  			switch(cGameCanvas.REAL_WIDTH){
			case 176:
				
  				for(i=0; i<3; i++)
                {
                    if (pHeroData.nQuickSlot[nSubDepth][i]<0)
                    {
                         g_HU2D.HU2D_DrawFillRect( nDrawX+27-3+(22*i), nDrawY+130-3, 20, 20, 
                        		 g_HU2D.HU2D_MAKERGB(73, 36, 0));
                    }
                    else{
                         g_WookSpr.WOOKSPR_DrawAction( g_Config.stSkillSpr, (pHeroData.nQuickSlot[nSubDepth][i]), 
                                  0, nDrawX+27+(22*i), nDrawY+130, false );
                    }
                    g_HU2D.HU2D_DrawRect( nDrawX+27-3+(i*22),  nDrawY+130-3, 20, 20,                                                                                            
                         		g_HU2D.HU2D_MAKERGB(89, 46, 30),
                             0, 16);
                    g_HU2D.HU2D_DrawRect( nDrawX+27-(2)+(i*22), 
                                    nDrawY+130-2,
                                    18, 18, 
                         		   g_HU2D.HU2D_MAKERGB( 255, 219, 171),
                                    0, 16 );   
                   
                    g_HU2D.HU2D_DrawRect( nDrawX+27-(1)+(i*22), 
                    						nDrawY+130-1,  
                    						16, 16,
                    						g_HU2D.HU2D_MAKERGB(89, 46, 30),
                    						0, 16 );   
          			g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, (short)(21+i), 0, nDrawX+35+(22*i), nDrawY+137, false );
                }
  				break;

  		default:
  			for(i=0; i<3; i++)
                {
                    if (pHeroData.nQuickSlot[nSubDepth][i]<0)
                    {
                         g_HU2D.HU2D_DrawFillRect( nDrawX+27-3+(27*i), nDrawY+130-3, 
                        		 25, 25
                        		 , g_HU2D.HU2D_MAKERGB(73, 36, 0));
                    }
                    else{
                         g_WookSpr.WOOKSPR_DrawAction( g_Config.stSkillSpr, (pHeroData.nQuickSlot[nSubDepth][i]), 
                                  0, nDrawX+27+(27*i), nDrawY+130, false );
                    }
                   
                    g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, (short)(21+i), 0, nDrawX+27+(27*i), nDrawY+130, false );
                    g_HU2D.HU2D_DrawRect( nDrawX+27-3+(27*i),  nDrawY+130-3, 
                                    25, 25, 
                            g_HU2D.HU2D_MAKERGB(89, 46, 30),
                                    0, 16);
                    g_HU2D.HU2D_DrawRect( nDrawX+27-(2)+(27*i), 
                                    nDrawY+130-2,
                                    23, 23,                                            
                         		   g_HU2D.HU2D_MAKERGB( 255, 219, 171),
                                    0, 16 );
                 
                    g_HU2D.HU2D_DrawRect( nDrawX+27-(1)+(27*i), 
                                    nDrawY+130-1, 
                                    21, 21, 
                         		   g_HU2D.HU2D_MAKERGB( 89, 46, 30),
                                    0, 16 );
                }
  			
    }
}

/**
 * Draws a weapon group's ten skill icons at g_SkillXY offsets from nX, nY: learned skills
 * normally, unlearned ones through WOOKSPR_DrawFrameEffect. A red frame marks the row selected at
 * DEPTH_2, and the group's quick slots follow at the same origin.
 */
public void GameConfig_DrawSkill_Basic(int nWeapon, int nX, int nY){
	HERO pHeroData  = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
	for( int i=0; i<10; i++ ){
		int nIndex = nWeapon*10+i;
		if( pHeroData.nSkillLevel[nIndex] > 0 )
			g_WookSpr.WOOKSPR_DrawAction( g_Config.stSkillSpr, (short)nIndex, 0,
					g_SkillXY[nIndex][0]+nX, g_SkillXY[nIndex][1]+nY, false );
		else
			g_WookSpr.WOOKSPR_DrawFrameEffect( g_Config.stSkillSpr, (short)nIndex, 0,
					g_SkillXY[nIndex][0]+nX, g_SkillXY[nIndex][1]+nY, false, 0, 0, 256 );

		// Only DEPTH_2 shows the selection; the selected row comes from the shared nSubCusor2
		// slot.
		if( g_Config.nDepth==_CONFIG_STATE_DEPTH_2 && g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]==i )
		{
			g_HU2D.HU2D_DrawRect( g_SkillXY[nIndex][0]+nX-4, g_SkillXY[nIndex][1]+nY-4, 27, 27,
					g_HU2D.HU2D_MAKERGB(255, 146, 85), 0, 16 );
			g_HU2D.HU2D_DrawRect( g_SkillXY[nIndex][0]+nX-3, g_SkillXY[nIndex][1]+nY-3, 25, 25,
					g_HU2D.HU2D_MAKERGB(255, 0, 0), 0, 16 );
			g_HU2D.HU2D_DrawRect( g_SkillXY[nIndex][0]+nX-2, g_SkillXY[nIndex][1]+nY-2, 23, 23,
					g_HU2D.HU2D_MAKERGB(255, 0, 0), 0, 16 );
			g_HU2D.HU2D_DrawRect( g_SkillXY[nIndex][0]+nX-1, g_SkillXY[nIndex][1]+nY-1, 21, 21,
					g_HU2D.HU2D_MAKERGB(89, 46, 30), 0, 16 );
		}
		else
		{
			g_HU2D.HU2D_DrawRect( g_SkillXY[nIndex][0]+nX-3, g_SkillXY[nIndex][1]+nY-3, 25, 25,
					g_HU2D.HU2D_MAKERGB(89, 46, 30), 0, 16 );
			g_HU2D.HU2D_DrawRect( g_SkillXY[nIndex][0]+nX-2, g_SkillXY[nIndex][1]+nY-2, 23, 23,
					g_HU2D.HU2D_MAKERGB(255, 219, 171), 0, 16 );
			g_HU2D.HU2D_DrawRect( g_SkillXY[nIndex][0]+nX-1, g_SkillXY[nIndex][1]+nY-1, 21, 21,
					g_HU2D.HU2D_MAKERGB(89, 46, 30), 0, 16 );
		}
	}
	GameConfig_DrawSkill_QuickSlot((byte)nWeapon, nX, nY);
}

/**
 * System tab input. At DEPTH_2 the three sub-tabs are chosen and -5 or 15 enters one; at DEPTH_3
 * the end prompt toggles yes/no and acts on -5 or 15, the help page passes keys on to GameState,
 * and settings pass keys on unless they are -8 or -7 while no caution shows. Returns true only
 * after the end prompt is answered, and StateConfig_KeyProcPressed hands that value to its caller.
 */
public boolean GameConfig_System_KeyProc(Int pKey){
	boolean bReturn = false;

	if (g_Config.nDepth==(_CONFIG_STATE_DEPTH_2) )
      {
		   switch( pKey.value )
	       {
	            case -8:
	            case -7:
	               g_Config.nDepth = _CONFIG_STATE_DEPTH_1;
	               break;
	            case -2:
            	case 18:
            		 g_Config.nSubCusor[g_Config.nCursor] = g_PublicFunc.MoveCursor(g_Config.nSubCusor[g_Config.nCursor], 3, true );
            		 g_WookSound.WookSound_Play(44, false,5);
            		 break;

	            case -1:
	            case 12:
	            	g_Config.nSubCusor[g_Config.nCursor] = g_PublicFunc.MoveCursor(g_Config.nSubCusor[g_Config.nCursor], 3, false );
	            	g_WookSound.WookSound_Play(44, false,5);
	               
	            	break;

	            case -5:          
	            case 15:
	            	g_Config.nDepth = _CONFIG_STATE_DEPTH_3;
	                 break;
	       }       
      }
      else if (g_Config.nDepth==(_CONFIG_STATE_DEPTH_3) )
      {
           switch (g_Config.nSubCusor[g_Config.nCursor]){
                case _CONFIG_STATE_SYSTEM_END:
                     switch (pKey.value)
                     {
                          case -8:
                          case -7:
                        	   g_Config.nDepth = _CONFIG_STATE_DEPTH_1;
                               break;
                          // Left and right toggle the choice between 0 (yes) and 1 (no), wrapping
                          // at both ends; each also logs the key.
                          case -3:
                          case 14:
                        	   Log.d("GameConfigF", "GameConfig_System_KeyProc Left");
                        	   g_WookSound.WookSound_Play(44, false,5);
                        	   g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ]--;
							   if( g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ] < 0 )
                        		   g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ] = 1;
                               break;

                          case -4:
                          case 16:
                        	   Log.d("GameConfigF", "GameConfig_System_KeyProc Right");
                        	   g_WookSound.WookSound_Play(44, false,5);
                        	   g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ]++;
							   if( g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ] > 1)
								   g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ] = 0;
                              break;

                          case -5:
                          case 15:
                        	  // Outside world 38, yes leaves the stage: hero experience is set
                        	  // from g_Global_nHeroExp and saved, a loading object is created and
                        	  // initialised, the menu state is popped, game speed is restored from
                        	  // the configuration, state 4 is set and the loading object is
                        	  // released. The map-clear flag and key count are reset, and if
                        	  // nWorldKeyNumOrg is positive isItem at nWorldKeyNumOrg-1 is
                        	  // cleared, so 3 clears item 2, before the configuration is saved.
                        	  if(g_PublicFunc.m_sSaveData.nWorldIndex != 38){
                        		  if(g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ]==0){
                        			  HERO pHeroData = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
                        			  pHeroData.nCurrentExp = (short)g_MainCanvas.g_Global_nHeroExp;
                        			  g_PublicFunc.SaveHero();
                        			  g_Loading = g_MainCanvas.Create_g_Loading();
                        			  g_Loading.Loading_Init();
                        			  g_HUAppInf.HUINF_PopGameState();
                        			  g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
                        			  g_HUAppInf.HUINF_SetGameState(4);
                        			  g_MainCanvas.Release_g_Loading();
                        			  g_MainCanvas.g_Global_isMapClear = false;
                        			  if(g_PublicFunc.m_sSaveData.nWorldKeyNumOrg > 0)
                        				  g_PublicFunc.m_sSaveData.isItem[g_PublicFunc.m_sSaveData.nWorldKeyNumOrg-1] = false;
                        			  g_PublicFunc.m_sSaveData.nWorldKeyNum = 0;
                        			  g_PublicFunc.SaveConfigData();
                        		  }else
                        			  g_Config.nDepth = 0;
                        		  bReturn = true;
                        		  break;
                        	  }
                        	  // In world 38, yes pops the menu, stops all sound, starts sound 0
                        	  // looping and sets state 1.
                        	  if(g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ]==0){
                        		  g_HUAppInf.HUINF_PopGameState();
                        		  g_WookSound.WookSound_Stop();
                        		  g_WookSound.WookSound_Play(0, true, 5);
                        		  g_HUAppInf.HUINF_SetGameState(1);
                        	  }else
                        		  g_Config.nDepth = 0;
                        	  bReturn = true;
                        	  break;
		            	}
                     break;
                // Keys -8 or -7 return to the tab strip but are still passed on to the help
                // handler.
                case _CONFIG_STATE_SYSTEM_HELP:
                	 if(pKey.value==-8 || pKey.value==-7)
                		 g_Config.nDepth = 0;
                     g_GameState._StateHelp_KeyProc(pKey);
                     break;
                case _CONFIG_STATE_SYSTEM_CONFIG:
                	// While settings shows a caution it receives every key, including -8 and -7;
                	// otherwise those two keys close to the tab strip and the rest go to the
                	// settings handler.
                	if((pKey.value!=-8 && pKey.value!=-7) || g_GameState.g_isVibCaution){
                		g_GameState._StateSETTING_KeyProc(pKey);
                	}else
                		g_Config.nDepth = 0;
                     break;
          }
      }
	return bReturn;
}
/**
 * Draws the end-game question used in world 38; the yes/no buttons appear only when bSelect is
 * true, which the caller passes at DEPTH_3. The choice is nSubCusor2 at the current slot, compared
 * with COMFORM, whose value 0 marks yes.
 */
public void GameConfig_DrawTutorial(boolean bSelect){
	String cString_Text = "要结束游戏吗？";

     byte nSubCusor  = (byte)(g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ]);
	
   	int nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
	int nDrawY = g_HU2D.HU2D_GetScreenHeight() >> 1;
		g_HU2D.HU2D_DrawRect(nDrawX-57, nDrawY-59, 128, 118, 
			g_HU2D.HU2D_MAKERGB(176, 131, 108),
  		0,16);
	    g_HU2D.HU2D_DrawFillRect(nDrawX-56, nDrawY-58,   127, 117,
	    			g_HU2D.HU2D_MAKERGB(254, 249, 157)
	    			);

        g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-50, nDrawY-50, 18, 20,                      		 
                null, 
                0, 
               0, 0, 0, false );

		  if(bSelect){
				if (nSubCusor ==_CONFIG_STATE_SKILL_COMFORM)
					{
							 g_HU2D.HU2D_DrawRect(nDrawX-55+7, nDrawY+62, 42, 19, 
			                		  g_HU2D.HU2D_MAKERGB(176, 131, 108),
			                		  	0,
			                		  	16);
			                		  g_HU2D.HU2D_DrawFillRect(nDrawX-54+7, nDrawY+63, 
					                		  41, 18, 
			                		  g_HU2D.HU2D_MAKERGB(254, 249, 157)
					                		  );
					}
					else
					{
		      				g_HU2D.HU2D_DrawRect(nDrawX+19, nDrawY+62, 42, 19, 
			                		  g_HU2D.HU2D_MAKERGB(176, 131, 108),
		      						0,16);
		      				
		      				g_HU2D.HU2D_DrawFillRect(nDrawX+20, nDrawY+63,  41, 18,
					                			  	  g_HU2D.HU2D_MAKERGB(254, 249, 157)
							                		  );
					 }
					g_PublicFunc.HO_DrawEffectText(nDrawX-27, nDrawY+65, "是", g_HU2D.HU2D_MAKERGB(89, 46, 30),
                              0, 16, 1, nSubCusor == _CONFIG_STATE_SKILL_COMFORM );

                	  g_PublicFunc.HO_DrawEffectText(nDrawX+40, nDrawY+65, "否", g_HU2D.HU2D_MAKERGB(89, 46, 30),
                             0, 16, 1, nSubCusor !=_CONFIG_STATE_SKILL_COMFORM );
		  }              
               
}
/**
 * Book tab input. At DEPTH_2 the two sub-tabs are chosen and -5 or 15 enters one; at DEPTH_3 both
 * lists scroll over 50 entries with a five-row window, the same rule as the skill list. -8 or -7
 * take the item list back to the tab strip but the quest list only to DEPTH_2.
 */
public void GameConfig_BookKeyProc(Int pKey) {

	if (g_Config.nDepth == (_CONFIG_STATE_DEPTH_2)) {
		switch (pKey.value) {
		case -8:
		case -7:
			g_Config.nDepth = _CONFIG_STATE_DEPTH_1;
			break;
		case -2:
		case 18:
			g_Config.nSubCusor[g_Config.nCursor] = g_PublicFunc.MoveCursor(g_Config.nSubCusor[g_Config.nCursor], 2, true );
			g_WookSound.WookSound_Play(44, false,5);
			break;

		case -1:
		case 12:
			g_Config.nSubCusor[g_Config.nCursor] = g_PublicFunc.MoveCursor(g_Config.nSubCusor[g_Config.nCursor], 2, false );
			g_WookSound.WookSound_Play(44, false,5);
			break;

		case -5:
		case 15:
			g_Config.nDepth = _CONFIG_STATE_DEPTH_3;
			break;
		}
	} else if (g_Config.nDepth == (_CONFIG_STATE_DEPTH_3)) {
		switch (g_Config.nSubCusor[g_Config.nCursor]) {
		case _CONFIG_STATE_BOOK_ITEM:
			switch (pKey.value) {
			case -8:
			case -7:
				g_Config.nDepth = _CONFIG_STATE_DEPTH_1;
				break;
			case -2:
			case 18:

				// Down: the row stops at 49, and the window scrolls once the row is more than 4
				// below the top, so row 5 with top 0 moves the top to 1.
				g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]++;
				
				if(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]>=50){
					g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = 49;
				}else if(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]- g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]]>4){
					g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] ++;
				}
				g_WookSound.WookSound_Play(44, false,5);
				break;

			case -1:
			case 12:

				// Up: the row stops at 0, and the window scrolls up when the row moves above its
				// top.
				g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]--;

				if(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]<0){
					g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = 0;
				}else if(g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]]> g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]){
					g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] --;
				}
				g_WookSound.WookSound_Play(44, false,5);
				break;
			}
			break;
		case _CONFIG_STATE_BOOK_QUEST:
			switch (pKey.value) {
			case -8:
			case -7:
				g_Config.nDepth = _CONFIG_STATE_DEPTH_2;
				break;

			case -2:
			case 18:
				g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]++;
				
				if(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]>=50){
					g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = 49;
				}else if(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]- g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]]>4){
					g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] ++;
				}
				g_WookSound.WookSound_Play(44, false,5);
				break;

			case -1:
			case 12:
				g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]--;

				if(g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]<0){
					g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]] = 0;
				}else if(g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]]> g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]]){
					g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]] --;
				}
				g_WookSound.WookSound_Play(44, false,5);
				break;
			}
			break;
		}
	}

}
/**
 * Draws the book tab: frame, the two sub-tab buttons, the book overlay (action 49,
 * HOTMENU_BOOK_TAP), then the list chosen by nSubCusor[3], which is the book tab's own
 * sub-selection.
 */
public void GameConfig_DrawBook(){
	
	int i;
	int nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
	int nDrawY2 = g_HU2D.HU2D_GetScreenHeight() >> 1;
	g_HU2D.HU2D_DrawRect(nDrawX-61, nDrawY2-63, 136, 145+20,
				g_HU2D.HU2D_MAKERGB(89, 46, 30),
	            0,16);
	  g_HU2D.HU2D_DrawRect(nDrawX-60, nDrawY2-62, 134, 143+20,
			  g_HU2D.HU2D_MAKERGB(255, 255, 255),
            0, 16);
      g_HU2D.HU2D_DrawFillRect(nDrawX-59, nDrawY2-61, 133, 142+20, 
    			  	  g_HU2D.HU2D_MAKERGB(255, 216, 139)
    			  );
      g_HU2D.HU2D_DrawRect(nDrawX-58, nDrawY2-60, 130,17,
			  g_HU2D.HU2D_MAKERGB(176, 131, 108),
			  0,16);
	  g_HU2D.HU2D_DrawFillRect(nDrawX-56, nDrawY2-58,  127,14,
          			g_HU2D.HU2D_MAKERGB(176, 131, 108)
			 		);
      g_HU2D.HU2D_DrawFillRect(nDrawX-58, nDrawY2-41,  131,93,
    		  			g_HU2D.HU2D_MAKERGB(114, 61, 41)
	  					);

      g_HU2D.HU2D_DrawFillRect(nDrawX-57, nDrawY2-41+95,  129,46,
	  			g_HU2D.HU2D_MAKERGB(176, 131, 108)
	  			);
      // The item and quest buttons are drawn like the skill tab's group buttons, the selected one
      // with action 14 one pixel further left.
      for( i=0; i<2; i++ )
      {
      	if (i==g_Config.nSubCusor[3])
          {
               g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 14, 0, nDrawX-73, nDrawY2-60+(i*22), false );
		
               g_HU2D.HU2D_DrawFillRect( nDrawX-73, nDrawY2-60+8+(i*22), 1, 1, 
            		   	  	g_HU2D.HU2D_MAKERGB(89, 46, 30)
            		   
            		   		);
               g_HU2D.HU2D_DrawFillRect( nDrawX-73+1, nDrawY2-60+8+(i*22), 1, 1, 
                		   	  	g_HU2D.HU2D_MAKERGB(255, 252, 255)
                       		);
               g_HU2D.HU2D_DrawFillRect( nDrawX-73+2, nDrawY2-60+8+(i*22), 13, 1, 
            		   			g_HU2D.HU2D_MAKERGB(255, 216, 139)
	   					);
               g_HU2D.HU2D_DrawFillRect( nDrawX-73+13, nDrawY2-60+2+(i*22), 1, 13,
            		   		g_HU2D.HU2D_MAKERGB(255, 216, 139)
	   					);
          }
          else{
               g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 13, 0, nDrawX-72, nDrawY2-60+(i*22), false );
               g_HU2D.HU2D_DrawFillRect( nDrawX-72, nDrawY2-60+8+(i*22), 1, 1,
            		   		g_HU2D.HU2D_MAKERGB(89, 46, 30)
	   					);
	   			g_HU2D.HU2D_DrawFillRect( nDrawX-72+1, nDrawY2-60+8+(i*22), 1, 1, 
	   					g_HU2D.HU2D_MAKERGB(255, 216, 139)
	   					);
               g_HU2D.HU2D_DrawFillRect( nDrawX-72+2, nDrawY2-60+8+(i*22), 9, 1, 
            				g_HU2D.HU2D_MAKERGB(207, 129, 90)
	   					);
          }
      }
      g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 49, 0, nDrawX+5, nDrawY2+1, false );
      switch (g_Config.nSubCusor[3]){
      		case _CONFIG_STATE_BOOK_ITEM :
                 
                 GameConfig_DrawBook_Item();     

                 break;
                 
           case _CONFIG_STATE_BOOK_QUEST :
                 
           	GameConfig_DrawBook_Quest();
                
                 break;
                 
      }
}
/**
 * Draws the system tab: three sub-tab buttons selected by nSubCusor[4], the system overlay (action
 * 46), then the chosen page. Help and settings are drawn by GameState with a flag that is true
 * only at DEPTH_3, the same flag the end prompts use to show their buttons.
 */
public void GameConfig_DrawSystem(){
	int nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
	int nDrawY = g_HU2D.HU2D_GetScreenHeight() >> 1;
	g_HU2D.HU2D_DrawRect(nDrawX-61, nDrawY-63, 136, 145,
			g_HU2D.HU2D_MAKERGB(89, 46, 30),
			0,16);
	g_HU2D.HU2D_DrawRect(nDrawX-60, nDrawY-62, 134, 143,
			g_HU2D.HU2D_MAKERGB(255, 255, 255),
			0, 16);
	g_HU2D.HU2D_DrawFillRect(nDrawX-59, nDrawY-61, 133, 142, 
			g_HU2D.HU2D_MAKERGB(255, 216, 139)
			);
	for( int i=0; i<3; i++ )
	{
		if (i==g_Config.nSubCusor[4])
		{
			g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 14, 0, nDrawX-73, nDrawY-60+(i*22), false );
			g_HU2D.HU2D_DrawFillRect( nDrawX-73, nDrawY-60+8+(i*22), 1, 1, g_HU2D.HU2D_MAKERGB(89, 46, 30));
			g_HU2D.HU2D_DrawFillRect( nDrawX-73+1, nDrawY-60+8+(i*22), 1, 1, g_HU2D.HU2D_MAKERGB(255, 252, 255));
			g_HU2D.HU2D_DrawFillRect( nDrawX-73+2, nDrawY-60+8+(i*22), 13, 1, g_HU2D.HU2D_MAKERGB(255, 216, 139));
			g_HU2D.HU2D_DrawFillRect( nDrawX-73+13, nDrawY-60+2+(i*22), 1, 13, g_HU2D.HU2D_MAKERGB(255, 216, 139));
		}
		else{
			g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 13, 0, nDrawX-72, nDrawY-60+(i*22), false );
			g_HU2D.HU2D_DrawFillRect( nDrawX-72, nDrawY-60+8+(i*22), 1, 1, g_HU2D.HU2D_MAKERGB(89, 46, 30));
			g_HU2D.HU2D_DrawFillRect( nDrawX-72+1, nDrawY-60+8+(i*22), 1, 1, g_HU2D.HU2D_MAKERGB(255, 216, 139));
			g_HU2D.HU2D_DrawFillRect( nDrawX-72+2, nDrawY-60+8+(i*22), 9, 1, g_HU2D.HU2D_MAKERGB(207, 129, 90));
		}
	}
	g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 46, 0, nDrawX+5, nDrawY+1, false );
	switch (g_Config.nSubCusor[g_Config.nCursor]){
		case _CONFIG_STATE_SYSTEM_END :
			// World 38 shows the end-game question instead of the return-to-map prompt, matching
			// the two branches of GameConfig_System_KeyProc.
			if(g_PublicFunc.m_sSaveData.nWorldIndex == 38){
				GameConfig_DrawTutorial(g_Config.nDepth == _CONFIG_STATE_DEPTH_3);
				break;
			}
			GameConfig_DrawSystemEnd(g_Config.nDepth == _CONFIG_STATE_DEPTH_3);
			break;
		case _CONFIG_STATE_SYSTEM_HELP :
			g_GameState._DrawHelp(true, g_Config.nDepth == _CONFIG_STATE_DEPTH_3);
			break;
		case _CONFIG_STATE_SYSTEM_CONFIG :
			g_GameState._DrawSetting(true, g_Config.nDepth == _CONFIG_STATE_DEPTH_3);
			break;
	}
}
/**
 * Draws five rows of the 50-entry item list from the scroll top, numbered from 01, white for items
 * set in isItem and gray otherwise, then the selected item's description, or ???? if that item is
 * not held.
 */
public void GameConfig_DrawBook_Item(){
	int i;
    int nTopIndex = g_Config.nSubCusor3[ g_Config.nSubCusor[g_Config.nCursor] ];
    int nCurIndex = g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ];
    String cString_Text = "????";

    int nTextCount = 5;
    int nTextColor = 0;
    
    int nDrawX, nDrawY;
    
    // Keeps the five-row window inside 50 entries: a top of 47 is drawn as 45, showing indices 45
    // to 49. The stored scroll top is not changed.
    if( nTopIndex+nTextCount>50 )
        nTopIndex   = 50-nTextCount;
	nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
    nDrawY = g_HU2D.HU2D_GetScreenHeight() >> 1;
    
    g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 44, 0, nDrawX+1, nDrawY+2, false );
     g_PublicFunc.Wook_DrawScrollBar(nDrawX+66, nDrawY-39, 89, nCurIndex, 50);
    for( i=0; i<nTextCount; i++ ){
       if( nCurIndex == nTopIndex+i && g_Config.nDepth==(_CONFIG_STATE_DEPTH_3) )
           g_HU2D.HU2D_DrawFillRect( nDrawX-56, nDrawY-37-2+(i*18), 120, 18, 
        		                                   g_HU2D.HU2D_MAKERGB(236, 171, 107)
		                                   );               
          String cNumber;
          // Numbers shown are index plus 1 with a leading zero below 10: index 0 shows 01 and
          // index 9 shows 10.
          if( nTopIndex+i+1<10 )
              cNumber = "0"+(nTopIndex+i+1);
          else 
              cNumber = ""+(nTopIndex+i+1);
          
          if( g_PublicFunc.m_sSaveData.isItem[nTopIndex+i] )
          {
              nTextColor = g_HU2D.HU2D_MAKERGB(255, 255, 255);
              g_HU2D.HUFONT_DrawEffectText(nDrawX-52,nDrawY-37+(i*18), cNumber, nTextColor, 0,
              		16);
              g_HU2D.HUFONT_DrawEffectText(nDrawX-30, nDrawY-37+(i*18),
            		  g_Object.g_ItemMng_stItemData[nTopIndex+i].cName, 
		            	nTextColor         , 0, 16);
          }
          else
          {
        	  nTextColor = g_HU2D.HU2D_MAKERGB(128, 128, 128);
              g_HU2D.HUFONT_DrawEffectText(nDrawX-52,nDrawY-37+(i*18), cNumber,nTextColor, 0,
            		  16);
              g_HU2D.HUFONT_DrawEffectText(nDrawX-30, nDrawY-37+(i*18),
            		  g_Object.g_ItemMng_stItemData[nTopIndex+i].cName, 
		            	nTextColor         , 0, 16);
          }        
    }
      
	// The description is looked up by the selected index, not by the window, so it always
	// describes the highlighted row.
	if (g_PublicFunc.m_sSaveData.isItem[nCurIndex] )
    {
        String cDesc = g_Object.g_ItemMng_stItemData[nCurIndex].nTextMemId;
        g_PublicFunc.Wook_DrawMultilineText(cDesc, nDrawX-55, nDrawY+58, 18, 12,
                null,
                0,
                0, 0, 0, false );
    }
    else
    {
        g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-55, nDrawY+58, 18, 12, 
        		null, 
		        0, 
                0, 0, 0, false );
    }

}

/**
 * Draws the quest list the same way as the item list, with the quest clear flags deciding white or
 * gray and whether the selected quest's description or ???? is shown.
 */
public void GameConfig_DrawBook_Quest(){

	int i;
    int nTopIndex = g_Config.nSubCusor3[g_Config.nSubCusor[g_Config.nCursor]];
    int nCurIndex = g_Config.nSubCusor2[g_Config.nSubCusor[g_Config.nCursor]];
    String cString_Text = "????";

    int nTextCount = 5;
    int nTextColor = 0;
    
    int nDrawX, nDrawY;
    
	nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
    nDrawY = g_HU2D.HU2D_GetScreenHeight() >> 1;
    
    g_WookSpr.WOOKSPR_DrawAction( g_Config.stConfigSpr, 45, 0, nDrawX+1, nDrawY+2, false );
    g_PublicFunc.Wook_DrawScrollBar(nDrawX+66, nDrawY-39, 89, nCurIndex, 50);
   
    for( i=0; i<nTextCount; i++ ){
       if( nCurIndex == nTopIndex+i  && g_Config.nDepth==(_CONFIG_STATE_DEPTH_3))
           g_HU2D.HU2D_DrawFillRect( nDrawX-56, nDrawY-37-2+(i*18), 120, 18, 
		                                  g_HU2D.HU2D_MAKERGB(236, 171, 107)
		                                   );               
          String cNumber;
          if( nTopIndex+i+1<10 )
              cNumber = "0"+(nTopIndex+i+1);
          else 
              cNumber = ""+(nTopIndex+i+1);
          
          if( g_Quest.g_Quest.isClear[nTopIndex+i] )
          {
              nTextColor = g_HU2D.HU2D_MAKERGB(255, 255, 255);
              g_HU2D.HUFONT_DrawEffectText(nDrawX-52,nDrawY-37+(i*18), cNumber, nTextColor, 0,
              		16);
              g_HU2D.HUFONT_DrawEffectText(nDrawX-30, nDrawY-37+(i*18),
            		  g_Quest.g_QuestMng_stQuest[nTopIndex+i].cName, 
		            	nTextColor         , 0, 16);
          }
          else
          {
        	  nTextColor = g_HU2D.HU2D_MAKERGB(128, 128, 128);
              g_HU2D.HUFONT_DrawEffectText(nDrawX-52,nDrawY-37+(i*18), cNumber, nTextColor, 0
                        , 16);
              g_HU2D.HUFONT_DrawEffectText(nDrawX-30, nDrawY-37+(i*18),
            		  g_Quest.g_QuestMng_stQuest[nTopIndex+i].cName, 
		            	nTextColor         , 0, 16);
          }        
    }
      
	if (g_Quest.g_Quest.isClear[nCurIndex] )
    {
    	String cDesc = g_Quest.g_QuestMng_stQuest[nCurIndex].nTextMemId;
        g_PublicFunc.Wook_DrawMultilineText(cDesc, nDrawX-55, nDrawY+58, 18, 12, 
	        null, 
	        0, 0, 0, 0, false );
    }
    else
    {
        g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-55, nDrawY+58, 18, 12, 
        		null, 
		        0, 
                0, 0, 0, false );
    }
}

/**
 * Draws the return-to-map prompt, whose text warns that experience and items gained in this stage
 * are lost; yes/no buttons appear only when bSelect is true, with the highlight under yes for
 * choice 0 and under no otherwise.
 */
public void GameConfig_DrawSystemEnd(boolean bSelect){
	String cString_Text = "要回到地图里吗？在这关获得的经验值和物品都会消失。";
     byte nSubCusor  = (byte)(g_Config.nSubCusor2[ g_Config.nSubCusor[g_Config.nCursor] ]);
	
   	int nDrawX = g_HU2D.HU2D_GetScreenWidth() >> 1;
	int nDrawY = g_HU2D.HU2D_GetScreenHeight() >> 1;
	 g_HU2D.HU2D_DrawRect(nDrawX-61, nDrawY-63, 136, 145, 
			  g_HU2D.HU2D_MAKERGB(89, 46, 30),
				 0,16);

		g_HU2D.HU2D_DrawRect(nDrawX-60, nDrawY-62, 134, 143, 
	            g_HU2D.HU2D_MAKERGB(255, 255, 255),
	            0, 16);
		g_HU2D.HU2D_DrawFillRect(nDrawX-59, nDrawY-61, 133, 142, 
				  g_HU2D.HU2D_MAKERGB(255, 216, 139)
				 );
		 
		g_HU2D.HU2D_DrawRect(nDrawX-57, nDrawY-59, 128, 118, 
			g_HU2D.HU2D_MAKERGB(176, 131, 108),
  		0,16);
	    g_HU2D.HU2D_DrawFillRect(nDrawX-56, nDrawY-58,   127, 117,
	    			g_HU2D.HU2D_MAKERGB( 254, 249, 157)
	    			);

        g_PublicFunc.Wook_DrawMultilineText(cString_Text, nDrawX-56, nDrawY-50, 18, 12,                      		 
                null, 
                0, 
               0, 0, 0, false );

	     if(bSelect){
		    if (nSubCusor==0){
		    	g_HU2D.HU2D_DrawRect(nDrawX-55+7, nDrawY+62, 42, 19, 
						g_HU2D.HU2D_MAKERGB(176, 131, 108),
    					0,16);
			
    			g_HU2D.HU2D_DrawFillRect(nDrawX-54+7, nDrawY+63, 41, 18, 
    										g_HU2D.HU2D_MAKERGB(254, 249, 157)
				                		  );
    		}else{
    			g_HU2D.HU2D_DrawRect(nDrawX+19, nDrawY+62, 42, 19, 
						g_HU2D.HU2D_MAKERGB(176, 131, 108),
    					0,16);
			
    			g_HU2D.HU2D_DrawFillRect(nDrawX+20, nDrawY+63, 41, 18, 
    										g_HU2D.HU2D_MAKERGB(254, 249, 157)
				                		  );

    		}
			g_PublicFunc.HO_DrawEffectText(nDrawX-27, nDrawY+65, "是", g_HU2D.HU2D_MAKERGB(89, 46, 30),
	    	    	    0, 16, 1, nSubCusor ==0 );
    
			g_PublicFunc.HO_DrawEffectText(nDrawX+40, nDrawY+65, "否", g_HU2D.HU2D_MAKERGB(89, 46, 30),
    	    	    0, 16, 1, nSubCusor!=0 );
	     }              
}

}
