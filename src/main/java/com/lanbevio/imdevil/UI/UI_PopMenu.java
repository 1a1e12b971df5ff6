/*
 * Shows a radial pop-up menu whose icon buttons slide out from a center point and then wait for a
 * touch. Show stores the center, the layout and the disable mask, and puts slot 2 of the inherited
 * state arrays into state 1. On its first frame in state 1, Draw reloads everything through Init,
 * then moves the buttons outward each frame and switches to state 0, where they stay in place with
 * a hover animation. OnTouchMove picks the hovered button, and OnTouchRelease runs the touched
 * button's action and hides the menu.
 */
package com.lanbevio.imdevil.UI;

import android.util.Log;

import com.lanbevio.imdevil.game.WookSoundF;
import com.lanbevio.imdevil.game.cGameCanvas;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;

import java.util.ArrayList;
import java.util.List;

public class UI_PopMenu extends UI_FSM{

	/**
	 * Each row holds an action and image code, then an x and y direction; five buttons spread in a
	 * half circle from right, over the top, to left.
	 */
	double[][] m_PattenA = 
		{
		{1,1,0},
		{4,0.707f,0.707f},
		{3,0,1},
		{2,-0.707f,0.707f},
		{0,-1,0},
		};
	
	/**
	 * Three buttons: upper right, straight up and upper left.
	 */
	double[][] m_PattenB = 
		{
		{8,0.707f,0.707f},
		{5,0f,1},
		{7,-0.707f,0.707f},
		};
	
	/**
	 * For cs 1 this is (80/2)/1 = 40, and for cs 2 it is (80/1)/2 = 40, so the size is the same
	 * either way.
	 */
	static final int UNITSIZE = (80/(3-GlobalClass.cs))/GlobalClass.cs;
	static final int ICONSIZE = (80/(3-GlobalClass.cs))/GlobalClass.cs;
	/**
	 * With cs 1, MOVESPEED is 5 and MAXMOVELENGTH is 60.
	 */
	static final int MOVESPEED = (10/(3-GlobalClass.cs))/GlobalClass.cs;
	static final int MAXMOVELENGTH = (120/(3-GlobalClass.cs))/GlobalClass.cs;
	
	Image[] m_ImgItem;
	Image[] m_ImgSelectAnims;
	Image m_ImgDisable;
	
	boolean m_ActiveSelectAnim;
	int m_AnimPosX; 
	int m_AnimPosY;
	int m_AnimFrame;

	
	int m_Patten;
	/**
	 * Bit 0x1 covers button 0 in layout 0 and button 7 in layout 1; bit 0x10 covers buttons 2 to 4
	 * in layout 0 and button 5 in layout 1.
	 */
	int m_DisableType;
	
	int m_CenterX;
	int m_CenterY;
	
	float m_MoveDistance;
	
	UI_Manager m_UI_Manager;
	List<UI_Unit> m_ButtonRects;
	/**
	 * Draw, OnTouchMove and OnTouchRelease all do nothing while this is false.
	 */
	boolean m_Visable;
	
	private WookSoundF g_WookSound = null;//sound engine
	
	public UI_PopMenu(UI_Manager _UI_Manager)
	{
		m_UI_Manager = _UI_Manager;
		m_Visable = false;
		m_ButtonRects = new ArrayList<UI_Unit>();	
	}
	
