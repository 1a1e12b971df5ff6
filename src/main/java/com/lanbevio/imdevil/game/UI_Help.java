/*
 * Shows 15 pages of help, each with a name and a multiline body. The pages are loaded once from
 * resource 2 into g_Help_stHelp on the game state and reused after that. Horizontal swipes change
 * the page, wrapping at both ends. m_Type decides whether the background image is loaded and drawn
 * and where the page counter goes, so it must be set before Init. g_nGameState 1 or 2 selects
 * REAL_WIDTH1/REAL_HEIGHT1 for centring; other states use REAL_WIDTH/REAL_HEIGHT.
 */
package com.lanbevio.imdevil.game;

import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;

public class UI_Help 
{
	/**
	 * These are field initialisers, so GlobalClass.cs and REAL_HEIGHT1 must be set before
	 * construction; cs of 0 or 3 would divide by zero. With integer division, cs=1 gives
	 * 50/2/1*8/10 = 20 and cs=2 gives 50/1/2*8/10 = 20.
	 */
	int HELPNAMEPOSY = 50/(3-GlobalClass.cs)/GlobalClass.cs*8/10+cGameCanvas.REAL_HEIGHT1/2-UI_SetOption.SETBGHEIGHT/2;
	int HELPTEXTPOSY = 100/(3-GlobalClass.cs)/GlobalClass.cs*8/10+cGameCanvas.REAL_HEIGHT1/2-UI_SetOption.SETBGHEIGHT/2;
	int PAGETEXTPOSY = 320/(3-GlobalClass.cs)/GlobalClass.cs*8/10+cGameCanvas.REAL_HEIGHT1/2-UI_SetOption.SETBGHEIGHT/2;
	
	private HU2DF g_HU2D; 
	private HUFileF g_HUFile; 
	private PublicFuncF g_PublicFunc; 
	
	Image m_ImgBg;
	public int m_Page;
	public int m_Type;
	public void Init()
	{
		System.out.println("--------------------UI_Help_init-------------------------------");
		
		// Only type 0 loads the background; Draw also draws it only for type 0, so m_ImgBg stays
		// null otherwise.
		if(m_Type == 0)
		{
			m_ImgBg = Image.createImage("imgextra/title/setbg.png");
		}
		
		g_PublicFunc = cGameCanvas.g_MainCanvas.g_PublicFunc;
		g_HU2D       = cGameCanvas.g_MainCanvas.g_HU2D;
		g_HUFile     = cGameCanvas.g_MainCanvas.g_HUFile;
		
		// This runs after g_HUFile is assigned, because the loader reads through it.
		StateMain_Help_Data_Load();
	}
	public void Release()
	{
		System.out.println("--------------------UI_Help_Release-------------------------------");
		if( m_ImgBg != null )
		{
			m_ImgBg.Release();
			m_ImgBg = null;
		}
	}
	public void StateMain_Help_Data_Load()
	{
		// The null check makes the load happen once; Release does not clear this array, so later
		// Inits reuse it.
		if (cGameCanvas.g_MainCanvas.g_GameState.g_Help_stHelp == null )
		{
			byte[] resID;
			resID = g_HUFile.HURES_ResOpen_DAT(2);
			
			int nTextLen;
			cGameCanvas.g_MainCanvas.g_GameState.g_Help_stHelp = new HELP_DATA[15];
			// Records start at byte 2. Each has a 16-byte name, a 1-byte length, then that many
			// text bytes. So the first name spans 2–17, its length is at 18, and text of length 40
			// spans 19–58, putting the next record at 59.
			int nOffset = 2;
			for (int i = 0; i < 15; i++) {
				cGameCanvas.g_MainCanvas.g_GameState.g_Help_stHelp[i] = new HELP_DATA();
				
				// title name
				cGameCanvas.g_MainCanvas.g_GameState.g_Help_stHelp[i].cName =
						HUFileF.HURES_ResReadString(resID, nOffset, 16);
				nOffset += 16;
				
				// text
				nTextLen = ( short )HUFileF.HURES_ResRead(resID, nOffset, 1);
				nOffset += 1;
				
				cGameCanvas.g_MainCanvas.g_GameState.g_Help_stHelp[i].nTextMemId =
						HUFileF.HURES_ResReadString(resID, nOffset, nTextLen);
				nOffset += nTextLen;
			}
			// The buffer reference is dropped before gc() so the raw resource data can be
			// collected.
			resID = null;
			
			// 釋放此非必要使用的資源
			cGameCanvas.g_MainCanvas.gc();
		}
	}
	
