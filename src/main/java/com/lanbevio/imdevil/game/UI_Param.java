/*
 * Shows the hero's weapon-experience screen: three bars, one for each weapon slot (0, 1 and 2),
 * each with its level and exp figures, plus a pool of unspent exp and a blinking buy button. The
 * constructor scales the raw layout numbers to the screen once, Init loads the images, and Release
 * frees them; Draw and PostDraw then run each frame. While a slot's plus area is held (set in
 * OnTouchPress, cleared in OnTouchRelease), Draw moves exp from the pool into that weapon in
 * chunks of up to 10. Releasing over the buy button opens platform dialogs that spend points. A
 * dialog confirmation sets a static flag, and PostDraw applies and saves the chosen exp on the
 * next frame.
 */
package com.lanbevio.imdevil.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbevio.imdevil.UI.UI_Config;
import com.lanbevio.imdevil.UI.UI_Unit;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;
import com.lanbevio.imdevil_cn_A.MainActivity;
import com.lanbevio.imdevil_cn_A.R;
import com.mobclick.android.MobclickAgent;
import com.waps.AppConnect;

import java.util.ArrayList;
import java.util.List;

public class UI_Param {

	static final int UNITSIZE = 30;
	/**
	 * Same scaling as the positions, then shrunk to 80%. With GlobalClass.cs of 1 it gives 353/2/1
	 * = 176, then 176*8/10 = 140 pixels. Draw uses this as the width of a full bar.
	 */
	static final int PIPEWIDTH = (353/(3-GlobalClass.cs))/GlobalClass.cs *8/10;
	static final int PIPEHEIGHT = (114/(3-GlobalClass.cs))/GlobalClass.cs *8/10;
	
	/**
	 * One flag per weapon slot, set when a press lands on that slot's plus area and cleared on any
	 * release. While a flag is set, Draw keeps feeding exp to that slot.
	 */
	boolean m_AddSwordExp;
	boolean m_AddFistExp;
	boolean m_AddGunExp;
	
	/**
	 * Frame counter for Draw. It paces how often held buttons transfer exp.
	 */
	int m_Frame;
	
	Image m_ImgBackIcon;
	Image m_ImgPipePatten;
	Image m_ImgPipe;
	Image[] m_ImgWeaponIcon;
	Image m_ImgNum;
	Image m_ImgExp;
	
	/**
	 * The buy button uses the same scaling and the same centring offset as the layout fields, plus
	 * 50 more pixels to the right. Its Y stays 0, at the top of the screen.
	 */
	int m_BuyExpPosX = (400/(3-GlobalClass.cs))/GlobalClass.cs *8/10 + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2+50;
	int m_BuyExpPosY = 0;
	int m_ExpTextPosX = (100/(3-GlobalClass.cs))/GlobalClass.cs *8/10 + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
	int m_ExpTextPosY = (16/(3-GlobalClass.cs))/GlobalClass.cs *8/10;
	
	/**
	 * Position of the unspent-exp number drawn by PostDraw, next to the label image placed by the
	 * two fields above.
	 */
	int m_ExpPosX = (200/(3-GlobalClass.cs))/GlobalClass.cs *8/10 + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
	int m_ExpPosY = (16/(3-GlobalClass.cs))/GlobalClass.cs *8/10;
	
	// Raw layout positions; scaled and centred in the constructor
	int m_PipePatten0PosX = 91;
	int m_PipePatten0PosY = 116;
	int m_PipePatten1PosX = 91;
	int m_PipePatten1PosY = 232;
	int m_PipePatten2PosX = 91;
	int m_PipePatten2PosY = 358;
	
	int m_Pipe0PosX = 92;
	int m_Pipe0PosY = 116;
	int m_Pipe1PosX = 92;
	int m_Pipe1PosY = 232;
	int m_Pipe2PosX = 92;
	int m_Pipe2PosY = 358;
	/**
	 * Field initialisers run before the constructor body, so this starts from the unscaled 92+56 =
	 * 148. The constructor then scales it like the others. With cs of 1 that is 148/2 = 74, plus
	 * the centring offset.
	 */
	int m_PipeClipPosX = m_Pipe0PosX + 56;
	
	int m_BackIcon0PosX = 94;
	int m_BackIcon0PosY = 120;
	int m_BackIcon1PosX = 94;
	int m_BackIcon1PosY = 235;
	int m_BackIcon2PosX = 94;
	int m_BackIcon2PosY = 361;
	
