/*
 * Shows the world map screen. Init loads four background tiles and must run before Draw, which
 * advances the world-map state each frame and then draws the tiles as a two-by-two grid that
 * scrolls vertically. Releasing a touch close to the hero's map position opens a change-map
 * confirmation box with this object as listener, and OnOk then starts the map change.
 */
package com.lanbevio.imdevil.game;

import com.lanbevio.imdevil.UI.TouchHelper;
import com.lanbevio.imdevil.UI.UI_Manager;
import com.lanbevio.imdevil.UI.UI_MessageBox;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;

public class UI_Map implements TouchHelper
{
	/**
	 * Tap radius around the hero in pixels, compared squared in OnTouchRelease.
	 */
	static int WORLDMAPHEROSIZE = 30;
	/**
	 * Integer math; GlobalClass.cs must not be 0 or 3. With cs of 1 or 2 it gives 280 (700/2/1 or
	 * 700/1/2 is 350, then 350*8/10).
	 */
	static int WORLDMAPTOUCHSIZE = (700/(3-GlobalClass.cs))/GlobalClass.cs*8/10;
	Image[] m_ImgBg;
	int m_MapNamePosX = cGameCanvas.REAL_WIDTH / 2;
	/**
	 * Same scaling as the touch size; with cs of 1 or 2 this gives 6.
	 */
	int m_MapNamePosY = (16/(3-GlobalClass.cs))/GlobalClass.cs*8/10; 
	
	public void Init()
    {
		System.out.println("--------------------UI_Map_init-------------------------------");
		m_ImgBg = new Image[4];
		m_ImgBg[0] = Image.createImage("imgextra/config/map_1.png");
		m_ImgBg[1] = Image.createImage("imgextra/config/map_2.png");
		m_ImgBg[2] = Image.createImage("imgextra/config/map_3.png");
		m_ImgBg[3] = Image.createImage("imgextra/config/map_4.png");
		
		// Game-state setup runs after the tiles load.
		cGameCanvas.g_MainCanvas.g_GameState.UI_StateWorldMap_Init();
	}
    
    public void Release()
    {
    	System.out.println("--------------------UI_Map_Release-------------------------------");
    	// The null checks let Release run before Init or twice without error.
    	if(m_ImgBg != null)
    	{
    		for(int i=0;i<m_ImgBg.length;i++)
    		{
    			if(m_ImgBg[i] != null)
    			{
    				m_ImgBg[i].Release();
    				m_ImgBg[i] = null;
    			}
    		}
    	}
    	m_ImgBg = null;
    }
    
    public void Draw(Graphics _g)
    {
    	
    	System.out.println("cGameCanvas.g_MainCanvas.g_GameState.g_WorldMap.nScrollY======="+(int)cGameCanvas.g_MainCanvas.g_GameState.g_WorldMap.nScrollY);
    	// Advancing state first keeps nScrollY current for this frame's tiles.
    	cGameCanvas.g_MainCanvas.g_GameState.StateWorldMap_FrameMove();
    	
    	// Left tiles are anchored RIGHT and right tiles LEFT at the screen centre, so the columns
    	// meet there. The offset centres the REAL_HEIGHT1 area vertically.
    	_g.drawImage(m_ImgBg[0], cGameCanvas.REAL_WIDTH/2,
				cGameCanvas.g_MainCanvas.g_GameState.g_WorldMap.nScrollY + (cGameCanvas.REAL_HEIGHT-cGameCanvas.REAL_HEIGHT1)/2,
				Graphics.RIGHT | Graphics.TOP);
		_g.drawImage(m_ImgBg[1], cGameCanvas.REAL_WIDTH/2,
				cGameCanvas.g_MainCanvas.g_GameState.g_WorldMap.nScrollY + (cGameCanvas.REAL_HEIGHT-cGameCanvas.REAL_HEIGHT1)/2,
				Graphics.LEFT | Graphics.TOP);
       
		// Each lower tile sits below the height of the upper tile in its own column.
		_g.drawImage(m_ImgBg[2], cGameCanvas.REAL_WIDTH/2,
				cGameCanvas.g_MainCanvas.g_GameState.g_WorldMap.nScrollY+
				(cGameCanvas.REAL_HEIGHT-cGameCanvas.REAL_HEIGHT1)/2+
				m_ImgBg[0].getHeight(),
				Graphics.RIGHT | Graphics.TOP);
		_g.drawImage(m_ImgBg[3], cGameCanvas.REAL_WIDTH/2,
				cGameCanvas.g_MainCanvas.g_GameState.g_WorldMap.nScrollY+
				(cGameCanvas.REAL_HEIGHT-cGameCanvas.REAL_HEIGHT1)/2+
				m_ImgBg[1].getHeight(),
				Graphics.LEFT | Graphics.TOP);
    	
    	// The map overlay is not drawn during the tutorial.
    	if(!cGameCanvas.g_MainCanvas.g_GameState.g_nGame.stTutorial_isTutorial)
    	{
    		cGameCanvas.g_MainCanvas.g_GameState.UI_StateWorldMap_Render(0);
    	}
    }
    
    public boolean OnTouchPress(int x, int y)
	{
		
		return false;
	}

	public boolean OnTouchRelease(int x, int y)
	{
		int[] outx=new int[1],outy=new int[1];
		
	    // The band test checks x only. The y position is tested only by the hero-distance check
	    // below.
	    if(!cGameCanvas.g_MainCanvas.g_GameState.GetWorldMapHeroPos(outx,outy) ||
		    x<(cGameCanvas.REAL_WIDTH / 2-WORLDMAPTOUCHSIZE/2) ||
		    x>(cGameCanvas.REAL_WIDTH / 2+WORLDMAPTOUCHSIZE/2) )
	    {
		    return false;
	    }
	    
	    int deltax=x-outx[0];
	    int deltay=y-outy[0];
	    
	    // Squared distances avoid a square root; for example, dx=20 and dy=20 give 800, which is
	    // below 900, so it is a hit.
	    if(deltax*deltax+deltay*deltay<WORLDMAPHEROSIZE*WORLDMAPHEROSIZE)
	    {
	    	UI_Manager.ShowMessageBox(UI_MessageBox.MESSAGEBOX_CHANGEMAP, this);
	    }
	    
		return false;
	}

	public boolean OnTouchMove(int x, int y)
	{
		return false;
	}

	public void OnClick(int x, int y)
	{
		
	}

	public void OnLongTouch(int x, int y)
	{
		
	}

	@Override
	public void OnPickUp()
	{
		
	}
	
	@Override
	public void OnOk(int Type)
	{
		// Only the change-map box is acted on.
		if (Type == UI_MessageBox.MESSAGEBOX_CHANGEMAP)
	    {
	       	cGameCanvas.g_MainCanvas.g_HUAppInf.HUINF_ChangeMap();   	
	    }
	}
	
	@Override
	public void OnCancel(int Type)
	{
		
	}
	
	public void PostDraw()
	{
		cGameCanvas.g_MainCanvas.g_GameState.UI_StateWorldMap_DrawMapName(m_MapNamePosX, m_MapNamePosY);
	}
}
