/*
 * Shows a full-screen Android view that paints a background plus two alternating, cross-fading
 * image sequences, and on touch offers to open a store page in the browser or, with no network,
 * the Wi-Fi settings. A background thread calls postInvalidate about every 50 ms; each resulting
 * onDraw advances the animation by one step. Bitmaps come from assets under res/480/ or res/800/,
 * chosen by device width. Devices wider than 800 px draw into an 800x480 back buffer that is
 * scaled to the screen, and touches are mapped back into that space.
 */
package com.lanbevio.imdevil.moregame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lanbevio.imdevil_cn_A.MainActivity;
import com.lanbevio.imdevil_cn_A.R;

import java.io.InputStream;

public class BuyView1 extends View implements Runnable{
	/**
	 * Static and set by the constructor, so the static asset loaders only work once a view has
	 * been constructed.
	 */
	static BuyActivity1 m_Activity;
	public static BitmapFactory.Options m_sBmpOption = new BitmapFactory.Options();
	/**
	 * Target frame interval in milliseconds for the redraw loop in run.
	 */
	protected long 	mMoveDelay = 50;
	long m_LastUpdateTime;
	
	private Canvas m_canvas;
	/**
	 * Logical drawing size: 480x320 on 480-wide devices, else 800x480. Being static, the last
	 * constructed view sets it.
	 */
	public static int sw = 800;
	public static int sh = 480;
	/**
	 * Device-to-logical scale, e.g. a 1280x720 device gives ratex 1280/800 = 1.6 and ratey 720/480
	 * = 1.5.
	 */
	float ratex = 0.0f;
	float ratey = 0.0f;
	
	Bitmap m_BackBuffer = null;
	Bitmap buy_bg = null;
	
	Bitmap buy_ys[] = null;
	Bitmap buy_ys1[] = null;
	/**
	 * Per-sequence frame counters, with -1 meaning the sequence is idle; frame starts at 0 and
	 * frame1 at -1, so buy_ys plays first.
	 */
	int frame = 0;
	int frame1 = -1;
	int index = 0;
	int index1 = 0;
	
	
	int alpha = 0;
	int alpha1 = 0;
	
	Paint m_paint;
	Paint m_paint1;
	Canvas m_LocalCanvas;
	Paint m_BackBufferpaint;
	Rect BackBufferSrc;
	Rect BackBufferDst;
	
	boolean m_IsQuit;
	
	public BuyView1(Context context)
	{
		super(context);
		m_Activity = (BuyActivity1)context;
		m_paint=new Paint();
		m_paint1=new Paint();
		// The back buffer and its rects exist only on devices wider than 800, the only case where
		// onDraw and onTouchEvent use them.
		if (BuyActivity1.deviceWidth > 800)
		{
			m_BackBuffer=Bitmap.createBitmap(800, 480,Bitmap.Config.ARGB_8888);
			m_LocalCanvas=new Canvas(m_BackBuffer);	
			m_BackBufferpaint=new Paint();
			m_BackBufferpaint.setFilterBitmap(true);
			BackBufferSrc=new Rect();
			BackBufferDst=new Rect();
		}
		if(BuyActivity1.deviceWidth == 480)
		{
			sw = 480;
			sh = 320;
		}
		else
		{
			sw = 800;
			sh = 480;
		}
		ratex = BuyActivity1.deviceWidth*1.0f/sw;
		ratey = BuyActivity1.deviceHeight*1.0f/sh;
		buy_bg = createImage("buy1/buybg.png");
		
		buy_ys = new Bitmap[3];
		buy_ys1 = new Bitmap[3];
		buy_ys[0] = createImage("buy1/buy_ys_0.png");
		buy_ys[1] = createImage("buy1/buy_ys_2.png");
		buy_ys[2] = createImage("buy1/buy_ys_4.png");
		buy_ys1[0] = createImage("buy1/buy_ys_1.png");
		buy_ys1[1] = createImage("buy1/buy_ys_3.png");
		buy_ys1[2] = createImage("buy1/buy_ys_2.png");
		
		frame = 0;
		
		m_IsQuit = false;
		Thread m_Thread = new Thread(this);
		m_Thread.start();
	}
	public void releaseImg()
	{
		if(buy_bg!=null)
			buy_bg.recycle();
		if(buy_ys != null)
		{
			for(int i = 0; i<buy_ys.length; i++)
			{
				if(buy_ys[i] != null)
				buy_ys[i].recycle();
			}
		}
		if(buy_ys1 != null)
		{
			for(int i = 0; i<buy_ys1.length; i++)
			{
				if(buy_ys1[i] != null)
				buy_ys1[i].recycle();
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		float x = event.getX();
		float y = event.getY();
		int zx,zy;
		if(BuyActivity1.deviceWidth > 800)
		{
			// Maps the touch into logical space, e.g. x = 640 with ratex 1.6 gives zx = 400.
			zx = (int)(x/ratex);
			zy = (int)(y/ratey);
		}
		else
		{
			zx = (int)x;
			zy = (int)y;
		}
		// Strict comparisons make touches exactly on row or column 0 or at sw/sh do nothing.
		if(zx > 0 && zx < sw 
			&& zy > 0 && zy < sh)
		{
			openDialog();
		}
		return super.onTouchEvent(event);
	}
	
	public void openDialog()
	{
		new AlertDialog.Builder(m_Activity)
        .setTitle("")
		.setMessage(m_Activity.getString(R.string.str_146))
		.setPositiveButton(m_Activity.getString(R.string.str_147), new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which) {
				// With mobile or Wi-Fi connected or connecting, opens the store page; otherwise a
				// second dialog offers the Wi-Fi settings.
				if(checkNetworkInfo())
				{
					Uri myBlogUri = Uri.parse("https://market.android.com/details?id=com.lanbevio.OutZone&feature=search_result"); 
					Intent i = new Intent("android.intent.action.VIEW", myBlogUri); 
					m_Activity.startActivityForResult(i, 1);
				}
				else
				{
					new AlertDialog.Builder(m_Activity)
			        .setTitle("")
					.setMessage(m_Activity.getString(R.string.str_150))
					.setPositiveButton(m_Activity.getString(R.string.str_147), new DialogInterface.OnClickListener(){

						public void onClick(DialogInterface dialog, int which) {
							m_Activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
						}}
					).setNegativeButton(m_Activity.getString(R.string.str_148), null)
					.show();
				}
			}}
		).setNegativeButton(m_Activity.getString(R.string.str_148), null)
		.show();
	}
	
