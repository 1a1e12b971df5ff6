/*
 * Shows a modal yes/no dialog with a background, OK and Cancel buttons, and a line of text chosen
 * by m_Type. While visible it consumes every press and move and passes them to both buttons. A
 * release on OK or Cancel calls the TouchHelper's OnOk or OnCancel with the type and then hides
 * the dialog. m_Visable and m_TouchHelper are static, so the static Close can hide the dialog
 * without an instance. Button positions are computed once in the constructor from REAL_WIDTH1 and
 * REAL_HEIGHT1.
 */
package com.lanbevio.imdevil.UI;

import com.lanbevio.imdevil.game.cGameCanvas;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;

public class UI_MessageBox 
{
	Image m_ImgBg;
	Image m_ImgOk;
	Image m_ImgCancel;
	
	/**
	 * Worked numbers: cs = 1 gives 315/2/1 = 157 and cs = 2 gives 315/1/2 = 157; 223 becomes 111
	 * either way.
	 */
	static int PAGEWIDTH=315/(3-GlobalClass.cs)/GlobalClass.cs;
	static int PAGEHEIHGT=223/(3-GlobalClass.cs)/GlobalClass.cs;
	
	
	int m_OkPosX;
	int m_OkPosY;
	int m_CancelPosX;
	int m_CancelPosY;
	int m_TextPosY;
	
	UI_Unit m_OK_Unit ;
	UI_Unit m_Cancel_Unit ;
	
	static boolean 		m_Visable;
	static TouchHelper 		m_TouchHelper;
	
	int m_Type;
	
	//预定义MessageBox类型
	
		//类型1  是否加载存档
	public static int MESSAGEBOX_CONTINUEGAME = 1;
	
		//类型2  是否退出应用
	public static int MESSAGEBOX_EXITGAME = 2;
	
		//类型3  返回到主菜单
	public static int MESSAGEBOX_GOBACKMAINMENU = 3;
	
		//类型4  切换地图
	public static int MESSAGEBOX_CHANGEMAP = 4;
	
		//类型5  从地图返回到主菜单
	public static int MESSAGEBOX_WORLDMAPGOBACKMAINMENU = 5;
	
		//类型6  确定升级技能
	public static int MESSAGEBOX_ADDSKILLPOINT = 6;
	
		//类型7		升级侍从
	public static int MESSAGEBOX_ADDPETLEVEL = 7;
	
//-------------------------------------------------------------------------------------	
	
	public UI_MessageBox()
	{
		// Offsets inside the dialog page. With cs = 1: 79/2 = 39, 177/2 = 88, 235/2 = 117, 50/2 =
		// 25.
		m_OkPosX = 79/ (3 - GlobalClass.cs)/GlobalClass.cs;
		m_OkPosY = 177/ (3 - GlobalClass.cs)/GlobalClass.cs;
		m_CancelPosX = 235/ (3 - GlobalClass.cs)/GlobalClass.cs;
		m_CancelPosY = 177/ (3 - GlobalClass.cs)/GlobalClass.cs;
		m_TextPosY = 50/ (3 - GlobalClass.cs)/GlobalClass.cs;
		
		m_OK_Unit = new UI_Unit();
		m_Cancel_Unit = new UI_Unit();
		
		// Absolute position is the page's left edge (screen centre minus half of PAGEWIDTH) plus
		// the offset. Example: if REAL_WIDTH1 were 800 with cs = 1, then 39 + 400 - 78 = 361.
		m_OK_Unit.m_x = m_OkPosX  + cGameCanvas.REAL_WIDTH1 / 2 - PAGEWIDTH / 2;
		m_OK_Unit.m_y = m_OkPosY  + cGameCanvas.REAL_HEIGHT1 / 2 - PAGEHEIHGT / 2;
		m_OK_Unit.m_w = UI_Config.UNITSIZE;
		m_OK_Unit.m_h = UI_Config.UNITSIZE;
		
		m_Cancel_Unit.m_x = m_CancelPosX  + cGameCanvas.REAL_WIDTH1 / 2 - PAGEWIDTH / 2;
		m_Cancel_Unit.m_y = m_CancelPosY  + cGameCanvas.REAL_HEIGHT1/ 2 - PAGEHEIHGT / 2;
		m_Cancel_Unit.m_w = UI_Config.UNITSIZE;
		m_Cancel_Unit.m_h = UI_Config.UNITSIZE;
		
		m_Visable = false;
		
		Init();
	}

//-------------------------------------------------------------------------------------
	