	int m_WeaponIcon0PosX = 115;
	int m_WeaponIcon0PosY = 140;
	int m_WeaponIcon1PosX = 115;
	int m_WeaponIcon1PosY = 256;
	int m_WeaponIcon2PosX = 115;
	int m_WeaponIcon2PosY = 384;
	
	int m_Weapon0LevelPosX = 176;
	int m_Weapon0LevelPosY = 131;
	int m_Weapon1LevelPosX = 176;
	int m_Weapon1LevelPosY = 248;
	int m_Weapon2LevelPosX = 176;
	int m_Weapon2LevelPosY = 376;
	
	int m_Weapon0ExpPosX = 344;
	int m_Weapon0ExpPosY = 128;
	int m_Weapon1ExpPosX = 344;
	int m_Weapon1ExpPosY = 240;
	int m_Weapon2ExpPosX = 344;
	int m_Weapon2ExpPosY = 368;
	
	int NUMWIDTH = (19/(3-GlobalClass.cs))/GlobalClass.cs *8/10;
	int NUMHEIGHT = (26/(3-GlobalClass.cs))/GlobalClass.cs *8/10;

	/**
	 * Touch areas for the three plus buttons, built in the constructor in slot order. Index 0, 1
	 * and 2 match weapon slots 0, 1 and 2 in Draw and OnTouchPress.
	 */
	List<UI_Unit> m_ExpAddRects;
	
	/**
	 * Set when a press lands on the buy button. The dialog opens only on the later release, which
	 * then clears the flag.
	 */
	boolean isPressDown = false;
	
	/**
	 * Raw {x, y} for each slot's plus button, in slot order. They are scaled to 80% like the bar
	 * size, not like the other positions.
	 */
	int[][] m_ButtonRect =
	{
		{166,196},
		{166,340},
		{166,500}
	};

	/**
	 * Converts every raw position once: divide by (3-cs) and then by cs, and for X add half of the
	 * difference between the screen width and the page width so the page is centred. Running it
	 * twice would scale the values twice, so each object is built once and then reused.
	 */
	public UI_Param()
	{
		// Worked example for X, with cs of 1 and a screen 200 pixels wider than the page: 91/2/1 =
		// 45, and 45 + 100 = 145.
		m_PipePatten0PosX = m_PipePatten0PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_PipePatten0PosY = m_PipePatten0PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_PipePatten1PosX = m_PipePatten1PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_PipePatten1PosY = m_PipePatten1PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_PipePatten2PosX = m_PipePatten2PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_PipePatten2PosY = m_PipePatten2PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		
		m_Pipe0PosX = m_Pipe0PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_Pipe0PosY = m_Pipe0PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_Pipe1PosX = m_Pipe1PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_Pipe1PosY = m_Pipe1PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_Pipe2PosX = m_Pipe2PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_Pipe2PosY = m_Pipe2PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_PipeClipPosX = m_PipeClipPosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		
		m_BackIcon0PosX = m_BackIcon0PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_BackIcon0PosY = m_BackIcon0PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_BackIcon1PosX = m_BackIcon1PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_BackIcon1PosY = m_BackIcon1PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_BackIcon2PosX = m_BackIcon2PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_BackIcon2PosY = m_BackIcon2PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		
		m_WeaponIcon0PosX = m_WeaponIcon0PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_WeaponIcon0PosY = m_WeaponIcon0PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_WeaponIcon1PosX = m_WeaponIcon1PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_WeaponIcon1PosY = m_WeaponIcon1PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_WeaponIcon2PosX = m_WeaponIcon2PosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_WeaponIcon2PosY = m_WeaponIcon2PosY/(3-GlobalClass.cs)/GlobalClass.cs;
		
		m_Weapon0LevelPosX = m_Weapon0LevelPosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_Weapon0LevelPosY = m_Weapon0LevelPosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_Weapon1LevelPosX = m_Weapon1LevelPosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_Weapon1LevelPosY = m_Weapon1LevelPosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_Weapon2LevelPosX = m_Weapon2LevelPosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_Weapon2LevelPosY = m_Weapon2LevelPosY/(3-GlobalClass.cs)/GlobalClass.cs;
		
		m_Weapon0ExpPosX = m_Weapon0ExpPosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_Weapon0ExpPosY = m_Weapon0ExpPosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_Weapon1ExpPosX = m_Weapon1ExpPosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_Weapon1ExpPosY = m_Weapon1ExpPosY/(3-GlobalClass.cs)/GlobalClass.cs;
		m_Weapon2ExpPosX = m_Weapon2ExpPosX/(3-GlobalClass.cs)/GlobalClass.cs + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2;
		m_Weapon2ExpPosY = m_Weapon2ExpPosY/(3-GlobalClass.cs)/GlobalClass.cs;
		
		// Builds one touch area per m_ButtonRect row, so the list always has the three entries
		// that Draw and OnTouchPress index directly.
		m_ExpAddRects = new ArrayList<UI_Unit>();
		for(int i = 0;i < m_ButtonRect.length;i++)
		{
			UI_Unit rect = new UI_Unit();
			// Besides the scaling and centring, this subtracts half the gap between REAL_WIDTH and
			// REAL_WIDTH1 (and REAL_HEIGHT and REAL_HEIGHT1 below). The hit areas therefore sit in
			// a coordinate space shifted by that margin from the drawing positions.
			rect.m_x = m_ButtonRect[i][0]/(3-GlobalClass.cs)/GlobalClass.cs*8/10 + cGameCanvas.REAL_WIDTH/2-UI_Config.PAGEWIDTH/2-(cGameCanvas.REAL_WIDTH-cGameCanvas.REAL_WIDTH1)/2;
			rect.m_y = m_ButtonRect[i][1]/(3-GlobalClass.cs)/GlobalClass.cs*8/10-(cGameCanvas.REAL_HEIGHT-cGameCanvas.REAL_HEIGHT1)/2;
			// The hit area is a fixed 30 by 30 and is not scaled with the layout.
			rect.m_w = 30;
			rect.m_h = 30;
			m_ExpAddRects.add(rect);
		}
	}
	
