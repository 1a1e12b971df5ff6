/*
 * Draws the current screen, chosen by STATE[0], and lays the pop menu, the info panel and the
 * message box over it in that order, so the message box ends up on top. A touch is offered first
 * to the message box, then to the info panel and, for release and move, to the pop menu. It
 * reaches the screen only if none of them consumes it. Draw also detects a long touch in state 1.
 * The overlays are static fields set by the constructor, so the static Show methods work from
 * anywhere only after a UI_Manager has been built.
 */
package com.lanbevio.imdevil.UI;

import com.lanbevio.imdevil.game.cGameCanvas;
import com.lanbevio.imdevil_cn_A.Graphics;

public class UI_Manager extends UI_FSM
{
	public UI_Title 	m_UI_Title = new UI_Title();
	public UI_Config 	m_UI_Config = new UI_Config();
	/**
	 * Stays null until the constructor runs; the static ShowInfo, ShowPopMenu and ShowMessageBox
	 * would then throw NullPointerException.
	 */
	public static UI_InfoPlane 	m_UI_Info;
	public static UI_PopMenu 	m_UI_PopMenu;
	static UI_MessageBox 		m_UI_MessageBox;
	
	boolean m_Visable;
	
	boolean m_TouchState;
	
	//用来检测是否发送过长按事件
	boolean m_ActiveLongTouch;
	/**
	 * The press point is compared with the latest point against a 20 px threshold, both for long
	 * touch and for click.
	 */
	int m_PressX;
	int m_PressY;
	int m_CurrentPosX;
	int m_CurrentPosY;
	long m_PressTime;
	
	public UI_Manager()
	{
		m_UI_Info = new UI_InfoPlane();
		m_UI_PopMenu = new UI_PopMenu(this);
		m_UI_MessageBox = new UI_MessageBox();
		
		m_Visable = true;	
		
		m_TouchState = false;
		
		m_ActiveLongTouch = false;
		
		// Starts in state 1, so the first Draw initialises the config screen.
		SET_STATE(1,-1,-1,-1,-1);
	}
	
//-------------------------------------------------------------------------------------
	
	public void Draw( Graphics _g )
	{
		if(m_Visable)
		{
			switch(STATE[0])
			{
				case 0:
					// BeginState[0] marks the first frame of a state. Init and the sub-state run
					// once and are then cleared. States 0 and 3 both show the title but enter it
					// at sub-states 4 and 0.
					if(BeginState[0]==true)
					{
						m_UI_Title.Init();
						m_UI_Title.SET_STATE(-1, 4, -1, -1, -1);
						BeginState[0] = false;
					}
					m_UI_Title.Draw(_g);
				break;
				case 1:
					if(BeginState[0]==true)
					{
						m_UI_Config.Init();
						m_UI_Config.m_ActiveTab = 0;
						m_UI_Config.SET_STATE(-1, 0, -1, -1, -1);
						BeginState[0] = false;
					}
					m_UI_Config.Draw(_g);
				break;
				case 3:
					if(BeginState[0]==true)
					{
						m_UI_Title.Init();
						m_UI_Title.SET_STATE(-1, 0, -1, -1, -1);
						BeginState[0] = false;
					}
					m_UI_Title.Draw(_g);
				break;
			}
			// Drawn after the screen so that overlays cover it; the message box is drawn last.
			m_UI_PopMenu.Draw(_g);
			m_UI_Info.Draw(_g);
			m_UI_MessageBox.Draw(_g);
			

			// Example: a press at (100,100) with the finger at (110,105) after 800 ms gives both
			// deltas under 20 and 800 > 750, so OnLongTouch fires. m_ActiveLongTouch stops it from
			// repeating until the next press.
			if(m_TouchState ==true && 
					Math.abs(m_PressX - m_CurrentPosX) < 20 && 
					Math.abs(m_PressY - m_CurrentPosY) < 20)
			{
				long deltatime = System.currentTimeMillis() - m_PressTime;
				switch(STATE[0])
				{
					
				case 1:
					if(m_ActiveLongTouch == false && deltatime > 750)
					{
						m_ActiveLongTouch = true;
						m_UI_Config.OnLongTouch(m_CurrentPosX, m_CurrentPosY);
					}
					break;
				}
			}			
		}
	}
	
