/*
 * Bridges the platform canvas and the game's numbered state machine. It also defines the integer
 * slot index of every image the game loads. States 0 to 6 are live and -1 means none; lifecycle,
 * key, touch and per-frame calls are forwarded to the state handler object with the current state
 * number. Key presses and releases are only stored by HUINF_SetKeyValue and HUINF_SetKeyRelease,
 * and HUINF_KeyProc later turns them into press, release and auto-repeat calls. HUINF_Render
 * advances the frame clock, updates and draws the current state, drives sound and presents the
 * frame. init must run before HUINF_AppOneTimeInit, which starts state 0, and every state switch
 * clears the buffered key input.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

public class HUAppInfF 
{
	// 게임 이미지 정의
	
	// 메인 히어로 이미지
	public final static int _IMG_FILE_HERO0 									= 0;
	public final static int _IMG_FILE_HERO1 									= 1;
	public final static int _IMG_FILE_HERO2 									= 2;
	public final static int _IMG_FILE_HERO3 									= 3;
	public final static int _IMG_FILE_HERO4 									= 4;
	public final static int _IMG_FILE_HERO5 									= 5;
	public final static int _IMG_FILE_HERO6 									= 6;
	public final static int _IMG_FILE_HERO7 									= 7;
	public final static int _IMG_FILE_HERO8 									= 8;
	public final static int _IMG_FILE_HERO9 									= 9;
	public final static int _IMG_FILE_HERO10 									= 10;
	public final static int _IMG_FILE_HERO11 									= 11;
	public final static int _IMG_FILE_HERO12 									= 12;
	public final static int _IMG_FILE_HERO13 									= 13;
	public final static int _IMG_FILE_HERO14 									= 14;
	public final static int _IMG_FILE_HERO15 									= 15;
	public final static int _IMG_FILE_HERO16 									= 16;
	public final static int _IMG_FILE_HERO17 									= 17;
	public final static int _IMG_FILE_HERO18 									= 18;
	public final static int _IMG_FILE_HERO19 									= 19;
	public final static int _IMG_FILE_HERO20 									= 20;
	public final static int _IMG_FILE_HERO21 									= 21;
	public final static int _IMG_FILE_HERO22 									= 22;
	public final static int _IMG_FILE_HERO23 									= 23;			
	public final static int _IMG_FILE_HERO24 									= 24;
	public final static int _IMG_FILE_HERO25 									= 25;
	public final static int _IMG_FILE_HERO26 									= 26;
	public final static int _IMG_FILE_HERO28 									= 27;
	public final static int _IMG_FILE_HERO29 									= 28;
	public final static int _IMG_FILE_HERO30 									= 29;
	public final static int _IMG_FILE_HERO31 									= 30;
	public final static int _IMG_FILE_HERO32 									= 31;
	public final static int _IMG_FILE_HERO33 									= 32;
	public final static int _IMG_FILE_HERO34 									= 33;
	public final static int _IMG_FILE_HERO35 									= 34;
	public final static int _IMG_FILE_HERO36 									= 35;
	public final static int _IMG_FILE_HERO37 									= 36;
	public final static int _IMG_FILE_HERO38 									= 37;
	public final static int _IMG_FILE_HERO39 									= 38;
	public final static int _IMG_FILE_HERO42 									= 39;	
	public final static int _IMG_FILE_HERO43 									= 40;	
	public final static int _IMG_FILE_HERO44 									= 41;		
	public final static int _IMG_FILE_HERO_EFF1									= 42;
	public final static int _IMG_FILE_HERO_EFF2									= 43;
	public final static int _IMG_FILE_HERO_EFF3									= 44;
	public final static int _IMG_FILE_HERO_EFF4									= 45;
	public final static int _IMG_FILE_HERO_EFF5									= 46;
	public final static int _IMG_FILE_HERO_EFF6									= 47;
	public final static int _IMG_FILE_HERO_EFF7									= 48;
	public final static int _IMG_FILE_HERO_EFF8									= 49;
	
	// 메인 히어로 여자 이미지
	public final static int _IMG_FILE_HERO_F0 									= 50;
	public final static int _IMG_FILE_HERO_F1 									= 51;
	public final static int _IMG_FILE_HERO_F2 									= 52;
	public final static int _IMG_FILE_HERO_F3 									= 53;
	public final static int _IMG_FILE_HERO_F4 									= 54;
	public final static int _IMG_FILE_HERO_F5 									= 55;
	public final static int _IMG_FILE_HERO_F6 									= 56;
	public final static int _IMG_FILE_HERO_F7 									= 57;
	public final static int _IMG_FILE_HERO_F8 									= 58;
	public final static int _IMG_FILE_HERO_F10 									= 59;
	public final static int _IMG_FILE_HERO_F11 									= 60;
	public final static int _IMG_FILE_HERO_F12 									= 61;
	public final static int _IMG_FILE_HERO_F13 									= 62;
	public final static int _IMG_FILE_HERO_F14 									= 63;
	
	// 총 관련
	public final static int _IMG_FILE_HERO_GUN0 								= 64;
	public final static int _IMG_FILE_HERO_GUN1 								= 65;
	public final static int _IMG_FILE_HERO_GUN2 								= 66;
	public final static int _IMG_FILE_HERO_GUN3 								= 67;
	public final static int _IMG_FILE_HERO_GUN4 								= 68;
	public final static int _IMG_FILE_HERO_GUN5 								= 69;
	public final static int _IMG_FILE_HERO_GUN6 								= 70;
	public final static int _IMG_FILE_HERO_GUN7 								= 71;
	public final static int _IMG_FILE_HERO_GUN8 								= 72;
	public final static int _IMG_FILE_HERO_GUN9 								= 73;
	public final static int _IMG_FILE_HERO_GUN10 								= 74;
	public final static int _IMG_FILE_HERO_GUN11 								= 75;
	public final static int _IMG_FILE_HERO_GUN12 								= 76;
	public final static int _IMG_FILE_HERO_GUN13 								= 77;
	public final static int _IMG_FILE_HERO_GUN15 								= 78;
	public final static int _IMG_FILE_HERO_GUN_EFF1 							= 79;
	public final static int _IMG_FILE_HERO_GUN_EFF2 							= 80;
	public final static int _IMG_FILE_HERO_GUN_EFF3 							= 81;
	public final static int _IMG_FILE_HERO_GUN_EFF4 							= 82;
	public final static int _IMG_FILE_HERO_GUN_EFF5 							= 83;
	public final static int _IMG_FILE_HERO_GUN_EFF6 							= 84;
	public final static int _IMG_FILE_HERO_GUN_EFF7 							= 85;
	public final static int _IMG_FILE_HERO_GUN_EFF8 							= 86;
	public final static int _IMG_FILE_HERO_GUN_EFF9 							= 87;
	public final static int _IMG_FILE_HERO_GUN_EFF10 							= 88;
	public final static int _IMG_FILE_HERO_GUN_EFF11 							= 89;
	public final static int _IMG_FILE_HERO_GUN_EFF12 							= 90;
	
	// 손 관련
	public final static int _IMG_FILE_HERO_HAND0 								= 91;
	public final static int _IMG_FILE_HERO_HAND2 								= 92;
	public final static int _IMG_FILE_HERO_HAND3 								= 93;
	public final static int _IMG_FILE_HERO_HAND4 								= 94;
	public final static int _IMG_FILE_HERO_HAND5 								= 95;
	public final static int _IMG_FILE_HERO_HAND6 								= 96;
	public final static int _IMG_FILE_HERO_HAND7 								= 97;
	public final static int _IMG_FILE_HERO_HAND8								= 98;
	public final static int _IMG_FILE_HERO_HAND9 								= 99;
	public final static int _IMG_FILE_HERO_HAND10 								= 100;
	public final static int _IMG_FILE_HERO_HAND11 								= 101;
	public final static int _IMG_FILE_HERO_HAND12 								= 102;
	public final static int _IMG_FILE_HERO_HAND13 								= 103;
	public final static int _IMG_FILE_HERO_HAND14 								= 104;
	public final static int _IMG_FILE_HERO_HAND15 								= 105;
	public final static int _IMG_FILE_HERO_HAND16 								= 106;
	public final static int _IMG_FILE_HERO_HAND17 								= 107;
	public final static int _IMG_FILE_HERO_HAND18 								= 108;
	public final static int _IMG_FILE_HERO_HAND19 								= 109;
	public final static int _IMG_FILE_HERO_HAND20 								= 110;
	public final static int _IMG_FILE_HERO_HAND21 								= 111;
	public final static int _IMG_FILE_HERO_HAND22 								= 112;
	public final static int _IMG_FILE_HERO_HAND23 								= 113;
	public final static int _IMG_FILE_HERO_HAND24 								= 114;
	public final static int _IMG_FILE_HERO_HAND25 								= 115;
	public final static int _IMG_FILE_HERO_HAND26 								= 116;
	public final static int _IMG_FILE_HERO_HAND27 								= 117;
	public final static int _IMG_FILE_HERO_HAND28 								= 118;
	public final static int _IMG_FILE_HERO_HAND29 								= 119;
	public final static int _IMG_FILE_HERO_HAND30 								= 120;
	public final static int _IMG_FILE_HERO_HAND_EFF0 							= 121;
	public final static int _IMG_FILE_HERO_HAND_EFF1 							= 122;
	public final static int _IMG_FILE_HERO_HAND_EFF2 							= 123;
	public final static int _IMG_FILE_HERO_HAND_EFF3 							= 124;
	
	// 주 무기 관련
	public final static int _IMG_FILE_HERO_SWORD0 								= 125;
	public final static int _IMG_FILE_HERO_SWORD1 								= 126;
	public final static int _IMG_FILE_HERO_SWORD2 								= 127;
	public final static int _IMG_FILE_HERO_SWORD3 								= 128;
	public final static int _IMG_FILE_HERO_SWORD5 								= 129;
	public final static int _IMG_FILE_HERO_SWORD7 								= 130;
	public final static int _IMG_FILE_HERO_SWORD8 								= 131;
	public final static int _IMG_FILE_HERO_SWORD9 								= 132;
	public final static int _IMG_FILE_HERO_SWORD10 								= 133;
	public final static int _IMG_FILE_HERO_SWORD11 								= 134;
	public final static int _IMG_FILE_HERO_SWORD12 								= 135;
	public final static int _IMG_FILE_HERO_SWORD13 								= 136;
	public final static int _IMG_FILE_HERO_SWORD14 								= 137;
	public final static int _IMG_FILE_HERO_SWORD15 								= 138;
	public final static int _IMG_FILE_HERO_SWORD16 								= 139;
	public final static int _IMG_FILE_HERO_SWORD17 								= 140;
	public final static int _IMG_FILE_HERO_SWORD_EFF0 							= 141;
	public final static int _IMG_FILE_HERO_SWORD_EFF1 							= 142;
	public final static int _IMG_FILE_HERO_SWORD_EFF2 							= 143;
	public final static int _IMG_FILE_HERO_SWORD_EFF3 							= 144;
	public final static int _IMG_FILE_HERO_SWORD_EFF4 							= 145;
	public final static int _IMG_FILE_HERO_SWORD_EFF5 							= 146;
	public final static int _IMG_FILE_HERO_SWORD_EFF6 							= 147;
	public final static int _IMG_FILE_HERO_SWORD_EFF7 							= 148;
	public final static int _IMG_FILE_HERO_SWORD_EFF8 							= 149;
	public final static int _IMG_FILE_HERO_SWORD_EFF9 							= 150;
	public final static int _IMG_FILE_HERO_SWORD_EFF10 							= 151;
	public final static int _IMG_FILE_HERO_SWORD_EFF11							= 152;
	
	// 맵 타일 관련
	public final static int _IMG_FILE_MAPTILE_0 								= 153;
	public final static int _IMG_FILE_MAPTILE_1 								= 154;
	public final static int _IMG_FILE_MAPTILE_2 								= 155;
	public final static int _IMG_FILE_MAPTILE_3 								= 156;
	public final static int _IMG_FILE_MAPTILE_4 								= 157;
	public final static int _IMG_FILE_MAPTILE_5 								= 158;
	public final static int _IMG_FILE_MAPTILE_6 								= 159;
	public final static int _IMG_FILE_MAPTILE_7 								= 160;
	public final static int _IMG_FILE_MAPTILE_8 								= 161;
	public final static int _IMG_FILE_MAPTILE_9 								= 162;
	public final static int _IMG_FILE_MAPTILE_10 								= 163;
	public final static int _IMG_FILE_MAPTILE_11 								= 164;
	public final static int _IMG_FILE_MAPTILE_12 								= 165;
	public final static int _IMG_FILE_MAPTILE_13 								= 166;
	public final static int _IMG_FILE_MAPTILE_14 								= 167;
	public final static int _IMG_FILE_MAPTILE_15 								= 168;
	public final static int _IMG_FILE_MAPTILE_16 								= 169;
	public final static int _IMG_FILE_MAPTILE_17 								= 170;
	public final static int _IMG_FILE_MAPTILE_18 								= 171;
	public final static int _IMG_FILE_MAPTILE_19 								= 172;
	public final static int _IMG_FILE_MAPTILE_20 								= 173;
	public final static int _IMG_FILE_MAPTILE_21 								= 174;
	public final static int _IMG_FILE_MAPTILE_22 								= 175;
	public final static int _IMG_FILE_MAPTILE_23 								= 176;
	public final static int _IMG_FILE_MAPTILE_24 								= 177;
	public final static int _IMG_FILE_MAPTILE_25 								= 178;
	public final static int _IMG_FILE_MAPTILE_26 								= 179;
	public final static int _IMG_FILE_MAPTILE_27 								= 180;
	public final static int _IMG_FILE_MAPTILE_28 								= 181;
	public final static int _IMG_FILE_MAPTILE_29 								= 182;
	public final static int _IMG_FILE_MAPTILE_30 								= 183;

	// 배경 관련
	public final static int _IMG_FILE_BG_0 										= 184;
	public final static int _IMG_FILE_BG_1 										= 185;	
	public final static int _IMG_FILE_BG_3 										= 186;
	public final static int _IMG_FILE_BG_4 										= 187;
	public final static int _IMG_FILE_BG_5 										= 188;
	public final static int _IMG_FILE_BG_6 										= 189;
	public final static int _IMG_FILE_BG_7 										= 190;

	// 맵 오브젝트
	public final static int _IMG_FILE_MAP_OBJECT_FLOWER							= 191;
	public final static int _IMG_FILE_MAP_OBJECT_STONE1							= 192;
	public final static int _IMG_FILE_MAP_OBJECT_STONE2							= 193;
	public final static int _IMG_FILE_MAP_OBJECT_SWITCH							= 194;
	public final static int _IMG_FILE_MAP_OBJECT_BOX							= 195;
	public final static int _IMG_FILE_MAP_OBJECT_SAWTOOTH						= 196;
	public final static int _IMG_FILE_MAP_OBJECT_DOOR							= 197;
	public final static int _IMG_FILE_MAP_OBJECT_PRESS						= 198;
	public final static int _IMG_FILE_MAP_OBJECT_SNOW							= 199;
	public final static int _IMG_FILE_MAP_OBJECT_BUTTON						= 200;

	// 몬스터 이미지 파일
	public final static int _IMG_FILE_MONSTER_GUNNER							= 201;
	public final static int _IMG_FILE_MONSTER_KNIGHT							= 202;
	public final static int _IMG_FILE_MONSTER_KNIGHT01						= 203;
	public final static int _IMG_FILE_MONSTER_TANK								= 204;
	public final static int _IMG_FILE_MONSTER_NINJA							= 205;
	public final static int _IMG_FILE_MONSTER_DOG								= 206;	
	public final static int _IMG_FILE_MONSTER_ZOMBIE							= 207;
	public final static int _IMG_FILE_MONSTER_ROBOT							= 208;
	public final static int _IMG_FILE_MONSTER_PROG								= 209;
	public final static int _IMG_FILE_MONSTER_CUTE								= 210;
	public final static int _IMG_FILE_MONSTER_BEE								= 211;	
	public final static int _IMG_FILE_BOSS_SIPID								= 212;
	public final static int _IMG_FILE_BOSS_LEON								= 213;
	public final static int _IMG_FILE_WORLDMAP_BG								= 214;
	public final static int _IMG_FILE_WORLDMAP_TOTAL							= 215;
	public final static int _IMG_FILE_NPC_DEVIL								= 216;
	public final static int _IMG_FILE_NPC_BOMO									= 217;
	public final static int _IMG_FILE_NPC_MAJOK								= 218;
	public final static int _IMG_FILE_NPC_GIRL									= 219;
	public final static int _IMG_FILE_LOGO 										= 220;
	public final static int _IMG_FILE_TITLE_0 									= 221;
	public final static int _IMG_FILE_TITLE_1 									= 222;
	public final static int _IMG_FILE_TITLE_2 									= 223;
	public final static int _IMG_FILE_TITLE_3 									= 224;
	public final static int _IMG_FILE_TITLE_4 									= 225;
	public final static int _IMG_FILE_MAINMENU0 								= 226;
	public final static int _IMG_FILE_MAINMENU2 								= 227;
	public final static int _IMG_FILE_GAME_HOTMENU_2 							= 228;
	public final static int _IMG_FILE_SKILL_ICON 								= 229;
	public final static int _IMG_FILE_GAME_UI_QUICKSLOT 						= 230;
	public final static int _IMG_FILE_GAME_UI_COMBO 							= 231;
	public final static int _IMG_FILE_GAME_UI_COMBO_NUM 						= 232;
	public final static int _IMG_FILE_GAME_UI_MONSTER_NUM 						= 233;
	public final static int _IMG_FILE_GAME_UI_HERO_NUM 							= 234;
	public final static int _IMG_FILE_GAME_UI_BUFF 								= 235;
	public final static int _IMG_FILE_STUN 										= 236;
	public final static int _IMG_FILE_MON_DOG_BOOM								= 237;
	public final static int _IMG_FILE_MONSTER_WIZARD_FIRE						= 238;
	public final static int _IMG_FILE_MONSTER_WIZARD_ICE						= 239;
	public final static int _IMG_FILE_MONSTER_WIZARD							= 240;
	public final static int _IMG_FILE_MONSTER_WIZARD_EFF						= 241;
	public final static int _IMG_FILE_MONSTER_WIZARD_SUMON						= 242;
	public final static int _IMG_FILE_MONSTER_WIZARD_STONE						= 243;
	public final static int _IMG_FILE_MONSTER_WIZARD_WALL						= 244;
	public final static int _IMG_FILE_FACE 										= 245;
	public final static int _IMG_FILE_GAMEOVER_1 								= 246;
	public final static int _IMG_FILE_GAMEOVER_2 								= 247;
	public final static int _IMG_FILE_BOMB_EFF 									= 248;
	public final static int _IMG_FILE_OBJECT_WOOD 								= 249;
	public final static int _IMG_FILE_ITEM 										= 250;
	public final static int _IMG_FILE_CIRCLE									= 251;
	public final static int _IMG_FILE_RESULT_NUM								= 252;
	public final static int _IMG_FILE_RESULT									= 253;	

	// 보스 Mech Robo
	public final static int _IMG_FILE_ROBO										= 254;
	public final static int _IMG_FILE_ROBO_EFF_0								= 255;
	public final static int _IMG_FILE_ROBO_EFF_1								= 256;
	public final static int _IMG_FILE_ROBO_EFF_2								= 257;
	public final static int _IMG_FILE_ROBO_EFF_4								= 258;
	public final static int _IMG_FILE_ROBO_EFF_5								= 259;
	public final static int _IMG_FILE_BOSS_LEON_EFF1							= 260;
	public final static int _IMG_FILE_BOSS_LEON_EFF2							= 261;
	public final static int _IMG_FILE_BOSS_LEON_EFF3							= 262;
	public final static int _IMG_FILE_BOSS_LEON_EFF4							= 263;
	public final static int _IMG_FILE_BOSS_TEJANGUN								= 264;
	public final static int _IMG_FILE_BOSS_TEJANGUN_EFF1						= 265;
	public final static int _IMG_FILE_BOSS_TEJANGUN_EFF2						= 266;
	public final static int _IMG_FILE_BOSS_TEJANGUN_EFF3						= 267;
	
	// User Result UI
	public final static int _IMG_FILE_UI_TERRIBLE								= 268;		
	public final static int _IMG_FILE_UI_SURPRISING								= 269;	
	public final static int _IMG_FILE_UI_NEWRECORD								= 270;		
	public final static int _IMG_FILE_UI_IMPACT									= 271;		
	public final static int _IMG_FILE_UI_GODLIKE								= 272;		
	public final static int _IMG_FILE_UI_CRITICAL								= 273;		
	
	public final static int _IMG_FILE_UI_WORLDMAP_WAY							= 274;		
	
	public final static int _IMG_FILE_MENU_HELP									= 275;	
	public final static int _IMG_FILE_OB_CASTLE									= 276;	
	
	public final static int _IMG_FILE_EFFECT									= 277;
	public final static int _IMG_FILE_GAMEUI									= 278;	
	public final static int _IMG_FILE_NIGHTINGAEHEAL							= 279;	
	public final static int _IMG_FILE_TIFFANY									= 280;	
	public final static int _IMG_FILE_SIRIUSFIRA								= 281;	
	public final static int _IMG_FILE_DARKBLOODY								= 282;	
	public final static int _IMG_FILE_SUHOCHUN									= 283;	

	public final static int _IMG_FILE_LOADING									= 284;
	public final static int _IMG_FILE_GO										= 285;
	public final static int _IMG_FILE_IMOTICON_MARK								= 286;
	public final static int _IMG_FILE_HERO_S_DRAGON								= 287;
	
	public final static int _IMG_FILE_MINE										= 288;
	
	public final static int _IMG_FILE_MAGIC_HAT									= 289;
	public final static int _IMG_FILE_PRESSANYKEY								= 290;
	public final static int _IMG_FILE_BI										= 291;
	public final static int _IMG_FILE_ALL										= 292;
	public final static int _IMG_FILE_VERSION104								= 293;
	public final static int _IMG_FILE_MON_BUG 									= 294;
	public final static int _IMG_FILE_MON_BUG2 									= 295;
	public final static int _IMG_FILE_BLACK 									= 296;	
	public final static int _IMG_FILE_SKIP										= 297;
	public final static int _IMG_FILE_PALADIN_LOGO1								= 298;
	public final static int _IMG_FILE_PALADIN_LOGO2								= 299;	
	public final static int _IMG_FILE_EZI_POINT									= 300;	
		
	/**
	 * Sizes the slot range at 320 entries, which leaves indices 301 to 318 unassigned between the
	 * last listed image and the map-font slot.
	 */
	public final static int _MAX_IMG_FILE 										= 320;	
		
	/**
	 * Takes the top slot, 319, and is derived from the maximum so it follows any change to it. An
	 * image constant given 319 would share this slot.
	 */
	public final static int _IMG_FILE_MAPFONT_BG								= _MAX_IMG_FILE-1;
	
	/**
	 * These three collaborators are null until init copies them from the canvas. Any method here
	 * that draws, plays sound or calls a state handler would dereference null if called before
	 * init.
	 */
	private HU2DF		g_HU2D;
	private GameStateF	g_GameState;
	private WookSoundF	g_WookSound;
	
	// KEY 
	
	public final int   		MAINLOOP_TIMER 		= 10;
	public final int   		LIMITGAMEFRAME 		= 100;	
	/**
	 * Prev, Cur, ElapsedTime Tick 
	 */
	public long  		g_UtilTimer_nPrevTick;
	public long  		g_UtilTimer_nCurTick;
	public int    		g_UtilTimer_nElapsedTime; 

	/**
	 * Holds a released key that has not yet been delivered, and stays nonzero until HUINF_KeyProc
	 * hands it to the state. HUINF_AppResume also puts an undelivered press here, so the game gets
	 * a release after resuming instead of a stale press.
	 */
	public int          g_nKeyUp;
	
	/**
	 * Holds the key that is resent on every HUINF_KeyProc once a hold outlasts the repeat delay,
	 * and zero means no repeat. It is an Int wrapper, so the handler receives this shared object
	 * and can read or change its value.
	 */
	public Int 			g_nKeyRepeated = new Int (0);
	public boolean 		g_isKeyRepeated = false;
	public boolean 		g_isKeyPressed = false;
	public long  		g_timeKey;
	GAMETIME 			g_KeyCombo_timeStart = new GAMETIME();
	boolean 			g_KeyCombo_isKeyUp;
	int 				g_KeyCombo_nKeyBuff;
	int 				g_KeyCombo_nPrevKey;
	
	/**
	 * g_nKey is a press waiting to be delivered once, while g_nOldKey keeps the key that is still
	 * held. g_nOldKey is the source for auto-repeat and is cleared when the release is processed.
	 */
	public Int 			g_nKey = new Int ( 0 );
	public int 			g_nOldKey = 0;

	/**
	 * Must run before every other method that uses the collaborators. Each field is read once from
	 * the canvas, so a later change to the canvas fields is not seen here.
	 */
	public void init() {
		
		g_HU2D 					= 	g_MainCanvas.g_HU2D;	
		g_GameState 			=	g_MainCanvas.g_GameState;
		g_WookSound = g_MainCanvas.g_WookSound;
	}
 
    /**
     * Sets up the device, seeds the random generator with the current tick and starts both frame
     * ticks at the same value. As a result, the first rendered frame measures its elapsed time
     * from this moment.
     */
    public void HUINF_AppOneTimeInit()
    {
 
        g_HU2D.HU2D_SetDeviceInfo();

        // util init
        g_MainCanvas.HUUTIL_RandInit();
        g_MainCanvas.HUUTIL_RandSeed( g_MainCanvas.HUSYS_GetTickCount() );

        g_UtilTimer_nCurTick= g_UtilTimer_nPrevTick = g_MainCanvas.HUSYS_GetTickCount();
        g_UtilTimer_nElapsedTime= 0;

        // win state
        g_nGameState = -1;

        // The state was just forced to -1, so this call takes the change branch. Nothing is
        // released, AppInit(0) runs, and all key buffers are cleared.
        HUINF_SetGameState( 0 );
    }

    //---------------------------------------------------------------------------
    public void HUINF_AppOneTimeFlush()
    {

        // Releases only the state that is current now. A state that was paused by
        // HUINF_PushGameState and never popped is not released by this call.
        g_GameState.AppRelease( g_nGameState );
    }
    //---------------------------------------------------------------------------
    public void HUINF_AppPause()
    {
        // Only states 0 to 6 are paused. With -1 or any other number, neither the timer flag nor
        // the sound is touched.
        if ( g_nGameState > -1 && g_nGameState < 7)
        {
            // This flag is only written here and in HUINF_AppResume. Code elsewhere reads it to
            // stop or restart timing.
            g_bIsTimerAlive = false;

            g_GameState.AppPause( g_nGameState );
            
            g_WookSound.WookSound_Pause(); 
        }
    }
    //---------------------------------------------------------------------------
    public void HUINF_AppResume()
    {
        if ( g_nGameState > -1 && g_nGameState < 7)
        {        
            g_bIsTimerAlive = true;

            // Turns any press that HUINF_KeyProc has not yet delivered into a pending release and
            // wipes all held and repeat state. No key can stay stuck down across the pause.
            g_nKeyUp = g_nKey.value;
            g_nKey.value = 0;
            g_nKeyRepeated.value= 0;
            g_isKeyRepeated = false;
            g_isKeyPressed  = false;
            
            g_GameState.AppResume( g_nGameState );
        }
    }

    
    
    //---------------------------------------------------------------------------
    public boolean HUINF_KeyProc()
    {
        // Returns the frame-skip answer of the last handler called in this pass, and false when
        // the state is outside 0 to 6. A release handled in the same pass overrides the answer of
        // the press.
        boolean bFrameSkip      = false;
        boolean bResult          = false;
  
        if ( g_nGameState > -1 && g_nGameState < 7)
        {
            // down 될때 한 번 Proc된다.
            if ( g_nKey.value  != 0 )
            {
                // Passes the shared g_nKey object itself, so the handler sees the live value. Its
                // value is zeroed immediately afterwards whatever the handler did.
                bFrameSkip = g_GameState.KeyProcPressed( g_nGameState,g_nKey  );

                g_isKeyPressed  = true; 
                // Clearing the value makes a press fire exactly once. Later passes fall through to
                // the repeat branch, which does nothing until the repeat delay has set
                // g_nKeyRepeated.
                g_nKey.value = 0;
            }
            else if (  g_nKeyRepeated.value != 0 )
            {                
                // A new press takes priority over the repeat. The repeated key is only sent in
                // passes with no fresh press, and then it is sent every pass until a release or a
                // state change clears it.
                bFrameSkip = g_GameState.KeyProcPressed( g_nGameState, g_nKeyRepeated );
            }

            // 떼었을때도 Proc된다.
            if ( 0 != g_nKeyUp )
            {
            	// KeyProcRelease takes an Int, so the plain int is wrapped in a new object. The
            	// wrapper's value is copied back, but g_nKeyUp is then zeroed, so each release is
            	// delivered once.
            	Int gnKeyUp = new Int(g_nKeyUp);
            	
                bFrameSkip = g_GameState.KeyProcRelease( g_nGameState,gnKeyUp );
                g_nKeyUp = gnKeyUp.value;
                g_nKeyUp = 0; 

                g_isKeyPressed  = false;

                // Clearing the held key here stops the repeat check below from starting a new
                // repeat after the release.
                g_nOldKey = 0;
            }

            // KEY Repeat
            if ( 0 != g_nOldKey )
            {
                // The delay compares the latest frame-start tick with the tick stored at the
                // press. For example, a press stamped at 1000 starts repeating on the first pass
                // where the frame tick exceeds 1300, and from then on g_nKeyRepeated is resent
                // every pass.
                if ( HUINF_GetFrameTicTime()- g_timeKey  >  300 ) 
                {

                    g_nKeyRepeated.value    = g_nOldKey;
                    g_isKeyRepeated         = true;
                }
            }

            bResult=bFrameSkip;
        }

        return bResult;
    }

    
    public void OnBackKey()
    {
        // Delivers the fixed code -7 straight to the press handler. This bypasses the key buffers
        // and the 0 to 6 state check, so it reaches the handler even when the state is -1.
        Int nKey = new Int(-7);  

        g_GameState.KeyProcPressed( g_nGameState,nKey  ) ;
   
    }
    
    public  void HUINF_Render() 
    { 
        // All per-frame work is skipped unless the state is 0 to 6. That includes advancing the
        // frame clock, so a later frame's elapsed time spans the whole gap.
        if( g_nGameState > -1  &&g_nGameState < 7 )
        {
            g_UtilTimer_nPrevTick   = g_UtilTimer_nCurTick ;
            g_UtilTimer_nCurTick    = g_MainCanvas.HUSYS_GetTickCount();
            // The tick difference is cast to int. After a pause the value can be large, because
            // ticks keep running while no frames are rendered.
            g_UtilTimer_nElapsedTime= (int)(g_UtilTimer_nCurTick - g_UtilTimer_nPrevTick);
            
            // The state is updated before sound processing and drawing. Render therefore shows the
            // positions from this frame and receives the same elapsed value that was just
            // measured.
            g_GameState.FrameMove( g_nGameState  );
            
            // Sound is processed once per rendered frame, using the effect and music volumes read
            // from the shared configuration on every frame.
            g_WookSound.WookSound_Process(g_MainCanvas.g_PublicFunc.m_sConfig.m_iEffectVolume, g_MainCanvas.g_PublicFunc.m_sConfig.m_iMusicVolume);
            
            g_GameState.Render( g_nGameState, g_UtilTimer_nElapsedTime );
 			
            // A nonzero g_ErrorTest from 1 to 5 draws a fixed label at the top-left corner on
            // every frame. Any other value draws nothing.
            if(g_ErrorTest != 0)
            {
            	switch(g_ErrorTest)	
            	{
            		case 1 : g_HU2D.HUFONT_DrawEffectText(0,0,"g_Hero.Wook_animateCharacter\n", 0,  0,0 );break;
            		case 2 : g_HU2D.HUFONT_DrawEffectText(0,0,"ImageCacher_Put_pal\n", 0,  0,0 );break; 
            		case 3 : g_HU2D.HUFONT_DrawEffectText(0,0,"ImageCacher_Put\n", 0,  0,0 );break; 
            		case 4 : g_HU2D.HUFONT_DrawEffectText(0,0,"ImageCacher_MakeMemory\n", 0,  0,0 );break; 
            		case 5 : g_HU2D.HUFONT_DrawEffectText(0,0,"WookSoundCacher_Put\n", 0,  0,0 );break; 
            	}	
            } 
            
            DrawFps(g_UtilTimer_nElapsedTime);  

            // Presents the frame only after the state and the debug label have drawn into it.
            g_MainCanvas.updateGraphics();
            
            // The counter goes above 50 on its 51st frame, so the canvas gc is requested once
            // every 51 rendered frames and the count restarts at 0.
            g_CompactionCnt++;
            if( g_CompactionCnt > 50)
            {
            	g_CompactionCnt = 0;
            	g_MainCanvas.gc();
            } 
        }
    }

    //---------------------------------------------------------------------------
    public  boolean HUINF_SetKeyValue( int nKey )
    {
        // Stores the key both as a one-shot press and as the held key for repeat. The stamp is the
        // current frame-start tick. This method always returns true.
        g_nKey.value = nKey;
        g_nOldKey = nKey;
        g_timeKey = HUINF_GetFrameTicTime();

        return true;
    }

    //---------------------------------------------------------------------------
    public void HUINF_SetKeyRelease( int nKey )
    {
        // Cancels any running repeat at once, but the release itself reaches the state only on the
        // next HUINF_KeyProc.
        g_nKeyUp = nKey;
        g_nKeyRepeated.value = 0;
        g_isKeyRepeated = false;
    }

    
    public void OnTouchPress(int x, int y)
    {
        // Touch events are forwarded at once with a fixed fourth argument of 0. Unlike keys, they
        // are not buffered and the state number is not checked.
        g_GameState.OnTouchPressed( g_nGameState,  x,  y,  0 );
    }
    
    public void OnTouchRelease(int x, int y)
    {
        g_GameState.OnTouchRelease( g_nGameState,  x,  y,  0 );
    }
    
    public void OnTouchMove(int x, int y)
    {
        g_GameState.OnTouchMove( g_nGameState,  x,  y,  0 );
    }


    //---------------------------------------------------------------------------
    // public Variable
    //
    public int 			g_nOldGameState             = -1;            
    public int 			g_nGameState                = -1;                  
    /**
     * Set false by HUINF_AppPause and true by HUINF_AppResume. It starts true, so timing counts as
     * running from construction.
     */
    public boolean 		g_bIsTimerAlive         	= true;  
    public int    		g_nGameSpeed             	= 60;	 
    public boolean 		g_bIsTimerErr           	= false;

    //---------------------------------------------------------------------------
    public void HUINF_SetGameState( int nGameState )
    { 
        Log.d("HUAppInfF HUINF_SetGameState", "nGameState: "+nGameState );   
        
    	g_nOldGameState = g_nGameState;             
        g_nGameState    = nGameState;     
        
        // Sound is stopped on every call, even when the state does not change.
        g_WookSound.WookSound_Stop(); 

        // Setting the same state again skips release and init, and only the sound stop and the
        // input clearing happen. Moving to -1 releases the old state and initialises nothing.
        if ( g_nGameState != g_nOldGameState )
        {
            if ( g_nOldGameState != -1 )
            {            	
                g_GameState.AppRelease( g_nOldGameState );
            }

            if ( g_nGameState != -1 )
            {
                //1. Appinit
                g_GameState.AppInit( g_nGameState );
            }
        }

        // Every buffered press, release and repeat is dropped. Keys held across the switch never
        // reach the new state, and their later releases start from a clean buffer.
        g_nKey.value = 0;
        g_nKeyUp = 0;
        g_nKeyRepeated.value = 0;
        g_isKeyRepeated = false;
        g_isKeyPressed  = false;
        g_nOldKey = 0;
        
    }


    //---------------------------------------------------------------------------
    public void HUINF_ChangeMap()
    {
        // Releases states 5 and 3 whichever is current, then starts 3 fresh. The previous-state
        // slot is left unchanged and sound is not stopped, unlike HUINF_SetGameState.
        g_GameState.AppRelease( 5 );
        g_GameState.AppRelease( 3 );

        g_nGameState = 3;
 
        g_GameState.AppInit( 3 );

        g_nKey.value = 0;
        g_nKeyUp = 0;
        g_nKeyRepeated.value = 0;
        g_isKeyRepeated= false;
        g_isKeyPressed= false;
        g_nOldKey = 0;
    }

    // public Variable for All Application
    //
    public int               nFrmCnt             = 0;    //without mutex
    public int               nTimeElapsed        = 0;
    public int               nFPS                = 0; 
    
    int               g_CompactionCnt               = 0; 
    
    /**
     * Counts frames and adds up dt until more than 1000 has passed, then publishes the count and
     * restarts. With dt of 16 per frame, the 63rd call reaches 1008, sets nFPS to 63 and resets
     * both counters. In between, the last published value is returned.
     */
    public int HUINF_GetFps(int dt)
    {
    	nFrmCnt++;
        nTimeElapsed+=dt;
                
        if(nTimeElapsed > 1000)
        {
            nFPS=nFrmCnt;
            nFrmCnt=0;
            nTimeElapsed=0;
        }
    	
    	return nFPS;
    }
 
    public void DrawFps( int nElapsedTime  )
    {
    }
   
    /**
     * Moves to a new state without releasing the current one: the old state is paused and the new
     * one initialised. HUINF_PopGameState can then return to it. If the state is unchanged, no
     * pause or init happens.
     */
    public void HUINF_PushGameState( int nGameState )
    {		  
        g_nOldGameState = g_nGameState;             
        g_nGameState    = nGameState;     
        
        g_WookSound.WookSound_Stop();
        
        Log.d("HUAppInfF HUINF_PushGameState", "nGameState: "+nGameState );
        
        if ( g_nGameState != g_nOldGameState )
        {
             // AppPause is called with whatever the old number is, including -1 when nothing was
             // running before.
             g_GameState.AppPause( g_nOldGameState );

            if ( g_nGameState != -1 )
            {
                g_GameState.AppInit( g_nGameState );
            }
        }

        // The held and repeat flags are not reset here, unlike HUINF_SetGameState, but the key
        // values they refer to are all cleared.
        g_nKey.value = 0;
        g_nKeyUp = 0;
        g_nKeyRepeated.value = 0;
        g_nOldKey = 0;
    }

    /**
     * Swaps the current state with the stored previous one, releases the state being left and
     * resumes the restored one. For example, pushing 4 while in 3 pauses 3 and inits 4. Popping
     * then releases 4 and resumes 3, and stores 4 as the previous state.
     */
    public void HUINF_PopGameState()
    {
        int nState = g_nGameState;             
        g_nGameState = g_nOldGameState;             
        g_nOldGameState =nState;        
        
        g_WookSound.WookSound_Stop();

        if ( g_nGameState != g_nOldGameState )
        {
            if ( g_nOldGameState != -1 )
            {
                g_GameState.AppRelease( g_nOldGameState );
            }

            if ( g_nGameState != -1 )
            {
                //1. AppResume
                g_GameState.AppResume( g_nGameState );
            }
        }
        
        g_nKey.value = 0;
        g_nKeyUp = 0;
        g_nKeyRepeated.value = 0;
        g_nOldKey = 0;
    }

 
    /**
     * Returns the tick sampled at the start of the latest rendered frame. Calls made during one
     * frame all get the same value.
     */
    public long HUINF_GetFrameTicTime()
    {
           return g_UtilTimer_nCurTick;
    }
    
    /**
     * Selects the debug label that HUINF_Render draws. 0 disables it, and values 1 to 5 each pick
     * one fixed string.
     */
    public int         g_ErrorTest = 0;
    int           	nMaxMemoryK            	= 0;		

	/**
	 * Read from the static canvas reference when this object is constructed. That static must
	 * already be set by then, or init and every canvas call will fail on null.
	 */
	private cGameCanvas      g_MainCanvas                 = cGameCanvas.g_MainCanvas;
    }
