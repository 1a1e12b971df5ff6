/*
 * Lays out and draws a settings panel with four horizontal gauges for effect volume, music volume,
 * vibration and speed, plus an optional background and about image. It maps presses on four
 * rectangles to changes in the shared config held by g_PublicFunc. Layout sizes are computed once
 * from GlobalClass.cs and cGameCanvas.REAL_WIDTH1/REAL_HEIGHT1: the statics when the class loads
 * and the rest when an instance is built, so those values must be set first. Init loads the images
 * and fetches the sound, helper and 2D objects from cGameCanvas.g_MainCanvas, and it must run
 * before Draw or OnTouchPress. Draw reads the same config fields that OnTouchPress writes, so a
 * press shows on the next frame.
 */
package com.lanbevio.imdevil.game;

import android.util.Log;

import com.lanbevio.imdevil.UI.UI_Unit;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;

public class UI_SetOption {

	/**
	 * Every size here is scaled by dividing by (3 - cs), then by cs, then taking 80 percent with
	 * integer math, so cs must not be 0 or 3. With cs of 1 or 2 the two divisors multiply to 2:
	 * 476 / 2 / 1 * 8 / 10 = 190 and 476 / 1 / 2 * 8 / 10 = 190.
	 */
	static int SETBGWIDTH = 476 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	static int SETBGHEIGHT = 390 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	/**
	 * Full width of a gauge fill, which Draw clips to a fraction. For example, cs = 1 gives 246 /
	 * 2 / 1 * 8 / 10 = 98.
	 */
	static int PIPEWIDTH = 246 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	static int PIPEHEIGHT = 40 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	
	/**
	 * Selects what Draw shows and whether presses act. 0 is background plus gauges, 1 is
	 * background (plus the about image in the second Draw branch), and 2 is gauges only. Presses
	 * only act for 0 and 2.
	 */
	public int m_Type;

	Image m_ImgBg;
	Image m_ImgSetPipe;
	Image m_ImgSetPipeFrame;
	Image m_ImgSetText;
	Image m_Imgpipbar;
	Image m_ImgAboutText;
	
