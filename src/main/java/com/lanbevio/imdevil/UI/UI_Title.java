/*
 * Runs the title screen as a state machine keyed on STATE[1]: an intro animation (0), a slide into
 * the menu layout (1), the main menu (4), and options (5), help (6) and save-slot (7) screens that
 * hand drawing and input to UI_SetOption, UI_Help and UI_Save. Draw is called once per frame. It
 * advances m_AnimFrame, runs one-time setup while BeginState[1] is set, then paints, so all timing
 * is counted in frames. The touch and key handlers dispatch on the same STATE[1] and move between
 * states through SET_STATE. Init must load the images before Draw runs, Release frees them, and
 * message box answers come back through OnOk and OnCancel.
 */
package com.lanbevio.imdevil.UI;

import android.content.Intent;
import android.util.Log;

import com.lanbevio.imdevil.game.UI_Help;
import com.lanbevio.imdevil.game.UI_SetOption;
import com.lanbevio.imdevil.game.cGameCanvas;
import com.lanbevio.imdevil.moregame.MoreGameActivity;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;
import com.mobclick.android.MobclickAgent;

public class UI_Title extends UI_FSM implements TouchHelper {

	/**
	 * Layout values are scaled as (base / (3 - cs) / cs) * 8 / 10 in integer math. Since (3 - cs)
	 * * cs is 2 for both cs = 1 and cs = 2, both give the same result: TITLEPOSY = 290 / 2 = 145,
	 * then 1160 / 10 = 116. A cs of 0 or 3 divides by zero during construction.
	 */
	int TITLEPOSX = ( 120 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10 ;
	int TITLEPOSY =  ( 290 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;
	int TITLEENDPOSX = ( -480 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;
	int TITLESPEED = ( 70 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;
	/**
	 * Amplitude of the title's vertical bob: 15 / 2 = 7, then 56 / 10 = 5 pixels, for cs 1 or 2.
	 */
	int TITLEMOVE = ( 15 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;
	int TITLETEXTY = ( 490 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;

	int BACKGROUNDX = ( 205 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;
	int BACKGROUNDY = ( -65 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;
	int BACKGROUNDENDX = ( -15 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;
	int BACKGROUNDSPEED = ( 50 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;

	int MENUPOSENDY = ( 68 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;
	int MENUPOSY = ( -332 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;
	int MENUPOSX = ( 737 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;
	int MENUSPEED = ( 70 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10;
	
	/**
	 * TEXTPOSX and TEXTPOSY are fixed pixels, unlike the scaled values around them. TEXTW and
	 * TEXTH skip the 8 / 10 factor, so TEXTH = 284 / 2 = 142 for cs 1 or 2.
	 */
	int TEXTPOSX = 292;
	int TEXTPOSY = 55;
	int TEXTW = 196 / (3-GlobalClass.cs)/GlobalClass.cs;
	int TEXTH = 284 / (3-GlobalClass.cs)/GlobalClass.cs;
	
	int HELPPOSX = ( 80 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10 - 15;
	int HELPPOSY = ( 520 / (3-GlobalClass.cs)/GlobalClass.cs ) * 8 / 10 + 15;
	/**
	 * HELPSIZE divides only by cs, so it is 96 for cs = 1 and 48 for cs = 2, unlike the other
	 * sizes.
	 */
	int HELPSIZE = ( 120 / GlobalClass.cs ) * 8 / 10;
	
	int m_TitlePosX;
	int m_TitlePosY;

	int m_MenuPosX;
	int m_MenuPosY;

	int m_BackGroundX;
	int m_BackGroundY;
	int m_BackGroundEndX;
	int m_BackGroundSpeed;
	
	/**
	 * Each row holds x, y, width and height of a menu hit area. The values are divided here by (3
	 * - cs) and again by cs in the constructor, e.g. x = 685 / 2 / 1 = 342. The last row shares
	 * row 3's y and is far taller, so where the two overlap the touch loops stop at row 3 first.
	 */
	int[][] MenuPos = {
			{ 685 / (3-GlobalClass.cs), 135  / (3-GlobalClass.cs),230  / (3-GlobalClass.cs),70  / (3-GlobalClass.cs)}, // start
			{ 685 / (3-GlobalClass.cs), 215  / (3-GlobalClass.cs),230  / (3-GlobalClass.cs),70  / (3-GlobalClass.cs)}, // option
			{ 685 / (3-GlobalClass.cs), 290 / (3-GlobalClass.cs), 230  / (3-GlobalClass.cs),70  / (3-GlobalClass.cs)}, // option
			{685 / (3-GlobalClass.cs), 365 / (3-GlobalClass.cs), 230  / (3-GlobalClass.cs), 70  / (3-GlobalClass.cs)}, // more games
			{ 685 / (3-GlobalClass.cs), 365 / (3-GlobalClass.cs), 230  / (3-GlobalClass.cs),440 / (3-GlobalClass.cs)  } // quit
	};
	
	/**
	 * -1 means no highlight; 0 to 4 index both m_MenuRects and the highlight band drawn in state
	 * 4.
	 */
	int m_CurrentSelectButton;// 选中的按钮
	UI_Unit[] m_MenuRects = new UI_Unit[5];
	
	Image m_ImgBloodAnim[];
	Image m_ImgBg; //背景
	Image m_ImgBg1; //红影
	Image m_ImgBg2; //黑影
	Image m_ImgBg3; //本子围
	Image m_ImgMenu; // 菜单
	Image m_ImgHelpIcon; // 帮助图标
	Image m_ImgTextSelect;
	Image m_ImgText;
	Image m_ImgTitle;
	Image m_ImgPress;
	
	
	int m_rolePosX;
	int m_rolePosY;
	int m_moveYSpeed;

	/**
	 * Frame counter bumped at the start of every Draw. States 1, 4, 5, 6 and 7 reset it on entry,
	 * while state 0's timeline relies on it starting at its default 0.
	 */
	int m_AnimFrame;
	public boolean m_IsLoadGame;

	int m_AnimPosX = cGameCanvas.REAL_WIDTH;
	int m_AnimPosY = 0;
	
	int hxdir = 0;
	/**
	 * hxalpha is the shadow layers' alpha and hxdir its direction (0 rising, 1 falling). Each
	 * pulse steps by 8 and clamps at 240 and 20.
	 */
	int hxalpha = 0;
	
	UI_SetOption m_UI_SetOption;
	UI_Help m_UI_Help;
	UI_Unit m_HelpRect;
	UI_Save m_Save;

	/**
	 * Builds the hit rectangles and the sub-screens but loads no images; Init does that, so it
	 * must run before the first Draw.
	 */
	public UI_Title() {
		for (int i = 0; i < m_MenuRects.length; i++) {
			m_MenuRects[i] = new UI_Unit();
			m_MenuRects[i].m_x = MenuPos[i][0]/GlobalClass.cs;
			m_MenuRects[i].m_y = MenuPos[i][1]/GlobalClass.cs;
			m_MenuRects[i].m_w = MenuPos[i][2]/GlobalClass.cs;
			m_MenuRects[i].m_h = MenuPos[i][3]/GlobalClass.cs;
		}

		m_UI_SetOption = new UI_SetOption();
		m_UI_Help = new UI_Help();
		m_HelpRect = new UI_Unit();
		m_HelpRect.m_x = HELPPOSX;
		m_HelpRect.m_y = HELPPOSY;
		m_HelpRect.m_w = HELPSIZE;
		m_HelpRect.m_h = HELPSIZE;
		
		m_Save = new UI_Save(this);
	}

	public void Init() {
		System.out.println("-------------------------UI_title_Init---------------------------------");
		
		m_ImgBloodAnim = new Image[4];
		m_ImgBloodAnim[0] = Image.createImage("imgextra/title/1.png"); // 黑
		m_ImgBloodAnim[1] = Image.createImage("imgextra/title/2.png");
		m_ImgBloodAnim[2] = Image.createImage("imgextra/title/3.png"); // 歪
		m_ImgBloodAnim[3] = Image.createImage("imgextra/title/4.png"); // 本子
		
		m_ImgBg = Image.createImage("imgextra/title/bg.png"); //背景
		m_ImgBg1 = Image.createImage("imgextra/title/bg1.png");
		m_ImgBg2 = Image.createImage("imgextra/title/bg2.png");
		m_ImgBg3 = Image.createImage("imgextra/title/bg3.png");
		
		m_ImgTextSelect = Image.createImage("imgextra/title/text1.png");
		m_ImgText = Image.createImage("imgextra/title/text0.png");
		
		m_ImgTitle = Image.createImage("imgextra/title/title.png");
		m_ImgPress = Image.createImage("290.png");
		m_ImgHelpIcon = Image.createImage("imgextra/title/help_icon.png");

		m_UI_SetOption.Init();
		m_UI_Help.Init();
		m_Save.Init();
		
	}

	/**
	 * Frees each loaded image and nulls its field, so repeated calls skip images already freed.
	 * The m_ImgBloodAnim array itself is dereferenced, so Init must have run first.
	 */
	public void Release() {
		System.out.println("-------------------------UI_title_Release---------------------------------");
		
		if (m_ImgBloodAnim[0] != null) {
			m_ImgBloodAnim[0].Release();
			m_ImgBloodAnim[0] = null;
		}
		if (m_ImgBloodAnim[1] != null) {
			m_ImgBloodAnim[1].Release();
			m_ImgBloodAnim[1] = null;
		}
		if (m_ImgBloodAnim[2] != null) {
			m_ImgBloodAnim[2].Release();
			m_ImgBloodAnim[2] = null;
		}
		if (m_ImgBloodAnim[3] != null) {
			m_ImgBloodAnim[3].Release();
			m_ImgBloodAnim[3] = null;
		}
		
		if (m_ImgBg != null) {
			m_ImgBg.Release();
			m_ImgBg = null;
		}
		if (m_ImgBg1 != null) {
			m_ImgBg1.Release();
			m_ImgBg1 = null;
		}
		if (m_ImgMenu != null) {
			m_ImgMenu.Release();
			m_ImgMenu = null;
		}
		if (m_ImgTextSelect != null) {
			m_ImgTextSelect.Release();
			m_ImgTextSelect = null;
		}
		if (m_ImgText != null) {
			m_ImgText.Release();
			m_ImgText = null;
		}
		if (m_ImgTitle != null) {
			m_ImgTitle.Release();
			m_ImgTitle = null;
		}
		if (m_ImgPress != null) {
			m_ImgPress.Release();
			m_ImgPress = null;
		}
		
		if (m_ImgHelpIcon != null) {
			m_ImgHelpIcon.Release();
			m_ImgHelpIcon = null;
		}
		
		m_UI_SetOption.Release();
		m_UI_Help.Release();
		m_Save.Release();

		System.gc();

	}

	public void Draw(Graphics _g) {
		// Incremented before the state switch, so a state that resets it in its entry block draws
		// its first frame with 0.
		m_AnimFrame++;

		switch (STATE[1]) {
		case 0:
		{
			
			// The entry block runs once per entry into this state. It places the title and the
			// rising figure (start y 240, speed 9) and checks for a save.
			if (BeginState[1]) {
				m_TitlePosX = 15;
				m_TitlePosY = 111;
				
				m_rolePosX = 100;
				m_rolePosY = 240;
				m_moveYSpeed = 9;
				
				LoadGameData();
				BeginState[1] = false;
			}
			
			_g.drawImage(m_ImgBg, 0, 0);
			// Image 1 slides in from x = -130 at frame 1 by 10 per frame, continues in the switch
			// below for frames 7 to 12, and rests at x = 0 from frame 15.
			if(m_AnimFrame < 7){
				_g.drawImage(m_ImgBloodAnim[1], m_AnimFrame * 10 - 140, 61);
			}
			
			if(m_AnimFrame > 14){
				_g.drawImage(m_ImgBloodAnim[1], 0, 61);
			}
			
			// Image 0 drops from y = -140 at frame 15. Frames 22 to 29 continue in the switch
			// until it reaches (29 - 14) * 10 - 150 = 0.
			if(m_AnimFrame > 14 && m_AnimFrame < 21){
				_g.drawImage(m_ImgBloodAnim[0], 0, (m_AnimFrame - 14) * 10  - 150);
			}
			
			if(m_AnimFrame > 29){
				_g.drawImage(m_ImgBloodAnim[0], 0, 0);
			}
			
			// Image 3 slides left from x = 390 at frame 30, reaches 300 at frame 39 through the
			// switch, then rests at 294.
			if(m_AnimFrame > 29 && m_AnimFrame < 35){
				_g.drawImage(m_ImgBloodAnim[3], 400 - (m_AnimFrame - 29) * 10, 0);
			}
			
			if(m_AnimFrame > 39){
				_g.drawImage(m_ImgBloodAnim[3], 294, 0);
			}
			
			// From frame 65 the three shadow layers pulse. Their colour is white RGB with hxalpha
			// in the top byte, so only the transparency changes.
			if(m_AnimFrame > 64){
				_g.drawAlphaImage(m_ImgBg1, 0, 61, hxalpha << 24 | 0xffffff);
				_g.drawAlphaImage(m_ImgBg2, 0, 0, hxalpha << 24 | 0xffffff);
				_g.drawAlphaImage(m_ImgBg3, 294, 0, hxalpha << 24 | 0xffffff);
				
				if (hxdir == 0) {
					hxalpha += 8;
					if (hxalpha > 240) {
						hxalpha = 240;
						hxdir = 1;
					}
				} else {
					hxalpha -= 8;
					if (hxalpha < 20) {
						hxalpha = 20;
						hxdir = 0;
					}
				}
			}
			// The figure accelerates upward over frames 41 to 55. Speeds 10 to 24 sum to 255, so y
			// goes from 240 to -15.
			if(m_AnimFrame > 40 && m_AnimFrame < 56){
				m_moveYSpeed++;
				m_rolePosY = m_rolePosY - m_moveYSpeed;
				_g.drawImage(m_ImgBloodAnim[2], m_rolePosX, m_rolePosY);
			}
			
			// The figure is held at its last position while the switch nudges y by +20, -20, +10
			// and -10 on frames 56 to 62, ending back at -15.
			if(m_AnimFrame > 55  && m_AnimFrame <= 64){
				_g.drawImage(m_ImgBloodAnim[2], m_rolePosX, m_rolePosY);
			}
			
			if(m_AnimFrame > 64){
				_g.drawImage(m_ImgBloodAnim[2], 100, 0);
			}
			if (m_AnimFrame > 64) {
				// The title bobs around TITLEPOSY and fades in at 8 alpha per frame. It reaches
				// the 255 cap at frame 96, the same frame from which OnTouchPress accepts a tap.
				m_TitlePosY = TITLEPOSY+ (int) (TITLEMOVE*Math.sin(m_AnimFrame * 0.2f));
				int alpha = (m_AnimFrame-64) * 8;
				if (alpha > 255) {
					alpha = 255;
				}
				
				_g.drawAlphaImage(m_ImgTitle, m_TitlePosX, m_TitlePosY, alpha << 24 | 0xffffff);
				// The press prompt shows on frames where frame % 9 is 6, 7 or 8, which is three of
				// every nine.
				if(m_AnimFrame%9>5){
					_g.drawImage(m_ImgPress, cGameCanvas.REAL_WIDTH1 / 2, TITLETEXTY, Graphics.HCENTER | Graphics.VCENTER);
				}
			}
			switch (m_AnimFrame) {
			
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				_g.drawImage(m_ImgBloodAnim[1], m_AnimFrame * 10 - 140, 65,0, 32, 0xffffff);
				break;
			
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
				_g.drawImage(m_ImgBloodAnim[0], 0, (m_AnimFrame - 14) * 10  - 150,0, 32, 0xffffff);
				break;
			
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
				_g.drawImage(m_ImgBloodAnim[3], 400 - (m_AnimFrame - 29) * 10, 0,0, 32, 0xffffff);
				break;
				
			case 40:
			case 41:
				// Frames 40, 41, 44 and 45 fill the whole screen with colour -1 (all bits set),
				// giving two flashes.
				_g.setColor(-1);
				_g.fillRect(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT);
				break;
				
			case 44:
			case 45:
				_g.setColor(-1);
				_g.fillRect(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT);
				break;
				
			case 56:
				m_rolePosY = m_rolePosY + 20;
				break;
				
			case 58:
				m_rolePosY = m_rolePosY - 20;
				break;
				
			case 60:
				m_rolePosY = m_rolePosY + 10;
				break;
				
			case 62:
				m_rolePosY = m_rolePosY - 10;
				break;
			}
		}
			break;
			
		case 1:
		{
			if (BeginState[1]) {
				m_BackGroundSpeed = BACKGROUNDSPEED;
				// Resets the counter so the slide and the text fade below are timed from this
				// state's entry.
				m_AnimFrame = 0;
				
				BeginState[1] = false;
			}
			_g.drawImage(m_ImgBg, 0, 0);
			_g.drawImage(m_ImgBloodAnim[1], 0, 61);
			_g.drawImage(m_ImgBloodAnim[0], 0, 0);
			
			// Images 3 and 2 move left 10 per frame for frames 0 to 7 (294 to 224 and 100 to 30).
			// They then snap to 208 and 5, the positions every later state draws them at.
			if(m_AnimFrame < 8){
				_g.drawImage(m_ImgBloodAnim[3], 294 -m_AnimFrame * 10, 0);
				_g.drawImage(m_ImgBloodAnim[2], 100 -m_AnimFrame * 10 , 0);
			}else{
				_g.drawImage(m_ImgBloodAnim[3], 208, 0);
				_g.drawImage(m_ImgBloodAnim[2],5, 0);
			}
			if(m_AnimFrame > 8){
				
				// The menu text fades in from frame 9 and is at full alpha by frame 40 ((40 - 8) *
				// 8 = 256, capped). State 4 takes over at frame 41.
				int alpha = (m_AnimFrame-8) * 8;
				if (alpha > 255) {
					alpha = 255;
					
				}
				_g.drawAlphaImage(m_ImgText, TEXTPOSX, TEXTPOSY, alpha << 24 | 0xffffff);
			}
			
			if(m_AnimFrame > 40){
				SET_STATE(-1, 4, -1, -1, -1);
			}
			m_TitlePosY = TITLEPOSY
					+ (int) (TITLEMOVE*Math.sin(m_AnimFrame * 0.2f));
			_g.drawImage(m_ImgTitle, m_TitlePosX, m_TitlePosY);
		}
		   break;
			
		case 4:
		{
			if (BeginState[1]) {
				// Clears the highlight, restarts the shadow pulse from 0 and rechecks for a save
				// each time the menu is entered.
				m_CurrentSelectButton = -1;
				m_MenuPosX = MENUPOSX;
				m_MenuPosY = MENUPOSENDY;
				m_AnimFrame = 0;
				hxdir = 0;
				hxalpha = 0;
				LoadGameData();
				
				BeginState[1] = false;
			}
			
			_g.drawImage(m_ImgBg, 0, 0);
			_g.drawImage(m_ImgBloodAnim[1], 0, 61);
			_g.drawImage(m_ImgBloodAnim[0], 0, 0);
			_g.drawImage(m_ImgBloodAnim[3], 208, 0);
			_g.drawAlphaImage(m_ImgBg1, 0, 61, hxalpha << 24 | 0xffffff);
			_g.drawAlphaImage(m_ImgBg2, 0, 0, hxalpha << 24 | 0xffffff);
			_g.drawAlphaImage(m_ImgBg3, 208, 0, hxalpha << 24 | 0xffffff);
			
			if (hxdir == 0) {
				hxalpha += 8;
				if (hxalpha > 240) {
					hxalpha = 240;
					hxdir = 1;
				}
			} else {
				hxalpha -= 8;
				if (hxalpha < 20) {
					hxalpha = 20;
					hxdir = 0;
				}
			}
			
			_g.setColor(-1);
			_g.drawImage(m_ImgBloodAnim[2],5, 0);
			_g.drawImage(m_ImgText, TEXTPOSX,TEXTPOSY,0);
			m_TitlePosY = TITLEPOSY
					+ (int) (TITLEMOVE*Math.sin(m_AnimFrame * 0.2f));
			_g.drawImage(m_ImgTitle, m_TitlePosX, m_TitlePosY);
			
			
			if (m_CurrentSelectButton != -1) {
				int posX = TEXTPOSX;
				int posY = TEXTPOSY;
				// Highlights one quarter of the text block. Band i starts at i * TEXTH / 4: with
				// TEXTH = 142, index 2 gives 284 / 4 = 71 and a band 35 pixels tall, copied from
				// the same offset of m_ImgTextSelect.
				_g.drawRegionOverLay(posX, posY + m_CurrentSelectButton * TEXTH / 4,
						TEXTW, TEXTH / 4, m_ImgTextSelect, 0, m_CurrentSelectButton * TEXTH / 4,
						0, 0);
			}
			_g.drawImage(m_ImgHelpIcon, HELPPOSX, HELPPOSY, Graphics.HCENTER | Graphics.VCENTER);
		}
			break;
			
		case 5:
		{
			if (BeginState[1]) {
				// Reads the option type from STATE[3] once on entry and resets it to -1.
				m_UI_SetOption.m_Type = STATE[3];
				STATE[3] = -1;
				m_AnimFrame = 0;
				hxdir = 0;
				hxalpha = 0;
				
				BeginState[1] = false;
			}
			
			_g.drawImage(m_ImgBg, 0, 0);
			_g.drawImage(m_ImgBloodAnim[1], 0, 61);
			_g.drawImage(m_ImgBloodAnim[0], 0, 0);
			_g.drawImage(m_ImgBloodAnim[3], 208, 0);
			_g.drawAlphaImage(m_ImgBg1, 0, 61, hxalpha << 24 | 0xffffff);
			_g.drawAlphaImage(m_ImgBg2, 0, 0, hxalpha << 24 | 0xffffff);
			_g.drawAlphaImage(m_ImgBg3, 208, 0, hxalpha << 24 | 0xffffff);
			
			if (hxdir == 0) {
				hxalpha += 8;
				if (hxalpha > 240) {
					hxalpha = 240;
					hxdir = 1;
				}
			} else {
				hxalpha -= 8;
				if (hxalpha < 20) {
					hxalpha = 20;
					hxdir = 0;
				}
			}
			
			m_UI_SetOption.Draw(_g);
		}
			break;
			
		case 6:
		{
			if (BeginState[1]) {
				// Help always opens on page 0 of type 0.
				m_UI_Help.m_Type = 0;
				m_UI_Help.m_Page = 0;
				m_AnimFrame = 0;
				hxdir = 0;
				hxalpha = 0;
				
				BeginState[1] = false;
			}
		{
			_g.drawImage(m_ImgBg, 0, 0);
			_g.drawImage(m_ImgBloodAnim[1], 0, 61);
			_g.drawImage(m_ImgBloodAnim[0], 0, 0);
			_g.drawImage(m_ImgBloodAnim[3], 208, 0);
			_g.drawAlphaImage(m_ImgBg1, 0, 61, hxalpha << 24 | 0xffffff);
			_g.drawAlphaImage(m_ImgBg2, 0, 0, hxalpha << 24 | 0xffffff);
			_g.drawAlphaImage(m_ImgBg3, 208, 0, hxalpha << 24 | 0xffffff);

			if (hxdir == 0) {
				hxalpha += 8;
				if (hxalpha > 240) {
					hxalpha = 240;
					hxdir = 1;
				}
			} else {
				hxalpha -= 8;
				if (hxalpha < 20) {
					hxalpha = 20;
					hxdir = 0;
				}
			}
			
		}
		
			m_UI_Help.Draw(_g);
		}
		break;
		case 7:
		{
			if (BeginState[1]) {
				// UI_Save refreshes once on entry, before the first draw of this state.
				m_Save.Update();
				m_AnimFrame = 0;
				hxdir = 0;
				hxalpha = 0;
				
				BeginState[1] = false;
			}
			
			// game state 4: the save screen is shown over a running game, so no title background
			if (cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState != 4) {
				
				_g.drawImage(m_ImgBg, 0, 0);
				_g.drawImage(m_ImgBloodAnim[1], 0, 61);
				_g.drawImage(m_ImgBloodAnim[0], 0, 0);
	
				_g.drawImage(m_ImgBloodAnim[3], 208, 0);
				_g.drawAlphaImage(m_ImgBg1, 0, 61, hxalpha << 24 | 0xffffff);
				_g.drawAlphaImage(m_ImgBg2, 0, 0, hxalpha << 24 | 0xffffff);
				_g.drawAlphaImage(m_ImgBg3, 208, 0, hxalpha << 24 | 0xffffff);
				
				if (hxdir == 0) {
					hxalpha += 8;
					if (hxalpha > 240) {
						hxalpha = 240;
						hxdir = 1;
					}
				} else {
					hxalpha -= 8;
					if (hxalpha < 20) {
						hxalpha = 20;
						hxdir = 0;
					}
				}
				
			}
			
			m_Save.Draw(_g);
		}
		break;
		}
	}

	public boolean OnTouchPress(int x, int y) {
		switch (STATE[1]) {
		case 0:
			// Taps are ignored until frame 96, when the title has finished fading in.
			if (m_AnimFrame >= 96) {
				SET_STATE(-1, 1, -1, -1, -1);
			}
			break;
		case 4:
			// Highlights the first rectangle that reports the press; later matches are not
			// checked.
			for(int i=0;i<m_MenuRects.length;i++){
				if (m_MenuRects[i].OnTouchPress(x, y)) {
					m_CurrentSelectButton = i;
					break;
				}
			}
			break;
		case 5:
			m_UI_SetOption.OnTouchPress(x, y);
			break;
		case 6:
			m_UI_Help.OnTouchPress(x, y);
			break;
		case 7:
			m_Save.OnTouchPress(x, y);
			break;
		}
		return false;
	}

	public boolean OnTouchRelease(int x, int y) {
		switch (STATE[1]) {
		case 4:
			// Finds the first menu rectangle that contains the release point. Its action runs only
			// while no message box is visible.
			int i = 0;
			while (i < m_MenuRects.length) {
				if (!m_MenuRects[i].OnInSide(x, y)) {
					i++;
					continue;
				}
				
				if (!UI_MessageBox.m_Visable) {
					if (i == 0) {
						// Item 0 opens the save-slot screen (state 7). Items 1 and 2 both open
						// options (state 5), passing 0 and 1 as the fourth argument.
						SET_STATE(-1, 7, -1, 1, -1);
					} else if (i == 1) {
						SET_STATE(-1, 5, -1, 0, -1);
					}else if (i ==3){
						// Starts the more-games activity, frees this screen's images and finishes
						// the current activity.
						Intent intent = new Intent(Graphics.m_activity, MoreGameActivity.class);
						Graphics.m_activity.startActivity(intent);
						
						Release();
						Graphics.m_activity.finish();
					} else if (i == 2) {
						SET_STATE(-1, 5, -1, 1, -1);
					} else if (i == 4) {
						 // Records a quit analytics event, then shows the exit prompt; its answer
						 // arrives in OnOk or OnCancel.
						 MobclickAgent.onEvent(Graphics.m_activity, "quit");
						UI_Manager.ShowMessageBox(UI_MessageBox.MESSAGEBOX_EXITGAME, this);
					}
				}
				break;
			}
			// The help icon is tested after the menu loop, whether or not a menu item matched.
			if(m_HelpRect.OnInSide(x, y))
			{
				MobclickAgent.onEvent(Graphics.m_activity, "help");
				SET_STATE(-1, 6, -1, -1, -1);
			}
			
			// Clears the highlight on every release in the menu state.
			m_CurrentSelectButton = -1;
			break;
		case 5:
			m_UI_SetOption.OnTouchRelease(x, y);
			break;
		case 6:
			m_UI_Help.OnTouchRelease(x, y);
			break;
		case 7:
			m_Save.OnTouchRelease(x, y);
			break;
		}
		return false;
	}

	public boolean OnTouchMove(int x, int y) {
		switch (STATE[1]) {
		case 4:
			for(int i=0;i<m_MenuRects.length;i++){
				// Dragging updates the highlight from each rectangle's OnTouchRelease result. It
				// is not cleared when the finger leaves all rectangles.
				if (m_MenuRects[i].OnTouchRelease(x, y)) {
					m_CurrentSelectButton = i;
					break;
				}
			}
			break;
		case 7:
			m_Save.OnTouchMove(x, y);
			break;
		}
		return false;
	}

	public void OnKeyProcPressed(int pKey) {
		switch (STATE[1]) {
		case 4:
			// Key code -7 closes any open message box in the menu, and in the options and help
			// screens it returns to the menu.
			if (pKey == -7) {
				UI_MessageBox.Close();
			}
			break;
		case 5:
			if (pKey == -7) {
				SET_STATE(-1, 4, -1, -1, -1);
			}
			break;
		case 6:
			if (pKey == -7) {
				SET_STATE(-1, 4, -1, -1, -1);
			}
			break;
		case 7:
			if (pKey == -7) {
				// On the save screen, -7 first dismisses an open popup and resets its press
				// tracking; only a later press returns to the menu.
				if(m_Save.isPopuMenu){
					m_Save.isPopuMenu = false;
					m_Save.isPressDown = false;
					m_Save.pressDownTime = 0;
				}else{
					SET_STATE(-1, 4, -1, -1, -1);
				}
			}
			break;
		}
	}

	public void LoadGameData() {
		// LoadSaveData's result sets m_IsLoadGame; this runs on entry to states 0 and 4.
		if (cGameCanvas.g_MainCanvas.g_PublicFunc.LoadSaveData()) {
			m_IsLoadGame = true;
			Log.d("GameStateF", "m_IsLoadGame true");
		} else {
			m_IsLoadGame = false;
			Log.d("GameStateF", "m_IsLoadGame false");
		}
	}

	/**
	 * When a save exists the player is asked through the continue box (OK continues, Cancel starts
	 * a new game); otherwise a new game begins at once.
	 */
	public void BeginGame() {
		if (m_IsLoadGame) {
			UI_Manager.ShowMessageBox(UI_MessageBox.MESSAGEBOX_CONTINUEGAME,this);
		} else {
			cGameCanvas.g_MainCanvas.g_GameState.NewGame();
		}
	}

	public void BeginGame(int SaveId){
		// Clears the title state and stores the slot in GlobalClass.SaveId. It then continues if
		// LoadSaveData succeeds and starts a new game otherwise.
		SET_STATE(-1, -1, -1, -1, -1);
		GlobalClass.SaveId = SaveId;
		if(cGameCanvas.g_MainCanvas.g_PublicFunc.LoadSaveData()){
			cGameCanvas.g_MainCanvas.g_GameState.ContinueGame();
		}else
		{
			cGameCanvas.g_MainCanvas.g_GameState.NewGame();
		}
		
	}
	
	public void BeginNewGame(int SaveId){
		// Same as BeginGame(int), but it always starts a new game in the given slot.
		SET_STATE(-1, -1, -1, -1, -1);
		GlobalClass.SaveId = SaveId;
		cGameCanvas.g_MainCanvas.g_GameState.NewGame();
	}
	
	@Override
	public void OnPickUp() {
		return;
	}

	@Override
	public void OnOk(int Type) {
		if (Type == UI_MessageBox.MESSAGEBOX_CONTINUEGAME) {
			cGameCanvas.g_MainCanvas.g_GameState.ContinueGame();
		} else if (Type == UI_MessageBox.MESSAGEBOX_EXITGAME) {
			Graphics m_graphics = cGameCanvas.g_MainCanvas.m_graphics;
			// Confirming the exit prompt quits through Graphics.Quit.
			Graphics.Quit();
		}
	}

	@Override
	public void OnCancel(int Type) {
		// Cancelling the continue prompt starts a new game; cancelling the exit prompt takes no
		// action here.
		if (Type == UI_MessageBox.MESSAGEBOX_CONTINUEGAME) {
			cGameCanvas.g_MainCanvas.g_GameState.NewGame();
		} else if (Type == UI_MessageBox.MESSAGEBOX_EXITGAME) {
		}
	}
}
