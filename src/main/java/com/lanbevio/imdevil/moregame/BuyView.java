/*
 * Draws a full-screen page at a fixed logical size (480×320 on 480-wide displays, 800×480
 * otherwise), and a tap inside it opens a dialog that can open a web page or Wi-Fi settings. The
 * constructor reads BuyActivity's static screen size, so the activity must set it first; it then
 * loads bitmaps from assets and starts a thread that calls postInvalidate about every 50 ms until
 * m_IsQuit is set. On displays wider than 800, onDraw paints into an 800×480 back buffer and
 * stretches it to the screen; otherwise it paints straight onto the view's canvas. draw_ys runs
 * two alternating fade animations through three image pairs using shared frame, alpha and index
 * fields.
 */
package com.lanbevio.imdevil.moregame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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

public class BuyView extends View implements Runnable
{
	/**
	 * Static so the static asset loaders can reach getAssets(); each new BuyView overwrites it.
	 */
	static BuyActivity m_Activity;
	//是否退出
	boolean m_IsQuit;
	//绘图数据
	protected long mMoveDelay    = 50;
	long		   m_LastUpdateTime;
	Paint		   m_paint;
	private		   Canvas m_canvas;
	Canvas    m_LocalCanvas;
	Paint  m_BackBufferpaint;
	Rect   BackBufferSrc;
	Rect   BackBufferDst;
	/**
	 * Logical drawing size; static and rewritten by every constructor.
	 */
	public static  int sw = 800,sh = 480;
	/**
	 * Device pixels per logical pixel, e.g. 1280×720 over 800×480 gives 1.6 and 1.5; onTouchEvent
	 * uses them only when the width exceeds 800.
	 */
	float ratex = 0,ratey = 0;//缩放比
	Bitmap m_BackBuffer  = null;
	
	//用于图片的优化
	public static BitmapFactory.Options m_sBmpOption = new android.graphics.BitmapFactory.Options();
	
	//图片资源
	Bitmap buy_bg = null;
	Bitmap buy_title = null;
	Bitmap[] buy_ys = null;
	Bitmap[] buy_ys1 = null;
	Bitmap buy_botton = null;
	Bitmap buy_text = null;
	/**
	 * State for draw_ys: frame and frame1 count ticks of each fade layer, with -1 meaning idle;
	 * index and index1 pick the image; alpha and alpha1 are the current opacities. frame starts at
	 * 0 and frame1 at -1, so the first layer runs first.
	 */
	int frame = 0,frame1 = -1,index = 0,index1 = 0,alpha = 0,alpha1 = 0;
	Paint  m_paint1;
	public BuyView(Context context) 
	{
		super(context);
		// The context must be a BuyActivity; any other context makes this cast throw.
		m_Activity = (BuyActivity) context;

		//申明画笔
		m_paint = new Paint();
		m_paint1 = new Paint();
		
		// Only displays wider than 800 get a back buffer, and onDraw's scaling step reads these
		// Rects.
		if( BuyActivity.deviceWidth >800 )//SLT解析度大于800
		{ 
			m_BackBuffer = Bitmap.createBitmap( 800,480,Config.ARGB_8888 );
			m_LocalCanvas = new Canvas( m_BackBuffer );
			m_BackBufferpaint = new Paint();
			m_BackBufferpaint.setFilterBitmap( true );
			BackBufferSrc = new Rect();
			BackBufferDst = new Rect();
		}
		
		// Only a display exactly 480 wide uses the small layout; every other width, including
		// those under 800, draws at 800×480.
		if( BuyActivity.deviceWidth == 480 )
		{
			sw = 480;
			sh =320;
		}
		else
		{
			sw = 800;
			sh = 480;
		}

		ratex = BuyActivity.deviceWidth*1.0f/sw;
		ratey = BuyActivity.deviceHeight*1.0f/sh;
		//加载资源
		buy_bg = createImage("buy/buybg.png");	
		// Part of this path, and of buy_text's, comes from a string resource rather than a
		// literal.
		buy_title = createImage(m_Activity.getString(R.string.Image_path1)+"/225.png");	
		// draw_ys wraps each index after 2, so both arrays need three entries.
		buy_ys = new Bitmap[3];
		buy_ys1 = new Bitmap[3];
		buy_ys[0] = createImage("buy/buy_ys_0.png");
		buy_ys[1] = createImage("buy/buy_ys_2.png");
		buy_ys[2] = createImage("buy/buy_ys_4.png");
		
		buy_ys1[0] = createImage("buy/buy_ys_1.png");
		buy_ys1[1] = createImage("buy/buy_ys_3.png");
		buy_ys1[2] = createImage("buy/buy_ys_5.png");
		buy_botton = createImage("buy/buy_botton.png");	
		buy_text = createImage("buy/"+m_Activity.getString(R.string.Image_path1)+"/buy_text.png");	
		frame = 0;
		m_IsQuit = false;
		// The redraw thread starts only after every bitmap is loaded, since its first
		// postInvalidate leads to paint.
		Thread m_Thread = new Thread(this);
		m_Thread.start();
	}
	  
