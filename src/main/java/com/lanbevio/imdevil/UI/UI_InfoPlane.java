/*
 * Shows a modal panel that draws a title, a description and an error text over a background image
 * centred on the screen. Show makes it visible in one of two modes, and SetInfo supplies the
 * texts. In mode 0 the panel stays until a tap dismisses it: a press and a release less than 20 px
 * apart. In mode 1 Draw adds up elapsed time and hides the panel once DELAYTIME has passed, while
 * presses and moves pass through to what lies underneath. A true return from a touch handler means
 * the event was consumed.
 */
package com.lanbevio.imdevil.UI;

import com.lanbevio.imdevil.game.cGameCanvas;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;
import com.lanbevio.imdevil_cn_A.MainActivity;

public class UI_InfoPlane
{
	/**
	 * Worked numbers: GlobalClass.cs = 1 gives 400/2/1 = 200 and cs = 2 gives 400/1/2 = 200, so
	 * both give 200; the same steps turn 300 into 150.
	 */
	static int UIINFOWIDTH=400/(3-GlobalClass.cs)/GlobalClass.cs;
	static int UIINFOHEIGHT=300/(3-GlobalClass.cs)/GlobalClass.cs;

	/**
	 * Milliseconds a mode-1 panel stays visible; m_Life is compared against it.
	 */
	static long DELAYTIME=2000;
	
	Image m_ImgBg;
	String m_Title;
	String m_Des;
	String m_Error;
	boolean m_Visable;
	int m_Type;
	//type0 普通状态
	//type1 定时消失状态

	long m_Life;
	long m_LastFrameTime;	
	
	boolean m_TouchState;
	int m_PressX;
	int m_PressY;
	
	public UI_InfoPlane()
	{
		Init();
		// Init has loaded the image, but the panel stays hidden until Show is called.
		m_Visable = false;
	}
	
//-------------------------------------------------------------------------------------

	public void Init()
	{
		m_ImgBg = Image.createImage("imgextra/config/infobox.png");
	}
	public void Release()
	{
		m_ImgBg.Release();
	}
	public void SetInfo(String Title,String Des,String Error)
	{
		m_Title = Title;
		m_Des = Des;
		m_Error = Error;
	}
	public void Draw( Graphics _g )
	{
		if(m_Visable == true)
		{
			_g.drawImage(m_ImgBg, cGameCanvas.REAL_WIDTH/2, cGameCanvas.REAL_HEIGHT/2, Graphics.VCENTER | Graphics.HCENTER );
			// Title y starts at the box top (screen centre minus half of UIINFOHEIGHT), moves down
			// one font width and then up 15 px.
			cGameCanvas.g_MainCanvas.g_PublicFunc.HO_DrawEffectText( cGameCanvas.REAL_WIDTH/2, cGameCanvas.REAL_HEIGHT/2 + _g.GetFontWidth() - UIINFOHEIGHT/2 -15, m_Title,
					cGameCanvas.g_MainCanvas.g_HU2D.HU2D_MAKERGB(89, 46, 30), 0, 16, 1,false );
			
			// The 480-wide branch passes 32 instead of 24 as the fifth argument; the other
			// arguments are the same.
			if(MainActivity.deviceWidth == 480)
			{
				cGameCanvas.g_MainCanvas.g_PublicFunc.Wook_DrawMultilineText(m_Des,
						cGameCanvas.REAL_WIDTH/2, 
						cGameCanvas.REAL_HEIGHT/2+_g.GetFontWidth()*2 - UIINFOHEIGHT/2 -15, 
						18, 
						32, 
						null, 
						cGameCanvas.g_MainCanvas.g_HU2D.HU2D_MAKERGB(89, 46, 30), 0, 16, 1, false);
			
				// The error text sits 55 px below the description.
				cGameCanvas.g_MainCanvas.g_PublicFunc.Wook_DrawMultilineText(m_Error,
						cGameCanvas.REAL_WIDTH/2, 
						cGameCanvas.REAL_HEIGHT/2+_g.GetFontWidth()*2 - UIINFOHEIGHT/2 + 55 - 15, 
						18, 
						32, 
						null, 
						cGameCanvas.g_MainCanvas.g_HU2D.HU2D_MAKERGB(89, 46, 30), 0, 16, 1, false);
			}
			else
			{
				cGameCanvas.g_MainCanvas.g_PublicFunc.Wook_DrawMultilineText(m_Des,
						cGameCanvas.REAL_WIDTH/2, 
						cGameCanvas.REAL_HEIGHT/2+_g.GetFontWidth()*2 - UIINFOHEIGHT/2 -15, 
						18, 
						24, 
						null, 
						cGameCanvas.g_MainCanvas.g_HU2D.HU2D_MAKERGB(89, 46, 30), 0, 16, 1, false);
			
				cGameCanvas.g_MainCanvas.g_PublicFunc.Wook_DrawMultilineText(m_Error,
						cGameCanvas.REAL_WIDTH/2, 
						cGameCanvas.REAL_HEIGHT/2+_g.GetFontWidth()*2 - UIINFOHEIGHT/2 + 55 - 15, 
						18, 
						24, 
						null, 
						cGameCanvas.g_MainCanvas.g_HU2D.HU2D_MAKERGB(89, 46, 30), 0, 16, 1, false);
			}
			
			if( m_Type == 1)
			{
				// Time only accumulates while Draw is called. Example: with frames 50 ms apart,
				// m_Life reaches 2050 after 41 frames, which is above 2000, so the panel hides.
				// That last frame has already been drawn.
				long DeltaTime = System.currentTimeMillis() - m_LastFrameTime;
		    	m_LastFrameTime = System.currentTimeMillis();
		    	m_Life += DeltaTime;
		    	if( m_Life > DELAYTIME)
		    	{
		    		m_Visable = false;
		    	}
			}
		}
	}
	
	//return true,then no one to process
	public boolean OnTouchPress(int x,int y)
	{
		if(m_Visable)
		{
			// Only mode 0 records the press and consumes it; mode 1 lets it through.
			if(m_Type == 0)
			{
				m_PressX = x;
				m_PressY = y;
				m_TouchState = true;
				return true;
			}
			return false;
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
			// The panel closes only after a recorded press with less than 20 px of travel on each
			// axis. Any release while visible is consumed, even in mode 1.
			if(	Math.abs(m_PressX - x) < 20 &&
				Math.abs(m_PressY - y) < 20 && 
				m_TouchState == true &&
				m_Type == 0
				)
			{
		    	m_Visable = false;
			}			
			m_TouchState = false;
			return true;
		}
		else
		{
			return false;
		}
	}
	public boolean OnTouchMove(int x,int y)
	{
		if(m_Visable)
		{
			if(m_Type == 0)
			{
				return true;
			}
			return false;
		}
		else
		{
			return false;
		}
	}
	public void OnClick(int x,int y)
	{
		
	}
	public void OnLongTouch(int x,int y)
	{
		
	}
	/**
	 * Resets the timer on every Show. Texts are kept, so SetInfo must come first to change them.
	 */
	public void Show(int Type)
	{
		m_Visable = true;
		m_Type = Type;
		m_LastFrameTime = System.currentTimeMillis();
		m_Life = 0;
	}
	public boolean Close()
	{
		// Returns whether there was a visible panel to close.
		if(m_Visable)
		{
			m_Visable = false;
			return true;
		}
		return false;
	}
}