	//初始化参数
	public void Init(int Patten)
	{
		System.out.println("---------------------UI_PopMenu_init----------------------------");
        //加载资源
		Release();//强制释放后重新加载
		m_ImgItem = new Image[13];
		m_ImgItem[0] = Image.createImage("imgextra/config/add.png");
		m_ImgItem[1] = Image.createImage("imgextra/config/info.png");
		m_ImgItem[2] = Image.createImage("imgextra/config/slot0.png");
		m_ImgItem[3] = Image.createImage("imgextra/config/slot1.png");
		m_ImgItem[4] = Image.createImage("imgextra/config/slot2.png");
		m_ImgItem[5] = Image.createImage("imgextra/config/load.png");
		m_ImgItem[6] = Image.createImage("imgextra/config/unload.png");
		m_ImgItem[7] = Image.createImage("imgextra/config/add.png");
		m_ImgItem[8] = Image.createImage("imgextra/config/info.png");
		
		m_ImgSelectAnims = new Image[4];
		m_ImgSelectAnims[0] = Image.createImage("imgextra/config/selectanim_0.png");
		m_ImgSelectAnims[1] = Image.createImage("imgextra/config/selectanim_1.png");
		m_ImgSelectAnims[2] = Image.createImage("imgextra/config/selectanim_2.png");
		m_ImgSelectAnims[3] = Image.createImage("imgextra/config/selectanim_3.png");
	
		m_ImgDisable = Image.createImage("imgextra/config/disable.png");
		
		//设定位置
		m_ButtonRects.clear();
		if ( Patten == 0 )
		{
			for ( int i = 0;i < m_PattenA.length ; i++ )
			{
				UI_Unit Tempv = new UI_Unit();
				Tempv.m_w = UNITSIZE;
				Tempv.m_h = UNITSIZE;
				Tempv.m_Data = (int)m_PattenA[i][0];
				Tempv.m_ParamF0 = (float)m_PattenA[i][1];
				Tempv.m_ParamF1 = (float)m_PattenA[i][2];
				m_ButtonRects.add(Tempv);			
			}	
			
			if ( m_DisableType != 0 )
			{
			}
		}
		else if ( Patten == 1 )
		{
			for ( int i = 0;i < m_PattenB.length ; i++ )
			{
				UI_Unit Tempv = new UI_Unit();
				Tempv.m_w = UNITSIZE;
				Tempv.m_h = UNITSIZE;
				Tempv.m_Data = (int)m_PattenB[i][0];
				Tempv.m_ParamF0 = (float)m_PattenB[i][1];
				Tempv.m_ParamF1 = (float)m_PattenB[i][2];
				m_ButtonRects.add(Tempv);					
			}
		}
        g_WookSound = cGameCanvas.g_MainCanvas.g_WookSound;
	}
	
