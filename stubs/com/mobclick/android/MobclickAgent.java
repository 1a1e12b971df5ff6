package com.mobclick.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics agent the game reports taps to (onEvent). Events are kept in memory
 * in this process and sent nowhere.
 */
public class MobclickAgent
{
	private static final List<String> events = new ArrayList<String>();

	public static synchronized void onEvent(Context context, String event)
	{
		events.add(event);
	}

	/** The events reported so far, oldest first. */
	public static synchronized List<String> getEvents()
	{
		return new ArrayList<String>(events);
	}
}
