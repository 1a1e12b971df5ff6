/*
 * Keeps a growing list of ARGB bitmaps, each made by GenerateMap and addressed by its list index.
 * drawRegion scales logical coordinates by GlobalClass.cs and points the one shared Canvas at the
 * chosen buffer. It then applies any flip around the destination centre and blits. Indexes stay
 * valid only until Release, which recycles every buffer and empties the list.
 */
package com.lanbevio.imdevil_cn_A;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Off-screen bitmaps that MapRect composes from map tiles once per map load, so a block of tiles
 * is drawn with one blit. Sizes and positions are logical units; the bitmaps are in pixels.
 */
public class DynamicBackGround
{
	ArrayList<Bitmap> m_Buffers = new ArrayList<Bitmap>();
	/**
	 * One canvas serves every buffer; drawRegion attaches it and detaches it on each call, so it
	 * holds no buffer between calls.
	 */
	Canvas m_Canvas = new Canvas();
	/**
	 * Reused rectangles, so drawing a tile allocates nothing.
	 */
	Rect m_Src = new Rect();
	Rect m_Dst = new Rect();

	public DynamicBackGround()
	{
	}

	/** Makes a transparent w x h buffer and returns its index for drawRegion and GetBufferImg */
	public int GenerateMap(int w, int h)
	{
		int cs = GlobalClass.cs;
		m_Buffers.add(Bitmap.createBitmap(w * cs, h * cs, Bitmap.Config.ARGB_8888));
		return m_Buffers.size() - 1;
	}

	/**
	 * Copies the w x h cell at sx,sy of img to dx,dy of buffer index. flip 1 mirrors it
	 * vertically, 2 horizontally and 3 both, as Graphics.drawRegion does. The tiles keep their own
	 * transparency, so isTrans needs nothing more.
	 */
	public void drawRegion(int index, Image img, int dx, int dy, int w, int h, int flip, int sx,
			int sy, boolean isTrans)
	{
		Bitmap buffer = GetBufferImg(index);
		if(buffer == null || img == null || img.m_img == null)
			return;
		int cs = GlobalClass.cs;
		// With cs 2, a 16x16 cell at 32,0 becomes the pixel rectangle 64,0 to 96,32.
		m_Src.set(sx * cs, sy * cs, (sx + w) * cs, (sy + h) * cs);
		m_Dst.set(dx * cs, dy * cs, (dx + w) * cs, (dy + h) * cs);
		m_Canvas.setBitmap(buffer);
		m_Canvas.save();
		// Scaling about the destination centre mirrors the tile in place, so it still lands on
		// m_Dst; save and restore keep the flip from reaching the next call.
		if(flip == 1)
			m_Canvas.scale(1, -1, m_Dst.centerX(), m_Dst.centerY());
		else if(flip == 2)
			m_Canvas.scale(-1, 1, m_Dst.centerX(), m_Dst.centerY());
		else if(flip == 3)
			m_Canvas.scale(-1, -1, m_Dst.centerX(), m_Dst.centerY());
		m_Canvas.drawBitmap(img.m_img, m_Src, m_Dst, null);
		m_Canvas.restore();
		m_Canvas.setBitmap(null);
	}

	/** The buffer, or null for an index that was never made */
	public Bitmap GetBufferImg(int index)
	{
		if(index < 0 || index >= m_Buffers.size())
			return null;
		return m_Buffers.get(index);
	}

	/** Frees every buffer; the indexes start again from 0 */
	public void Release()
	{
		for(int i = 0; i < m_Buffers.size(); i++)
		{
			m_Buffers.get(i).recycle();
		}
		m_Buffers.clear();
	}
}