	//释放资源
	public void Release()
	{
		System.out.println("---------------------UI_PopMenu_release----------------------------");
		if ( m_ImgItem != null )
		{
			for ( int i = 0 ; i < m_ImgItem.length; i++ )
			{
				if ( m_ImgItem[i] != null )
				{
					m_ImgItem[i].Release();
					m_ImgItem[i] = null;
				}
			}
		}
		m_ImgItem = null;
		
		if ( m_ImgSelectAnims != null )
		{
			for ( int i = 0 ; i < m_ImgSelectAnims.length; i++ )
			{
				if ( m_ImgSelectAnims[i] != null )
				{
					m_ImgSelectAnims[i].Release();
					m_ImgSelectAnims[i] = null;
				}
			}
		}
		
		m_ImgSelectAnims = null;
		
		if ( m_ImgDisable != null )
		{
			m_ImgDisable.Release();
			m_ImgDisable = null;
		}
	}
	

	
	/**
	 * In state 0 the buttons are drawn at the positions left by the last frame of the slide-out.
	 */
	public void Draw(Graphics _g) {
		if (m_Visable == false) {
			return;
		}
		switch (STATE[2]) {
		case 0:
			//显示
			if (BeginState[2] == true) {
				BeginState[2] = false;
			}

			for (int i = 0; i < m_ButtonRects.size(); i++) {
				UI_Unit Tempv = m_ButtonRects.get(i);
				Tempv.Draw(m_ImgItem[Tempv.m_Data], _g, 0, 0);

				if (m_Patten == 0) {
					if ((Tempv.m_Data == 2) || (Tempv.m_Data == 3)
							|| (Tempv.m_Data == 4)) {
						// Buttons 2 to 4 stand for skill slots 0 to 2, and the slot's content is
						// drawn on top of the button.
						m_UI_Manager.m_UI_Config.m_UI_Skill.m_CurrentSkillUI
								.DrawSlot(Tempv.m_Data - 2, _g, Tempv.m_x,
										Tempv.m_y);
						if ((m_DisableType & 0x10) != 0) {
							Tempv.Draw(m_ImgDisable, _g, 0, 0);
						}
					} else if (Tempv.m_Data == 0) {
						if ((m_DisableType & 1) != 0) {
							Tempv.Draw(m_ImgDisable, _g, 0, 0);
						}
					}
				} else if (m_Patten == 1) {
					if (Tempv.m_Data == 5) {
						if ((m_DisableType & 0x10) != 0) {
							Tempv.Draw(m_ImgDisable, _g, 0, 0);
						}
					} else if (Tempv.m_Data == 7) {
						if ((m_DisableType & 1) != 0) {
							Tempv.Draw(m_ImgDisable, _g, 0, 0);
						}
					}
				}

			}

			//悬停
			_DrawSelectAnim(_g);
			break;
		case 1:
			//移动
			if (BeginState[2] == true) {
				// Running Init on the first frame of state 1 means the images reload each time
				// Show is called.
				Init(m_Patten);
				m_MoveDistance = 0;
				for (int i = 0; i < m_ButtonRects.size(); i++) {
					UI_Unit Tempv = m_ButtonRects.get(i);
					Tempv.m_DrawSelf = false;
				}
				BeginState[2] = false;
			}

			//移动计算
			float TempSpeed = (MAXMOVELENGTH - m_MoveDistance) / 4;
			if (TempSpeed < MOVESPEED)
				TempSpeed = MOVESPEED;
			m_MoveDistance += TempSpeed;
			if (m_MoveDistance > MAXMOVELENGTH) {
				m_MoveDistance = MAXMOVELENGTH;
				SET_STATE(-1, -1, 0, -1, -1); //结束
			}

			for (int i = 0; i < m_ButtonRects.size(); i++) {
				UI_Unit Tempv = m_ButtonRects.get(i);
				// The y offset is subtracted, so a positive second direction value moves the
				// button up the screen. At distance 60, (0.707, 0.707) gives an offset of +42,
				// -42.
				Tempv.m_x = m_CenterX + (int) (Tempv.m_ParamF0 * m_MoveDistance);
				Tempv.m_y = m_CenterY - (int) (Tempv.m_ParamF1 * m_MoveDistance);
				Tempv.Draw(m_ImgItem[Tempv.m_Data], _g, 0, 0);

				//技能图标
				if (m_Patten == 0) {
					if ((Tempv.m_Data == 2) || (Tempv.m_Data == 3)
							|| (Tempv.m_Data == 4)) {
						m_UI_Manager.m_UI_Config.m_UI_Skill.m_CurrentSkillUI
								.DrawSlot(Tempv.m_Data - 2, _g, Tempv.m_x,
										Tempv.m_y);
						if ((m_DisableType & 0x10) != 0) {
							Tempv.Draw(m_ImgDisable, _g, 0, 0);
						}
					} else if (Tempv.m_Data == 0) {
						if ((m_DisableType & 1) != 0) {
							Tempv.Draw(m_ImgDisable, _g, 0, 0);
						}
					}
				} else if (m_Patten == 1) {
					if (Tempv.m_Data == 5) {
						if ((m_DisableType & 0x10) != 0) {
							Tempv.Draw(m_ImgDisable, _g, 0, 0);
						}
					} else if (Tempv.m_Data == 7) {
						if ((m_DisableType & 1) != 0) {
							Tempv.Draw(m_ImgDisable, _g, 0, 0);
						}
					}
				}

			}

			break;
		}
	}

	//显示选择动画
	public void _DrawSelectAnim(Graphics _g)
	{
		if ( m_ActiveSelectAnim == true )
		{
			m_AnimFrame++;
			// Each image stays for three frames; when the frame count reaches 12, the index would
			// be 4, so both reset to 0.
			int tempv = m_AnimFrame/3;
			if ( tempv < 0 || tempv >= m_ImgSelectAnims.length )
			{
				tempv = 0;
				m_AnimFrame = 0;
			}
			_g.drawImage(m_ImgSelectAnims[tempv],m_AnimPosX,m_AnimPosY,Graphics.HCENTER | Graphics.VCENTER);
		}
			
			
	}

