/*
 * Builds and runs the on-screen touch controls for the game: a six-key direction and jump pad,
 * three skill buttons, a select button, corner buttons and fixed menu hit rectangles. init() must
 * run once before anything else, since it takes the shared GameStateF and HeroF from the main
 * canvas and creates every button, rectangle and image the other methods read. Touch handlers find
 * the touched control by nearest pad centre or by rectangle test, change button highlight state
 * and return an integer key code, where 0 means no key. The draw methods run each frame: they
 * advance button fade, blink and pulse counters, and while left or right is held they call the
 * hero's left/right handler every frame. realeased() frees the images that init() loaded.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;
import com.lanbevio.imdevil_cn_A.MainActivity;

public class PlayerController
{
	/**
	 * Both references are taken from cGameCanvas.g_MainCanvas in init(), so every handler that
	 * uses them needs init() to have run first.
	 */
	GameStateF	m_GameStateF;
	HeroF		m_HeroF;

	/**
	 * The sizes scale by GlobalClass.cs with integer division left to right. With cs 1: 80/2/1 =
	 * 40, then 40*8/10 = 32. With cs 2: 80/1/2 = 40, so the result is also 32. The corner width
	 * gives 30/2 = 15, then 15*8/10 = 12.
	 */
	static int	m_HeadWidth		= 80 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	static int	m_CornerWidth	= 30 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	static int	m_CornerHeight	= 26 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	static int	m_LineWidth		= 10 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	static int	m_LineHeight	= 60 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	/**
	 * Centres passed to _DrawAnim by DrawHeadAnim, scaled the same way without the 8/10 factor;
	 * 256 gives 128 with either cs 1 or cs 2.
	 */
	static int	m_HeadAnimCenterX	= 256 / (3 - GlobalClass.cs) / GlobalClass.cs;
	static int	m_HeadAnimCenterY	= 54 / (3 - GlobalClass.cs) / GlobalClass.cs;
	static int	m_WeaponAnimCenterX	= 554 / (3 - GlobalClass.cs) / GlobalClass.cs;
	static int	m_WeaponAnimCenterY	= 54 / (3 - GlobalClass.cs) / GlobalClass.cs;
	int[][]		m_HeadAnimPos	= new int[][] { { 35, -30 }, { 16, 19 }, { -32, 34 }, { -44, 18 }, { -44, -31 }, { -44, -46 }, { -32, -46 }, { 14, -46 } };
	int			m_AnimFrame;
	boolean		m_DrawStartAnim;

	Pos			m_UpPos;
	Pos			m_DownPos;
	Pos			m_LeftPos;
	Pos			m_RightPos;
	Pos			m_LeftJumpPos;
	Pos			m_RightJumpPos;
	Pos[]		m_Pos;
	ButtonItem	m_UpButton;
	ButtonItem	m_DownButton;
	ButtonItem	m_LeftButton;
	ButtonItem	m_RightButton;
	ButtonItem	m_LeftJumpButton;
	ButtonItem	m_RightJumpButton;
	ButtonItem	m_Skill0Button;
	ButtonItem	m_Skill1Button;
	ButtonItem	m_Skill2Button;
	ButtonItem	m_SelectButton;
	ButtonItem	m_HpMpButton;
	ButtonItem	m_AddPointButton;
	ButtonItem	m_WeaponButton;
	ButtonItem	m_Soft2Button;
	/**
	 * Index into m_Pos of the pad key under the finger, or -1 when none. OnTouchKeyBoardMove
	 * compares it with the nearest index so it only reports a key when the finger enters a pad or
	 * moves to a different one.
	 */
	int			m_LastKey;
	/**
	 * 2 while left is held, 3 while right is held, 0 after release. DrawGameKeyBoard reads it
	 * every frame to keep sending horizontal movement to the hero.
	 */
	public int	m_LastState;
	/**
	 * Slots 0-3 are left, right, up and down, 4-6 the skills, 7 select, 8 the top-left button, 9
	 * weapon, 10 add-point, 11 HP/MP frame, and 12-13 the jump buttons. This order differs from
	 * m_Pos and m_Key, where 0 is up.
	 */
	ButtonItem[]	m_Buttons;
	Rect		m_Skill0Rect;
	Rect		m_Skill1Rect;
	Rect		m_Skill2Rect;
	Rect		m_SelectRect;
	Rect m_HeroConfigRect;
    Rect m_HeroWeaponRect;
    Rect m_HeroHpRect;
    Rect m_LeftJumpRect;
    Rect m_RightJumpRect;
	Image		m_ImgHp;
	Image		m_ImgMp;
	Image[]		m_ImgWeapons;
	Image[]		m_StarAnim;
	int			m_State;
	int			m_SelectID;
	int			m_TouchPosX, m_TouchPosY;
	/**
	 * Key code returned for each m_Pos index: up -1, down -2, left -3, right -4, left jump 11,
	 * right jump 13.
	 */
	int[]		m_Key;
	Rect		m_MainMenuSelectRect;
	public Rect		m_ScriptSkipRect;
	Rect		m_MainMenuReAskYesRect;
	Rect		m_MainMenuReAskNoRect;
	Rect		m_MainMenuOption0Rect;
	Rect		m_MainMenuOption1Rect;
	Rect		m_MainMenuOption2Rect;
	Rect		m_MainMenuOption3Rect;

	/**
	 * Alpha that a released button's highlight fades down to before the highlight overlay stops
	 * being drawn.
	 */
	static final int NORMALALPHA = 100;
	/**
	 * One row per save slot, indexed by GlobalClass.SaveId. Column 0 drives the pulse on button 8
	 * and column 1 the pulse on the weapon icon. A value of 1 shows the pulse, and tapping the
	 * matching rectangle sets it to 2 and saves.
	 */
	public static byte[][] m_teachSign = new byte[3][2];

	/**
	 * The creation order matters: m_Buttons is allocated before initControl and initControl1 fill
	 * their slots, and the skill and select rects exist before initControl1 writes their fields.
	 * Three layouts are chosen by device width: 960 or more, exactly 480, or anything else. The
	 * 480 branch doubles height and width so its values land in the same doubled space as the wide
	 * layout, because positions are halved later.
	 */
	public void init()
	{
		m_GameStateF = cGameCanvas.g_MainCanvas.g_GameState;
		m_HeroF = cGameCanvas.g_MainCanvas.g_Hero;

		m_MainMenuSelectRect = new Rect();
		m_MainMenuSelectRect.m_Cx = 200;
		m_MainMenuSelectRect.m_Cy = 202;
		m_MainMenuSelectRect.m_w = 100;
		m_MainMenuSelectRect.m_h = 48;

		m_MainMenuReAskYesRect = new Rect();
		m_MainMenuReAskYesRect.m_Cx = 160;
		m_MainMenuReAskYesRect.m_Cy = 170;
		m_MainMenuReAskYesRect.m_w = 60;
		m_MainMenuReAskYesRect.m_h = 30;

		m_MainMenuReAskNoRect = new Rect();
		m_MainMenuReAskNoRect.m_Cx = 245;
		m_MainMenuReAskNoRect.m_Cy = 170;
		m_MainMenuReAskNoRect.m_w = 60;
		m_MainMenuReAskNoRect.m_h = 30;

		m_MainMenuOption0Rect = new Rect();
		m_MainMenuOption0Rect.m_Cx = 200;
		m_MainMenuOption0Rect.m_Cy = 105;
		m_MainMenuOption0Rect.m_w = 108;
		m_MainMenuOption0Rect.m_h = 22;

		m_MainMenuOption1Rect = new Rect();
		m_MainMenuOption1Rect.m_Cx = 200;
		m_MainMenuOption1Rect.m_Cy = 127;
		m_MainMenuOption1Rect.m_w = 108;
		m_MainMenuOption1Rect.m_h = 22;

		m_MainMenuOption2Rect = new Rect();
		m_MainMenuOption2Rect.m_Cx = 200;
		m_MainMenuOption2Rect.m_Cy = 150;
		m_MainMenuOption2Rect.m_w = 108;
		m_MainMenuOption2Rect.m_h = 22;

		m_MainMenuOption3Rect = new Rect();
		m_MainMenuOption3Rect.m_Cx = 200;
		m_MainMenuOption3Rect.m_Cy = 172;
		m_MainMenuOption3Rect.m_w = 108;
		m_MainMenuOption3Rect.m_h = 22;

		m_ScriptSkipRect = new Rect();
		m_ScriptSkipRect.m_Cx = MainActivity.deviceWidth / GlobalClass.cs - 25;
		m_ScriptSkipRect.m_Cy = MainActivity.deviceHeight / GlobalClass.cs - 25;
		m_ScriptSkipRect.m_w = 50;
		m_ScriptSkipRect.m_h = 50;

		// control buttons
		m_State = 0x1;
		// Allocated here and then reallocated inside initControl, which ends up filling the array
		// that stays in use.
		m_Pos = new Pos[6];
		m_Buttons = new ButtonItem[14];
		int posx = 0;
		int posy = 0;
		// posx and posy are the pad centre in doubled coordinates. For example, the wide layout at
		// height 540 gives posy 480, and initControl halves both values.
		if(MainActivity.deviceWidth >= 960) {
			posx = 175;
			posy = MainActivity.deviceHeight - 60;
		}else if(MainActivity.deviceWidth == 480) {
			posx = 175;
			posy = MainActivity.deviceHeight * 2 - 60;
		}else {
			posx = 150;
			posy = MainActivity.deviceHeight - 56;
		}
		System.out.println("---------------------------------------------------------");
		initControl(posx, posy);

		// Built after initControl so its length matches the six-entry m_Pos.
		m_Key = new int[m_Pos.length];
		m_Key[0x0] = -0x1;
		m_Key[0x1] = -0x2;
		m_Key[0x2] = -0x3;
		m_Key[0x3] = -0x4;
		m_Key[0x4] = 0xB;
		m_Key[0x5] = 0xD;

		m_Skill0Rect = new Rect();
		m_Skill1Rect = new Rect();
		m_Skill2Rect = new Rect();
		m_SelectRect = new Rect();
		int posx1 = 0;
		int posy1 = 0;
		// Anchor of the skill cluster near the bottom-right corner, in the same doubled
		// coordinates as the pad anchor.
		if(MainActivity.deviceWidth >= 960) {
			posx1 = MainActivity.deviceWidth - 90;
			posy1 = MainActivity.deviceHeight - 80;
		}else if(MainActivity.deviceWidth == 480) {
			posx1 = MainActivity.deviceWidth * 2 - 90;
			posy1 = MainActivity.deviceHeight * 2 - 80;
		}else {
			posx1 = MainActivity.deviceWidth - 70;
			posy1 = MainActivity.deviceHeight - 80;
		}
		initControl1(posx1, posy1);

		m_HeroConfigRect = new Rect();
        m_HeroConfigRect.m_Cx = 25;
        m_HeroConfigRect.m_Cy = 27;
        m_HeroConfigRect.m_w = 50;
        m_HeroConfigRect.m_h = 50;

        m_HeroWeaponRect = new Rect();
        // Weapon hit area sits 25 units in from the right edge of the logical screen width (device
        // width / cs), so the rectangle spans the last 50 units.
        m_HeroWeaponRect.m_Cx = MainActivity.deviceWidth / GlobalClass.cs - 25;
        m_HeroWeaponRect.m_Cy = 27;
        m_HeroWeaponRect.m_w = 50;
        m_HeroWeaponRect.m_h = 50;

        m_HeroHpRect = new Rect();
        m_HeroHpRect.m_Cx = 200;
        m_HeroHpRect.m_Cy = 22;
        m_HeroHpRect.m_w = 41;
        m_HeroHpRect.m_h = 41;

		// Slot 9 is built with the image-less constructor because its icon is passed in at draw
		// time from m_ImgWeapons. Slot 10 uses anim type 2, so it blinks.
		if(MainActivity.deviceWidth >= 960) {
			m_Soft2Button = m_Buttons[8] = new ButtonItem("imgextra/big/2.png", 10, 10, 255, 0);
			m_WeaponButton = m_Buttons[9] = new ButtonItem(MainActivity.deviceWidth - 88, 10, 255, 0);
			m_AddPointButton = m_Buttons[10] = new ButtonItem("imgextra/13.png", 40, 100, 255, 2);
			m_HpMpButton = m_Buttons[11] = new ButtonItem("imgextra/big/3.png", 110, 30, 255, 0);
		}else if(MainActivity.deviceWidth == 480) {
			m_Soft2Button = m_Buttons[8] = new ButtonItem("imgextra/big/2.png", 10, 10, 255, 0);
			m_WeaponButton = m_Buttons[9] = new ButtonItem(MainActivity.deviceWidth * 2 - 88, 10, 255, 0);
			m_AddPointButton = m_Buttons[10] = new ButtonItem("imgextra/13.png", 40, 100, 255, 2);
			m_HpMpButton = m_Buttons[11] = new ButtonItem("imgextra/big/3.png", 110, 30, 255, 0);
		}else {
			m_Soft2Button = m_Buttons[8] = new ButtonItem("imgextra/small/2.png", 10, 10, 255, 0);
			m_WeaponButton = m_Buttons[9] = new ButtonItem(MainActivity.deviceWidth - 70, 10, 255, 0);
			m_AddPointButton = m_Buttons[10] = new ButtonItem("imgextra/13.png", 27, 80, 255, 2);
			m_HpMpButton = m_Buttons[11] = new ButtonItem("imgextra/small/3.png", 90, 20, 255, 0);
		}
		m_AddPointButton.m_ActiveAnim = true;

		if(MainActivity.deviceWidth >= 960) {
			m_ImgHp = Image.createImage("imgextra/big/hp.png");
			m_ImgMp = Image.createImage("imgextra/big/mp.png");
		}else if(MainActivity.deviceWidth == 480) {
			m_ImgHp = Image.createImage("imgextra/big/hp.png");
			m_ImgMp = Image.createImage("imgextra/big/mp.png");
		}else {
			m_ImgHp = Image.createImage("imgextra/small/hp.png");
			m_ImgMp = Image.createImage("imgextra/small/mp.png");
		}

		m_ImgWeapons = new Image[3];
		if(MainActivity.deviceWidth >= 960) {
			m_ImgWeapons[0x0] = Image.createImage("imgextra/big/5.png");
			m_ImgWeapons[0x1] = Image.createImage("imgextra/big/4.png");
			m_ImgWeapons[0x2] = Image.createImage("imgextra/big/6.png");
		}else if(MainActivity.deviceWidth == 480) {
			m_ImgWeapons[0x0] = Image.createImage("imgextra/big/5.png");
			m_ImgWeapons[0x1] = Image.createImage("imgextra/big/4.png");
			m_ImgWeapons[0x2] = Image.createImage("imgextra/big/6.png");
		}else {
			m_ImgWeapons[0x0] = Image.createImage("imgextra/small/5.png");
			m_ImgWeapons[0x1] = Image.createImage("imgextra/small/4.png");
			m_ImgWeapons[0x2] = Image.createImage("imgextra/small/6.png");
		}

		m_StarAnim = new Image[5];
		m_StarAnim[0] = Image.createImage("imgextra/star0.png");
		m_StarAnim[1] = Image.createImage("imgextra/star1.png");
		m_StarAnim[2] = Image.createImage("imgextra/star2.png");
		m_StarAnim[3] = Image.createImage("imgextra/star3.png");
		m_StarAnim[4] = Image.createImage("imgextra/star4.png");
		
		// Resets every slot's hints before the saved hint state is loaded, so slots the load does
		// not fill stay at 0, meaning no pulse.
		for(int i=0; i<m_teachSign.length; i++){
			m_teachSign[i][0] = 0;
		    m_teachSign[i][1] = 0;
		}
		
		cGameCanvas.g_MainCanvas.g_PublicFunc.LoadSaveTeach();
		}

	/**
	 * Sets pad hit centres and the matching button images around the anchor (x, y). Every offset
	 * is halved, so the centres share the halved space that the touch handlers test against. Wide
	 * example with x 175 and y 480: up centre (87, 186), left (37, 240), right (137, 240).
	 */
	public void initControl(int x, int y)
	{
		if(m_Pos != null){
			m_Pos = null;
		}
		System.out.println("x=================================" + x);
		System.out.println("y=================================" + y);
		m_Pos = new Pos[6];
		m_UpPos = new Pos();
		m_DownPos = new Pos();
		m_LeftPos = new Pos();
		m_RightPos = new Pos();
		m_LeftJumpPos = new Pos();
		m_RightJumpPos = new Pos();
		if(MainActivity.deviceWidth >= 960) {
			m_UpPos.m_x = x / 2;
			m_UpPos.m_y = (y - 107) / 2;
			m_DownPos.m_x = x / 2;
			m_DownPos.m_y = (y + 67) / 2;
			m_LeftPos.m_x = (x - 100) / 2;
			m_LeftPos.m_y = y / 2;
			m_RightPos.m_x = (x + 100) / 2;
			m_RightPos.m_y = y / 2;
			m_LeftJumpPos.m_x = (x - 110) / 2;
			m_LeftJumpPos.m_y = (y - 117) / 2;
			m_RightJumpPos.m_x = (x + 110) / 2;
			m_RightJumpPos.m_y = (y - 117) / 2;
		}else if(MainActivity.deviceWidth == 480) {
			m_UpPos.m_x = x / 2;
			m_UpPos.m_y = (y - 107) / 2;
			m_DownPos.m_x = x / 2;
			m_DownPos.m_y = (y + 67) / 2;
			m_LeftPos.m_x = (x - 100) / 2;
			m_LeftPos.m_y = y / 2;
			m_RightPos.m_x = (x + 100) / 2;
			m_RightPos.m_y = y / 2;
			m_LeftJumpPos.m_x = (x - 110) / 2;
			m_LeftJumpPos.m_y = (y - 117) / 2;
			m_RightJumpPos.m_x = (x + 110) / 2;
			m_RightJumpPos.m_y = (y - 117) / 2;
		}else {
			m_UpPos.m_x = x / 2;
			m_UpPos.m_y = (y - 84) / 2;
			m_DownPos.m_x = x / 2;
			m_DownPos.m_y = (y + 50) / 2;
			m_LeftPos.m_x = (x - 85) / 2;
			m_LeftPos.m_y = y / 2;
			m_RightPos.m_x = (x + 85) / 2;
			m_RightPos.m_y = y / 2;
			m_LeftJumpPos.m_x = (x - 95) / 2;
			m_LeftJumpPos.m_y = (y - 94) / 2;
			m_RightJumpPos.m_x = (x + 95) / 2;
			m_RightJumpPos.m_y = (y - 94) / 2;
		}

		// m_Pos order (up, down, left, right, left jump, right jump) is the index space used by
		// m_Key and both pad handlers.
		m_Pos[0] = m_UpPos;
		m_Pos[1] = m_DownPos;
		m_Pos[2] = m_LeftPos;
		m_Pos[3] = m_RightPos;
		m_Pos[4] = m_LeftJumpPos;
		m_Pos[5] = m_RightJumpPos;

		// The ButtonItem coordinates are image top-left corners in doubled space; the constructor
		// halves them.
		if(MainActivity.deviceWidth >= 960) {
			m_UpButton = m_Buttons[2] = new ButtonItem("imgextra/big/7.png", "imgextra/big/7_1.png", x - 55, y - 171, 100, 1);
			m_DownButton = m_Buttons[3] = new ButtonItem("imgextra/big/15.png", "imgextra/big/15_1.png", x - 46, y + 8, 100, 1);
			m_LeftButton = m_Buttons[0] = new ButtonItem("imgextra/big/8.png", "imgextra/big/8_1.png", x - 169, y - 55, 100, 1);
			m_RightButton = m_Buttons[1] = new ButtonItem("imgextra/big/16.png", "imgextra/big/16_1.png", x + 5, y - 55, 100, 1);
			m_LeftJumpButton = m_Buttons[12] = new ButtonItem("imgextra/big/1.png", "imgextra/big/1_1.png", x - 169, y - 171, 100, 1);
			m_RightJumpButton = m_Buttons[13] = new ButtonItem("imgextra/big/14.png", "imgextra/big/14_1.png", x + 55, y - 171, 100, 1);
		}else if(MainActivity.deviceWidth == 480) {
			m_UpButton = m_Buttons[2] = new ButtonItem("imgextra/big/7.png", "imgextra/big/7_1.png", x - 55, y - 171, 100, 1);
			m_DownButton = m_Buttons[3] = new ButtonItem("imgextra/big/15.png", "imgextra/big/15_1.png", x - 46, y + 8, 100, 1);
			m_LeftButton = m_Buttons[0] = new ButtonItem("imgextra/big/8.png", "imgextra/big/8_1.png", x - 169, y - 55, 100, 1);
			m_RightButton = m_Buttons[1] = new ButtonItem("imgextra/big/16.png", "imgextra/big/16_1.png", x + 5, y - 55, 100, 1);
			m_LeftJumpButton = m_Buttons[12] = new ButtonItem("imgextra/big/1.png", "imgextra/big/1_1.png", x - 169, y - 171, 100, 1);
			m_RightJumpButton = m_Buttons[13] = new ButtonItem("imgextra/big/14.png", "imgextra/big/14_1.png", x + 55, y - 171, 100, 1);
		}else {
			m_UpButton = m_Buttons[2] = new ButtonItem("imgextra/small/7.png", "imgextra/small/7_1.png", x - 45, y - 140, 100, 1);
			m_DownButton = m_Buttons[3] = new ButtonItem("imgextra/small/15.png", "imgextra/small/15_1.png", x - 37, y + 8, 100, 1);
			m_LeftButton = m_Buttons[0] = new ButtonItem("imgextra/small/8.png", "imgextra/small/8_1.png", x - 136, y - 44, 100, 1);
			m_RightButton = m_Buttons[1] = new ButtonItem("imgextra/small/16.png", "imgextra/small/16_1.png", x + 2, y - 44, 100, 1);
			m_LeftJumpButton = m_Buttons[12] = new ButtonItem("imgextra/small/1.png", "imgextra/small/1_1.png", x - 136, y - 140, 100, 1);
			m_RightJumpButton = m_Buttons[13] = new ButtonItem("imgextra/small/14.png", "imgextra/small/14_1.png", x + 45, y - 140, 100, 1);
		}
	}

	/**
	 * Places the three skill rectangles and the select rectangle around the anchor, and creates
	 * their buttons. Rectangle centres are halved, while widths and heights of 60 and 80 are used
	 * as given in halved space. Button positions subtract 25 from the doubled centre offsets.
	 */
	public void initControl1(int x, int y)
	{
		if(MainActivity.deviceWidth >= 960) {
			m_Skill0Rect.m_Cx = x / 2;
			m_Skill0Rect.m_Cy = (y - 100 - 10) / 2;
			m_Skill0Rect.m_w = 60;
			m_Skill0Rect.m_h = 60;

			m_Skill1Rect.m_Cx = (x - 90) / 2;
			m_Skill1Rect.m_Cy = (y - 60 - 10) / 2;
			m_Skill1Rect.m_w = 60;
			m_Skill1Rect.m_h = 60;

			m_Skill2Rect.m_Cx = (x - 120) / 2;
			m_Skill2Rect.m_Cy = (y + 30 - 10) / 2;
			m_Skill2Rect.m_w = 60;
			m_Skill2Rect.m_h = 60;

			m_SelectRect.m_Cx = x / 2;
			m_SelectRect.m_Cy = y / 2;
			m_SelectRect.m_w = 80;
			m_SelectRect.m_h = 80;

			// Skill buttons all share the same two images and differ only in position.
			m_Skill0Button = m_Buttons[4] = new ButtonItem("imgextra/10.png", "imgextra/10_1.png", x - 25, y - 100 - 25 - 10, 100, 1);
			m_Skill1Button = m_Buttons[5] = new ButtonItem("imgextra/10.png", "imgextra/10_1.png", x - 90 - 25, y - 60 - 25 - 10, 100, 1);
			m_Skill2Button = m_Buttons[6] = new ButtonItem("imgextra/10.png", "imgextra/10_1.png", x - 120 - 25, y + 30 - 25 - 10, 100, 1);
			m_SelectButton = m_Buttons[7] = new ButtonItem("imgextra/big/9.png", "imgextra/big/9_1.png", x - 57, y - 52, 100, 1);
		}else if(MainActivity.deviceWidth == 480) {
			m_Skill0Rect.m_Cx = x / 2;
			m_Skill0Rect.m_Cy = (y - 100 - 10) / 2;
			m_Skill0Rect.m_w = 60;
			m_Skill0Rect.m_h = 60;

			m_Skill1Rect.m_Cx = (x - 90) / 2;
			m_Skill1Rect.m_Cy = (y - 60 - 10) / 2;
			m_Skill1Rect.m_w = 60;
			m_Skill1Rect.m_h = 60;

			m_Skill2Rect.m_Cx = (x - 120) / 2;
			m_Skill2Rect.m_Cy = (y + 30 - 10) / 2;
			m_Skill2Rect.m_w = 60;
			m_Skill2Rect.m_h = 60;

			m_SelectRect.m_Cx = x / 2;
			m_SelectRect.m_Cy = y / 2;
			m_SelectRect.m_w = 80;
			m_SelectRect.m_h = 80;

			m_Skill0Button = m_Buttons[4] = new ButtonItem("imgextra/10.png", "imgextra/10_1.png", x - 25, y - 100 - 25 - 10, 100, 1);
			m_Skill1Button = m_Buttons[5] = new ButtonItem("imgextra/10.png", "imgextra/10_1.png", x - 90 - 25, y - 60 - 25 - 10, 100, 1);
			m_Skill2Button = m_Buttons[6] = new ButtonItem("imgextra/10.png", "imgextra/10_1.png", x - 120 - 25, y + 30 - 25 - 10, 100, 1);
			m_SelectButton = m_Buttons[7] = new ButtonItem("imgextra/big/9.png", "imgextra/big/9_1.png", x - 57, y - 52, 100, 1);
		}else {
			m_Skill0Rect.m_Cx = x / 2;
			m_Skill0Rect.m_Cy = (y - 90) / 2;
			m_Skill0Rect.m_w = 60;
			m_Skill0Rect.m_h = 60;

			m_Skill1Rect.m_Cx = (x - 80) / 2;
			m_Skill1Rect.m_Cy = (y - 45) / 2;
			m_Skill1Rect.m_w = 60;
			m_Skill1Rect.m_h = 60;

			m_Skill2Rect.m_Cx = (x - 110) / 2;
			m_Skill2Rect.m_Cy = (y + 30) / 2;
			m_Skill2Rect.m_w = 60;
			m_Skill2Rect.m_h = 60;

			m_SelectRect.m_Cx = x / 2;
			m_SelectRect.m_Cy = y / 2;
			m_SelectRect.m_w = 80;
			m_SelectRect.m_h = 80;

			m_Skill0Button = m_Buttons[4] = new ButtonItem("imgextra/10.png", "imgextra/10_1.png", x - 25, y - 90 - 25, 100, 1);
			m_Skill1Button = m_Buttons[5] = new ButtonItem("imgextra/10.png", "imgextra/10_1.png", x - 80 - 25, y - 45 - 25, 100, 1);
			m_Skill2Button = m_Buttons[6] = new ButtonItem("imgextra/10.png", "imgextra/10_1.png", x - 110 - 25, y + 30 - 25, 100, 1);
			m_SelectButton = m_Buttons[7] = new ButtonItem("imgextra/small/9.png", "imgextra/small/9_1.png", x - 45, y - 42, 100, 1);
		}
	}

	/**
	 * Frees every image loaded by init(). Null checks are needed because the weapon button has no
	 * images and buttons made with the single-image constructor have no active image.
	 */
	public void realeased()
	{
		for(int i = 0; i != m_Buttons.length; i++)
		{
			if(m_Buttons[i] != null)
			{
				if(m_Buttons[i].m_Img != null)
					m_Buttons[i].m_Img.Release();
				if(m_Buttons[i].m_ActiveImg != null)
					m_Buttons[i].m_ActiveImg.Release();
			}
		}

		if(m_ImgHp != null)
			m_ImgHp.Release();
		if(m_ImgMp != null)
			m_ImgMp.Release();

		for(int i = 0; i != m_ImgWeapons.length; i++)
		{
			if(m_ImgWeapons[i] != null)
				m_ImgWeapons[i].Release();
		}

		for(int i = 0; i != m_StarAnim.length; i++)
		{
			if(m_StarAnim[i] != null)
				m_StarAnim[i].Release();
		}
	}

	/**
	 * Drawing is skipped entirely while g_nGameState is 5.
	 */
	public void DrawGameKeyBoard(Graphics _g)
	{
		if(cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState != 0x5)
		{
			for(int i = 0; i != m_Buttons.length; i++)
			{
				// Slots 9, 10 and 11 are drawn elsewhere: weapon and add-point below, and the
				// HP/MP frame in DrawUI_HpMp.
				if(i == 0xB || i==0x9 ||i==0xA)
					continue;
				else if(i==0x8)
				{
					// Button 8 pulses while hint column 0 of the current save slot is 1.
					boolean bIsHx = m_teachSign[GlobalClass.SaveId][0] == 1;
					m_Buttons[i].DrawHX(_g, bIsHx, 8);
				}
                else if(i==0x3)
                {
                	// the down arrow is only shown in worlds 32 and 33
                	if( (cGameCanvas.g_MainCanvas.g_PublicFunc.m_sSaveData.nWorldIndex == 32 || cGameCanvas.g_MainCanvas.g_PublicFunc.m_sSaveData.nWorldIndex == 33))
                    	m_Buttons[i].Draw(_g);
                }
				else
					m_Buttons[i].Draw(_g);
			}

			// Hero data is read through nExtraDataID cast to HERO. nWeapon indexes both
			// nSkillPoint and the three-entry m_ImgWeapons.
			if(m_HeroF != null && m_HeroF.g_HeroMemID != null)
			{
				if(m_HeroF.g_HeroMemID.nExtraDataID != null)
				{
					HERO pHeroData = (HERO)m_HeroF.g_HeroMemID.nExtraDataID;
					if(pHeroData.nSkillPoint[pHeroData.nWeapon] > 0)
					{
						m_AddPointButton.Draw(_g);
					}

					// The weapon icon pulses while hint column 1 is 1; otherwise it is drawn
					// opaque.
					m_WeaponButton.Draw(_g, m_ImgWeapons[pHeroData.nWeapon]);
				}

				// While the hero's state machine is in state 1 and a direction is held, the
				// left/right call is repeated every frame: false for left, true for right.
				// Releasing the pad sets m_LastState to 0, which ends the repeats.
				if((m_HeroF.g_HeroMemID.stFsm != null && m_HeroF.g_HeroMemID.stFsm.nCurrentState == 0x1))
				{
					if(m_LastState == 0x2)
					{
						System.out.println("-------------m_LastState == 2--------------------");
						m_HeroF.Hero_Key_LeftRight(false);
					}
					else if(m_LastState == 0x3)
					{
						System.out.println("-------------m_LastState == 3--------------------");
						m_HeroF.Hero_Key_LeftRight(true);
					}
				}
			}
		}
	}

	public void DrawHeadAnim(Graphics _g)
	{
		// The frame counter wraps to 0 past 0x1000000, so it can never overflow. _DrawAnim has an
		// empty body, so nothing is drawn here.
		m_AnimFrame++;
		if(m_AnimFrame > 0x1000000)
			m_AnimFrame = 0;

		_DrawAnim(_g, m_HeadAnimCenterX, m_HeadAnimCenterY);
		_DrawAnim(_g, m_WeaponAnimCenterX, m_WeaponAnimCenterY);
	}

	public void _DrawAnim(Graphics _g, int X, int Y)
	{
	}

	/**
	 * Draws the bars by clipping the full-length bar image to a width proportional to current/max.
	 * For example, 83 * 50 / 100 = 41 pixels at half HP. A max of 0 skips that bar, which avoids
	 * dividing by zero.
	 */
	public void DrawUI_HpMp(Graphics _g, int currentHp, int currentMp, int MaxHp, int MaxMp)
	{
		if(cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState != 0x5)
		{
			m_HpMpButton.Draw(_g);
			if(MainActivity.deviceWidth >= 960) {
				int w=83;
				if (MaxHp != 0) {
					// The clip begins one pixel left of where the image is drawn, in both the HP
					// and MP rows.
					_g.setClip(0x37, 0xF, w * currentHp / MaxHp, 10);
					_g.drawImage(m_ImgHp, 0x38, 0xF);
				}
				if (MaxMp != 0) {
					_g.setClip(0x37, 0x1F, w * currentMp / MaxMp, 10);
					_g.drawImage(m_ImgMp, 0x38, 0x1F);
				}
			}else if(MainActivity.deviceWidth == 480) {
				int w=83;
				if (MaxHp != 0) {
					_g.setClip(0x37, 0xF, w * currentHp / MaxHp, 10);
					_g.drawImage(m_ImgHp, 0x38, 0xF);
				}
				if (MaxMp != 0) {
					_g.setClip(0x37, 0x1F, w * currentMp / MaxMp, 10);
					_g.drawImage(m_ImgMp, 0x38, 0x1F);
				}
			}else {
				int w=68;
				if (MaxHp != 0) {
					_g.setClip(0x2D, 0xA, w * currentHp / MaxHp, 8);
					_g.drawImage(m_ImgHp, 0x2E, 0xB);
				}
				if (MaxMp != 0) {
					_g.setClip(0x2D, 0x17, w * currentMp / MaxMp, 8);
					_g.drawImage(m_ImgMp, 0x2E, 0x18);
				}
			}
			// Restores a full-screen clip, plus 50 extra rows, so later drawing is not cut to the
			// bar area.
			_g.setClip(0,0, MainActivity.deviceWidth / GlobalClass.cs, MainActivity.deviceHeight/GlobalClass.cs+50);
		}
	}

	/**
	 * Press only records the touch point and marks the option under the finger. OnTouchMenuRelease
	 * then uses that point for swipe detection and requires release on the same marked option.
	 */
	public void OnTouchMenuPress(int x, int y)
	{
		m_TouchPosX = x;
		m_TouchPosY = y;
		Log.d("GameStateF", "OnTouchMenuPress" + m_GameStateF.m_MainState);

		// m_MainMenuState 0 with sub-state 2 and state 4 are yes/no prompts; state 2 is a
		// four-option list.
		switch(m_GameStateF.m_MainState)
		{
		case 0x0:
			if(m_GameStateF.m_SubState == 0x2)
			{
				if(m_MainMenuReAskYesRect.Touch(x, y))
				{
					m_GameStateF.m_ActiveButton = 0x1;
					m_GameStateF.m_SubBar = 0x0;
				}
				else if(m_MainMenuReAskNoRect.Touch(x, y))
				{
					m_GameStateF.m_ActiveButton = 0x2;
					m_GameStateF.m_SubBar = 0x1;
				}
			}
			break;

		case 0x2:
			if(m_MainMenuOption0Rect.Touch(x, y))
				m_GameStateF.m_SubBar = 0x0;
			else if(m_MainMenuOption1Rect.Touch(x, y))
				m_GameStateF.m_SubBar = 0x1;
			else if(m_MainMenuOption2Rect.Touch(x, y))
				m_GameStateF.m_SubBar = 0x2;
			else if(m_MainMenuOption3Rect.Touch(x, y))
				m_GameStateF.m_SubBar = 0x3;
			break;

		case 0x4:
			if(m_MainMenuReAskYesRect.Touch(x, y))
				m_GameStateF.m_SubBar = 0x0;
			else if(m_MainMenuReAskNoRect.Touch(x, y))
				m_GameStateF.m_SubBar = 0x1;
			break;
		}
	}

	/**
	 * Returns -5 to confirm, -4 for a right swipe or option accept, -3 for a left swipe, and 0 for
	 * nothing.
	 */
	public int OnTouchMenuRelease(int x, int y)
	{
		int deltax = x - m_TouchPosX;
		int deltay = y - m_TouchPosY;
		Log.d("GameStateF", "OnTouchMenuRelease" + m_GameStateF.m_MainState);

		switch(m_GameStateF.m_MainState)
		{
		case 0x0:
			if(m_GameStateF.m_SubState == 0x2)
			{
				if(m_MainMenuReAskYesRect.Touch(x, y) || m_MainMenuReAskNoRect.Touch(x, y))
				{
					m_GameStateF.m_ActiveButton = 0x0;
					return -5;
				}
			}
			else
			{
				// On the main screen a tap (under 20 units on both axes) inside the select rect
				// confirms. A horizontal move over 66 units is a swipe whatever the vertical move.
				// Moves between 20 and 66 units return 0.
				if(Math.abs(deltax) < 20)
				{
					if(Math.abs(deltay) < 20)
					{
						if(m_MainMenuSelectRect.Touch(x, y))
							return -5;
					}
				}
				else if(Math.abs(deltax) > 66)
				{
					if(deltax > 0)
						return -4;
					else
						return -3;
				}
			}
			break;

		// State 1 accepts any release as -4.
		case 0x1:
			return -4;

		// Accepts only if the release lands on the same option the press marked in m_SubBar. A
		// press on option 1 released on option 2 returns 0.
		case 0x2:
			if(m_MainMenuOption0Rect.Touch(x, y) && m_GameStateF.m_SubBar == 0x0)
				return -4;
			else if(m_MainMenuOption1Rect.Touch(x, y) && m_GameStateF.m_SubBar == 0x1)
				return -4;
			else if(m_MainMenuOption2Rect.Touch(x, y) && m_GameStateF.m_SubBar == 0x2)
				return -4;
			else if(m_MainMenuOption3Rect.Touch(x, y) && m_GameStateF.m_SubBar == 0x3)
				return -4;
			break;

		case 0x4:
			if(m_MainMenuReAskYesRect.Touch(x, y) || m_MainMenuReAskNoRect.Touch(x, y))
				return -5;
			break;
		}

		return 0;
	}

	/**
	 * Yes sets g_StateEnd to 0 and No sets it to 1. ActiveButton 1 or 2 marks which button is
	 * shown pressed until OnTouchEndRelease clears it.
	 */
	public void OnTouchEndPressed(int x, int y)
	{
		Log.d("PlayerController", "OnTouchEndPressd");
		if(m_MainMenuReAskYesRect.Touch(x, y))
		{
			m_GameStateF.g_StateEnd = 0;
			m_GameStateF.m_ActiveButton = 0x1;
		}
		else if(m_MainMenuReAskNoRect.Touch(x, y))
		{
			m_GameStateF.g_StateEnd = 1;
			m_GameStateF.m_ActiveButton = 0x2;
		}
	}

	/**
	 * Returns -5 when released on either prompt button, whichever one was pressed.
	 */
	public int OnTouchEndRelease(int x, int y)
	{
		Log.d("PlayerController", "OnTouchEndRelease");
		if(m_MainMenuReAskYesRect.Touch(x, y) || m_MainMenuReAskNoRect.Touch(x, y))
		{
			m_GameStateF.m_ActiveButton = 0x0;
			return -5;
		}

		return 0;
	}

	public int OnTouchGameRelease(int x, int y)
	{
		return m_GameStateF.OnTouchGameRelease(x, y);
	}

	/**
	 * Checks the pad first, then the skill, select and corner rectangles in a fixed order, and
	 * returns the first match's key code or 0.
	 */
	public int OnTouchKeyBoardPressed(int x, int y)
	{
		// Finds the nearest pad centre by squared distance, starting from 10000 (100 units).
		// Strict < keeps the lower index on ties. A hit needs under 900, that is within 30 units.
		// Example: touch (90, 190) against up at (87, 186) gives 9 + 16 = 25, which selects up.
		int Radius2 = 10000;
		int Index = 0;
		m_LastKey = -1;
		int	key = 0;

		for(int p = 0; p != m_Pos.length; p++)
		{
			int deltax = m_Pos[p].m_x - x;
			int deltay = m_Pos[p].m_y - y;
			int tempv = deltax * deltax + deltay * deltay;
			if(tempv < Radius2)
			{
				Radius2 = tempv;
				Index = p;
			}
		}
		// Only left and right set m_LastState; up, down and the jumps leave it as it was.
		if(Radius2 < 900)
		{
			m_LastKey = Index;

			if(Index == 0x0)
			{
				m_UpButton.Active();
			}
			else if(Index == 0x1)
				m_DownButton.Active();
			else if(Index == 0x2)
			{
				m_LeftButton.Active();
				m_LastState = 0x2;
			}
			else if(Index == 0x3)
			{
				m_RightButton.Active();
				m_LastState = 0x3;
			}
			else if(Index == 0x4)
			{
				m_LeftJumpButton.Active();
			}
			else if(Index == 0x5)
			{
				m_RightJumpButton.Active();
			}
			else
				m_LastState = -1;
			key = m_Key[Index];
		}
		else if(m_Skill0Rect.Touch(x, y))
		{
			// Each skill and select press first sends a key release with 0 to the game state, then
			// returns its own key: 19, 18, 17 or -5.
			m_Skill0Button.Active();
			m_GameStateF.StateGame_KeyProcRelease(new Int(0));
			key = 19;
		}
		else if(m_Skill1Rect.Touch(x, y))
		{
			m_Skill1Button.Active();
			m_GameStateF.StateGame_KeyProcRelease(new Int(0));
			key = 18;
		}
		else if(m_Skill2Rect.Touch(x, y))
		{
			m_Skill2Button.Active();
			m_GameStateF.StateGame_KeyProcRelease(new Int(0));
			key = 17;
		}
		else if(m_SelectRect.Touch(x, y))
		{
			m_SelectButton.Active();
			m_GameStateF.StateGame_KeyProcRelease(new Int(0));
			key = -5;
		}	
        else if(m_HeroConfigRect.Touch(x, y))
        {
			// The first tap while the hint is 1 moves it to 2 and saves, which stops the button 8
			// pulse for this slot.
			if(m_teachSign[GlobalClass.SaveId][0] == 1){
				m_teachSign[GlobalClass.SaveId][0] = 2;
				cGameCanvas.g_MainCanvas.g_PublicFunc.SaveTeach();
			}
			System.out.println("-------------------------img = nulled--------------------------------");
            key = 1005;
        }
        else if(m_HeroWeaponRect.Touch(x, y))
        {
        	Log.d("PlayerController", " m_HeroWeaponRect");
			if(m_teachSign[GlobalClass.SaveId][1] == 1){
				m_teachSign[GlobalClass.SaveId][1] = 2;
				cGameCanvas.g_MainCanvas.g_PublicFunc.SaveTeach();
			}
            key = 0x2A;
        }
        else if(m_HeroHpRect.Touch(x, y))
        {
			Log.d("PlayerController", " m_HeroHp");
            // The HP frame area returns -1840; it changes no button state.
            key = -1840;
        }

		return key;
	}

	/**
	 * Starts the fade-out on all ten pad, skill and select buttons and clears m_LastKey so the
	 * next move reports a key again.
	 */
	public int OnTouchKeyBoardRelease(int x, int y)
	{
		m_LeftButton.Release();
		m_RightButton.Release();
		m_UpButton.Release();
		m_DownButton.Release();
		m_Skill0Button.Release();
		m_Skill1Button.Release();
		m_Skill2Button.Release();
		m_SelectButton.Release();
		m_LeftJumpButton.Release();
		m_RightJumpButton.Release();
		// Lifting a finger from a skill or select area keeps m_LastState, so a held direction
		// keeps being applied by DrawGameKeyBoard.
		if(!m_Skill0Rect.Touch(x, y) && !m_Skill1Rect.Touch(x, y) && !m_Skill2Rect.Touch(x, y) && !m_SelectRect.Touch(x, y))
			m_LastState = 0x0;
		m_LastKey = -1;
		return 0;
	}

	/**
	 * Uses the same nearest-centre search as the press handler, but returns a key only when the
	 * finger enters the pad from outside or slides to a different pad key. Staying on one key or
	 * leaving the pad returns 0 and changes nothing.
	 */
	public int OnTouchKeyBoardMove(int x, int y)
	{
		int	key = 0;
		int Radius2 = 10000;
		int Index = 0;
		for(int p = 0; p != m_Pos.length; p++)
		{
			int deltax = m_Pos[p].m_x - x;
			int deltay = m_Pos[p].m_y - y;
			int tempv = deltax * deltax + deltay * deltay;
			if(tempv < Radius2)
			{
				Radius2 = tempv;
				Index = p;
			}
		}
		if(Radius2 < 900)
		{
			// Entering from no key: every pad highlight is cleared, the new one is lit, and its
			// key is returned.
			if(m_LastKey == -1)
			{
				m_LastKey = Index;
				m_UpButton.Release();
				m_DownButton.Release();
				m_LeftButton.Release();
				m_RightButton.Release();
				m_LeftJumpButton.Release();
				m_RightJumpButton.Release();
				m_LastState = 0x0;

				if(Index == 0x0)
					m_UpButton.Active();
				else if(Index == 0x1)
					m_DownButton.Active();
				else if(Index == 0x2)
				{
					m_LeftButton.Active();
					m_LastState = 0x2;
				}
				else if(Index == 0x3)
				{
					m_RightButton.Active();
					m_LastState = 0x3;
				}
				else if(Index == 0x4)
				{
					m_LeftJumpButton.Active();
				}
				else if(Index == 0x5)
				{
					m_RightJumpButton.Active();
				}

				// The touch point is stored in Graphics.oldx/oldy whenever a pad key changes.
				Graphics.oldx = x;
				Graphics.oldy = y;
				key = m_Key[Index];
			}
			else if(m_LastKey != Index)
			{
				// Switching keys: sliding onto up or either jump first sends a key release with 0
				// to the game state. Sliding onto down, left or right does not.
				m_LastKey = Index;
				m_UpButton.Release();
				m_DownButton.Release();
				m_LeftButton.Release();
				m_RightButton.Release();
				m_LeftJumpButton.Release();
				m_RightJumpButton.Release();
				m_LastState = 0x0;

				if(Index == 0x0)
				{
					m_GameStateF.StateGame_KeyProcRelease(new Int(0));
					m_UpButton.Active();
				}
				else if(Index == 0x1)
					m_DownButton.Active();
				else if(Index == 0x2)
				{
					m_LeftButton.Active();
					m_LastState = 0x2;
				}
				else if(Index == 0x3)
				{
					m_RightButton.Active();
					m_LastState = 0x3;
				}
				else if(Index == 0x4)
				{
					m_GameStateF.StateGame_KeyProcRelease(new Int(0));
					m_LeftJumpButton.Active();
				}
				else if(Index == 0x5)
				{
					m_GameStateF.StateGame_KeyProcRelease(new Int(0));
					m_RightJumpButton.Active();
				}
				Graphics.oldx = x;
				Graphics.oldy = y;
				key = m_Key[Index];
			}
		}
		return key;
	}

	/**
	 * A pad centre in the halved coordinate space the touch handlers test against.
	 */
	class Pos
	{
		int	m_x, m_y;
	}

	boolean isDown = false;
	/**
	 * Centred hit rectangle. Half-sizes use integer division and the bounds are strict. For
	 * example, Cx 200 and w 100 accept x from 151 to 249.
	 */
	class Rect
	{
		public boolean Touch(int x, int y)
		{
			return x > m_Cx - m_w / 2 && x < m_Cx + m_w / 2 && y > m_Cy - m_h / 2 && y < m_Cy + m_h / 2;
		}

		/**
		 * Fills the rectangle in the given colour, draws str at the centre in black, and leaves
		 * the colour set to white.
		 */
		void Draw(Graphics _g, int Color)
		{
			_g.setColor(Color);
			_g.fillRect(m_Cx - m_w / 2, m_Cy - m_h / 2, m_w, m_h);
			_g.setColor(0xff000000);
			_g.drawString(str, m_Cx, m_Cy, 0);
			_g.setColor(0xffffffff);
		}

		int	m_KeyCode, m_Color;
		int	m_Cx, m_Cy, m_w, m_h;
		String		str;
	}

	/**
	 * An on-screen button with a base image, an optional highlight image, a sparkle run and
	 * per-frame animation state. Its position is stored halved.
	 */
	class ButtonItem
	{
		Image	m_Img, m_ActiveImg;
		boolean	m_ActiveAnim;
		int		m_x, m_y, m_Alpha;
		int		m_AnimType;
		int		m_Frame;
		boolean m_Star;
		int		m_StarFrame;

		/**
		 * Single-image button with no sparkle. Passing anim type 2 makes it blink.
		 */
		ButtonItem(String imgstr, int x, int y, int Alpha, int AnimType)
		{
			m_Img = Image.createImage(imgstr);
			m_x = x / 2;
			m_y = y / 2;
			m_Alpha = Alpha;
			m_AnimType = AnimType;
			m_Frame = 0;
			m_Star = false;
			m_StarFrame = -1;
		}

		/**
		 * Two-image button: base plus highlight overlay, with the sparkle enabled. Both image
		 * fields start null, so both images are loaded.
		 */
		ButtonItem(String imgstr, String imgActivestr, int x, int y, int Alpha, int AnimType)
		{
			if(this.m_Img == null)
				m_Img = Image.createImage(imgstr);
			if(m_ActiveImg == null)
				m_ActiveImg = Image.createImage(imgActivestr);
			m_x = x / 2;
			m_y = y / 2;
			m_Alpha = Alpha;
			m_AnimType = AnimType;
			m_Frame = 0;
			m_Star = true;
			m_StarFrame = -1;
		}

		/**
		 * No images of its own. Used with Draw(Graphics, Image), where the caller supplies the
		 * icon.
		 */
		ButtonItem(int x, int y, int Alpha, int AnimType)
		{
			m_x = x / 2;
			m_y = y / 2;
			m_Alpha = Alpha;
			m_AnimType = AnimType;
			m_Frame = 0;
			m_Star = false;
			m_StarFrame = -1;
		}

		/**
		 * Type 1 draws the base image, the highlight image at m_Alpha, and the sparkle. Type 2
		 * blinks. Any other type draws the base image at m_Alpha.
		 */
		void Draw(Graphics _g)
		{
			if(m_AnimType == 1)
			{
				if(m_ActiveAnim)
				{
					// After Release the highlight fades by 10 per frame: 245, 235 ... 105. On the
					// sixteenth frame it falls to 95, clamps to 100 and stops.
					m_Alpha -= 10;
					if(m_Alpha < NORMALALPHA)
					{
						m_Alpha = NORMALALPHA;
						m_ActiveAnim = false;
					}
				}
				_g.drawImage(m_Img, m_x, m_y, 0);

				// The highlight shows while fully lit after Active or while fading. Once the fade
				// stops at 100 it is no longer drawn.
				if(m_ActiveAnim || m_Alpha == 255)
					_g.drawAlphaImage(m_ActiveImg, m_x, m_y, (m_Alpha << 24) | 0x00ffffff);

				// Active sets the sparkle frame to 0. It then advances one star image per draw
				// through the five images and turns off at -1.
				if(m_Star && m_StarFrame >= 0)
				{
					_g.drawOverLay(m_x + m_Img.getWidth() / 2, m_y + m_Img.getHeight() / 2, m_StarAnim[m_StarFrame]);
					m_StarFrame++;
					if(m_StarFrame > 4)
						m_StarFrame = -1;
				}
			}
			else if(m_AnimType == 2)
			{
				// Visible only when m_Frame % 6 is 4 or 5, so two frames out of every six. The
				// counter wraps past 0x1000000.
				if(m_Frame % 6 > 3)
					_g.drawAlphaImage(m_Img, m_x, m_y, m_Alpha << 24 | 0x00ffffff);

				m_Frame++;
				if(m_Frame > 0x1000000)
					m_Frame = 0;
			}
			else
				_g.drawAlphaImage(m_Img, m_x, m_y, m_Alpha << 24 | 0x00ffffff);
		}

		/**
		 * Draws the supplied icon at this button's position, pulsing while hint column 1 of the
		 * current save slot is 1.
		 */
		void Draw(Graphics _g, Image Img)
		{
            boolean bIsHx = m_teachSign[GlobalClass.SaveId][1] == 1;
            DrawHX1(_g, bIsHx, 8, m_x, m_y,Img);
		}
		/**
		 * Pulse state for DrawHX; the set with suffix 1 belongs to DrawHX1, so the two pulses
		 * never share counters.
		 */
		int hxdir = 0;
		int frame = 0;
		int alpha = 0;

		int hxdir1 = 0;
		int frame1 = 0;
		int alpha1 = 0;
		
		/**
		 * Pulses the base image alpha every fourth frame by 256/n, which is 32 for n 8. Upward
		 * from 0 it goes 32 ... 224, then 256 clamps to 240 and reverses. Downward it goes 208 ...
		 * 16, clamps to 20 and reverses. When not pulsing it draws at m_Alpha.
		 */
		void DrawHX(Graphics _g, boolean isHX, int n)
		{
			if (isHX == true) {
				_g.drawAlphaImage(m_Img, m_x, m_y, alpha << 24 | 0x00ffffff);
				frame++;
				if (hxdir == 0) {
					if ((frame % 4) == 0) {
						alpha += 256 / n;
						if (alpha > 240) {
							alpha = 240;
							hxdir = 1;
						}
					}
				} else {
					if ((frame % 4) == 0) {
						alpha -= 256 / n;
						if (alpha < 20) {
							alpha = 20;
							hxdir = 0;
						}
					}
				}
			} else {
				_g.drawAlphaImage(m_Img, m_x, m_y, m_Alpha << 24 | 0x00ffffff);
			}
		}

		/**
		 * Same pulse as DrawHX with its own counters, applied to the given image at (x, y).
		 */
		void DrawHX1(Graphics _g, boolean isHX, int n, int x, int y, Image img)
		{
			int tempX = x;
			int tempY = y;
			if (isHX == true) {
				_g.drawAlphaImage(img, tempX, tempY, alpha1 << 24 | 0x00ffffff);
				frame1++;
				if (hxdir1 == 0) {
					if ((frame1 % 4) == 0) {
						alpha1 += 256 / n;
						if (alpha1 > 240) {
							alpha1 = 240;
							hxdir1 = 1;
						}
					}
				} else {
					if ((frame1 % 4) == 0) {
						alpha1 -= 256 / n;
						if (alpha1 < 20) {
							alpha1 = 20;
							hxdir1 = 0;
						}
					}
				}
			} else {
				// Without the pulse the icon is drawn opaque, not at m_Alpha.
				_g.drawImage(img, tempX, tempY, 0);
			}
		}

		/**
		 * Lights the highlight fully and restarts the sparkle from its first frame.
		 */
		void Active()
		{
			m_Alpha = 255;
			m_StarFrame = 0;
		}

		/**
		 * Starts the fade in Draw; m_Alpha is left at its current value.
		 */
		void Release()
		{
			m_ActiveAnim = true;
		}
	}
}