	/**
	 * Must run before Draw, PostDraw or OnTouchPress, because they draw these images or read the
	 * buy image's size. It also restarts the blink counter, so the buy button starts in its normal
	 * image.
	 */
	public void Init()
	{
		frame = 0;
		System.out.println("--------------------UI_Param_Init-----------------------------");
		m_ImgWeaponIcon = new Image[3];
		m_ImgWeaponIcon[0] = Image.createImage("imgextra/config/sword_icon.png");
		m_ImgWeaponIcon[1] = Image.createImage("imgextra/config/fist_icon.png");
		m_ImgWeaponIcon[2] = Image.createImage("imgextra/config/gun_icon.png");
		
		m_ImgBackIcon = Image.createImage("imgextra/config/bk_icon.png");
		
		m_ImgPipePatten = Image.createImage("imgextra/config/pipepatten.png") ;
		m_ImgPipe = Image.createImage("imgextra/config/pipe.png");
		
		m_ImgNum = Image.createImage("imgextra/config/num.png");
		
		m_ImgExp = Image.createImage("imgextra/config/exp.png");
		
		m_ImgBuyExp = Image.createImage("imgextra/config/buyExp.png");
		m_ImgBuyExp_sel = Image.createImage("imgextra/config/buyExp_sel.png");
	}
	
	/**
	 * Each image is released and then set to null, so calling this twice, or before Init, skips
	 * what is already gone. The weapon icon array itself is kept; only its entries are cleared.
	 */
	public void Release()
	{
		System.out.println("--------------------UI_Param_Release-----------------------------");
		if (m_ImgWeaponIcon != null)
		{
			if(m_ImgWeaponIcon[0] != null)
			{
				m_ImgWeaponIcon[0].Release();
				m_ImgWeaponIcon[0] = null;
			}
			if(m_ImgWeaponIcon[1] != null)
			{
				m_ImgWeaponIcon[1].Release();
				m_ImgWeaponIcon[1] = null;
			}
			if(m_ImgWeaponIcon[2] != null)
			{
				m_ImgWeaponIcon[2].Release();
				m_ImgWeaponIcon[2] = null;
			}
		}
		if (m_ImgBackIcon != null)
		{
			m_ImgBackIcon.Release(); m_ImgBackIcon = null;
		}
		if (m_ImgPipePatten != null)
		{
			m_ImgPipePatten.Release(); m_ImgPipePatten = null;
		}
		if (m_ImgPipe != null)
		{
			m_ImgPipe.Release(); m_ImgPipe = null;
		}
		if(m_ImgNum != null)
		{
			m_ImgNum.Release(); m_ImgNum = null;
		}
		if(m_ImgExp != null)
		{
			m_ImgExp.Release(); m_ImgExp = null;
		}
		if(m_ImgBuyExp != null)
		{
			m_ImgBuyExp.Release(); m_ImgBuyExp = null;
		}
		if(m_ImgBuyExp_sel != null)
		{
			m_ImgBuyExp_sel.Release(); m_ImgBuyExp_sel = null;
		}
	}