	public void OnClick(int x, int y)
	{

	}
	
	public boolean OnTouchPress(int x, int y)
	{
		return false;
	}
	
	/**
	 * Only the first button hit acts, because of the break below. Any release while the menu is
	 * visible returns true and hides the menu, even if no button was hit.
	 */
	public boolean OnTouchRelease(int x, int y)
	{
		boolean result = true;
		if ( m_Visable == true )
		{	
			//执行对应的功能
			for ( int i = 0;i < m_ButtonRects.size();i++ )
			{
				UI_Unit Tempv = m_ButtonRects.get(i);
				if ( Tempv.OnInSide1(x, y) == true )
				{
					//检测对应的功能
					switch (Tempv.m_Data)
					{
					case 0:
						_AddSkillPoint();
					break;
					case 1:
						m_UI_Manager.ShowInfo(0);
					break;
					case 2:
					case 3:
					case 4:
					{
						_AddSkillSlot(Tempv.m_Data-2);
					}	
					break;
					case 5:
						m_UI_Manager.m_UI_Config.m_UI_Pet.CallPet();
					break;
					case 7:
						m_UI_Manager.m_UI_Config.m_UI_Pet.AskMakePet();
					break;
					case 8:
						m_UI_Manager.ShowInfo(1);
					break;
					}
					// The sound only plays when a button was hit.
					this.g_WookSound.WookSound_Play(43, false, 5);//播放音效
					break;//找到查找目标后即停止
				}
			}	

			m_ActiveSelectAnim = false;
			m_Visable= false;
		}
		else
		{
			return false;
		}
		return result;
	}
	
	/**
	 * The hover flag is cleared first, so moving off every button hides the animation. The loop
	 * does not stop, so if several buttons match, the last one in the list wins.
	 */
	public boolean OnTouchMove(int x, int y)
	{
		boolean result = true;
		if ( m_Visable == true )
		{	
			//判断是否选择
			m_ActiveSelectAnim = false;
			for ( int i = 0;i < m_ButtonRects.size();i++ )
			{
				UI_Unit Tempv = m_ButtonRects.get(i);
				if ( Tempv.OnInSide(x, y) == true )
				{
					m_AnimPosX = Tempv.m_x;
					m_AnimPosY = Tempv.m_y;
					m_ActiveSelectAnim = true;
				}
			}	
		}
		else
		{
			return false;
		}
		return result;	
	}
	
	public void OnLongTouch(int x, int y)
	{

	}
	
	//设定显示位置与类型
	public void Show(int CenterX,int CenterY,int Patten,int DisableType)
	{
		Log.d("UI_PopMenu " , "Show " + Patten + "DisableType " + DisableType);
		m_CenterX = CenterX;
		m_CenterY = CenterY;
		m_Visable = true;
		m_Patten = Patten;
		m_DisableType = DisableType;
		SET_STATE(-1,-1,1,-1,-1);
	}
	
	void _AddSkillPoint()
	{
		Log.d("UI_PopMenu","_AddSkillPoint" + m_DisableType);
		m_UI_Manager.m_UI_Config.m_UI_Skill.m_CurrentSkillUI.AskAddSkillPoint();	
	}
	
	void _AddSkillSlot(int Slot)
	{
		Log.d("UI_PopMenu","_AddSkillSlot" + m_DisableType);
		m_UI_Manager.m_UI_Config.m_UI_Skill.m_CurrentSkillUI.AddSlot(Slot);
	}

	/**
	 * Returns true only if the menu was open; the images stay loaded.
	 */
	public boolean Close()
	{
		boolean result = false;
		if ( m_Visable == true )
		{
			m_ActiveSelectAnim = false;
			m_Visable= false;
			result = true;
		}
		else
		{
			result = false;
		}
		return result;
	}

}