	/**
	 * Both buttons free the bitmaps, set m_IsQuit to end run's loop and finish the activity; the
	 * positive one starts MainActivity first.
	 */
	public void openDialog1()
	{
		new AlertDialog.Builder(m_Activity)
        .setTitle("")
		.setMessage(m_Activity.getString(R.string.str_135))
		.setPositiveButton(m_Activity.getString(R.string.str_147), new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(m_Activity, MainActivity.class);
		    	m_Activity.startActivity(intent);
		    	releaseImg();
		    	m_IsQuit = true;
		    	m_Activity.finish();
			}}
		).setNegativeButton(m_Activity.getString(R.string.str_148), new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which) {
				releaseImg();
				m_IsQuit = true;
		    	m_Activity.finish();
			}}
		)
		.show();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		if(BuyActivity1.deviceWidth>800)
		{
			// Rebuilds the buffer if missing, so wide devices always have a target before paint
			// runs.
			if(m_BackBuffer==null)
			{
				m_BackBuffer=Bitmap.createBitmap(800, 480,Bitmap.Config.ARGB_8888);
				m_LocalCanvas=new Canvas(m_BackBuffer);
			}
			this.m_canvas=m_LocalCanvas;
			
		}
		else
		{
			this.m_canvas=canvas;
		}
		if(!m_IsQuit)
			paint(m_canvas);
		if(BuyActivity1.deviceWidth > 800)
		{
			BackBufferSrc.left=0;
			BackBufferSrc.top=0;
			BackBufferSrc.right=800;
			BackBufferSrc.bottom=480;
			BackBufferDst.left=0;
			BackBufferDst.top=0;
			BackBufferDst.right=BuyActivity1.deviceWidth;
			BackBufferDst.bottom=BuyActivity1.deviceHeight;
			// Scales the 800x480 buffer to the full screen with bitmap filtering, then clears it
			// to transparent for the next frame.
			canvas.drawBitmap(m_BackBuffer, BackBufferSrc, BackBufferDst, m_BackBufferpaint);
			m_BackBuffer.eraseColor(Color.TRANSPARENT);
			
		}
	}

	public void paint(Canvas canvas) 
	{
		 
		m_paint.setColor(Color.RED);
		// Fills the whole view red before the background bitmap is drawn at the origin.
		canvas.drawRect(0, 0, getWidth(), getHeight(), m_paint);
		canvas.drawBitmap(buy_bg, 0, 0, null);
		draw_ys(canvas);
	}
	
	// Cross-fades the two image sequences: each fades in, holds, then fades out while starting the other
	public void draw_ys(Canvas canvas)
	{
		// Counters advance before drawing, so a sequence started at 0 draws first at frame 1 with
		// its current alpha and only then updates it.
		if(frame != -1)
			frame++;
		if(frame1 != -1)
			frame1++;
		if(frame != -1)
		{
			m_paint.setAlpha(alpha);
			if(BuyActivity1.deviceWidth==480)
				canvas.drawBitmap(buy_ys[index], 240, 43, m_paint);
			else
				canvas.drawBitmap(buy_ys[index], 373, 37, m_paint);
		}
		if(frame1 != -1)
		{
			m_paint1.setAlpha(alpha1);
			if(BuyActivity1.deviceWidth==480)
				canvas.drawBitmap(buy_ys1[index1], 240, 43, m_paint1);
			else
				canvas.drawBitmap(buy_ys1[index1], 373, 37, m_paint1);
		}
		if(frame != -1)
		{
			// Trace: frames 1-7 add 32 each, reaching 224; frames 8-31 hold; frames 32-39 subtract
			// 32 each and clamp to 0; frame 40 goes idle.
			if(frame < 40)
			{
				if(frame < 8)
				{
					alpha+= 32;
					if(alpha > 255)
						alpha = 255;
				}
				else if(frame > 31)
				{
					alpha-= 32;
					if(alpha < 0)
						alpha = 0;
					if(frame == 32)
					{
						// Starting the other sequence as this one begins fading gives an 8-frame
						// overlap in which both images draw.
						frame1 = 0;
					}
				}
			}
			else
			{
				frame = -1;
				// Each completed cycle moves to the next image, wrapping 0, 1, 2, 0.
				index++;
				if(index > 2)
				{
					index = 0;
				}
			}
		}
		if(frame1 != -1)
		{
			if(frame1 < 40)
			{
				if(frame1 < 8)
				{
					alpha1+= 32;
					if(alpha1 > 255)
						alpha1 = 255;
				}
				else if(frame1 > 31)
				{
					alpha1-= 32;
					if(alpha1 < 0)
						alpha1 = 0;
					if(frame1 == 32)
					{
						// Mirrors the hand-off above, restarting the first sequence so the two
						// keep alternating.
						frame = 0;
					}
				}
			}
			else
			{
				frame1 = -1;
				index1++;
				if(index1 > 2)
				{
					index1 = 0;
				}
			}
		}
	}
	
	public void run() 
	{
		// Sleeps only the remainder of mMoveDelay since the last invalidate; postInvalidate is
		// used because this is not the UI thread.
		m_LastUpdateTime=System.currentTimeMillis();
		while (!m_IsQuit)
		{
			try
			{
				long deltatime=System.currentTimeMillis()-m_LastUpdateTime;
				if (deltatime<mMoveDelay)
				{
					Thread.sleep(mMoveDelay-deltatime);
				}
				postInvalidate();
				m_LastUpdateTime=System.currentTimeMillis();
			}
			catch(Exception e){

			}
		}
	}
	
	public static final byte[] loadBinary(String strFileName)
	{
		byte[] byResult = null;
		try 
		{
			InputStream is = null;
			is = m_Activity.getAssets().open(strFileName);
			if( is != null )
			{
				// Sizes the array from available() and fills it with a single read call.
				byResult = new byte[ is.available()];
				is.read( byResult );
				is.close();
			}
		}
		catch( Exception e)
		{
			// On any failure it logs the name and returns null, which loadImage passes on as a
			// null bitmap.
			e.printStackTrace();
			Log.d("loadBinary","strFileName = "+strFileName);
			byResult = null;
			return null;
		}
		return byResult;
	}
	
	public static Bitmap loadImage( String strFileName ) 
	{		
		byte[] byData = loadBinary( strFileName );
		if( byData == null )
		{
			return null;
		}
		
		Bitmap bitmap = null;
		// Sets inPurgeable on the one static options object shared by every decode.
		m_sBmpOption.inPurgeable = true;
		try
		{
			bitmap = BitmapFactory.decodeByteArray( byData, 0, byData.length, m_sBmpOption);
		}
		catch( Exception e )
		{
			e.printStackTrace();
			return null;
		}
		return bitmap;
	}
	
	/**
	 * Prefixes the asset path with the folder matching the device width, e.g. "buy1/buybg.png"
	 * becomes "res/800/buy1/buybg.png" on any non-480 device.
	 */
	public static Bitmap createImage(String str){
		Bitmap _image = null;
		if(BuyActivity1.deviceWidth == 480)
			_image = loadImage("res/480/"+str);
		else
			_image = loadImage("res/800/"+str);
		return _image;
	}
	
	private boolean checkNetworkInfo() {
		boolean result = false;  
        ConnectivityManager conMan = (ConnectivityManager) m_Activity.getSystemService(Context.CONNECTIVITY_SERVICE);  
  
          
        NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A missing NetworkInfo leaves the state null, which matches neither check below.
        State mobile = mobileInfo != null ? mobileInfo.getState() : null;  
        State wifi = wifiInfo != null ? wifiInfo.getState() : null;  
        
        // Mobile is checked before Wi-Fi, and CONNECTING counts as available for both.
        if(mobile == State.CONNECTED || mobile == State.CONNECTING)  
        {  
        	 result = true;  
        	 System.out.println("---------------------------3G--------------------------------");
        }  
        else if(wifi == State.CONNECTED || wifi == State.CONNECTING)  
        {  
        	 result = true; 
        	System.out.println("---------------------------Wifi--------------------------------");
        }
		return result; 
	}
}