	public void Draw(Graphics _g )
	{
		String pText,cPage;
		if( cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1 || cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2 )
		{
			if(m_Type == 0)
			{
				_g.drawImage(m_ImgBg, cGameCanvas.REAL_WIDTH1/2, cGameCanvas.REAL_HEIGHT1/2, Graphics.HCENTER|Graphics.VCENTER);
			}
			
			// This guard keeps an m_Page beyond the loaded array from indexing past its end.
			if(m_Page < cGameCanvas.g_MainCanvas.g_GameState.g_Help_stHelp.length)
			{
				pText = cGameCanvas.g_MainCanvas.g_GameState.g_Help_stHelp[m_Page].nTextMemId;
				g_PublicFunc.HO_DrawEffectText( cGameCanvas.REAL_WIDTH1/2, HELPNAMEPOSY, 
								cGameCanvas.g_MainCanvas.g_GameState.g_Help_stHelp[m_Page].cName, 
								g_HU2D.HU2D_MAKERGB(89,46,30), 0, 16, 1, false );
				
				g_PublicFunc.Wook_DrawMultilineText( pText, cGameCanvas.REAL_WIDTH1/2, HELPTEXTPOSY, 18, 18, null, g_HU2D.HU2D_MAKERGB(89,46,30), 0, 16, 1, false );
			}
			
			if(m_Type == 0)
			{
				// The counter shows the page 1-based against a fixed total of 15, matching the
				// wrap limits in OnTouchRelease.
				cPage = "< "+(m_Page+1)+" / 15 >";
				g_PublicFunc.HO_DrawEffectText( cGameCanvas.REAL_WIDTH1/2, PAGETEXTPOSY, cPage, g_HU2D.HU2D_MAKERGB(89,46,30), 0, 0, 1, true );
			}
			else
			{
				cPage = "< "+(m_Page+1)+" / 15 >";
				// Other types place the counter at 1.2 times the usual y, truncated to int.
				g_PublicFunc.HO_DrawEffectText( cGameCanvas.REAL_WIDTH1/2, (int)(PAGETEXTPOSY*1.2f), cPage, g_HU2D.HU2D_MAKERGB(89,46,30), 0, 0, 1, true );
			}
		}
		else
		{
			if(m_Type == 0)
			{
				_g.drawImage(m_ImgBg, cGameCanvas.REAL_WIDTH/2, cGameCanvas.REAL_HEIGHT/2, Graphics.HCENTER|Graphics.VCENTER);
			}
			
			if(m_Page < cGameCanvas.g_MainCanvas.g_GameState.g_Help_stHelp.length)
			{
				pText = cGameCanvas.g_MainCanvas.g_GameState.g_Help_stHelp[m_Page].nTextMemId;
				g_PublicFunc.HO_DrawEffectText( cGameCanvas.REAL_WIDTH/2, HELPNAMEPOSY, 
								cGameCanvas.g_MainCanvas.g_GameState.g_Help_stHelp[m_Page].cName, 
								g_HU2D.HU2D_MAKERGB(89,46,30), 0, 16, 1, false );
				
				g_PublicFunc.Wook_DrawMultilineText( pText, cGameCanvas.REAL_WIDTH/2, HELPTEXTPOSY, 18, 18, null, g_HU2D.HU2D_MAKERGB(89,46,30), 0, 16, 1, false );
			}
			
			if(m_Type == 0)
			{
				cPage = "< "+(m_Page+1)+" / 15 >";
				g_PublicFunc.HO_DrawEffectText( cGameCanvas.REAL_WIDTH/2, PAGETEXTPOSY, cPage, g_HU2D.HU2D_MAKERGB(89,46,30), 0, 0, 1, true );
			}
			else
			{
				cPage = "< "+(m_Page+1)+" / 15 >";
				g_PublicFunc.HO_DrawEffectText( cGameCanvas.REAL_WIDTH/2, (int)(PAGETEXTPOSY*1.2f), cPage, g_HU2D.HU2D_MAKERGB(89,46,30), 0, 0, 1, true );
			}
		}
	}
	
	int down;
	public boolean OnTouchPress( int x, int y )
	{
		// Only x is recorded, because paging reacts just to horizontal direction.
		down = x;
		return false;
	}
	public boolean OnTouchRelease( int x, int y )
	{
		// A release right of the press advances a page and a release left goes back, whatever the
		// distance; an unmoved tap keeps the page. Going forward from 14 wraps to 0, and going
		// back from 0 wraps to 14.
		if(x > down)
		{
			m_Page++;
			if(m_Page >= 15)
				m_Page = 0;
		}
		else if(x < down)
		{
			m_Page--;
			if(m_Page < 0)
				m_Page = 14;
		}
		down = 0;
		return false;
	}
	/**
	 * Moves are ignored; the page changes only on release.
	 */
	public boolean OnTouchMove( int x, int y )
	{
		return false;
	}
}