	public boolean OnTouchPress(int x,int y)
	{
		if(m_Visable)
		{
			// The pop menu is not consulted on press. When an overlay consumes the press, no press
			// state is recorded, so no long touch or click can follow.
			if(m_UI_MessageBox.OnTouchPress(x, y) == false)
			{
				if(m_UI_Info.OnTouchPress(x, y) == false)
				{
					
				}
				else
				{
					return true;
				}
			}
			else
			{
				return true;
			}			
			
			// Reached only when no overlay consumed the press; the method still returns false
			// after the screen handles it.
			m_TouchState = true;
			m_ActiveLongTouch = false;
			m_PressX = x;
			m_PressY = y;
			m_CurrentPosX = x;
			m_CurrentPosY = y;
			
			m_PressTime = System.currentTimeMillis();						

			switch(STATE[0])
			{
			case 0:
				m_UI_Title.OnTouchPress(x, y);
			break;
			case 1:				
				m_UI_Config.OnTouchPress(x, y);
			break;
			case 3:
				m_UI_Title.OnTouchPress(x, y);
			break;
			}
		}
		else
		{
			return false;
		}
		return false;
	}
	
	public boolean OnTouchRelease(int x,int y)
	{
		if(m_Visable)
		{
			// Cleared before dispatch, so long-touch tracking stops even when an overlay consumes
			// the release.
			m_TouchState = false;
			if(m_UI_MessageBox.OnTouchRelease(x, y) == false)
			{
				if(m_UI_Info.OnTouchRelease(x, y) == false)
				{
					if(m_UI_PopMenu.OnTouchRelease(x,y) == false)
					{

					}
					else
					{
						return true;
					}
				}
				else
				{
					return true;
				}
			}
			else
			{
				return true;
			}
			
			
			m_CurrentPosX = x;
			m_CurrentPosY = y;
			switch(STATE[0])
			{
			case 0:
				m_UI_Title.OnTouchRelease(x, y);
				break;
			case 1:
				m_UI_Config.OnTouchRelease(x, y);
				// A click fires after OnTouchRelease, and only in state 1, when the release is
				// within 20 px of the press on both axes.
				if(	Math.abs(m_PressX - x) < 20 && 
					Math.abs(m_PressY - y) < 20 
					)
				{
					m_UI_Config.OnClick(x, y);
				}		
				break;
			case 3:
				m_UI_Title.OnTouchRelease(x, y);
				break;
			}			
		}
		else
		{
			return false;
		}
		return false;
	}
	public boolean OnTouchMove(int x,int y)
	{
		if(m_Visable)
		{
			if(m_UI_MessageBox.OnTouchMove(x, y) == false)
			{
				if(m_UI_Info.OnTouchMove(x, y) == false)
				{
					if(m_UI_PopMenu.OnTouchMove(x, y) == false)
					{
						
					}
					else
					{
						return true;
					}
				}
				else
				{
					return true;
				}
			}
			else
			{
				return true;
			}			
			
			m_CurrentPosX = x;
			m_CurrentPosY = y;
			switch(STATE[0])
			{
			case 0:
				m_UI_Title.OnTouchMove(x, y);
				break;
			case 1:
				m_UI_Config.OnTouchMove(x,y);	
				break;
			case 3:
				m_UI_Title.OnTouchMove(x, y);
				break;
			}
		}
		else
		{
			return false;
		}
		return false;
	}
	
	public static void ShowPopMenu(int x,int y,int Patten,int DisableType)
	{
		// Plays sound 44 before the menu appears.
		cGameCanvas.g_MainCanvas.g_WookSound.WookSound_Play(44, false, 5);
		m_UI_PopMenu.Show(x, y, Patten, DisableType);
	}

	/**
	 * This instance overload forwards a pattern to the config screen; the static overload below
	 * shows the info panel directly.
	 */
	public void ShowInfo(int Patten)
	{
		if(m_UI_Config != null)
		{
			m_UI_Config.ShowInfo(Patten);
		}
	}

	public static void ShowInfo(String Title,String Des,String Error,int Type)
	{
		m_UI_Info.SetInfo(Title,Des,Error);
		m_UI_Info.Show(Type);
	}

	public static void ShowMessageBox(int Type,TouchHelper Helper)
	{
		m_UI_MessageBox.Show(Type, Helper);
	}
}