	/**
	 * Draws the filled bars first under narrow clips, then resets the clip and draws everything
	 * else on top. At the end it applies one exp transfer per held button.
	 */
	public void Draw(Graphics g)
	{
		m_Frame ++;
		// Wraps the counter long before int overflow. The reset to 0 only shifts the pacing
		// pattern by one step.
		if(m_Frame > 0x01000000)
		{
			m_Frame = 0;
		}
		
		// The hero's data record is reached through nExtraDataID and cast to HERO. Each stLevel
		// entry holds one weapon slot's level and exp.
		HERO pHeroData = (HERO)cGameCanvas.g_MainCanvas.g_Hero.g_HeroMemID.nExtraDataID;
		// The clip is as wide as the bar's filled share, exp*PIPEWIDTH/needed. For example, 50 of
		// 100 exp with PIPEWIDTH 140 clips to 70 pixels, so only that much of the full bar image
		// shows. The clip starts at m_PipeClipPosX, to the right of the bar's own X.
		g.setClip(m_PipeClipPosX, m_Pipe0PosY, pHeroData.stLevel[0].nExp*PIPEWIDTH/cGameCanvas.g_MainCanvas.g_Hero.Hero_GetExpAddition((short)0), PIPEHEIGHT);
		g.drawImage(m_ImgPipe, m_Pipe0PosX, m_Pipe0PosY);
		g.setClip(m_PipeClipPosX, m_Pipe1PosY, pHeroData.stLevel[1].nExp*PIPEWIDTH/cGameCanvas.g_MainCanvas.g_Hero.Hero_GetExpAddition((short)1), PIPEHEIGHT);
		g.drawImage(m_ImgPipe, m_Pipe1PosX, m_Pipe1PosY);
		g.setClip(m_PipeClipPosX, m_Pipe2PosY, pHeroData.stLevel[2].nExp*PIPEWIDTH/cGameCanvas.g_MainCanvas.g_Hero.Hero_GetExpAddition((short)2), PIPEHEIGHT);
		g.drawImage(m_ImgPipe, m_Pipe2PosX, m_Pipe2PosY);
		
		// The clip must go back to the full screen here. Otherwise everything below would be cut
		// to the last bar's filled width.
		g.setClip(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT);
		g.drawImage(m_ImgPipePatten, m_PipePatten0PosX, m_PipePatten0PosY);
		g.drawImage(m_ImgPipePatten, m_PipePatten1PosX, m_PipePatten1PosY);
		g.drawImage(m_ImgPipePatten, m_PipePatten2PosX, m_PipePatten2PosY);
		// A slot's back icon is drawn only while that touch area's m_Active is set.
		if(m_ExpAddRects.get(0).m_Active)
			g.drawImage(m_ImgBackIcon, m_BackIcon0PosX, m_BackIcon0PosY);
		if(m_ExpAddRects.get(1).m_Active)
			g.drawImage(m_ImgBackIcon, m_BackIcon1PosX, m_BackIcon1PosY);
		if(m_ExpAddRects.get(2).m_Active)
			g.drawImage(m_ImgBackIcon, m_BackIcon2PosX, m_BackIcon2PosY);
		// nLevel is shown plus one, so a stored level of 0 displays as 1.
		g.DrawImgNumber(m_Weapon0LevelPosX, m_Weapon0LevelPosY, m_ImgNum, pHeroData.stLevel[0].nLevel+1, 1, 0);
		g.DrawImgNumber(m_Weapon1LevelPosX, m_Weapon1LevelPosY, m_ImgNum, pHeroData.stLevel[1].nLevel+1, 1, 0);
		g.DrawImgNumber(m_Weapon2LevelPosX, m_Weapon2LevelPosY, m_ImgNum, pHeroData.stLevel[2].nLevel+1, 1, 0);
		
		g.drawImage(m_ImgWeaponIcon[0], m_WeaponIcon0PosX, m_WeaponIcon0PosY);
		g.drawImage(m_ImgWeaponIcon[1], m_WeaponIcon1PosX, m_WeaponIcon1PosY);
		g.drawImage(m_ImgWeaponIcon[2], m_WeaponIcon2PosX, m_WeaponIcon2PosY);
		
		// Current exp goes at the slot's exp position and the amount needed for the slot goes 10
		// pixels to its right; each slot draws both numbers.
		g.DrawImgNumber(m_Weapon0ExpPosX, m_Weapon0ExpPosY, m_ImgNum, pHeroData.stLevel[0].nExp, 3, 0);
		g.DrawImgNumber(m_Weapon0ExpPosX + 10, m_Weapon0ExpPosY, m_ImgNum, cGameCanvas.g_MainCanvas.g_Hero.Hero_GetExpAddition((short)0), 1, 0);
		
		g.DrawImgNumber(m_Weapon1ExpPosX, m_Weapon1ExpPosY, m_ImgNum, pHeroData.stLevel[1].nExp, 3, 0);
		g.DrawImgNumber(m_Weapon1ExpPosX + 10, m_Weapon1ExpPosY, m_ImgNum, cGameCanvas.g_MainCanvas.g_Hero.Hero_GetExpAddition((short)1), 1, 0);
		
		g.DrawImgNumber(m_Weapon2ExpPosX, m_Weapon2ExpPosY, m_ImgNum, pHeroData.stLevel[2].nExp, 3, 0);
		g.DrawImgNumber(m_Weapon2ExpPosX + 10, m_Weapon2ExpPosY, m_ImgNum, cGameCanvas.g_MainCanvas.g_Hero.Hero_GetExpAddition((short)2), 1, 0);
		
		// Transfers happen only when m_Frame%10 is 4 through 9, which is 6 frames out of every 10.
		// Each transfer moves at most 10 exp.
		if((m_Frame%10) > 3)
		{
			if(m_AddSwordExp)
				AddExp((short)0);
			if(m_AddFistExp)
				AddExp((short)1);
			if(m_AddGunExp)
				AddExp((short)2);
		}
	}	
	
