/*
 * Drives a per-weapon skill-tree panel. The constructor picks a slot layout by nWeapon and builds
 * one touch rectangle per row. Init loads the background images and caches the hero and sprite
 * manager, so it must run before Draw, AddSlot or Release. Draw paints the backgrounds and each
 * skill icon with its level. A click stores the touched unit in m_CurrentSelectUnit and opens a
 * pop menu. ShowSelectSkillInfo, AddSlot, AddSkillPoint and OnPickUp all act on that selection,
 * using skill id nWeapon*10 + m_Data.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

import com.lanbevio.imdevil.UI.TouchHelper;
import com.lanbevio.imdevil.UI.UI_Manager;
import com.lanbevio.imdevil.UI.UI_MessageBox;
import com.lanbevio.imdevil.UI.UI_Unit;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;

import java.util.ArrayList;
import java.util.List;

public class UI_Skill implements TouchHelper{
	
	
	private WookSprF g_WookSpr;
	public HeroF g_Hero;
	Image []m_ImgSkillBg;
	Image m_ImgIcon;
	Image m_ImgNum;
	String []m_SkillName = {"劈空斩","升龙斩","聚力斩","狂龙斩","灭神斩",
							"剑灵护盾","嗜血剑气","斩铁剑气","泯灭灵刃","暗黑灵刃",
							"撒旦之力","泰坦之握","致命反击","火凤之击","大地之怒",
							"炎兽之击","石肤护体","潜能激发","流星之击","坚定意志",
							"魔之印记","空翼射击","沉默射击","减速射击","干扰声波",
							"华丽舞步","魔域瞬息","火焰发射器","激光发射器","流星火雨",
	};	
	
	static public final int UNITSIZE = 30;
	static public final int ICONSIZE = 26;
	/**
	 * The same scaling is applied to the slot table coordinates in the constructor, so
	 * GlobalClass.cs must be neither 0 nor 3, or these static initializers divide by zero. Integer
	 * division truncates at each step: with cs 1, NUMWIDTH is 19/2=9, then 9*8=72, then 72/10=7.
	 */
	static public final int NUMOFFSETX = 40 / (3-GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	static public final int NUMOFFSETY = 20 / (3-GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	static public int NUMWIDTH = 19 / (3-GlobalClass.cs) / GlobalClass.cs * 8/ 10;
	static public int NUMHEIGHT = 26 / (3-GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	
	int m_OffsetX;
	int m_OffsetY;
	List<UI_Unit> m_SkillRects;
	UI_Unit m_SlotRects;
	UI_Unit m_CurrentSelectUnit;
	/**
	 * Maps a skill id (nWeapon*10 + slot data, 0..29) to a cell in a five-column icon sheet of
	 * ICONSIZE squares. For example, weapon 1 with data 3 gives id 13, which maps to icon 15. That
	 * is column 15%5=0 and row 15/5=3, so the source is (0,78).
	 */
	int []m_SkillIcon= {
		0,2,4,3,5,
		1,6,7,9,8,
		10,11,16,15,12,
		17,13,14,18,19,
		20,21,23,24,25,
		26,22,28,29,27,
	};
	/**
	 * Each row is {x, y, data} in unscaled layout units. In each of the three tables, the third
	 * column holds every value 0..9 exactly once, so every skill of a weapon gets exactly one
	 * rectangle.
	 */
	int[][] m_SkillSwordSlot = {
		{142-12,48,0},
		{420-12,48,5},
		{78-12,238,1},
		{204-12,238,2},
		{356-12,238,6},
		{482-12,238,7},
		{78-12,364,3},
		{356-12,390,8},
		{482-12,390,9},
		{140-12,546,4},
	};
	int[][] m_SkillFistSlot = {
		{44,48,0},
		{268,48,1},
		{492,48,2},
		{492,180-20,4},
		{156,226,3},
		{268,280,5},
		{380,344,8},
		{492,344,9},
		{44,418,6},
		{156,538,7},
	};
	int[][] m_SkillGunSlot = {
		{156,48,0},
		{492,48,6},
		{156,160,1},
		{44,338,2},
		{156,338,3},
		{268,338,4},
		{380,366,7},
		{492,366,8},
		{156,450,5},
		{268,622,9},
	};
	UI_Unit m_PickUpUnit;
	/**
	 * Points at one of the three layout tables chosen in the constructor. It is only read while
	 * building m_SkillRects.
	 */
	int[][] m_SkillSlot;
	public int nWeapon;
	public int m_SliderOffsetY;
	
	public UI_Skill(int Weapon,int OffsetX,int OffsetY) {
		nWeapon = Weapon;
		m_OffsetX = OffsetX;
		m_OffsetY = OffsetY;
		m_SkillRects = new ArrayList<UI_Unit>();
		m_SlotRects = new UI_Unit();
		
		// Weapon 1 uses the fist table and weapon 2 the gun table. Any other value, including 0,
		// falls back to the sword table.
		if(nWeapon == 1)
		{
			m_SkillSlot = m_SkillFistSlot;
		}
		else if(nWeapon == 2)
		{
			m_SkillSlot = m_SkillGunSlot;
		}
		else
		{
			m_SkillSlot = m_SkillSwordSlot;
		}
		
		for(int i = 0;i < m_SkillSlot.length;i++)
		{
			UI_Unit Tempv = new UI_Unit();
			// Scales the table x like NUMOFFSETX and centres the layout on REAL_WIDTH. It then
			// subtracts half the REAL_WIDTH/REAL_WIDTH1 difference, which the level-number drawing
			// in Draw adds back.
			Tempv.m_x = m_SkillSlot[i][0] / (3-GlobalClass.cs) / GlobalClass.cs * 8 / 10 + cGameCanvas.REAL_WIDTH / 2 - 435 / (3-GlobalClass.cs)/2 / GlobalClass.cs + m_OffsetX - (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2;
			Tempv.m_y = m_SkillSlot[i][1] / (3-GlobalClass.cs) / GlobalClass.cs * 8 / 10 + m_OffsetY - (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2 ;
			Tempv.m_w = UNITSIZE;
			Tempv.m_h = UNITSIZE;
			Tempv.m_Data = m_SkillSlot[i][2];
			Tempv.m_TouchHelper = this;
			m_SkillRects.add(Tempv);
		}
		
		m_PickUpUnit = new UI_Unit();
		m_SliderOffsetY = 0;
	}
	
	public void Init(Image _Icon,Image _Num)
	{
		System.out.println("--------------------UI_Skill_Init-----------------------------");
		// The backgrounds load only once; after Release nulls the array, the next Init loads them
		// again. The files are skill<nWeapon>_1.png through _4.png.
		if(m_ImgSkillBg == null)
		{
			m_ImgSkillBg = new Image[4];
            m_ImgSkillBg[0] = Image.createImage("imgextra/config/skill"+nWeapon+"_1.png");
            m_ImgSkillBg[1] = Image.createImage("imgextra/config/skill"+nWeapon+"_2.png");
            m_ImgSkillBg[2] = Image.createImage("imgextra/config/skill"+nWeapon+"_3.png");
            m_ImgSkillBg[3] = Image.createImage("imgextra/config/skill"+nWeapon+"_4.png");
		}		
		
		m_ImgIcon = _Icon;
		m_ImgNum = _Num;
		
		g_Hero = cGameCanvas.g_MainCanvas.g_Hero;
		g_WookSpr = cGameCanvas.g_MainCanvas.g_WookSpr;
	}

	public void Release()
	{
		System.out.println("--------------------UI_Skill_Releasse-----------------------------");
		if(m_ImgSkillBg != null)
		{
			for(int i = 0;i < m_ImgSkillBg.length;i++)
			{
				if(m_ImgSkillBg[i] != null)
				{
					m_ImgSkillBg[i].Release();
					m_ImgSkillBg[i] = null;
				}
			}
		}
		m_ImgSkillBg = null;
	}
	
	public void Draw(Graphics _g,int Dx,int Dy)
	{
		HERO pHeroData;
		
		if(cGameCanvas.g_MainCanvas.g_Hero != null)
		{
			pHeroData = (HERO)cGameCanvas.g_MainCanvas.g_Hero.g_HeroMemID.nExtraDataID;
			
			// Weapon 0 draws only the first two images. Their anchors meet at the panel centre,
			// one anchored RIGHT and one LEFT. Other weapons add a second row placed below, at the
			// height of the first row.
			if(nWeapon == 0)
			{
				_g.drawImage(m_ImgSkillBg[0], cGameCanvas.REAL_WIDTH/2 + m_OffsetX + Dx, -m_SliderOffsetY +m_OffsetY + Dy,Graphics.RIGHT);
				_g.drawImage(m_ImgSkillBg[1], cGameCanvas.REAL_WIDTH/2 + m_OffsetX + Dx, -m_SliderOffsetY +m_OffsetY + Dy,Graphics.LEFT);
			}
			else
			{
				_g.drawImage(m_ImgSkillBg[0], cGameCanvas.REAL_WIDTH/2 + m_OffsetX + Dx, -m_SliderOffsetY +m_OffsetY + Dy,Graphics.RIGHT);
				_g.drawImage(m_ImgSkillBg[1], cGameCanvas.REAL_WIDTH/2 + m_OffsetX + Dx, -m_SliderOffsetY +m_OffsetY + Dy,Graphics.LEFT);
				_g.drawImage(m_ImgSkillBg[2], cGameCanvas.REAL_WIDTH/2 + m_OffsetX + Dx, -m_SliderOffsetY +m_OffsetY + Dy + m_ImgSkillBg[0].getHeight(),Graphics.RIGHT);
				_g.drawImage(m_ImgSkillBg[3], cGameCanvas.REAL_WIDTH/2 + m_OffsetX + Dx, -m_SliderOffsetY +m_OffsetY + Dy + m_ImgSkillBg[1].getHeight(),Graphics.LEFT);
			}
			
			for(int i = 0;i < m_SkillRects.size();i++)
			{
				UI_Unit Tempv = m_SkillRects.get(i);
				int nSkill = nWeapon*10+Tempv.m_Data;
				int SkillIcon = m_SkillIcon[nSkill];
				int srcx = SkillIcon % 5;
				int srcy = SkillIcon / 5;
				int Level = pHeroData.nSkillLevel[nSkill];
				
				// A skill that can be upgraded is drawn in mode 0 with its level shown when above
				// 0. Any other skill is drawn in mode 2 with no number.
				if(cGameCanvas.g_MainCanvas.g_Hero.Hero_Skill_CanUpgrade((short)nSkill) == true)
				{
					Tempv.Draw(m_ImgIcon, _g, ICONSIZE,ICONSIZE, srcx*ICONSIZE, srcy*ICONSIZE, Dx+0, -m_SliderOffsetY + Dy,0);	
					if(Level > 0)
					{
						_g.DrawImgNumber(Tempv.m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2 + NUMOFFSETX + Dx, Tempv.m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/ 2+NUMOFFSETY -m_SliderOffsetY + Dy, m_ImgNum, Level, 3, 0);
					}
				}
				else
				{
					Tempv.Draw(m_ImgIcon, _g, ICONSIZE,ICONSIZE, srcx*ICONSIZE, srcy*ICONSIZE, Dx + 0, -m_SliderOffsetY + Dy,2);
				}
			}
		}
	}
	
	public void PostDraw(Graphics _g,Image ImgSkillPoint,int X,int Y,int X1,int Y1) {
		HERO pHeroData;
		pHeroData = (HERO)cGameCanvas.g_MainCanvas.g_Hero.g_HeroMemID.nExtraDataID;
		_g.drawImage(ImgSkillPoint,    X,           Y);
			//SKILL POINT 点数位置
		_g.DrawImgNumber(X1, Y1, m_ImgNum, 
				  pHeroData.nSkillPoint[nWeapon], 1, 0);
	}
	
	/**
	 * The touch y is shifted by m_SliderOffsetY to reach content coordinates, matching the
	 * -m_SliderOffsetY that Draw applies. The first rectangle that accepts the press stops the
	 * scan.
	 */
	public boolean OnTouchPress(int x,int y)
	{
		for(int i = 0;i < m_SkillRects.size();i++)
		{
			UI_Unit Tempv = m_SkillRects.get(i);
	
			if(Tempv.OnTouchPress(x, m_SliderOffsetY+y) == true)
				return true;
		}
		
		return false;
	}
	
	public void OnTouchRelease(int x,int y)
	{
		for(int i = 0;i < m_SkillRects.size();i++)
		{
			UI_Unit Tempv = m_SkillRects.get(i);
			Tempv.OnTouchRelease(x, m_SliderOffsetY+y);
		}
	}

	public boolean OnTouchMove(int x, int y) {
		return false;
	}

	/**
	 * If no rectangle is hit, the earlier selection stays. The pop menu is still requested, but
	 * _ShowPopMenu opens nothing when the point is outside every rectangle.
	 */
	public void OnClick(int x, int y) {
		UI_Unit Tempv;
		for(int i = 0;i < m_SkillRects.size();i++)
		{
			Tempv = m_SkillRects.get(i);
	
			if(Tempv.OnTouchPress(x, m_SliderOffsetY+y) == true)
			{
				m_CurrentSelectUnit = Tempv;
				break;
			}
		}
		
		_ShowPopMenu(x, y);
	}

	public void OnLongTouch(int x, int y) {
	}
	
	void _ShowPopMenu(int x,int y)
	{
		UI_Unit Tempv;
		HERO pHeroData;
		pHeroData = (HERO)cGameCanvas.g_MainCanvas.g_Hero.g_HeroMemID.nExtraDataID;
		
		for(int i = 0;i < m_SkillRects.size();i++)
		{
			Tempv = m_SkillRects.get(i);
			int nSkill = nWeapon*10+Tempv.m_Data;
			if(Tempv.OnInSide(x, m_SliderOffsetY + y))
			{
				Log.d("UI_Skill","OnLongTouch ShowInfo");
				int DisableType = 0;
				int Level = pHeroData.nSkillLevel[nSkill];
				// Bit 1 is set when the skill is at level 3 or above, cannot be upgraded, or this
				// weapon has no points left. Bit 0x10 is set for an unlearned skill. For example,
				// level 0 with no points gives 0x11.
				if(Level >= 3 || cGameCanvas.g_MainCanvas.g_Hero.Hero_Skill_CanUpgrade((short)nSkill) == false || pHeroData.nSkillPoint[nWeapon] <= 0)
				{
					DisableType |= 1;
				}
				
				if(Level <= 0)
				{
					DisableType |= 0x10;
				}
				UI_Manager.ShowPopMenu(x, y, 0,DisableType);
				return;
			}
		}
	}

	@Override
	public void OnPickUp() {
		Log.d("UI_Skill","OnPickUp ");
		// Copies only the data index of the selected unit, so a click must have set
		// m_CurrentSelectUnit first.
		m_PickUpUnit.m_Data = m_CurrentSelectUnit.m_Data;
	}

	@Override
	public void OnOk(int Type) {
		// Any other message-box type is ignored.
		if(Type == UI_MessageBox.MESSAGEBOX_ADDSKILLPOINT)
			AddSkillPoint();
	}

	@Override
	public void OnCancel(int Type) {
		
	}
	
	public void ShowSelectSkillInfo()
	{
		if(m_CurrentSelectUnit != null)
		{
			int nSkill = nWeapon*10+m_CurrentSelectUnit.m_Data;
			
			UI_Manager.ShowInfo(""+cGameCanvas.g_MainCanvas.g_Hero.Hero_Skill_GetName((short)nSkill),""+cGameCanvas.g_MainCanvas.g_Hero.Hero_Skill_GetText((short)nSkill),""+cGameCanvas.g_MainCanvas.g_Hero.Hero_Skill_GetError((short)nSkill),0);
		}
	}
	
	public void DrawSlot(int Index,Graphics _g,int x,int y)
	{
		HERO pHeroData;
		pHeroData = (HERO)cGameCanvas.g_MainCanvas.g_Hero.g_HeroMemID.nExtraDataID;

		// A negative value marks an empty quick slot; AddSlot writes -1 when it clears one. In
		// that case nothing is drawn.
		int SkillID = pHeroData.nQuickSlot[nWeapon][Index];
		if(SkillID >= 0)
		{
			int SkillIcon = m_SkillIcon[SkillID];
			int srcx = SkillIcon % 5;
			int srcy = SkillIcon / 5;
			m_SlotRects.m_x = x - (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2;
			m_SlotRects.m_y = y - (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/ 2;
			m_SlotRects.Draw(m_ImgIcon, _g, ICONSIZE,ICONSIZE, srcx*ICONSIZE, srcy*ICONSIZE, 0, 0,0);
		}
	}

	/**
	 * Fills quick slot nSlot with the selected skill. The skill must be of kind below 2 and
	 * already learned; otherwise an info box is shown. Re-assigning the skill a slot already holds
	 * does nothing.
	 */
	public void AddSlot(int nSlot) {
		HERO pHeroData;
		pHeroData = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
		
		if(m_CurrentSelectUnit != null)
			{
			byte nSkill = (byte) (m_CurrentSelectUnit.m_Data+nWeapon*10);
			byte nOrg = pHeroData.nQuickSlot[nWeapon][nSlot];
			if(g_Hero.Hero_Skill_GetKind(nSkill) < 2)
			{
				if(pHeroData.nSkillLevel[nSkill] > 0)
				{
					if(nOrg != nSkill)
					{
						pHeroData.nQuickSlot[nWeapon][nSlot] = nSkill;
						
						// Frees the sprite of the skill being replaced before the new one is
						// loaded.
						if(nOrg >= 0)
							g_WookSpr.WookSpr_Relese(g_Hero.g_HeroSkillSpr[nOrg]);
						
						// Keeps each skill in at most one of slots 0..2 by clearing any other slot
						// that holds it.
						for(int i = 0;i < 3;i++)
						{
							if(i != nSlot && pHeroData.nQuickSlot[nWeapon][i] == nSkill)
							{
								pHeroData.nQuickSlot[nWeapon][i] = -1;
							}
						}
						g_WookSpr.WookSpr_Load("heroskill",nSkill,g_Hero.g_HeroSkillSpr[nSkill]);
					}
				}
				else
				{
					UI_Manager.ShowInfo("","技能尚未学习","",1);
				}
			}else
			{
				UI_Manager.ShowInfo("","无法装备被动技能","",1);
			}
		}
	}
	
	public void AskAddSlot(int nSlot)
	{
		UI_Manager.ShowMessageBox(UI_MessageBox.MESSAGEBOX_ADDSKILLPOINT,this);
	}
	
	/**
	 * Upgrades the selected skill only when Hero_Skill_CanUpgrade allows it, the weapon has at
	 * least one point, and the level is below 3. Each upgrade moves one point from the weapon's
	 * pool into the skill's level. Every failing check shows its own info message.
	 */
	public void AddSkillPoint()
	{
		if(m_CurrentSelectUnit != null)
		{
			int nSkill = nWeapon*10+m_CurrentSelectUnit.m_Data;
			HERO pHeroData;
			pHeroData = (HERO)cGameCanvas.g_MainCanvas.g_Hero.g_HeroMemID.nExtraDataID;
			
			if(cGameCanvas.g_MainCanvas.g_Hero.Hero_Skill_CanUpgrade((short)nSkill) == true)
			{
				if(pHeroData.nSkillPoint[nWeapon] > 0)
				{
					if(pHeroData.nSkillLevel[nSkill] < 3)
					{
						pHeroData.nSkillLevel[nSkill]++;
						pHeroData.nSkillPoint[nWeapon]--;
						cGameCanvas.g_MainCanvas.g_WookSound.WookSound_Play(43, false, 5);
						UI_Manager.ShowInfo("","升级成功","",1);
					}
					else
					{
						UI_Manager.ShowInfo("","当前技能已是最高等级","",1);
					}
				}
				else
				{
					UI_Manager.ShowInfo("","剩余技能点数不足","",1);
				}
			}
			else
			{
				UI_Manager.ShowInfo("","前置技能等级不足或已经学习了相同种类技能","",1);
			}
		}
	}
	
	public void AskAddSkillPoint(){
		UI_Manager.ShowMessageBox(UI_MessageBox.MESSAGEBOX_ADDSKILLPOINT,this);
	}
}