	/**
	 * Recycles each bitmap that is not null but leaves the fields set; callers set m_IsQuit right
	 * after, which makes onDraw skip paint.
	 */
	public void releaseImg()
	{
		if (buy_botton != null) { buy_botton.recycle(); }
		if (buy_text != null) { buy_text.recycle(); }
		if (buy_bg != null) { buy_bg.recycle(); }
		if (buy_title != null) { buy_title.recycle(); }
		if (buy_ys != null) 
		{
			for (int i = 0; i < buy_ys.length; i++) 
			{
				if (buy_ys[i] != null) 
				{
					buy_ys[i].recycle(); // 释放对象
				}
			}
			
		}
		if (buy_ys1 != null) 
		{
			for (int i = 0; i < buy_ys1.length; i++) 
			{
				if (buy_ys1[i] != null) 
				{
					buy_ys1[i].recycle(); // 释放对象
				}
			}
			
		}
	}

	//触屏处理
	public boolean onTouchEvent(MotionEvent event) 
	{
		float x = event.getX();
		float y = event.getY();
		int zx ,zy;
		// Scaled displays report touches in device pixels, so they are divided back to logical
		// ones, e.g. x = 640 on a 1280-wide screen gives zx = 400.
		if( BuyActivity.deviceWidth >800 )//SLT解析度不同
	   	{
			zx = (int)(x/ratex);
		    zy = (int)(y/ratey);
		}
		else
		{
			zx = (int)x;
			zy = (int)y;
		}
		// The bounds are strict, so a touch at exactly 0, sw or sh opens nothing.
		if( zx >0&&zx <sw&&zy >0&&zy <sh )
		{
			openDialog();
		} 
		
		return super.onTouchEvent(event);
	}

	//弹出对话框
	public void openDialog() 
	{

		// Confirm checks connectivity: with a network it opens the page through an ACTION_VIEW
		// intent; without one it shows a second dialog whose confirm opens Wi-Fi settings. Both
		// cancel buttons only dismiss.
		new AlertDialog.Builder(m_Activity)
		.setTitle("")
		.setMessage(m_Activity.getString(R.string.str_146))
		.setPositiveButton(m_Activity.getString(R.string.str_147), 
				new DialogInterface.OnClickListener()
		{

			public void onClick(DialogInterface dialog, int which) 
			{
				if(checkNetworkInfo())
				{
					Uri myBlogUri = Uri.parse("https://market.android.com/details?id=com.lanbevio.imdevil_jp&feature=search_result");
					Intent i = new Intent(Intent.ACTION_VIEW, myBlogUri);
					m_Activity.startActivityForResult(i,1);
				}
				else
				{
					new AlertDialog.Builder(m_Activity)
					.setTitle("")
					.setMessage(m_Activity.getString(R.string.str_150))
					.setPositiveButton(m_Activity.getString(R.string.str_147), new DialogInterface.OnClickListener()
					{
	
						public void onClick(DialogInterface dialog, int which) 
						{
							m_Activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
						}
						
					}).setNegativeButton(m_Activity.getString(R.string.str_148), null).show();
				}
				
			}
			
		}).setNegativeButton(m_Activity.getString(R.string.str_148), null).show();
	}

	
	//弹出对话框
	public void openDialog1() 
	{

		// Both buttons free the bitmaps, stop the redraw loop and finish the activity; confirm
		// also starts MainActivity first.
		new AlertDialog.Builder(m_Activity)
		.setTitle("")
		.setMessage(m_Activity.getString(R.string.str_135))
		.setPositiveButton(m_Activity.getString(R.string.str_147), 
				new DialogInterface.OnClickListener()
		{

			public void onClick(DialogInterface dialog, int which) 
			{
	            Intent intent = new Intent();
				intent.setClass(m_Activity, MainActivity.class);
		        m_Activity.startActivity(intent);
		        
				releaseImg();
				m_IsQuit = true;
				m_Activity.finish();				
			}
			
		}).setNegativeButton(m_Activity.getString(R.string.str_148), 
				new DialogInterface.OnClickListener()
		{

					public void onClick(DialogInterface dialog, int which)
					{
						releaseImg();
						m_IsQuit = true;
						m_Activity.finish();				
					}
					
		}).show();
	}

