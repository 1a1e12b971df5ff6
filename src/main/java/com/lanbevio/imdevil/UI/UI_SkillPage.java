/*
 * Shows a three-page skill tree that the player can swipe between horizontally and scroll
 * vertically with a shared slider. Touch handlers record the press and decide on each move whether
 * a vertical drag belongs to the slider or a horizontal drag becomes a page offset. On release
 * they pick one of four animation states held in STATE[2]. Draw runs that state each frame, easing
 * m_MovePageX toward its target, and when a turn completes it rotates the current, previous and
 * next pages as a ring. Init must run before drawing, and Release frees the images Init loaded.
 */
package com.lanbevio.imdevil.UI;

import android.util.Log;

import com.lanbevio.imdevil.game.UI_Skill;
import com.lanbevio.imdevil.game.cGameCanvas;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;

class UI_SkillPage extends UI_FSM {

	
	
	/**
	 * Each layout size here is scaled as (n / (3 - cs)) / cs * 8 / 10 in integer steps, so
	 * truncation happens before the 8/10 factor; with cs 1, 30 becomes 30 / 2 = 15, then 15 * 8 /
	 * 10 = 12 pixels.
	 */
	static int TURNPAGEBEGINLIMIT = (30 /(3 - GlobalClass.cs) )/GlobalClass.cs * 8  / 10; // 翻页开始的距离阈值
	static int SLIDERBEGINLIMIT = (50 /(3 - GlobalClass.cs) )/GlobalClass.cs * 8 / 10; // 滑块开始的距离阈值
	/**
	 * Compared against the absolute drag on release; with cs 1 this is 75 * 8 / 10 = 60 pixels.
	 */
	static int TURNPAGEAUTOLIMIT = (150 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10; // 翻页距离阈值，超过此距离松手会自动翻页
	/**
	 * Measured in pixels per millisecond over the whole press, so a 30 pixel drag released after
	 * 150 ms gives 0.2 and still turns the page.
	 */
	static float TURNPAGESPEEDLIMIT = 0.16f; // 翻页松手速度阈值，超过此速度松手会自动翻页
	/**
	 * Also the offset at which a turn animation ends; with cs 1 it is 300 * 8 / 10 = 240.
	 */
	static int PAGEDISTANCE = (600 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10; // 相邻页面之间的距离
	/**
	 * With cs 1 both this and the divisor below work out to 4, so each frame covers a quarter of
	 * the remaining distance but never less than 4 pixels.
	 */
	static int PAGEMOVESPEED = (10 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10; // 翻页动画的最小速度
	static int PAGEMOVESPEEDSCALE = (10 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10; // 翻页动画速度的除数
	
	public static int PAGEWIDTH = (740 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10; // 当前页面的宽度
	public static int PAGEVISAVLEWIDTH= (640 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;	// 可见宽度

	/** 技能技能点位置 */
	static int SKILLPOINTNAMEPOSX = (100 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	static int SKILLPOINTNAMEPOSY = (10 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	static int SKILLPOINTPOSX = (330 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	static int SKILLPOINTPOSY = (16 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;

	/** 技能页切换框、图标及选中背景的位置 */
	static int SP_FRAMEPOSX = (500 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10 + cGameCanvas.REAL_WIDTH / 2 - UI_Config.PAGEWIDTH / 2;
	static int SP_FRAMEPOSY = (4 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	static int SP_ICONPOSX = SP_FRAMEPOSX + (28 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	static int SP_ICONPOSY = SP_FRAMEPOSY + (10 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	static int SP_BGPOSX1 = SP_FRAMEPOSX + (24 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	static int SP_BGPOSY1 = SP_FRAMEPOSY + (8 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	static int SP_BGPOSX0 = SP_FRAMEPOSX + (88 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	static int SP_BGPOSY0 = SP_FRAMEPOSY + (8 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	static int SP_BGPOSX2 = SP_FRAMEPOSX + (142 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	static int SP_BGPOSY2 = SP_FRAMEPOSY + (8 / (3 - GlobalClass.cs) )/GlobalClass.cs* 8  / 10;
	/**
	 * Side of the square clip that reveals one slot of the lit icon sheet; with cs 1 it is 40 / 2
	 * = 20.
	 */
	static int SP_BGSIZE = (40 / (3 - GlobalClass.cs) )/GlobalClass.cs;
	/**************************************************************************
	 *                                                                        *
	 *                       数据                                              *
	 *                                                                        *
	 **************************************************************************/

	
	
	/**
	 * 当前滑块信息
	 */
	public UI_Slider m_Slider;
	/**
	 * Once set during a drag, every further move goes to the slider until release clears it.
	 */
	boolean SliderActive; // 是否激活滑块
	
	/**图片数据*/
	Image m_ImgConfigBgLeft; // 背景
	Image m_ImgConfigBgRight; 
	Image m_ImgSkillPoint; // 次数文字
	Image m_ImgIcon; // 技能图标icon
	Image m_ImgNum; // 字体
	Image m_ImgSkillPageFrame;
	Image m_ImgSkillPageIcon0;
	Image m_ImgSkillPageIcon1;
	Image m_ImgSkillPageBG;
	/**
	 * 每个大页面的数据
	 */
	UI_Skill[] m_SkillUIs = new UI_Skill[3];
	public UI_Skill m_CurrentSkillUI;
	UI_Skill m_PreSkillUI;
	UI_Skill m_PostSkillUI;
	
	
	/**
	 * 正在按压的位置
	 */
	int 		m_PressPosX, m_PressPosY;
	/**
	 * Press time in milliseconds, used on release to compute the swipe speed.
	 */
	long 		m_PressTime;
	
	/**
	 * 当前的翻页偏移
	 */
	int 		m_TurnPageX; 
	/**
	 * Offset actually used for drawing; while idle it follows m_TurnPageX, and during animations
	 * it is eased frame by frame.
	 */
	int 		m_MovePageX; 
	/**************************************************************************
	 *                                                                        *
	 *                       功能                                              *
	 *                                                                        *
	 **************************************************************************/
	
	/**
	 * 构造函数
	 */
	public UI_SkillPage() {

		m_SkillUIs[0] = new UI_Skill(0, 0, 80);
		m_SkillUIs[1] = new UI_Skill(1, 0, 80);
		m_SkillUIs[2] = new UI_Skill(2, 0, 80);
		
		// Page 0 starts visible, with page 1 to its left and page 2 to its right.
		m_CurrentSkillUI	= m_SkillUIs[0];
		m_PreSkillUI		= m_SkillUIs[1];
		m_PostSkillUI		= m_SkillUIs[2];
		
		m_TurnPageX = 0;
		
		
		// 以可显示宽度偏移一下位置
		SKILLPOINTNAMEPOSX += cGameCanvas.REAL_WIDTH / 2 - PAGEWIDTH / 2;
		SKILLPOINTPOSX += cGameCanvas.REAL_WIDTH / 2 - PAGEWIDTH / 2;
		
		// A slider travel of 600 / cs matches the 600 / cs factor _DrawSkillTree uses to turn
		// m_Percent into pixels; its touch strip is a UI_Config.SLIDERWIDTH column centred on
		// screen.
		m_Slider = new UI_Slider(0, 0, 600 / GlobalClass.cs);
		m_Slider.SetTouchArea(cGameCanvas.REAL_WIDTH / 2 - UI_Config.SLIDERWIDTH / 2, 0, UI_Config.SLIDERWIDTH, cGameCanvas.REAL_HEIGHT);
	}


	/**
	 * 加载图片
	 */
	public void Init() {
		System.out.println("------------------------UIconfig_init------------------------");
		m_ImgConfigBgLeft		= Image.createImage("imgextra/config/skill_bgleft.png");
		m_ImgConfigBgRight		= Image.createImage("imgextra/config/skill_bgright.png");
		m_ImgSkillPoint		= Image.createImage("imgextra/config/skillpoint.png");
		m_ImgIcon		= Image.createImage("imgextra/config/skillicon.png");
		m_ImgNum		= Image.createImage("imgextra/config/num.png");
		// All three pages share the same icon and digit images.
		m_SkillUIs[0].Init(m_ImgIcon, m_ImgNum);
		m_SkillUIs[1].Init(m_ImgIcon, m_ImgNum);
		m_SkillUIs[2].Init(m_ImgIcon, m_ImgNum);
		m_ImgSkillPageFrame		= Image.createImage("imgextra/config/skillpageframe.png");
		m_ImgSkillPageIcon0		= Image.createImage("imgextra/config/skillpageicon0.png");
		m_ImgSkillPageIcon1		= Image.createImage("imgextra/config/skillpageicon1.png");
		m_ImgSkillPageBG		= Image.createImage("imgextra/config/skillpagebk.png");
	}

	/**
	 * Each image is released and nulled only when it is loaded, so a second call or a call before
	 * Init does nothing further.
	 */
	public void Release() {
		System.out.println("------------------------UIconfig_release------------------------");
		if (m_ImgConfigBgLeft != null) {
			m_ImgConfigBgLeft.Release();
			m_ImgConfigBgLeft					= null;
		}
		if (m_ImgConfigBgRight != null) {
			m_ImgConfigBgRight.Release();
			m_ImgConfigBgRight					= null;
		}
		if (m_ImgSkillPoint != null) {
			m_ImgSkillPoint.Release();
			m_ImgSkillPoint					= null;
		}
		if (m_ImgIcon != null) {
			m_ImgIcon.Release();
			m_ImgIcon					= null;
		}
		if (m_ImgNum != null) {
			m_ImgNum.Release();
			m_ImgNum					= null;
		}
		if (m_ImgSkillPageFrame != null) {
			m_ImgSkillPageFrame.Release();
			m_ImgSkillPageFrame					= null;
		}
		if (m_ImgSkillPageIcon0 != null) {
			m_ImgSkillPageIcon0.Release();
			m_ImgSkillPageIcon0					= null;
		}
		if (m_ImgSkillPageIcon1 != null) {
			m_ImgSkillPageIcon1.Release();
			m_ImgSkillPageIcon1					= null;
		}
		if (m_ImgSkillPageBG != null) {
			m_ImgSkillPageBG.Release();
			m_ImgSkillPageBG					= null;
		}
	}

	
	public void Draw(Graphics _g) {
		// STATE[2] holds the page state: 0 is idle, 1 and 2 turn to the previous or next page, and
		// 3 and 4 spring back to the current page.
		switch(STATE[2])
		{
		case 0:
			{
				m_MovePageX = m_TurnPageX;
				_DrawSkillTree(_g);
			}
			break;
		case 1: // 向右翻到前一页
			{
				// On the first frame of the state, the animation starts from where the finger left
				// the page.
				if(BeginState[2]){
					m_MovePageX = m_TurnPageX;
					BeginState[2] = false;
				}
				// 速度随剩余距离减小，但不低于最小速度
				int TempSpeed = (PAGEDISTANCE - m_MovePageX) / PAGEMOVESPEEDSCALE;
				if(TempSpeed < PAGEMOVESPEED)
					TempSpeed = PAGEMOVESPEED;
				m_MovePageX  += TempSpeed;
				if(m_MovePageX > PAGEDISTANCE) // 完成转换后，轮换三个页面
				{
					// Rotating right: the previous page becomes current, the next page becomes
					// previous, and the old current page wraps round to become next.
					UI_Skill TempSkill = m_CurrentSkillUI;
					m_CurrentSkillUI = m_PreSkillUI;
					m_PreSkillUI = m_PostSkillUI;
					m_PostSkillUI = TempSkill;
					m_TurnPageX = 0;
					m_MovePageX = 0;
					// Passing 0 as the third state returns the page to idle, so touches are
					// handled again.
					SET_STATE( -1 ,-1 ,0 ,-1 ,-1 );
				}
				_DrawSkillTree(_g);
			}
			break;
		case 2: // 向左翻到后一页
			{
				if(BeginState[2]){
					m_MovePageX = m_TurnPageX;
					BeginState[2] = false;
				}
				// 速度随剩余距离减小，但不低于最小速度
				int TempSpeed = (PAGEDISTANCE + m_MovePageX) / PAGEMOVESPEEDSCALE;
				if(TempSpeed < PAGEMOVESPEED)
					TempSpeed = PAGEMOVESPEED;
				m_MovePageX  -= TempSpeed;
				if(m_MovePageX < -PAGEDISTANCE) // 完成转换后，轮换三个页面
				{
					// Mirror of the right turn: the next page becomes current and the old current
					// page becomes previous.
					UI_Skill TempSkill = m_CurrentSkillUI;
					m_CurrentSkillUI = m_PostSkillUI;
					m_PostSkillUI = m_PreSkillUI;
					m_PreSkillUI = TempSkill;
					m_TurnPageX = 0;
					m_MovePageX = 0;
					SET_STATE( -1 ,-1 ,0 ,-1 ,-1 );
				}
				_DrawSkillTree(_g);
			}
			break;
		case 3: // 向左回到原位
			{
				if(BeginState[2]){
					m_MovePageX = m_TurnPageX;
					BeginState[2] = false;
				}
				// 速度随剩余距离减小，但不低于最小速度
				int TempSpeed =m_MovePageX / PAGEMOVESPEEDSCALE;
				if(TempSpeed < PAGEMOVESPEED)
					TempSpeed = PAGEMOVESPEED;
				m_MovePageX  -= TempSpeed;
				if(m_MovePageX < 0) // 回到原位后恢复空闲状态
				{
					SET_STATE( -1 ,-1 ,0 ,-1 ,-1 );
					// m_TurnPageX is cleared so the idle state does not redraw the old drag
					// offset.
					m_TurnPageX = 0;
				}
				_DrawSkillTree(_g);
			}
			break;
		case 4: // 向右回到原位
			{
				if(BeginState[2]){
					m_MovePageX = m_TurnPageX;
					BeginState[2] = false;
				}
				// 速度随剩余距离减小，但不低于最小速度
				int TempSpeed = -m_MovePageX / PAGEMOVESPEEDSCALE;
				if(TempSpeed < PAGEMOVESPEED)
					TempSpeed = PAGEMOVESPEED;
				m_MovePageX  += TempSpeed;
				if(m_MovePageX > 0) // 回到原位后恢复空闲状态
				{
					SET_STATE( -1 ,-1 ,0 ,-1 ,-1 );
					m_TurnPageX = 0;
				}
				_DrawSkillTree(_g);
			}
			break;
		}

		// Drawn after the tree so the left and right borders cover pages sliding outside the
		// visible strip.
		_g.drawImage(m_ImgConfigBgLeft,  cGameCanvas.REAL_WIDTH / 2 - PAGEWIDTH / 2 - 2 , 0, Graphics.LEFT | Graphics.TOP);
		_g.drawImage(m_ImgConfigBgRight, cGameCanvas.REAL_WIDTH / 2 + PAGEWIDTH  / 2 - 2, 0, Graphics.RIGHT| Graphics.TOP);
	}
	
	/**
	 * Draws over the tree: first the skill point text from the current page, then the page switch
	 * frame with one lit slot for the current page's weapon.
	 */
	public void PostDraw(Graphics _g) {
		m_CurrentSkillUI.PostDraw(_g, m_ImgSkillPoint,SKILLPOINTNAMEPOSX, SKILLPOINTNAMEPOSY, SKILLPOINTPOSX, SKILLPOINTPOSY);
		_g.drawImage(m_ImgSkillPageFrame, SP_FRAMEPOSX, SP_FRAMEPOSY);
		_g.drawImage(m_ImgSkillPageIcon0, SP_ICONPOSX, SP_ICONPOSY);
		if(m_CurrentSkillUI != null) {
			int nWeapon = m_CurrentSkillUI.nWeapon;
			// Weapons 0, 1 and 2 map to the slots at X offsets 88, 24 and 142 from the frame; any
			// other value leaves every slot unlit.
			if(nWeapon == 0) {
				_g.drawImage(m_ImgSkillPageBG, SP_BGPOSX0, SP_BGPOSY0);
				// Clipping to the lit square and redrawing the alternate icon sheet at the same
				// origin shows the lit version of that slot only.
				_g.setClip(SP_BGPOSX0, SP_BGPOSY0, SP_BGSIZE, SP_BGSIZE);
				_g.drawImage(m_ImgSkillPageIcon1, SP_ICONPOSX, SP_ICONPOSY);
				_g.setClip(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT);
			} else if(nWeapon == 1) {
				_g.drawImage(m_ImgSkillPageBG, SP_BGPOSX1, SP_BGPOSY1);
				_g.setClip(SP_BGPOSX1, SP_BGPOSY1, SP_BGSIZE, SP_BGSIZE);
				_g.drawImage(m_ImgSkillPageIcon1, SP_ICONPOSX, SP_ICONPOSY);
				_g.setClip(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT);
			} else if(nWeapon == 2) {
				_g.drawImage(m_ImgSkillPageBG, SP_BGPOSX2, SP_BGPOSY2);
				_g.setClip(SP_BGPOSX2, SP_BGPOSY2, SP_BGSIZE, SP_BGSIZE);
				_g.drawImage(m_ImgSkillPageIcon1, SP_ICONPOSX, SP_ICONPOSY);
				_g.setClip(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT);
			}
		}
	
	}
	public void _DrawSkillTree(Graphics _g) {
		// Clips to the centred visible width so neighbouring pages stay hidden until they slide
		// in.
		_g.setClip(cGameCanvas.REAL_WIDTH / 2 - PAGEVISAVLEWIDTH / 2, 0, PAGEVISAVLEWIDTH, cGameCanvas.REAL_HEIGHT);
		// m_Percent lies between -1 and 0, so the negated offset runs from 0 to 600 / cs; at -0.5
		// with cs 1 it is 300. All three pages get the same scroll, so a turn does not jump
		// vertically.
		int TempOffsetY = -(int)(m_Slider.m_Percent * (float)(600) / GlobalClass.cs);
		m_CurrentSkillUI.m_SliderOffsetY = TempOffsetY;
		m_PreSkillUI.m_SliderOffsetY = TempOffsetY;
		m_PostSkillUI.m_SliderOffsetY = TempOffsetY;
		m_CurrentSkillUI.Draw(_g, m_MovePageX, 0);
		// The previous page sits one PAGEDISTANCE to the left and the next page one to the right,
		// so a positive m_MovePageX brings the previous page into view.
		m_PreSkillUI.Draw(_g, m_MovePageX - PAGEDISTANCE, 0);
		m_PostSkillUI.Draw(_g, m_MovePageX + PAGEDISTANCE, 0);
		_g.setClip(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT);
	}

	/**
	 * Records the start of a gesture for the drag and speed tests, and passes type 1 so the slider
	 * activates if the press falls inside its strip; it returns false in every case.
	 */
	public boolean OnTouchPress(int x, int y) {
		m_PressPosX = x;
		m_PressPosY = y;
		m_CurrentSkillUI.OnTouchPress(x, y);
		m_PressTime = System.currentTimeMillis();
		
		m_Slider.OnTouch(x, y, 1);
		
		
		return false;
	}

	/**
	 * 抬起触摸
	 */
	public boolean OnTouchRelease(int x, int y) {
		long MoveTime = System.currentTimeMillis() - m_PressTime;
		// A value above 1 means the drag went past TURNPAGEAUTOLIMIT.
		float value = (float)Math.abs(m_TurnPageX) / TURNPAGEAUTOLIMIT;
		float TurnSpeed = (float)Math.abs(m_TurnPageX) / MoveTime;
		Log.d("UI_Config", "OnTouchRelease TurnSpeed" + TurnSpeed);
		switch(STATE[2])
		{
		case 0:
			// A right drag turns to the previous page (state 1) when far or fast enough and
			// otherwise springs back with state 3; a left drag uses states 2 and 4, and no drag
			// leaves the page idle.
			if(m_TurnPageX > 0)
			{
				if(value > 1 || TurnSpeed > TURNPAGESPEEDLIMIT)
					SET_STATE( -1 ,-1 ,1 ,-1 ,-1 );
				else
					SET_STATE( -1 ,-1 ,3 ,-1 ,-1 );
			}
			else if(m_TurnPageX < 0)
			{
				if(value > 1 || TurnSpeed > TURNPAGESPEEDLIMIT)
					SET_STATE( -1 ,-1 ,2 ,-1 ,-1 );
				else
					SET_STATE( -1 ,-1 ,4 ,-1 ,-1 );
			}
			break;
		default :
			break;
		}
		// The page and the slider hear of the release in every state, and SliderActive is cleared
		// for the next gesture.
		m_CurrentSkillUI.OnTouchRelease(x, y);
		
		m_Slider.OnTouch(x, y, 2);
		
		SliderActive = false;
		
		return false;
	}
	
	/**
	 * 按压并移动一下
	 */
	public boolean OnTouchMove(int x, int y) {
		boolean flag = false;
		// Deltas are measured from the press point, not the previous move, so the thresholds apply
		// to the total drag.
		int DeltaX = x - m_PressPosX;
		int DeltaY = y - m_PressPosY;
		switch(STATE[2])
			{
			case 0:
				// 处理滑块
				if(SliderActive){
					m_Slider.OnTouch(x, y, 3);
					return true;
				}
				// 判断是否需要触发滑块事件
				if(Math.abs(DeltaY) > SLIDERBEGINLIMIT){
					SliderActive = true;
					// Any page offset already built is dropped, and the slider's last Y is reset
					// here so its first step does not include the threshold distance.
					m_TurnPageX = 0;
					m_Slider.m_LastTouchY = y;
				}else{ // 滑块优先级高于翻页
					// m_TurnPageX only changes while the drag stays past the threshold, so moving
					// back inside it keeps the last offset; returning true reports that the move
					// was used for a page drag.
					if(Math.abs(DeltaX) > TURNPAGEBEGINLIMIT)
					{
						m_TurnPageX = DeltaX;
						flag = true;
					}
				}
				break;
			default :
				break;
			}
		return flag;
	}

	public void OnClick(int x, int y)
	{
		// Clicks go to the current page whatever the animation state.
		m_CurrentSkillUI.OnClick(x, y);
	}
	
	public void OnLongTouch(int x, int y) {
		// Long touches are ignored while a page animation runs.
		switch(STATE[2])
		{
		case 0:
			m_CurrentSkillUI.OnLongTouch(x, y);
			break;
		default :
			break;
		}
	}

	
	public void ShowSelectSkillInfo() {
		if(m_CurrentSkillUI != null) {
			m_CurrentSkillUI.ShowSelectSkillInfo();
		}
	}
}