	/**
	 * Gauge positions are offsets inside the panel plus the panel's top-left corner, which is the
	 * center of the REAL_WIDTH1 by REAL_HEIGHT1 area minus half the panel size. The four rows
	 * share one x and step down 70 unscaled units apart, and each Pip/PipFrame pair is equal so
	 * frame and fill line up.
	 */
	int m_PipPosX = (168 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
	int m_PipPosY = (80 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
	int m_PipFramePosX = (168 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
	int m_PipFramePosY = (80 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
	int m_Pip1PosX = (168 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
	int m_Pip1PosY = (150 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
	int m_Pip1FramePosX = (168 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
	int m_Pip1FramePosY = (150 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
	int m_Pip2PosX = (168 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
	int m_Pip2PosY = (220 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
	int m_Pip2FramePosX = (168 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
	int m_Pip2FramePosY = (220 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
	int m_Pip3PosX = (168 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
	int m_Pip3PosY = (290 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
	int m_Pip3FramePosX = (168 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
	int m_Pip3FramePosY = (290 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
	
	/**
	 * Uses the same scaling as the gauges and places the label image to their left.
	 */
	int m_TextPosX = (54 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
	int m_TextPosY = (84 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10) + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
	int m_PipBarWidth = 56 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	/**
	 * Used as the knob's upward offset so the knob sits above its gauge.
	 */
	int m_PipBarHeight = 78 / (3 - GlobalClass.cs) / GlobalClass.cs * 8 / 10;
	
	
	/**
	 * Touch rectangles as x, y, w, h, one row each for effect, music, vibration and speed. Here
	 * they are only divided by (3 - cs), and the constructor finishes with / cs * 8 / 10 and adds
	 * the panel corner. Rows are 70 apart and 60 tall, so they do not overlap.
	 */
	int m_Pos[][] = { 	{ 295 / (3 - GlobalClass.cs), 100 / (3 - GlobalClass.cs), 280 / (3 - GlobalClass.cs), 60 / (3 - GlobalClass.cs) },
						{ 295 / (3 - GlobalClass.cs), 170 / (3 - GlobalClass.cs), 280 / (3 - GlobalClass.cs), 60 / (3 - GlobalClass.cs) },
						{ 295 / (3 - GlobalClass.cs), 240 / (3 - GlobalClass.cs), 280 / (3 - GlobalClass.cs), 60 / (3 - GlobalClass.cs) },
						{ 295 / (3 - GlobalClass.cs), 310 / (3 - GlobalClass.cs), 280 / (3 - GlobalClass.cs), 60 / (3 - GlobalClass.cs) } 
						};
	
	UI_Unit m_RectEffectSound;
	UI_Unit m_RectMusicSound;
	UI_Unit m_RectVibrator;
	UI_Unit m_RectSpeed;
	private WookSoundF g_WookSound;
	private PublicFuncF g_PublicFunc;
	private HU2DF g_HU2D;
	
	/**
	 * Field initialisers run before this body, so m_Pos is already filled. For cs = 1 the effect
	 * row's x is 295 / 2 = 147, then 147 / 1 * 8 / 10 = 117, plus the panel corner.
	 */
	public UI_SetOption() {
		System.out.println("-------------------UI_setOption-------------------------");
		m_RectEffectSound = new UI_Unit();
		m_RectEffectSound.m_x = (m_Pos[0][0] / GlobalClass.cs) * 8 / 10 + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
		m_RectEffectSound.m_y = (m_Pos[0][1] / GlobalClass.cs) * 8 / 10 + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
		m_RectEffectSound.m_w = (m_Pos[0][2] / GlobalClass.cs) * 8 / 10;
		m_RectEffectSound.m_h = (m_Pos[0][3] / GlobalClass.cs) * 8 / 10;
		m_RectMusicSound = new UI_Unit();
		m_RectMusicSound.m_x = (m_Pos[1][0] / GlobalClass.cs) * 8 / 10 + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
		m_RectMusicSound.m_y = (m_Pos[1][1] / GlobalClass.cs) * 8 / 10 + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
		m_RectMusicSound.m_w = (m_Pos[1][2] / GlobalClass.cs) * 8 / 10;
		m_RectMusicSound.m_h = (m_Pos[1][3] / GlobalClass.cs) * 8 / 10;
		m_RectVibrator = new UI_Unit();
		m_RectVibrator.m_x = (m_Pos[2][0] / GlobalClass.cs) * 8 / 10 + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
		m_RectVibrator.m_y = (m_Pos[2][1] / GlobalClass.cs) * 8 / 10 + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
		m_RectVibrator.m_w = (m_Pos[2][2] / GlobalClass.cs) * 8 / 10;
		m_RectVibrator.m_h = (m_Pos[2][3] / GlobalClass.cs) * 8 / 10;
		m_RectSpeed = new UI_Unit();
		m_RectSpeed.m_x = (m_Pos[3][0] / GlobalClass.cs) * 8 / 10 + cGameCanvas.REAL_WIDTH1 / 2 - SETBGWIDTH / 2;
		m_RectSpeed.m_y = (m_Pos[3][1] / GlobalClass.cs) * 8 / 10 + cGameCanvas.REAL_HEIGHT1 / 2 - SETBGHEIGHT / 2;
		m_RectSpeed.m_w = (m_Pos[3][2] / GlobalClass.cs) * 8 / 10;
		m_RectSpeed.m_h = (m_Pos[3][3] / GlobalClass.cs) * 8 / 10;
	}
	
	/**
	 * Shared objects are fetched here rather than in the constructor, so Draw or OnTouchPress
	 * called before Init would dereference a null g_PublicFunc.
	 */
	public void Init() {
		System.out.println("--------------------UI_SetOption_Init-----------------------------");
		m_ImgBg = Image.createImage("imgextra/title/setbg.png");
		m_ImgSetPipe = Image.createImage("imgextra/title/set_pipe.png");
		m_ImgSetPipeFrame = Image.createImage("imgextra/title/set_pipeframe.png");
		m_ImgSetText = Image.createImage("imgextra/title/set_text.png");
		m_Imgpipbar = Image.createImage("imgextra/title/pipbar.png");
		m_ImgAboutText = Image.createImage("imgextra/title/about_text.png");
		
		g_PublicFunc = cGameCanvas.g_MainCanvas.g_PublicFunc;
		g_WookSound = cGameCanvas.g_MainCanvas.g_WookSound;
		g_HU2D = cGameCanvas.g_MainCanvas.g_HU2D;
	}
	
	/**
	 * Each image is nulled after release, so a second Release call skips it.
	 */
	public void Release() {
		System.out.println("--------------------UI_SetOption_Release-----------------------------");
		if( m_ImgBg != null ){
			m_ImgBg.Release();
			m_ImgBg = null;
		}
		if( m_ImgSetPipe != null ){
			m_ImgSetPipe.Release();
			m_ImgSetPipe = null;
		}
		if( m_ImgSetPipeFrame != null ){
			m_ImgSetPipeFrame.Release();
			m_ImgSetPipeFrame = null;
		}
		if( m_ImgSetText != null ){
			m_ImgSetText.Release();
			m_ImgSetText = null;
		}
		if( m_Imgpipbar != null ){
			m_Imgpipbar.Release();
			m_Imgpipbar = null;
		}

	}

	public void Draw(Graphics _g) {
		// In game states other than 1 and 2, the label, frames, fills and knobs are shifted by
		// half the difference between REAL_WIDTH and REAL_WIDTH1 (and likewise for heights),
		// centering the REAL_WIDTH1 layout in the larger area. States 1 and 2 use the unshifted
		// layout.
		if (cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState != 1
				&& cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState != 2)
		{
			if (m_Type == 0 || m_Type == 1) _g.drawImage(m_ImgBg, cGameCanvas.REAL_WIDTH1 / 2, cGameCanvas.REAL_HEIGHT1 / 2, Graphics.HCENTER | Graphics.VCENTER);
			// Type 1 skips the gauges, so only the background is drawn in this branch.
			if (m_Type == 0 || m_Type == 2) 
			{
				_g.drawImage(m_ImgSetText, m_TextPosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_TextPosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2);
				
				_g.drawImage(m_ImgSetPipeFrame, m_PipFramePosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_PipFramePosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2);
				_g.drawImage(m_ImgSetPipeFrame, m_Pip1FramePosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_Pip1FramePosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2);
				_g.drawImage(m_ImgSetPipeFrame, m_Pip2FramePosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_Pip2FramePosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2);
				_g.drawImage(m_ImgSetPipeFrame, m_Pip3FramePosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_Pip3FramePosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2);
				
				// Each fill is drawn by clipping to the filled width and drawing the whole pipe
				// image, so only its left part shows. Volume uses a divisor of 5: with PIPEWIDTH
				// 98 and volume 3, the clip is 98 * 3 / 5 = 58 pixels wide, and volume 0 gives a
				// zero-width clip.
				_g.setClip(m_PipPosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_PipPosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2, PIPEWIDTH*g_PublicFunc.m_sConfig.m_iEffectVolume/5, PIPEHEIGHT);
				_g.drawImage(m_ImgSetPipe, m_PipPosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_PipPosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2);
				
				_g.setClip(m_Pip1PosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_Pip1PosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2, PIPEWIDTH*g_PublicFunc.m_sConfig.m_iMusicVolume/5, PIPEHEIGHT);
				_g.drawImage(m_ImgSetPipe, m_Pip1PosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_Pip1PosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2);
				
				// Vibration is on or off, so its gauge is either full width or not drawn.
				if (g_PublicFunc.m_sConfig.m_iVibrate == 1)
				{
					_g.setClip(m_Pip2PosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_Pip2PosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2, PIPEWIDTH, PIPEHEIGHT);
					_g.drawImage(m_ImgSetPipe, m_Pip2PosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_Pip2PosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2);
				}
				
				// Speed divides by 4, so a speed of 4 fills the gauge and 2 fills 98 * 2 / 4 = 49
				// pixels.
				_g.setClip(m_Pip3PosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_Pip3PosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2, PIPEWIDTH*g_PublicFunc.m_sConfig.m_iSpeed/4, PIPEHEIGHT);
				_g.drawImage(m_ImgSetPipe, m_Pip3PosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, m_Pip3PosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2);
				
				// Resets the clip so the knobs drawn next, and anything drawn after this panel,
				// are not cut to the last gauge.
				_g.setClip(0, 0, cGameCanvas.REAL_WIDTH, cGameCanvas.REAL_HEIGHT);
				
				// Each knob sits at the right end of its fill, raised by m_PipBarHeight. For
				// example, volume 3 puts it 58 pixels in from the gauge start.
				_g.drawImage(m_Imgpipbar, m_PipPosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2+PIPEWIDTH*g_PublicFunc.m_sConfig.m_iEffectVolume/5, m_PipPosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2-m_PipBarHeight);
				_g.drawImage(m_Imgpipbar, m_Pip1PosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2+PIPEWIDTH*g_PublicFunc.m_sConfig.m_iMusicVolume/5, m_Pip1PosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2-m_PipBarHeight);
				// Vibration 0 puts the knob at the gauge start and 1 puts it at the full gauge
				// width.
				_g.drawImage(m_Imgpipbar, m_Pip2PosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2+PIPEWIDTH*g_PublicFunc.m_sConfig.m_iVibrate, m_Pip2PosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2-m_PipBarHeight);
				_g.drawImage(m_Imgpipbar, m_Pip3PosX+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2+PIPEWIDTH*g_PublicFunc.m_sConfig.m_iSpeed/4, m_Pip3PosY+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)/2-m_PipBarHeight);
			}
		}
		else
		{
			if (m_Type == 0 || m_Type == 1) _g.drawImage(m_ImgBg, cGameCanvas.REAL_WIDTH1 / 2, cGameCanvas.REAL_HEIGHT1 / 2, Graphics.HCENTER | Graphics.VCENTER);
			if (m_Type == 0 || m_Type == 2) 
			{
				_g.drawImage(m_ImgSetText, m_TextPosX, m_TextPosY);
				
				_g.drawImage(m_ImgSetPipeFrame, m_PipFramePosX, m_PipFramePosY);
				_g.drawImage(m_ImgSetPipeFrame, m_Pip1FramePosX, m_Pip1FramePosY);
				_g.drawImage(m_ImgSetPipeFrame, m_Pip2FramePosX, m_Pip2FramePosY);
				_g.drawImage(m_ImgSetPipeFrame, m_Pip3FramePosX, m_Pip3FramePosY);
				
				_g.setClip(m_PipPosX, m_PipPosY, PIPEWIDTH*g_PublicFunc.m_sConfig.m_iEffectVolume/5, PIPEHEIGHT);
				_g.drawImage(m_ImgSetPipe, m_PipPosX, m_PipPosY);
				
				_g.setClip(m_Pip1PosX, m_Pip1PosY, PIPEWIDTH*g_PublicFunc.m_sConfig.m_iMusicVolume/5, PIPEHEIGHT);
				_g.drawImage(m_ImgSetPipe, m_Pip1PosX, m_Pip1PosY);
				
				if (g_PublicFunc.m_sConfig.m_iVibrate == 1)
				{
					_g.setClip(m_Pip2PosX, m_Pip2PosY, PIPEWIDTH, PIPEHEIGHT);
					_g.drawImage(m_ImgSetPipe, m_Pip2PosX, m_Pip2PosY);
				}
				
				_g.setClip(m_Pip3PosX, m_Pip3PosY, PIPEWIDTH*g_PublicFunc.m_sConfig.m_iSpeed/4, PIPEHEIGHT);
				_g.drawImage(m_ImgSetPipe, m_Pip3PosX, m_Pip3PosY);
				
				// The clip is reset to the REAL_WIDTH1 by REAL_HEIGHT1 area to match this
				// unshifted layout.
				_g.setClip(0, 0, cGameCanvas.REAL_WIDTH1, cGameCanvas.REAL_HEIGHT1);
				
				_g.drawImage(m_Imgpipbar, m_PipPosX+PIPEWIDTH*g_PublicFunc.m_sConfig.m_iEffectVolume/5, m_PipPosY-m_PipBarHeight);
				_g.drawImage(m_Imgpipbar, m_Pip1PosX+PIPEWIDTH*g_PublicFunc.m_sConfig.m_iMusicVolume/5, m_Pip1PosY-m_PipBarHeight);
				_g.drawImage(m_Imgpipbar, m_Pip2PosX+PIPEWIDTH*g_PublicFunc.m_sConfig.m_iVibrate, m_Pip2PosY-m_PipBarHeight);
				_g.drawImage(m_Imgpipbar, m_Pip3PosX+PIPEWIDTH*g_PublicFunc.m_sConfig.m_iSpeed/4, m_Pip3PosY-m_PipBarHeight);
			}
			else if (m_Type == 1)
				_g.drawImage(m_ImgAboutText, cGameCanvas.REAL_WIDTH1 / 2, cGameCanvas.REAL_HEIGHT1 / 2, Graphics.HCENTER | Graphics.VCENTER);
		}

	}

	/**
	 * Each rectangle is tested on its own, not as else-if, so one call checks all four. The method
	 * returns false whatever was hit, so callers cannot tell from the result whether a setting
	 * changed.
	 */
	public boolean OnTouchPress(int x, int y) {
		if (m_Type == 0 || m_Type == 2)
		{
			if (m_RectEffectSound.OnTouchPress(x, y))
			{
				// MoveCursor's result, with 6 as its limit argument, replaces the effect volume. A
				// non-zero result plays sound 44 as a sample of the new level.
				g_PublicFunc.m_sConfig.m_iEffectVolume = g_PublicFunc.MoveCursor(g_PublicFunc.m_sConfig.m_iEffectVolume, 6, true);
				Log.d("GameStateF", "Set Sound Right");
				if (g_PublicFunc.m_sConfig.m_iEffectVolume != 0)
					g_WookSound.WookSound_Play(44, false, 5);
			}
			if (m_RectMusicSound.OnTouchPress(x, y))
			{
				g_PublicFunc.m_sConfig.m_iMusicVolume = g_PublicFunc.MoveCursor(g_PublicFunc.m_sConfig.m_iMusicVolume, 6, true);
				Log.d("GameStateF", "Set Sound Right");
				// Music at 0 pauses the background music instead of setting its volume to 0. Any
				// other value applies the volume and plays sound 44.
				if (g_PublicFunc.m_sConfig.m_iMusicVolume == 0)
				{
					g_WookSound.WookSound_PauseBG();
				}
				else
				{
					g_WookSound.WookSound_SetBGVolume(g_PublicFunc.m_sConfig.m_iMusicVolume);
					g_WookSound.WookSound_Play(44, false, 5);
				}
			}
			if (m_RectVibrator.OnTouchPress(x, y))
			{
				// Limit 2 here matches the on/off vibration gauge, and switching on gives a short
				// vibration as feedback.
				g_PublicFunc.m_sConfig.m_iVibrate = g_PublicFunc.MoveCursor(g_PublicFunc.m_sConfig.m_iVibrate, 2, true);
				if (g_PublicFunc.m_sConfig.m_iVibrate != 0)
					g_WookSound.WookSound_PlayVib(1);
			}
			if (m_RectSpeed.OnTouchPress(x, y))
			{
				// The new speed is passed to the game state as soon as it changes, not only stored
				// in the config.
				g_PublicFunc.m_sConfig.m_iSpeed = g_PublicFunc.MoveCursor(g_PublicFunc.m_sConfig.m_iSpeed, 5, true);
				cGameCanvas.g_MainCanvas.g_GameState.StateMain_GameSpeedSetting(g_PublicFunc.m_sConfig.m_iSpeed);
			}
		}
		return false;
	}

	/**
	 * Releases and moves are ignored and return false.
	 */
	public boolean OnTouchRelease(int x, int y) {
		return false;
	}

	public boolean OnTouchMove(int x, int y) {
		return false;
	}

}
