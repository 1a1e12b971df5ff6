/*
 * Lists 58 items in a two-column scrollable grid, lit or greyed by the save data's isItem flags,
 * and tapping an owned one shows its name and description in a popup. Init copies names and texts
 * from g_ItemMng_stItemData and loads both images, so it must precede Draw and the touch handlers.
 * Touch handling works as follows: a press picks an entry, a release inside that same owned entry
 * opens the popup, the next press closes it, and moves scroll by 8 pixels per event. The list
 * scrolls up to -800 so all 29 rows can be reached.
 */
package com.lanbevio.imdevil.game;

import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;

public class UI_Item {
	public AchieveItem[] AItem = new AchieveItem[58];
	private ObjectF g_Object; 
	private HU2DF g_HU2D;
	private PublicFuncF g_PublicFunc;
	private cGameCanvas g_MainCanvas       = cGameCanvas.g_MainCanvas;  
	Image m_ItemTitle;
	Image m_ImgBg = null;
	public int posy = 0;
	public boolean isPopu = false;
	public int currentIndex = 0;
	int pressDownY = 0;
	boolean isDown = false;
	public void Init()
	{
		System.out.println("--------------------UI_Item_Init-----------------------------");
		g_Object = g_MainCanvas.g_Object;
		g_HU2D      = g_MainCanvas.g_HU2D;
		g_PublicFunc = g_MainCanvas.g_PublicFunc;
		
		// 40 matches the upper scroll clamp, so the grid opens at the top.
		posy = 40;
		this.isPopu = false;
		currentIndex = 0;
		for(int i = 0 ; i < AItem.length;i++)
		{
			AItem[i] = new AchieveItem();
			AItem[i].id = i+1;
			if(i%2==0)
			{
				AItem[i].x = cGameCanvas.REAL_WIDTH / 2 - 110;
			}
			else
			{
				AItem[i].x = cGameCanvas.REAL_WIDTH / 2 + 10;
			}
			// With a 35-pixel pitch, the last entry, i=57, is in row 28 at y = 40+980 = 1020.
			AItem[i].y = posy + (i / 2) * 35;
			AItem[i].w = 90;
			AItem[i].h = 30;
			// isItem and g_ItemMng_stItemData must each hold at least 58 entries.
			AItem[i].isSuc = g_PublicFunc.m_sSaveData.isItem[i];
			AItem[i].title = g_Object.g_ItemMng_stItemData[i].cName;
			AItem[i].text =  g_Object.g_ItemMng_stItemData[i].nTextMemId;
		}
		
		m_ImgBg = Image.createImage("imgextra/config/infobox.png");
		m_ItemTitle = Image.createImage("imgextra/config/ItemTitle.png");
	}
	public void Release()
	{
		System.out.println("--------------------UI_Item_Release-----------------------------");
		if( m_ImgBg != null )
		{
			m_ImgBg.Release();
			m_ImgBg = null;
		}
		if( m_ItemTitle != null )
		{
			m_ItemTitle.Release();
			m_ItemTitle = null;
		}
	}
	public void Draw(Graphics _g)
	{
		for(int i = 0 ; i < AItem.length;i++)
		{
			AItem[i].draw(_g);
		}
		if(isPopu)
		{
			AItem[currentIndex].drawPopu(_g);
		}
	}
	public boolean OnTouchPress( int x, int y )
	{
		if(isPopu)
		{
			// A press while the popup is shown only dismisses it.
			isPopu = false;
		}
		else
		{
			pressDownY = y;
			isDown = true;
			if(AItem != null)
			{
				// There is no break, and currentIndex is left unchanged when the press hits no
				// entry.
				for(int i = 0; i <  AItem.length ;i++ )
				{
					if(AItem[i]!=null)
					if(x >  AItem[i].x && x < AItem[i].x + AItem[i].w && y >  AItem[i].y && y < AItem[i].y + AItem[i].h )
					{
						currentIndex = i;
					}
				}
			}
		}
		return false;
	}
	public boolean OnTouchRelease(int x, int y) {
		if(!isPopu)
		{
			pressDownY = 0;
			if(isDown)
			{
				// Un-owned items never open the popup, and the release must still fall inside the
				// entry chosen on press.
				if(AItem[currentIndex].isSuc)
				if(x > AItem[currentIndex].x && x < AItem[currentIndex].x + AItem[currentIndex].w && y > AItem[currentIndex].y && y < AItem[currentIndex].y + AItem[currentIndex].h )
				{
					isPopu = true;
				}
				isDown = false;
			}
		}
		return false;
	}
	public boolean OnTouchMove( int x, int y )
	{
		// The direction is judged against the original press y, which is not updated during the
		// drag.
		if(y > pressDownY)
		{
			posy += 8;
			if(posy > 40)
				posy = 40;
		}
		else if(y < pressDownY)
		{
			posy -= 8;
			// At -800 the last row lands at y = -800+980 = 180.
			if(posy < -800)
				posy = -800;
		}
		for(int i = 0 ; i < AItem.length;i++)
		{
			AItem[i].y = posy + (i / 2) * 35;
		}
		return false;
	}
	public void PostDraw(Graphics _g)
	{
		// The title is drawn after the grid, so scrolled entries pass beneath it.
		_g.drawImage(m_ItemTitle, cGameCanvas.REAL_WIDTH / 2, 5, Graphics.HCENTER | Graphics.TOP);
	}
	
	class AchieveItem
	{
		public boolean isSuc = false;
		public int x = 0;
		public int y = 0;
		public int w = 0;
		public int h = 0;
		public int id = 0;
		public String title = "";
		public String text ="";
		public AchieveItem()
		{
		}
		
		public void draw(Graphics _g)
		{
			if(isSuc)
			{
				g_HU2D.HUFONT_DrawEffectText(x + 5 , y + 10 , "" + id , g_HU2D.HU2D_MAKERGB(255, 255, 255), 0 , 16);
				g_HU2D.HUFONT_DrawEffectText(x + 20 , y + 10 , title , g_HU2D.HU2D_MAKERGB(255, 255, 255), 0 , 16);
			}
			else
			{
				g_HU2D.HUFONT_DrawEffectText(x + 5 , y + 10 , "" + id , g_HU2D.HU2D_MAKERGB(128, 128, 128), 0 , 16);
				g_HU2D.HUFONT_DrawEffectText(x + 20 , y + 10 , title , g_HU2D.HU2D_MAKERGB(128, 128, 128), 0 , 16);
			}
		}
		
		/**
		 * The popup is always screen-centred, with the name 50 pixels and the description 20
		 * pixels above centre.
		 */
		public void drawPopu(Graphics _g )
		{
			_g.drawImage(m_ImgBg, cGameCanvas.REAL_WIDTH/2, cGameCanvas.REAL_HEIGHT/2, Graphics.HCENTER|Graphics.VCENTER);
			g_PublicFunc.Wook_DrawMultilineText(title, cGameCanvas.REAL_WIDTH/2, cGameCanvas.REAL_HEIGHT/2-50, 18, 12, null, 0, 0, 0, 1, false);
			g_PublicFunc.Wook_DrawMultilineText(text, cGameCanvas.REAL_WIDTH/2, cGameCanvas.REAL_HEIGHT/2-20, 18, 12, null, 0, 0, 0, 1, false);
		}
		
	}
	
}