	public void Init()
	{
		m_ImgBg = Image.createImage("imgextra/askdlg.png");
		m_ImgOk = Image.createImage("imgextra/ok.png");
		m_ImgCancel = Image.createImage("imgextra/cancel.png");   		
	}
	public void Release()
	{
		m_ImgBg.Release();
		m_ImgOk.Release();
		m_ImgCancel.Release();
	}
	public void Draw( Graphics _g )
	{
		if(m_Visable)
		{
			// Game states 1 and 2 centre the dialog on REAL_WIDTH1 and REAL_HEIGHT1; other states
			// use REAL_WIDTH and REAL_HEIGHT. Button positions always come from the first pair.
			if(cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1 || cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2 )
			{
				_g.drawImage(m_ImgBg, cGameCanvas.REAL_WIDTH1/ 2, cGameCanvas.REAL_HEIGHT1/ 2, Graphics.HCENTER | Graphics.VCENTER );
			}
			else
			{
				_g.drawImage(m_ImgBg, cGameCanvas.REAL_WIDTH/ 2, cGameCanvas.REAL_HEIGHT/ 2, Graphics.HCENTER | Graphics.VCENTER );
			}
			// Buttons are drawn only while m_Active is true; every release handled while visible
			// sets it false on both.
			if(( m_OK_Unit.m_Active == true ))
			{
				m_OK_Unit.Draw(m_ImgOk,_g);
			}				
			if((m_Cancel_Unit.m_Active == true))
			{
				m_Cancel_Unit.Draw(m_ImgCancel,_g);
			}	
			_g.setColor(0xff000000);
			
			// Any type not matched below leaves the text empty. Types 3 and 5 share one text, and
			// so do types 6 and 7.
			String text = "";
			if(m_Type==MESSAGEBOX_CONTINUEGAME)
			{
				text = "是否加载存档";
			}
			else
				if(m_Type ==MESSAGEBOX_EXITGAME)
				{
					text = "是否退出应用";
				}
			else
				if(m_Type ==MESSAGEBOX_CHANGEMAP)
				{
					text = "进入该地图";
				}
			else
				if(m_Type ==MESSAGEBOX_GOBACKMAINMENU)
				{
					text = "返回到主菜单";
				}
			else
				if(m_Type ==MESSAGEBOX_WORLDMAPGOBACKMAINMENU)
				{
					text = "返回到主菜单";
				}
			else
				if(m_Type ==MESSAGEBOX_ADDSKILLPOINT)
				{
					text = "是否确认升级";
				}
			else
				if(m_Type ==MESSAGEBOX_ADDPETLEVEL)
				{
					text = "是否确认升级";
				}
			
			if(cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1 || cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2 )
			{
				// Text y is the page top plus m_TextPosY.
				_g.drawString(text, cGameCanvas.REAL_WIDTH1/ 2 - _g.stringWidth(text)/2, 
						m_TextPosY + cGameCanvas.REAL_HEIGHT1 /2 - PAGEHEIHGT / 2, 
						Graphics.HCENTER | Graphics.VCENTER);
			}
			else
			{
				_g.drawString(text, cGameCanvas.REAL_WIDTH/ 2 - _g.stringWidth(text)/2, 
						m_TextPosY + cGameCanvas.REAL_HEIGHT /2 - PAGEHEIHGT / 2, 
						Graphics.HCENTER | Graphics.VCENTER);
			}
		}
	}
	
	public boolean OnTouchMove(int x,int y)
	{
		// Every move is consumed while visible, so nothing underneath reacts.
		if(m_Visable)
		{
			m_OK_Unit.OnTouchMove(x, y);
			m_Cancel_Unit.OnTouchMove(x, y);		
			return true;
		}
		else
		{
			return false;
		}
	}
	public boolean OnTouchRelease(int x,int y)
	{

		if(m_Visable)
		{
			
			// OK is checked first; Cancel is asked only if OK did not take the release. The
			// callback runs before the dialog's own state is cleared.
			if(
				m_OK_Unit.OnTouchRelease(x, y)==true
				)
			{
				if(m_TouchHelper != null)
				{
					m_TouchHelper.OnOk(m_Type);
				}
				
				m_OK_Unit.m_Active = false;
				m_Cancel_Unit.m_Active = false;
				m_Visable = false;
				return true;
			}
				else
				if(
						m_Cancel_Unit.OnTouchRelease(x, y)==true
					)
				{
					if(m_TouchHelper != null)
					{
						m_TouchHelper.OnCancel(m_Type);
					}
					m_Visable = false;
					m_OK_Unit.m_Active = false;
					m_Cancel_Unit.m_Active = false;

					return true;
				}
				else
				{
					// A release outside both buttons clears them but keeps the dialog open, and
					// returns false, so UI_Manager passes the release on to the info panel, the
					// pop menu and the screen.
					m_OK_Unit.m_Active = false;
					m_Cancel_Unit.m_Active = false;
					return false;
				}		
		}
		else
		{
			return false;
		}
				
	}
	
	public boolean OnTouchPress(int x,int y)
	{
		// Every press is consumed while visible and passed to both buttons so that they can track
		// it.
		if(m_Visable)
		{
			m_OK_Unit.OnTouchPress(x, y);
			m_Cancel_Unit.OnTouchPress(x, y);	
			return true;
		}
		else
		{
			return false;
		}
	}	
	
	public void Show(int Type,TouchHelper Helper)
	{
		// A null helper is allowed; the release handler then just hides the dialog.
		m_TouchHelper = Helper;
		m_Visable = true;
		m_Type = Type;
	}
	public static boolean Close()
	{
		// Hides the dialog and drops the helper without calling OnCancel. Returns whether the
		// dialog was visible.
		if(m_Visable)
		{
			m_TouchHelper = null;
			m_Visable = false;
			return true;
		}
		return false;
	}
}
