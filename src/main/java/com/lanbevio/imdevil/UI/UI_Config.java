/*
 * Runs an eight-page tabbed settings screen. STATE[1] from UI_FSM holds the shown page and
 * m_ActiveTab the highlighted tab; both use the PAGE_ constants, which also index m_TabRects. Init
 * must load the images before Draw runs, and Draw calls a page's Init on the first frame after
 * SET_STATE raises BeginState[1]. Touch press and move pass the event to the shown page and then
 * move m_ActiveTab to the tab under the point. Release commits a differing tab by freeing the old
 * page and switching STATE[1].
 */
package com.lanbevio.imdevil.UI;

import com.lanbevio.imdevil.game.UI_ACT;
import com.lanbevio.imdevil.game.UI_Help;
import com.lanbevio.imdevil.game.UI_Item;
import com.lanbevio.imdevil.game.UI_Map;
import com.lanbevio.imdevil.game.UI_Param;
import com.lanbevio.imdevil.game.UI_Pet;
import com.lanbevio.imdevil.game.UI_SetOption;
import com.lanbevio.imdevil.game.WookSoundF;
import com.lanbevio.imdevil.game.cGameCanvas;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;
import com.lanbevio.imdevil_cn_A.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class UI_Config extends UI_FSM{

     /**
      * These images are null until Init loads them and again after Release frees them, so Draw
      * needs Init to have run first.
      */
     Image m_ImgConfigBg;
     Image m_ImgHeadBg;
     Image m_ImgBottomBg;
     Image m_ImgParamTab;
     Image m_ImgSkillTab;
     Image m_ImgPetTab;
     Image m_ImgMapTab;
     Image m_ImgItemTab;
     Image m_ImgActTab;
     Image m_ImgSetOptTab;
     Image m_ImgHelpTab;

	 /**
	  * Active variants, drawn only for the highlighted tab by _DrawSelectTab.
	  */
	 Image m_ImgParamActiveTab;
     Image m_ImgSkillActiveTab;
     Image m_ImgPetActiveTab;
     Image m_ImgMapActiveTab;
     Image m_ImgItemActiveTab;
     Image m_ImgActActiveTab;
     Image m_ImgSetOptActiveTab;
     Image m_ImgHelpActiveTab;
     /**
      * Frames drawn behind tabs: the names ending in 1 serve the left column (pages 0-3), the
      * others the right column (pages 4-7).
      */
     Image m_ImgSelectTab;
     Image m_ImgSelectTab1;
     Image m_ImgbgTab;
     Image m_ImgbgTab1;

     /**
      * Values of STATE[1] and m_ActiveTab, and indices into m_TabRects, m_ImgTabs and m_TabPos, so
      * all of these must keep the same order.
      */
     static final int PAGE_PARAM = 0;
     static final int PAGE_SKILL = 1;
     static final int PAGE_PET = 2;
     static final int PAGE_MAP = 3;
     static final int PAGE_ITEM = 4;
     static final int PAGE_ACT = 5;
     static final int PAGE_SET = 6;
     static final int PAGE_HELP = 7;
     static final int PAGE_MAX = 8;

     /**
      * For cs of 1 or 2, (3-cs)*cs is 2 either way, so the result is the same: 740/2 = 370, 370*8
      * = 2960, 2960/10 = 296. SLIDERWIDTH gives 300*8/10 = 240.
      */
     public static int PAGEWIDTH = 740/(3- GlobalClass.cs)/GlobalClass.cs*8/10;
     public static int SLIDERWIDTH = 600/(3-GlobalClass.cs)/GlobalClass.cs*8/10;
     
     /**
      * Starts at PAGE_PARAM and moves on touch press and move; it becomes the shown page only in
      * OnTouchRelease.
      */
     int m_ActiveTab;
     /**
      * Scratch array that _DrawTab fills with plain icons and _DrawSelectTab then refills with
      * active icons on every frame.
      */
     Image[] m_ImgTabs = new Image[PAGE_MAX];
     /**
      * Left-column y values move up by 40 and right-column ones down by 80, before scaling.
      */
     int offset = 40;
     int offset1 = 80;
     /**
      * The constructor reads only the y entry, giving 145, 220, 300 and 375 for pages 0-3, and
      * 265, 340, 420 and 495 for pages 4-7.
      */
     int[][] m_TabPos = new int[][]{
    		 new int[]{100,185-offset},
    		 new int[]{100,260-offset},
    		 new int[]{100,340-offset},
    		 new int[]{100,415-offset},
    		 
    		 new int[]{20,185+offset1},
    		 new int[]{20,260+offset1},
    		 new int[]{20,340+offset1},
    		 new int[]{20,415+offset1},
     };
     /**
      * With cs of 1 or 2 these come to 60, 80 and 60.
      */
     static final int UNITSIZE = 120/(3-GlobalClass.cs)/GlobalClass.cs;
     static final int UNITWIDTH = 160/(3-GlobalClass.cs)/GlobalClass.cs;
     static final int UNITHEIGHT = 120/(3-GlobalClass.cs)/GlobalClass.cs;
     public UI_SkillPage m_UI_Skill = new UI_SkillPage();
     UI_Param m_UI_Param = new UI_Param();
     UI_Pet m_UI_Pet = new UI_Pet();
     UI_Map m_UI_Map = new UI_Map();
     UI_SetOption m_UI_SetOption = new UI_SetOption();
     UI_Help m_UI_Help = new UI_Help();
     UI_Item m_UI_Item = new UI_Item();
     UI_ACT m_UI_ACT = new UI_ACT();
     List<UI_Unit> m_TabRects = new ArrayList<UI_Unit>();
     /**
      * Taken from the main canvas in Init, and used by OnTouchRelease on a tab switch.
      */
     private WookSoundF g_WookSound;
     
     public UI_Config(){
    	 // Pages 0-3 sit at (W-318)/2 and pages 4-7 at (W+318)/2, 318 apart, both shifted left by
    	 // half of REAL_WIDTH minus REAL_WIDTH1.
    	 for(int i=0;i<m_TabPos.length;i++){
				UI_Unit Tempv = new UI_Unit();
 	 			if(i<4){
 	 				Tempv.m_x = (cGameCanvas.REAL_WIDTH-285-48+15)/2-(cGameCanvas.REAL_WIDTH-cGameCanvas.REAL_WIDTH1)/2;
 	 			}else{
 	 				Tempv.m_x = (cGameCanvas.REAL_WIDTH+285+48-15)/2-(cGameCanvas.REAL_WIDTH-cGameCanvas.REAL_WIDTH1)/2;
 	 			}
 	 			// Scaled like PAGEWIDTH: for page 0, 145/2 = 72, 72*8 = 576, 576/10 = 57.
 	 			Tempv.m_y = m_TabPos[i][1]/(3- GlobalClass.cs)/GlobalClass.cs*8/10;
 				Tempv.m_w = UNITWIDTH;
 				Tempv.m_h = UNITHEIGHT;
 				m_TabRects.add(Tempv);
 			}
     }
	/**
	 * Loads only this screen's frame and tab images and the sound handle. Page content is loaded
	 * later, by Draw, when a page is entered.
	 */
	public void Init(){
		m_ImgConfigBg 	 = Image.createImage("imgextra/config/configbg.png");
		m_ImgHeadBg 	 = Image.createImage("imgextra/config/head.png");
		m_ImgBottomBg    = Image.createImage("imgextra/config/bottom.png");
		m_ImgParamTab    = Image.createImage("imgextra/config/paramtab.png");
	    m_ImgSkillTab    = Image.createImage("imgextra/config/skilltab.png");
		m_ImgPetTab      = Image.createImage("imgextra/config/pettab.png");
	    m_ImgMapTab      = Image.createImage("imgextra/config/maptab.png");
	    m_ImgItemTab     = Image.createImage("imgextra/config/itemtab.png");
	    m_ImgActTab      = Image.createImage("imgextra/config/attacktab.png");
	    m_ImgSetOptTab   = Image.createImage("imgextra/config/opttab.png");
	    m_ImgHelpTab     = Image.createImage("imgextra/config/helptab.png");
	    
		m_ImgParamActiveTab    = Image.createImage("imgextra/config/paramtab_active.png");
		m_ImgSkillActiveTab    = Image.createImage("imgextra/config/skilltab_active.png");
		m_ImgPetActiveTab      = Image.createImage("imgextra/config/pettab_active.png");
		m_ImgMapActiveTab      = Image.createImage("imgextra/config/maptab_active.png");
		m_ImgItemActiveTab     = Image.createImage("imgextra/config/itemtab_active.png");
		m_ImgActActiveTab      = Image.createImage("imgextra/config/attacktab_active.png");
		m_ImgSetOptActiveTab   = Image.createImage("imgextra/config/opttab_active.png");
		m_ImgHelpActiveTab     = Image.createImage("imgextra/config/helptab_active.png");
		m_ImgSelectTab     = Image.createImage("imgextra/config/"+"tab_active.png");
		m_ImgbgTab     = Image.createImage("imgextra/config/"+"tab_bg.png");
		m_ImgSelectTab1     = Image.createImage("imgextra/config/"+"tab_active_1.png");
		m_ImgbgTab1     = Image.createImage("imgextra/config/"+"tab_bg_1.png");
		g_WookSound = cGameCanvas.g_MainCanvas.g_WookSound;
	}
	/**
	 * Frees and nulls each image, then calls Release on all eight pages, whichever one is shown.
	 * The page objects stay in place, so a later Init and Draw can use them again.
	 */
	public void Release(){
		if(m_ImgConfigBg != null){
			m_ImgConfigBg.Release();
			m_ImgConfigBg  = null;
		}
		if(m_ImgHeadBg!= null){
			m_ImgHeadBg.Release();
			m_ImgHeadBg  = null;
		}
		if(m_ImgBottomBg!= null){
			m_ImgBottomBg.Release();
			m_ImgBottomBg  = null;
		}
		if(m_ImgParamTab!= null){
			m_ImgParamTab.Release();
			m_ImgParamTab  = null;
		}
		if(m_ImgSkillTab!= null){
			m_ImgSkillTab.Release();
			m_ImgSkillTab  = null;
		}
		if(m_ImgPetTab!= null){
			m_ImgPetTab.Release();
			m_ImgPetTab  = null;
		}
		if(m_ImgMapTab!= null){
			m_ImgMapTab.Release();
			m_ImgMapTab  = null;
		}
		if(m_ImgItemTab!= null){
			m_ImgItemTab.Release();
			m_ImgItemTab  = null;
		}
		if(m_ImgActTab!= null){
			m_ImgActTab.Release();
			m_ImgActTab  = null;
		}
		if(m_ImgSetOptTab!= null){
			m_ImgSetOptTab.Release();
			m_ImgSetOptTab  = null;
		}
		if(m_ImgHelpTab!= null){
			m_ImgHelpTab.Release();
			m_ImgHelpTab  = null;
		}

		if(m_ImgParamActiveTab!= null){
			m_ImgParamActiveTab.Release();
			m_ImgParamActiveTab  = null;
		}
		if(m_ImgSkillActiveTab!= null){
			m_ImgSkillActiveTab.Release();
			m_ImgSkillActiveTab  = null;
		}
		if(m_ImgPetActiveTab!= null){
			m_ImgPetActiveTab.Release();
			m_ImgPetActiveTab  = null;
		}
		if(m_ImgMapActiveTab!= null){
			m_ImgMapActiveTab.Release();
			m_ImgMapActiveTab  = null;
		}
		if(m_ImgItemActiveTab!= null){
			m_ImgItemActiveTab.Release();
			m_ImgItemActiveTab  = null;
		}
		if(m_ImgActActiveTab!= null){
			m_ImgActActiveTab.Release();
			m_ImgActActiveTab  = null;
		}
		if(m_ImgSetOptActiveTab!= null){
			m_ImgSetOptActiveTab.Release();
			m_ImgSetOptActiveTab  = null;
		}
		if(m_ImgHelpActiveTab!= null){
			m_ImgHelpActiveTab.Release();
			m_ImgHelpActiveTab  = null;
		}
		if(m_ImgSelectTab!= null){
			m_ImgSelectTab.Release();
			m_ImgSelectTab  = null;
		}
		if(m_ImgbgTab!= null){
			m_ImgbgTab.Release();
			m_ImgbgTab  = null;
		}
		if(m_ImgSelectTab1!= null){
			m_ImgSelectTab1.Release();
			m_ImgSelectTab1  = null;
		}
		if(m_ImgbgTab1!= null){
			m_ImgbgTab1.Release();
			m_ImgbgTab1  = null;
		}
		if(m_UI_Param!= null){
			m_UI_Param.Release();
		}
		if(m_UI_Pet!= null){
			m_UI_Pet.Release();
		}
		if(m_UI_Map!= null){
			m_UI_Map.Release();
		}
		if(m_UI_Skill!= null){
			m_UI_Skill.Release();
		}
		if(m_UI_SetOption!= null){
			m_UI_SetOption.Release();
		}
		if(m_UI_Help!= null){
			m_UI_Help.Release();
		}
		if(m_UI_Item!= null){
			m_UI_Item.Release();
		}
		if(m_UI_ACT!= null){
			m_UI_ACT.Release();
		}
		System.gc();
	}
	
	/**
	 * Paints back to front: tabs, tiled background, the shown page, header and footer, then the
	 * page's overlay. The overlay pass follows the header and footer so that it lies above them.
	 */
	public void Draw(Graphics _g){
		_DrawTab(_g);
		_DrawSelectTab(_g);
		// One tile beyond the whole-tile count covers the remainder. For example, a 720-pixel
		// screen and a 256-pixel image give 720/256 + 1 = 3 tiles, reaching 768.
		for(int i=0;i<MainActivity.deviceHeight/m_ImgConfigBg.getHeight()+1;i++){
			_g.drawImage(m_ImgConfigBg, cGameCanvas.REAL_WIDTH/2, 0+m_ImgConfigBg.getHeight()*i, Graphics.HCENTER|Graphics.TOP);
		}
		// SET_STATE raises BeginState[1] on a page change, so each page's Init runs once, on its
		// first frame, and later frames only draw.
		switch(STATE[1]){
		case PAGE_PARAM:{
			if(BeginState[1] == true){
				m_UI_Param.Init();
				BeginState[1] = false;
			}
			m_UI_Param.Draw(_g);
		}break;
		case PAGE_SKILL:{
			if(BeginState[1] == true){
				m_UI_Skill.Init();
				BeginState[1] = false;
			}
			m_UI_Skill.Draw(_g);
		}break;
		case PAGE_PET:{
			if(BeginState[1] == true){
				m_UI_Pet.Init();
				BeginState[1] = false;
			}
			m_UI_Pet.Draw(_g);
		}break;
		case PAGE_MAP:{
			if(BeginState[1] == true){
				m_UI_Map.Init();
				BeginState[1] = false;
			}
			m_UI_Map.Draw(_g);
		}break;
		case PAGE_ITEM:{
			if(BeginState[1] == true){
				m_UI_Item.Init();
				BeginState[1] = false;
			}
			m_UI_Item.Draw(_g);
		}break;
		case PAGE_ACT:{
			if(BeginState[1] == true){
				m_UI_ACT.Init();
				BeginState[1] = false;
			}
			m_UI_ACT.Draw(_g);
		}break;
		case PAGE_SET:{
			if(BeginState[1] == true){
				// m_Type is set before Init so that Init sees the value.
				m_UI_SetOption.m_Type = 2;
				m_UI_SetOption.Init();
				BeginState[1] = false;
			}
			m_UI_SetOption.Draw(_g);
		}break;
		case PAGE_HELP:{
			if(BeginState[1] == true){
				// Help restarts at page 0 each time it is entered.
				m_UI_Help.m_Type = 1;
				m_UI_Help.m_Page = 0;
				m_UI_Help.Init();
				BeginState[1] = false;
			}
			m_UI_Help.Draw(_g);
		}break;
		}
		_g.drawImage(m_ImgHeadBg, cGameCanvas.REAL_WIDTH/2, 0, Graphics.TOP|Graphics.HCENTER);
		_g.drawImage(m_ImgBottomBg, cGameCanvas.REAL_WIDTH/2, cGameCanvas.REAL_HEIGHT, Graphics.BOTTOM|Graphics.HCENTER);
		// Only six pages get an overlay pass; settings and help have none, and the map's version
		// takes no Graphics.
		switch(STATE[1]){
		case PAGE_PARAM:{
			m_UI_Param.PostDraw(_g);
		}break;
		case PAGE_SKILL:{
			m_UI_Skill.PostDraw(_g);
		}break;
		case PAGE_PET:{
			m_UI_Pet.PostDraw(_g);
		}break;
		case PAGE_MAP:{
			m_UI_Map.PostDraw();
		}break;
		case PAGE_ITEM:{
			m_UI_Item.PostDraw(_g);
		}break;
		case PAGE_ACT:{
			m_UI_ACT.PostDraw(_g);
		}break;
		}
	}
	/**
	 * Draws every tab except m_ActiveTab: first its column's plain frame, then its plain icon.
	 */
	void _DrawTab(Graphics _g){
		m_ImgTabs[PAGE_PARAM] = m_ImgParamTab;
		m_ImgTabs[PAGE_SKILL] = m_ImgSkillTab;
		m_ImgTabs[PAGE_PET] = m_ImgPetTab;
		m_ImgTabs[PAGE_MAP] = m_ImgMapTab;
		m_ImgTabs[PAGE_ITEM] = m_ImgItemTab;
		m_ImgTabs[PAGE_ACT] = m_ImgActTab;
		m_ImgTabs[PAGE_SET] = m_ImgSetOptTab;
		m_ImgTabs[PAGE_HELP] = m_ImgHelpTab;
		for(int i=0;i<PAGE_MAX;i++){
			if(i!= m_ActiveTab){
				if(i<4){
					m_TabRects.get(i).Draw(m_ImgbgTab1, _g);
				}else{
					m_TabRects.get(i).Draw(m_ImgbgTab, _g);
				}
				m_TabRects.get(i).Draw(m_ImgTabs[i],_g);
			}
		}
	}
	
	/**
	 * Runs after _DrawTab, so the highlighted tab's frame and active icon end up above the other
	 * tabs.
	 */
	void _DrawSelectTab(Graphics _g){
		m_ImgTabs[PAGE_PARAM] = m_ImgParamActiveTab;
		m_ImgTabs[PAGE_SKILL] = m_ImgSkillActiveTab;
		m_ImgTabs[PAGE_PET] = m_ImgPetActiveTab;
		m_ImgTabs[PAGE_MAP] = m_ImgMapActiveTab;
		m_ImgTabs[PAGE_ITEM] = m_ImgItemActiveTab;
		m_ImgTabs[PAGE_ACT] = m_ImgActActiveTab;
		m_ImgTabs[PAGE_SET] = m_ImgSetOptActiveTab;
		m_ImgTabs[PAGE_HELP] = m_ImgHelpActiveTab;
		for(int i=0;i<PAGE_MAX;i++){
			if(i == m_ActiveTab){
				if(i<4){
					m_TabRects.get(i).Draw(m_ImgSelectTab1, _g);
				}else{
					m_TabRects.get(i).Draw(m_ImgSelectTab, _g);
				}
				m_TabRects.get(i).Draw(m_ImgTabs[i],_g);
			}
		}
	}
	
	/**
	 * The shown page gets the touch first. Then, unless the pop-up menu is visible, the first tab
	 * under the point is highlighted, and the page itself changes only on release. Every path
	 * returns false.
	 */
	public boolean OnTouchPress(int x, int y){
		switch(STATE[1]){
			case PAGE_PARAM:{
				m_UI_Param.OnTouchPress(x, y);
			}break;
			case PAGE_SKILL:{
				m_UI_Skill.OnTouchPress(x, y);
			}break;
			case PAGE_PET:{
				m_UI_Pet.OnTouchPress(x, y);
			}break;
			case PAGE_MAP:{
				m_UI_Map.OnTouchPress(x, y);
			}break;
			case PAGE_ITEM:{
				m_UI_Item.OnTouchPress(x, y);
			}break;
			case PAGE_ACT:{
				m_UI_ACT.OnTouchPress(x, y);
			}break;
			case PAGE_SET:{
				m_UI_SetOption.OnTouchPress(x, y);
			}break;
			case PAGE_HELP:{
				m_UI_Help.OnTouchPress(x, y);
			}break;
		}
		// While UI_Manager's pop-up menu is visible, a press never changes m_ActiveTab.
		if(UI_Manager.m_UI_PopMenu.m_Visable){
			return false;
		}
		for(int i=0;i<m_TabRects.size();i++){
			if(m_TabRects.get(i).OnInSide(x, y)){
				m_ActiveTab = i;
				return false;
			}
		}
		return false;
	}
	/**
	 * Only six pages receive drags. The highlight then follows the finger across tabs, and unlike
	 * in OnTouchPress the pop-up menu is not checked.
	 */
	public boolean OnTouchMove(int x, int y){
		switch(STATE[1]){
			case PAGE_PARAM:{
				m_UI_Param.OnTouchMove(x, y);
			}break;
			case PAGE_SKILL:{
				m_UI_Skill.OnTouchMove(x, y);
			}break;
			case PAGE_PET:{
				m_UI_Pet.OnTouchMove(x, y);
			}break;
			case PAGE_MAP:{
				m_UI_Map.OnTouchMove(x, y);
			}break;
			case PAGE_ITEM:{
				m_UI_Item.OnTouchMove(x, y);
			}break;
			case PAGE_ACT:{
				m_UI_ACT.OnTouchMove(x, y);
			}break;
		}
		for(int i=0;i<m_TabRects.size();i++){
			if(m_TabRects.get(i).OnInSide(x, y)){
				m_ActiveTab = i;
				break;
			}
		}
		return false;
	}
	
	/**
	 * Returns true only when the highlight differs from STATE[1] and the page is switched.
	 */
	public boolean OnTouchRelease(int x, int y){
		switch(STATE[1]){
			case PAGE_PARAM:{
				m_UI_Param.OnTouchRelease(x, y);
			}break;
			case PAGE_SKILL:{
				m_UI_Skill.OnTouchRelease(x, y);
			}break;
			case PAGE_PET:{
				m_UI_Pet.OnTouchRelease(x, y);
			}break;
			case PAGE_MAP:{
				m_UI_Map.OnTouchRelease(x, y);
			}break;
			case PAGE_ITEM:{
				m_UI_Item.OnTouchRelease(x, y);
			}break;
			case PAGE_ACT:{
				m_UI_ACT.OnTouchRelease(x, y);
			}break;
			case PAGE_SET:{
				m_UI_SetOption.OnTouchRelease(x, y);
			}break;
			case PAGE_HELP:{
				m_UI_Help.OnTouchRelease(x, y);
			}break;
		}
		if(m_ActiveTab != STATE[1]){
			// ReleasePre reads STATE[1], so it must run before SET_STATE replaces that slot; the
			// other way round would free the new page instead of the old one.
			ReleasePre();
	    	System.gc();
			// Only slot 1 changes, and the BeginState[1] raised here makes the next Draw call the
			// new page's Init.
			SET_STATE(-1, m_ActiveTab, -1, -1, -1);
			this.g_WookSound.WookSound_Play(44,false,5);
			return true;
		}
		return false;
	}
	/**
	 * Long touch and click reach only the skill and pet pages; on any other page they do nothing.
	 */
	public void OnLongTouch(int x, int y){
		switch(STATE[1]){
			case PAGE_SKILL:{
				m_UI_Skill.OnLongTouch(x, y);
			}break;
			case PAGE_PET:{
				m_UI_Pet.OnLongTouch(x, y);
			}break;
		}
	}
	public void OnClick(int x, int y){
		switch(STATE[1]){
			case PAGE_SKILL:{
				m_UI_Skill.OnClick(x, y);
			}break;
			case PAGE_PET:{
				m_UI_Pet.OnClick(x, y);
			}break;
		}
	}
	/**
	 * 0 shows the selected skill's info and 1 the selected pet's; any other value does nothing.
	 */
	public void ShowInfo(int Patten){
		if(Patten == 0){
			m_UI_Skill.ShowSelectSkillInfo();
		}else if(Patten == 1){
			m_UI_Pet.ShowSelectPetInfo();
		}
	}
	
	/**
	 * Frees only the page in STATE[1]; the other pages and this screen's images stay loaded.
	 */
	public void ReleasePre(){
		switch(STATE[1]){
		case PAGE_PARAM:{
			m_UI_Param.Release();
		}break;
		case PAGE_SKILL:{
			m_UI_Skill.Release();
		}break;
		case PAGE_PET:{
			m_UI_Pet.Release();
		}break;
		case PAGE_MAP:{
			m_UI_Map.Release();
		}break;
		case PAGE_ITEM:{
			m_UI_Item.Release();
		}break;
		case PAGE_ACT:{
			m_UI_ACT.Release();
		}break;
		case PAGE_SET:{
			m_UI_SetOption.Release();
		}break;
		case PAGE_HELP:{
			m_UI_Help.Release();
		}break;
		}
		System.gc();
	}

}
