/*
 * Wraps one asset bitmap and reports its size both in pixels and in logical units. createImage
 * picks the asset folder by screen width and gives null rather than an Image when loading fails.
 * Release recycles the bitmap and leaves the object reporting zero size.
 */
package com.lanbevio.imdevil_cn_A;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * A bitmap loaded from the assets, measured in logical units (pixels divided by GlobalClass.cs).
 */
public class Image
{
	public Bitmap m_img;

	static Graphics m_Graphics;

	/**
	 * Loads "res/480/" + name on a 480-wide screen and "res/800/" + name on every other, as
	 * ImageCacherF does. It runs before SetGraphic (PlayerController.init is called while Graphics
	 * is being built), so it only uses Graphics' statics. Returns null if the asset cannot be read.
	 */
	public static Image createImage(String name)
	{
		Bitmap bm;
		if(MainActivity.deviceWidth == 480)
			bm = Graphics.loadImage("res/480/" + name);
		else
			bm = Graphics.loadImage("res/800/" + name);
		if(bm == null)
		{
			Log.d("Image", "createImage failed " + name);
			return null;
		}
		Image img = new Image();
		img.m_img = bm;
		return img;
	}

	public static void SetGraphic(Graphics g)
	{
		m_Graphics = g;
	}

	public int getWidth()
	{
		// Integer division: a 101-pixel-wide bitmap at cs 2 is 50 units wide.
		return getTrueWidth() / GlobalClass.cs;
	}

	public int getHeight()
	{
		return getTrueHeight() / GlobalClass.cs;
	}

	/** Width in pixels, 0 once released */
	public int getTrueWidth()
	{
		if(m_img == null)
			return 0;
		return m_img.getWidth();
	}

	public int getTrueHeight()
	{
		if(m_img == null)
			return 0;
		return m_img.getHeight();
	}

	public void Release()
	{
		// The null check makes a second Release do nothing.
		if(m_img != null)
		{
			m_img.recycle();
			m_img = null;
		}
	}
}
