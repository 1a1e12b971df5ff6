package com.alvelin;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's ad view (a banner, or a full-screen ad for ad type 6). There is no ad
 * server here, so it serves no ad: once it is on screen it reports a request and then a failed
 * receive to its listener, and stays empty.
 */
public class AlveLinLayout extends View
{
	private AlveLinListener listener;

	public AlveLinLayout(Context context, String mogoId, boolean expressMode)
	{
		super(context);
	}

	public AlveLinLayout(Context context, String mogoId, int adType)
	{
		super(context);
	}

	public void setAlveLinListener(AlveLinListener listener)
	{
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (listener != null)
		{
			listener.onRequestAd();
			listener.onFailedReceiveAd();
		}
	}
}