	/**
	 * Runs after Draw. It first applies any exp bought through the dialog, then draws the pool and
	 * the blinking buy button.
	 */
	public void PostDraw(Graphics g)
	{
		
		// The dialog's confirm handler only raises this flag and spends the points. The amount
		// comes from the slider's current value, and it is added and saved here so that the hero
		// data changes in the drawing pass.
		if(MainActivity.isAddExp == true)
		{
			HERO pHeroData = (HERO)cGameCanvas.g_MainCanvas.g_Hero.g_HeroMemID.nExtraDataID;
			pHeroData.nCurrentExp += sb.getProgress();
			cGameCanvas.g_MainCanvas.g_PublicFunc.SaveHero();
			MainActivity.isAddExp = false;
		}
		
		HERO pHeroData = (HERO)cGameCanvas.g_MainCanvas.g_Hero.g_HeroMemID.nExtraDataID;
		g.drawImage(m_ImgExp, m_ExpTextPosX, m_ExpTextPosY);
		g.DrawImgNumber(m_ExpPosX, m_ExpPosY, m_ImgNum, pHeroData.nCurrentExp, 1, 0);
		
		// frame counts 1 to 9 and then 0. Values 0 to 4 show the normal image and 5 to 9 the
		// selected one, so the button swaps images every five calls.
		frame++;
		if(frame>9)
		{
			frame = 0;
		}
		if(frame%10 < 5)
		{
			g.drawImage(m_ImgBuyExp, m_BuyExpPosX, m_BuyExpPosY);
		}else
		{
			g.drawImage(m_ImgBuyExp_sel, m_BuyExpPosX, m_BuyExpPosY);
		
		}
		
	}
	
    /**
     * Blink counter for the buy button, separate from m_Frame. Init resets it.
     */
    int frame = 0;
    
	/**
	 * Starts the hold on any plus area the press hits and arms the buy button; nothing else
	 * happens until release. The return value is false in every case.
	 */
	public boolean OnTouchPress(int x, int y)
	{
		if(m_ExpAddRects.get(0).OnTouchPress(x, y))
			m_AddSwordExp = true;
		if(m_ExpAddRects.get(1).OnTouchPress(x, y))
			m_AddFistExp = true;
		if(m_ExpAddRects.get(2).OnTouchPress(x, y))
			m_AddGunExp = true;
		
		// Strict comparisons against the buy image's width and twice its height, so the touchable
		// area is taller than the drawn button. Each press inside it also logs an analytics event.
		if(x>m_BuyExpPosX && x<m_BuyExpPosX+m_ImgBuyExp.getWidth() && y>m_BuyExpPosY && y<m_BuyExpPosY+m_ImgBuyExp.getHeight()*2)
		{
			MobclickAgent.onEvent(Graphics.m_activity,"exp click");
			if(!isPressDown)
			{
				isPressDown = true;
			}
		}
		
		
		
		return false;
	}
	
