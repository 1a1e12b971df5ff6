/*
 * Sets up the window and measures the display into landscape width and height, from which it picks
 * GlobalClass.cs. It loads the ad-removal flag and only then builds the Graphics view, because
 * Graphics and the game read those statics while being built. Afterwards it forwards pause,
 * resume, destroy, BACK and MENU to the view. It also offers the rest of the game the preference
 * store, vibration, memory info and the offer-wall balance.
 */
package com.lanbevio.imdevil_cn_A;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.waps.AppConnect;

/**
 * The game's activity: a full-screen landscape window holding the Graphics view, with the
 * lifecycle, BACK and MENU handed on to it.
 */
public class MainActivity extends Activity implements AppConnect.PointsNotifier
{
	/**
	 * The larger display side in pixels; Image's folder choice and GlobalClass.cs both depend on
	 * whether it is exactly 480.
	 */
	public static int deviceWidth;
	public static int deviceHeight;
	/** A finger is on the screen */
	public static boolean isKeyDown;
	/** Ads removed with offer-wall points; kept in fileService under "isDisAd" */
	public static boolean m_IsRemoveAd;
	/** Set by the points-to-EXP dialog, taken by UI_Param's next draw */
	public static boolean isAddExp;
	/** Set by the points-to-stones dialog, taken by UI_Pet's next draw */
	public static boolean isAddStone;
	/** Offer-wall points balance */
	public int total_jifen;
	public FileService fileService;
	public ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();

	Graphics graphics;
	SharedPreferences m_Preferences;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, which is why that call comes
		// last.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The game is landscape only; the metrics can still be portrait before the turn
		deviceWidth = Math.max(dm.widthPixels, dm.heightPixels);
		deviceHeight = Math.min(dm.widthPixels, dm.heightPixels);
		// Set before Graphics is built: the game's static initialisers read it
		GlobalClass.cs = (deviceWidth == 480) ? 1 : 2;

		m_Preferences = getSharedPreferences("option", Context.MODE_PRIVATE);
		fileService = new FileService(this);
		// Only the stored text "true" removes ads; a missing file reads as null and leaves them
		// on.
		m_IsRemoveAd = "true".equals(fileService.readFilePegasus("isDisAd"));

		graphics = new Graphics(this);
		graphics.setKeepScreenOn(true);
		setContentView(graphics);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		graphics.Pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		graphics.Resume();
	}

	@Override
	protected void onDestroy()
	{
		// The view is told first, so its loop is asked to stop before the activity's own teardown
		// runs.
		graphics.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			graphics.OnBack();
			// Returning true keeps the system from finishing the activity on BACK, leaving the
			// choice to the game.
			return true;
		}
		else if(keyCode == KeyEvent.KEYCODE_MENU)
		{
			graphics.m_MainGame.onMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void SaveValue(String key, int value)
	{
		// commit writes synchronously, so the value is stored when the call returns.
		m_Preferences.edit().putInt(key, value).commit();
	}

	public void SaveValue(String key, boolean value)
	{
		m_Preferences.edit().putBoolean(key, value).commit();
	}

	public int LoadIntValue(String key, int defvalue)
	{
		return m_Preferences.getInt(key, defvalue);
	}

	public boolean LoadBooleanValue(String key, boolean defvalue)
	{
		return m_Preferences.getBoolean(key, defvalue);
	}

	public void SetVibrator(long time)
	{
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(time);
	}

	/** The offer wall's answer to getPoints and spendPoints: the current balance */
	public void onPoints(int total)
	{
		total_jifen = total;
	}

	public void getMemoryInfo()
	{
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		am.getMemoryInfo(outInfo);
	}
}
