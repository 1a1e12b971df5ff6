/*
 * Vertical slider whose position m_Percent stays between -1 and 0 and is moved by touch drags that
 * start inside a set rectangle; presses land nowhere until SetTouchArea sets that rectangle.
 */
package com.lanbevio.imdevil.UI;

import com.lanbevio.imdevil_cn_A.Graphics;

public class UI_Slider {
	public int		m_Length;
	public float		m_Percent;
	public int		m_x, m_y;
	int 		m_BarHeight;
	// 触摸区域
	int			m_TouchX;
	int			m_TouchY;
	int			m_TouchW;
	int			m_TouchH;
	
	int 		m_LastTouchX;
	int 		m_LastTouchY;
	
	boolean 	m_Active;

	public UI_Slider(int x, int y, int length){
		m_x = x;
		m_y = y;
		m_Length = length; 
		m_Percent = 0;
		m_BarHeight = 40;
		m_Active = false;
	}
	
	public void SetTouchArea(int x, int y, int w, int h){
		m_TouchX = x;
		m_TouchY = y;
		m_TouchW = w;
		m_TouchH = h;
	}
	
	public void Draw(Graphics _g){
		
		_g.setColor(0x55555555);
		_g.fillRect(m_x, m_y, 20, m_Length);

		_g.setColor(0x55FFFFFF);
		// A negative m_Percent moves the bar from m_y by up to m_Length minus the bar height.
		_g.fillRect(m_x, (int) (m_y - (m_Length - m_BarHeight) * m_Percent), 20, m_BarHeight);
	}
	public void Update(int type, float value) {
	}
	
	/**
	 * 触摸函数
	 * @param x
	 * @param y
	 * @param Type 1 按下, 2 抬起, 3 和 4 移动
	 * @return 滑块是否处理了此次触摸
	 */
	public boolean OnTouch(int x, int y, int Type){
		boolean flag = false;
		int i = (int) ( m_Length * m_Percent);
		// The delta uses the last Y seen, and m_LastTouchY is updated for every type, so a press
		// also records the start point.
		int deltay = y - this.m_LastTouchY;
		m_LastTouchY = y;
		
		switch(Type){
		case 1:
			// Bounds are exclusive on every edge.
			if(		x > m_TouchX
				&&	x < m_TouchX + m_TouchW
				&&  y > m_TouchY
				&&  y < m_TouchY + m_TouchH)
			{
				m_Active = true;
				flag = true;
			}
			break;
		case 2:
			m_Active = false;
			break;
		case 3:
		case 4:
			if(m_Active){
				flag = true;
				// Dragging up 60 pixels with a length of 600 lowers m_Percent by 0.1, and the
				// result is then clamped to [-1, 0].
				m_Percent += (float)deltay / m_Length;
				if(m_Percent > 0)
					m_Percent = 0;
				if(m_Percent < -1.0f)
					m_Percent = -1.0f;
			}
			break;
		}
		return flag;
	}
	
	public void ReSet() {
		m_Percent = 0.0f;
	}

}
