/*
 * Paces frames on a worker thread. run measures the time since the last post, sleeps for the rest
 * of mMoveDelay and posts a redraw. onDraw forwards each redraw to the subclass's paint. onDestroy
 * raises the quit flag the loop checks, then calls the Release hook that subclasses may override.
 */
package com.lanbevio.imdevil_cn_A;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

/**
 * Base of the game view: its loop thread asks for a redraw every mMoveDelay ms, and each redraw
 * runs paint on the UI thread, where the touches arrive too.
 */
public abstract class MagicView extends View implements Runnable
{
	/** The one paint the drawing calls use for colour, alpha and text */
	protected Paint m_paintColor;
	/** Frame period in ms */
	protected long mMoveDelay = 60;
	long m_LastUpdateTime;
	/**
	 * Volatile so the loop thread sees the flag that onDestroy sets from another thread.
	 */
	volatile boolean m_IsQuit;

	public MagicView(Context context)
	{
		super(context);
		m_paintColor = new Paint();
		m_paintColor.setAntiAlias(true);
		// drawString puts the baseline 12 logical units below y, so the text is 12 units high
		m_paintColor.setTextSize(12 * GlobalClass.cs);
		m_paintColor.setColor(0xffffffff);
	}

	protected abstract void paint(Canvas canvas);

	@Override
	protected void onDraw(Canvas canvas)
	{
		paint(canvas);
	}

	public void run()
	{
		m_LastUpdateTime = System.currentTimeMillis();
		while(!m_IsQuit)
		{
			try
			{
				long deltatime = System.currentTimeMillis() - m_LastUpdateTime;
				// A frame that took longer than the period is followed at once
				if(deltatime < mMoveDelay)
				{
					Thread.sleep(mMoveDelay - deltatime);
				}
				postInvalidate();
				// Taken after the post, so the next wait counts from this redraw request.
				m_LastUpdateTime = System.currentTimeMillis();
			}
			catch(InterruptedException e)
			{
			}
		}
	}

	/** Ends the loop thread */
	public void onDestroy()
	{
		m_IsQuit = true;
		Release();
	}

	public void Release()
	{
	}

	public static void logout(String str)
	{
		Log.d("MagicView", str);
	}
}
