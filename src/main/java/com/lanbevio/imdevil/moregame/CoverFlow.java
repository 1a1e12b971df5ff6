/*
 * Adds nothing to Gallery: the one constructor hands the context straight on, so scrolling, the
 * adapter and clicks are all Gallery's own.
 */
package com.lanbevio.imdevil.moregame;

import android.content.Context;
import android.widget.Gallery;

/**
 * The horizontally scrolling strip of game covers on the more-games screen. MoreGameActivity uses
 * it only through Gallery's own members (adapter, animation duration, item click listeners).
 */
public class CoverFlow extends Gallery
{
	public CoverFlow(Context context)
	{
		super(context);
	}
}
