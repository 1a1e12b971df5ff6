/*
 * Shows a BuyView2 full screen: records the display width and height in static fields, creates the
 * view, keeps the screen on and handles the back key.
 */
package com.lanbevio.imdevil.moregame;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public class BuyActivity2 extends Activity 
{
	private BuyView2 mBuyView;
	public static int deviceWidth;
	public static int deviceHeight;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		/** 全屏,无程序标题*/
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Title removal has to be requested before setContentView, so it comes before the view is
		// created and attached.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm); 
		deviceWidth = dm.widthPixels; 
		deviceHeight = dm.heightPixels; 

		System.out.println("deviceWidth======="+deviceWidth+"deviceHeight ====" + deviceHeight);

		mBuyView = new BuyView2(this);
		mBuyView.setKeepScreenOn(true);
		setContentView(mBuyView);
	}
	
	/**	添加按键响应接口 */ 
	public boolean onKeyDown(int keyCode, KeyEvent event)   
	{    
		boolean res = true;
	  	if (keyCode == KeyEvent.KEYCODE_BACK)     
	  	{
	  		mBuyView.releaseImg();
	  		// Calls releaseImg and sets m_IsQuit on the view before finish; returns true so back
	  		// is consumed.
	  		mBuyView.m_IsQuit = true;
	  		finish();	  		
	  		 
	    }
	  	else 
	  	{
	     	res = super.onKeyDown(keyCode, event);
	    }
	    return res;   
	}
}