	// 绘图
	protected void onDraw(Canvas canvas) 
	{ 	
		// Chooses where paint draws: the 800×480 buffer when scaling, recreated here if it is
		// missing, otherwise the real canvas.
		if( BuyActivity.deviceWidth >800 )//SLT解析度不同,那么就绘制到BackBuffer上来
		{
			if( m_BackBuffer == null )
			{
				m_BackBuffer = Bitmap.createBitmap( 800,480,Config.ARGB_8888 );
				m_LocalCanvas = new Canvas( m_BackBuffer );
			}
			m_canvas = m_LocalCanvas;
		}
		else
		{
			m_canvas = canvas;
		}
			
		// After quit the bitmaps may already be recycled, so painting stops, while a scaled
		// display still receives the buffer copy.
		if (!m_IsQuit) 
		{
			paint(m_canvas);	
		}
		
		if( BuyActivity.deviceWidth >800 )//SLT解析度不同
		{
			BackBufferSrc.left = 0;
			BackBufferSrc.top = 0;
			BackBufferSrc.right = 800;
			BackBufferSrc.bottom = 480;
			
			BackBufferDst.left = 0;
			BackBufferDst.top = 0;
			BackBufferDst.right = BuyActivity.deviceWidth;
			BackBufferDst.bottom = BuyActivity.deviceHeight;
			
			// Stretches the buffer to the full screen with filtering, then clears it to
			// transparent so the next frame starts empty.
			canvas.drawBitmap( m_BackBuffer, BackBufferSrc, BackBufferDst, m_BackBufferpaint );
			
			m_BackBuffer.eraseColor(0);
		}
		
	}
	public void paint(Canvas canvas)
	{
		// Everything is drawn in logical coordinates: a red fill, the background, the title near
		// the bottom, the button at top right, then the fading images.
		m_paint.setColor(0xffff0000);
		canvas.drawRect(0, 0, getWidth(), getHeight(), m_paint);
		canvas.drawBitmap(buy_bg, 0, 0, null);
		canvas.drawBitmap(buy_title, 0, sh-buy_title.getHeight()+10, null);
		canvas.drawBitmap(buy_botton, sw-buy_botton.getWidth(), 10, null);
		m_paint.setColor(0xffffffff);
		// A white box 5 px larger on each side than the image box used in draw_ys (10 px from the
		// right, 15 px from the bottom), sized from buy_ys[0].
		canvas.drawRect(sw-buy_ys[0].getWidth()-10-5, sh-buy_ys[0].getHeight()-15-5, sw-5, sh-10, m_paint);
		draw_ys(canvas);
		
		// The text sits at the same x in both layouts but higher on the 800×480 one: 155 px up
		// from the image box's reference point instead of 120.
		if( BuyActivity.deviceWidth ==480 )
		{
			canvas.drawBitmap(buy_text, sw-buy_ys[0].getWidth()-60, sh-buy_ys[0].getHeight()-120, null);
		}
		else
		{
			canvas.drawBitmap(buy_text, sw-buy_ys[0].getWidth()-60, sh-buy_ys[0].getHeight()-155, null);
		}
		
	}
	/**
	 * Each call is one tick of about 50 ms. A counter rises before drawing; alpha goes up 32 per
	 * tick while it is under 8, holds, then drops 32 per tick from 32 to 39, clamped to 0–255. At
	 * 32 the layer starts the other one, and at 40 it goes idle and moves to its next image, so
	 * the two layers overlap for eight ticks and a new image appears about every 1.6 s.
	 */
	public void draw_ys(Canvas canvas)
	{
		if( frame != -1 ) frame++;
		if( frame1 != -1 ) frame1++;
		if( frame != -1 )
		{
			m_paint.setAlpha(alpha);
			canvas.drawBitmap(buy_ys[index], sw-buy_ys[index].getWidth()-10, sh-buy_ys[index].getHeight()-15, m_paint);
		}
		if( frame1 != -1 )
		{
			m_paint1.setAlpha(alpha1);
			canvas.drawBitmap(buy_ys1[index1], sw-buy_ys1[index1].getWidth()-10, sh-buy_ys1[index1].getHeight()-15, m_paint1);
		}
		
		if( frame != -1 )
		{
			if(frame<40)
			{
				if(frame<8)
				{
					alpha+=32;
					if(alpha>255)alpha = 255;
				}
				else if(frame>31) 
				{
					alpha-=32;
					if(alpha<0)alpha = 0;
					if(frame == 32) frame1 = 0;
				}
			} 
			else
			{
				frame = -1;
				index++;
				if(index>2)index= 0;
			}
		}
		
		if( frame1 != -1 )
		{
			if(frame1<40)
			{
				if(frame1<8)
				{
					alpha1+=32;
					if(alpha1>255)alpha1 = 255;
				}
				else if(frame1>31) 
				{
					alpha1-=32;
					if(alpha1<0)alpha1 = 0;
					if(frame1 == 32) frame = 0;
				}
			} 
			else
			{
				frame1 = -1;
				index1++;
				if(index1>2)index1= 0;
			}
		}
	}
	//重载线程run函数
	public void run() 
	{		
		 // 数据初始化
		 m_LastUpdateTime = System.currentTimeMillis();
		
		 // Sleeps off what is left of mMoveDelay since the last redraw, so passes are at least 50
		 // ms apart; postInvalidate is used because this is not the UI thread. Any exception,
		 // interruption included, is swallowed and the loop continues.
		 while (!m_IsQuit) 
		 {
			try 
			{
				//获取当前时刻的毫秒数,并算出时间间隔
				long deltatime = System.currentTimeMillis()-m_LastUpdateTime;
					
				if (deltatime<mMoveDelay)				
	            {
					//调用Thread的sleep函数
					Thread.sleep(mMoveDelay-deltatime);				
	            }
					//调用View的postInvalidate函数,从而实现画面的更新.						
				postInvalidate();					
				//重新记录此刻的时间,以便计算时间差.
				m_LastUpdateTime = System.currentTimeMillis();
			} 
			catch (Exception e) 
			{
			}
		 }
	}
	/**
	 * Sizes the array from available() and fills it with one read; any exception is logged with
	 * the file name and yields null.
	 */
	public final static byte[] loadBinary(String strFileName) 
	{
		byte[] byResult = null;
		try 
		{
			InputStream is = m_Activity.getAssets().open(strFileName);		
			if (is != null) 
			{
				byResult = new byte[is.available()];

				is.read(byResult);
				
				is.close();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			Log.d("loadBinary", "strFileName = " + strFileName);
			byResult = null;
		}
		return byResult;
	}
	public static Bitmap loadImage( String strFileName )
	{
		Bitmap bitmap = null;//主要用来装载图片资源
		byte[] byData = loadBinary( strFileName );
		// An asset that cannot be read gives a null bitmap, not an exception.
		if(byData == null)
		{
			return null;
		}
			
		// Marks decoded bitmaps as purgeable, so older Android versions may drop their pixel
		// memory and decode again when they are drawn.
		m_sBmpOption.inPurgeable = true; 
		try
		{  
		    bitmap = BitmapFactory.decodeByteArray( byData, 0, byData.length, m_sBmpOption); 
		}
		catch( Exception e )
		{
			e.printStackTrace( );
		}
		
	    return bitmap;
	}	
	/**
	 * Picks the asset folder by width, e.g. "buy/buybg.png" on a 720-wide screen loads
	 * res/800/buy/buybg.png, and on a 480-wide one res/480/buy/buybg.png.
	 */
	public static Bitmap createImage(String str) 
	{
		Bitmap _image = null;
		
		if(BuyActivity.deviceWidth==480)//480×800 
		{
			_image = loadImage("res/480/"+str);
		}
		else
		{
			_image = loadImage("res/800/"+str);
		}
		return _image; 

	}
	//检查网络状态
    private boolean checkNetworkInfo() 
	{

		// Ends up true when either mobile data or Wi-Fi is connected or connecting, so a mobile
		// connection alone also counts.
		boolean isWifi = false;
		
		ConnectivityManager conMan = (ConnectivityManager) m_Activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		//mobile 3G Data Network
		NetworkInfo mobileInfo = conMan.getNetworkInfo(0);
		// Types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types; a device without mobile
		// data gets null here and counts as not connected.
		State mobile = mobileInfo != null ? mobileInfo.getState() : null;
		
		//wifi
		State wifi = conMan.getNetworkInfo(1).getState();
		
		if(mobile == State.CONNECTED || mobile == State.CONNECTING) 
		{
			System.out.println( "---------------------------3G--------------------------------" );

			isWifi = true;
		}
		else if(wifi == State.CONNECTED || wifi == State.CONNECTING) 
		{
			System.out.println( "---------------------------Wifi--------------------------------" );

			isWifi = true;
			
		}
		return isWifi;
	}
}
