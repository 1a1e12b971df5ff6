/*
 * Implements a rectangular touch target centred on (m_x, m_y) with size m_w by m_h. It draws an
 * image at that point and tests touch points against the same bounds. When
 * cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState is 1 or 2, the stored bounds are used as they
 * are. In any other state they are shifted by half the difference between REAL_WIDTH and
 * REAL_WIDTH1, and between REAL_HEIGHT and REAL_HEIGHT1. Press sets m_Active and records the
 * point, move sets m_Active when inside, and release clears it when outside, so callers feed
 * press, move and release in order and then read m_Active.
 */
package com.lanbevio.imdevil.UI;

import com.lanbevio.imdevil.game.cGameCanvas;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;

public class UI_Unit {
	public TouchHelper m_TouchHelper;
	public int m_x;
	public int m_y;
	public int m_w;
	public int m_h;
	public float m_ParamF0;
	public float m_ParamF1;
	public int m_Data;
	public boolean m_DrawSelf;
	public boolean m_Active;//表示是否接收过操作事件,子类需要实现
	
	public int m_PressPosX;//习惯于记录上一次操作的位置,子类需要实现 
	public int m_PressPosY;//习惯于记录上一次操作的位置,子类需要实现
	
	
	
	
	//===virtual===
	public void DrawSelf(Graphics _g)
	{
		// Fills the stored bounds, with left edge m_x - m_w/2 and top edge m_y - m_h/2, in
		// semi-transparent red (alpha 0x77). It then resets the colour to opaque white so later
		// drawing is not tinted.
		if (m_DrawSelf == true)
		{
			_g.setColor(0x77FF0000);
			_g.fillRect((m_x - m_w / 2), (m_y - m_h / 2), m_w, m_h);
			_g.setColor(0xffffffff);
		}
	}
	
	public void Draw(Image imgnormal, Graphics _g)
	{
		// In states other than 1 or 2 the image is centred with an offset. For example, with
		// REAL_WIDTH 480 and REAL_WIDTH1 400, x moves right by (480-400)/2 = 40.
		if( cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1
				||cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2)
			_g.drawImage(imgnormal, m_x, m_y, (Graphics.HCENTER|Graphics.VCENTER));
		else
			_g.drawImage(imgnormal, m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1) / 2, m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2, (Graphics.HCENTER|Graphics.VCENTER));

		DrawSelf(_g);
	}
	public void Draw(Image imgnormal, Graphics _g, int OffsetX, int OffsetY)
	{
		_g.drawImage(imgnormal, m_x+OffsetX, m_y+OffsetY, (Graphics.HCENTER|Graphics.VCENTER));

		DrawSelf(_g);
	}
	public void Draw(Image imgnormal, Graphics _g,
			int w,
			int h,
			int SrcX,
			int SrcY,
			int OffsetX,
			int OffsetY,
			int Effect)
	{
		// Always applies the centring offset, whatever the state. It subtracts w/2 and h/2 because
		// the region is placed by its top-left corner, while m_x and m_y mark the centre.
		_g.drawSimpleRegion(m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1) / 2+OffsetX-w/2, m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2+OffsetY-h/2, w,h, imgnormal,SrcX , SrcY, 0,Effect);

		DrawSelf(_g);
	}
	public boolean OnTouchPress(int x, int y)
	{
		if(cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1
				|| cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2)
		{
			// The comparisons are strict, so an edge point misses. With m_x 100 and m_w 41, m_w/2
			// is 20 by integer division, so x hits only from 81 to 119.
			if ((x > m_x - m_w / 2) && (x < m_x + m_w / 2) && (y > m_y - m_h / 2) && (y < m_y + m_h / 2))
			{
				m_PressPosX = x;
				m_PressPosY = y;
				m_Active = true;
				return true;
			}
			return false;
		}
		if ((x > m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1) / 2 - m_w / 2) && (x < m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1) / 2 + m_w / 2) && (y > m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2 - m_h / 2) && (y < m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2 + m_h / 2))
		{
			m_PressPosX = x;
			m_PressPosY = y;
			m_Active = true;
			return true;
		}
		return false;
	}
	/**
	 * A release inside returns true and leaves m_Active as the press or move left it. Only a
	 * release outside clears m_Active.
	 */
	public boolean OnTouchRelease(int x, int y)
	{
		if( cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1
				|| cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2)
		{
			if ((x > m_x - m_w / 2) && (x < m_x + m_w / 2) && (y > m_y - m_h / 2) && (y < m_y + m_h / 2))
			{
				return true;
			}
			m_Active = false;
			return false;
		}
		if ((x > m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1) / 2 - m_w / 2) && (x < m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1) / 2 + m_w / 2) && (y > m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2 - m_h / 2) && (y < m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2 + m_h / 2))
		{
			return true;
		}
		m_Active = false;
		return  false;
	}
	/**
	 * Move can set m_Active but never clears it; only OnTouchRelease does.
	 */
	public void OnTouchMove(int x, int y)
	{
		if(cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1
				|| cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2)
		{
			if ((x > m_x - m_w / 2) && (x < m_x + m_w / 2) && (y > m_y - m_h / 2) && (y < m_y + m_h / 2))
			{
				m_Active = true;
			}
			return;
		}
		if ((x > m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1) / 2 - m_w / 2) && (x < m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1) / 2 + m_w / 2) && (y > m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2 - m_h / 2) && (y < m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2 + m_h / 2))
		{
			m_Active = true;
		}
	}




	/**
	 * Uses the same state-dependent test as the touch handlers but changes no fields.
	 */
	public boolean OnInSide(int x, int y){
		if(cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1
				|| cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2){
			return (x > m_x - m_w / 2) && (x < m_x + m_w / 2) && (y > m_y - m_h / 2) && (y < m_y + m_h / 2);
		}
		return (x > m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1) / 2 - m_w / 2) && (x < m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1) / 2 + m_w / 2) && (y > m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2 - m_h / 2) && (y < m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1) / 2 + m_h / 2);
	}

	/**
	 * Always tests the stored, unshifted bounds, whatever the game state.
	 */
	public boolean OnInSide1(int x, int y){
		return (x > m_x-m_w/2) && (x < m_x +m_w/2) && (y > m_y-m_h/2) && (y < m_y +m_h/2);
	}

	public UI_Unit(){
		// m_Data starts at -1 until a caller assigns a value.
		m_Data = -1;
	}
	
}