	/**
	 * These are fields because the slider listener, the dialog callbacks and the later PostDraw
	 * all reach them after OnTouchRelease returns. PostDraw reads sb's value when it applies
	 * bought exp.
	 */
	SeekBar sb = null;
    TextView tv = null;
    TextView tv2 = null;
	/**
	 * Every release ends all holds. If the buy button was armed, it also builds the purchase menu.
	 * The return value is false in every case.
	 */
	public boolean OnTouchRelease(int x, int y)
	{
		
		// Every area gets the release, not only the one that was hit, so none stays active.
		for(int i = 0;i < m_ExpAddRects.size();i++)
		{
            m_ExpAddRects.get(i).OnTouchRelease(x, y);
		}
		
		if(isPressDown)
		{
			Log.w("","==============Button=================");
			 LayoutInflater li = (LayoutInflater)Graphics.m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     	     // The menu's buttons are added to the id_recordlayout container inside this inflated
     	     // layout, and the whole view becomes the dialog body.
     	     View view = li.inflate(R.layout.shopbuycount1, null);
    	     LinearLayout layout = view.findViewById(com.lanbevio.imdevil_cn_A.R.id.id_recordlayout);
    	     
    	     Button btn1 = new Button(Graphics.m_activity);
    	     btn1.setText("免费领取积分");
    	     // Opens the offers screen of the points service and logs a click.
    	     btn1.setOnClickListener(new View.OnClickListener() {
    	    		
    	    		@Override
    	    		public void onClick(View v) {
    	    			MobclickAgent.onEvent(Graphics.m_activity,"click p");
    	    			AppConnect.getInstance(Graphics.m_activity).showOffers(Graphics.m_activity);
    	    		}
    	    	});
    	     
    	     
    	     Button btn2 = new Button(Graphics.m_activity);
    	     btn2.setText("积分兑换经验");
    	     // Builds a second dialog on each click. It asks the points service for points, then
    	     // branches on total_jifen as read at that moment.
    	     btn2.setOnClickListener(new View.OnClickListener() {
    	    	
    	  		
 	  		@Override
 	  		public void onClick(View v) {
 	  			AppConnect.getInstance(Graphics.m_activity).getPoints(Graphics.m_activity);
 	  			MobclickAgent.onEvent(Graphics.m_activity,"click exp");
 	         	   Button btn3 = new Button(Graphics.m_activity);
 	        	    btn3.setText("返回");
 	        	    btn3.setOnClickListener(new View.OnClickListener() {
 	        	 	 @Override
 	              	   public void onClick(View v) {
 	              		 
 	              			 AppConnect.getInstance(Graphics.m_activity).showOffers(Graphics.m_activity);
 	              		 
 	              	   }
 	        	    });
 	        	    

 	        	    LayoutInflater li = (LayoutInflater)Graphics.m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 	        	    View view = li.inflate(R.layout.shopbuycount2, null);
 	        	    LinearLayout layout = view.findViewById(com.lanbevio.imdevil_cn_A.R.id.id_recordlayout);
 	        	    
 					// With points available, the dialog offers a slider. Otherwise it offers only
 					// a prompt whose confirm opens the offers screen.
 					if(Graphics.m_activity.total_jifen > 0)
 					{
 						
 						tv = new TextView(Graphics.m_activity);
 	        	    	tv2 = new TextView(Graphics.m_activity);
 				
 						tv.setGravity(Gravity.RIGHT);
 						tv.setText("当前积分: "+(int)Graphics.m_activity.total_jifen+" ");
 						tv2.setText("兑换经验: "+"0"+" ");
 						tv2.setGravity(Gravity.RIGHT);
 				
 						// The slider runs from 0 to the whole point total, truncated to int. Its
 						// value is the exp to buy, one point per exp, and the second label mirrors
 						// it on each change.
 						sb = new SeekBar(Graphics.m_activity);
 						sb.setProgress(0);
 						sb.setMax((int)Graphics.m_activity.total_jifen);
 						
 						sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
 							
 							public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
 							tv2.setText("兑换经验: "+String.valueOf(sb.getProgress())+" ");
 							
 						}

 						public void onStartTrackingTouch(SeekBar seekBar) {
 						
 						}

 							public void onStopTrackingTouch(SeekBar seekBar) {
 							
 							}
 					
 						});
 	 
 					layout.addView(tv);
 					layout.addView(tv2);
 					layout.addView(sb);
 	        	    
 						AlertDialog.Builder dialog = new AlertDialog.Builder(Graphics.m_activity);
 						dialog.setTitle("使用积分兑换经验");
 						dialog.setView(view);
 						dialog.setPositiveButton("确定",new DialogInterface.OnClickListener() {
 							
 							@Override
 							public void onClick(DialogInterface dialog, int which) {
 								// Spends as many points as the slider shows and raises the flag.
 								// PostDraw then adds the same slider value to the exp pool and
 								// saves the hero.
 								MainActivity.isAddExp = true;
 								MobclickAgent.onEvent(Graphics.m_activity,"exp yes p");
 								AppConnect.getInstance(Graphics.m_activity).spendPoints(sb.getProgress(),Graphics.m_activity);
 								Toast.makeText(Graphics.m_activity, "兑换成功，经验增加"+sb.getProgress(),Toast.LENGTH_SHORT).show();
 					

 						
 							}
 						});
 						dialog.setNegativeButton("取消",new DialogInterface.OnClickListener() {
 						
 							@Override
 							public void onClick(DialogInterface dialog, int which) {
 							
 							}
 						});
 			
 						dialog.show();
 					}else
 					{
 						AlertDialog.Builder dialog = new AlertDialog.Builder(Graphics.m_activity);
 						dialog.setTitle("您的积分不足，点击确认免费领取积分");
 						dialog.setView(view);
 						
 					dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
 						
 						@Override
 						public void onClick(DialogInterface arg0, int arg1) {
 							MobclickAgent.onEvent(Graphics.m_activity,"exp p no");
 							AppConnect.getInstance(Graphics.m_activity).showOffers(Graphics.m_activity);
 						}
 			});
 			
 						dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
 						
 						@Override
 						public void onClick(DialogInterface arg0, int arg1) {
 					
 						}
 					});
 			
 						dialog.show();
 				}
 	    		 }
 	     });
    	     
    	    // Removing ads always costs 20000 points. If ads are already removed, this shows a
    	    // message and no dialog.
    	    Button btn4 = new Button(Graphics.m_activity);
    	     btn4.setText("积分去除广告");
    	     btn4.setOnClickListener(new View.OnClickListener() {
    	   	  
    			
    			@Override
    			public void onClick(View v) {
    				
    				 AppConnect.getInstance(Graphics.m_activity).getPoints(Graphics.m_activity);
    	  			 MobclickAgent.onEvent(Graphics.m_activity,"click exp");
    		         	   Button btn3 = new Button(Graphics.m_activity);
    		        	    btn3.setText("返回");
    		        	    btn3.setOnClickListener(new View.OnClickListener() {
    		        	 	 @Override
    		              	   public void onClick(View v) {
    		              		 
    		              			 AppConnect.getInstance(Graphics.m_activity).showOffers(Graphics.m_activity);
    		              		 
    		              	   }
    		        	    });
    		        	    

    		        	    LayoutInflater li = (LayoutInflater)Graphics.m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		        	    View view = li.inflate(R.layout.shopbuycount2, null);
    		        	    LinearLayout layout = view.findViewById(com.lanbevio.imdevil_cn_A.R.id.id_recordlayout);
    		        	    
    						if(!MainActivity.m_IsRemoveAd)
    						{
    							// Exactly 20000 points is enough. Below that, the dialog only
    							// offers the offers screen.
    							if(Graphics.m_activity.total_jifen >=20000)
    							{
    								
    								tv = new TextView(Graphics.m_activity);
    			        	    	tv2 = new TextView(Graphics.m_activity);
    		    						
    								tv.setGravity(Gravity.RIGHT);
    								tv.setText("当前积分: "+(int)Graphics.m_activity.total_jifen+" ");
    								tv2.setText("去除广告所需积分: "+"20000"+" ");
    								tv2.setGravity(Gravity.RIGHT);
    								
    								layout.addView(tv);
    								layout.addView(tv2);

    								AlertDialog.Builder dialog = new AlertDialog.Builder(Graphics.m_activity);
    								dialog.setTitle("使用积分去除广告");
    								dialog.setView(view);
    								dialog.setPositiveButton("确定",new DialogInterface.OnClickListener() {
    									
    									@Override
    									public void onClick(DialogInterface dialog, int which) {
    										// The removed state is set in memory and also saved
    										// under the "isDisAd" key, then the 20000 points are
    										// spent.
    										MainActivity.m_IsRemoveAd = true;
    										Graphics.m_activity.fileService.saveFilePegasus("isDisAd", "true");
    										AppConnect.getInstance(Graphics.m_activity).spendPoints(20000,Graphics.m_activity);
    										Toast.makeText(Graphics.m_activity, "已去除广告",Toast.LENGTH_SHORT).show();
    							

    								
    									}
    								});
    								dialog.setNegativeButton("取消",new DialogInterface.OnClickListener() {
    								
    									@Override
    									public void onClick(DialogInterface dialog, int which) {
    									
    									}
    								});
    					
    								dialog.show();
    							}else
    							{
    								AlertDialog.Builder dialog = new AlertDialog.Builder(Graphics.m_activity);
    								dialog.setTitle("您的积分不足，点击确认免费领取积分");
    								dialog.setView(view);
    								
    							dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
    								
    								@Override
    								public void onClick(DialogInterface arg0, int arg1) {
    									MobclickAgent.onEvent(Graphics.m_activity,"exp p no");
    									AppConnect.getInstance(Graphics.m_activity).showOffers(Graphics.m_activity);
    								}
    					});
    					
    								dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
    								
    								@Override
    								public void onClick(DialogInterface arg0, int arg1) {
    							
    								}
    							});
    					
    								dialog.show();
    						}
    			    		 }
    						else
    						{
    							Toast.makeText(Graphics.m_activity, "已经去除广告",Toast.LENGTH_SHORT).show();
    						}	
    			}
    			
    		});
    		     
   
    	     
    	     // Only three buttons reach the menu. btn3, built inside the click handlers, is never
    	     // added to a layout.
    	     layout.addView(btn1);
    	     layout.addView(btn2);
    	     layout.addView(btn4);
    	     
    	 	AlertDialog.Builder dialog = new AlertDialog.Builder(Graphics.m_activity);
    		dialog.setView(view);
    		 dialog.show(); 
    		
    		// Disarms the buy button so the next release does not reopen the menu without a new
    		// press.
    		isPressDown = false;
			
		}
		// Cleared on every release, wherever it lands, so exp stops flowing the moment the finger
		// lifts.
		m_AddSwordExp = false;
		m_AddFistExp = false;
		m_AddGunExp = false;
		return false;
	}
	
	/**
	 * Move, long touch and click are not handled on this screen.
	 */
	public boolean OnTouchMove(int x, int y)
	{
		
		return false;
	}
	
	public void OnLongTouch(int x, int y)
	{
		
	}

	public void OnClick(int x, int y)
	{
	}
	
	/**
	 * Moves up to 10 exp from the pool nCurrentExp into the given weapon slot. The pool never goes
	 * below 0. For example, a pool of 25 gives 10, 10 and then 5 over three calls.
	 */
	public void AddExp(short nWeapon)
	{
		HERO pHeroData = (HERO)cGameCanvas.g_MainCanvas.g_Hero.g_HeroMemID.nExtraDataID;
		// A pool of exactly 10 falls to the second branch, which hands over all 10 and sets the
		// pool to 0. At 0 or below, nothing changes.
		if(pHeroData.nCurrentExp > 10)
		{
			cGameCanvas.g_MainCanvas.g_Hero.Hero_AddExp((short)10, nWeapon);
			pHeroData.nCurrentExp-=10;
		}
		else if(pHeroData.nCurrentExp > 0)
		{
			cGameCanvas.g_MainCanvas.g_Hero.Hero_AddExp(pHeroData.nCurrentExp, nWeapon);
			pHeroData.nCurrentExp = 0;
		}
	}

	/**
	 * Normal and selected images of the buy button; PostDraw alternates them. OnTouchPress uses
	 * the normal image's size for the hit test.
	 */
	Image m_ImgBuyExp;
	Image m_ImgBuyExp_sel;
}
