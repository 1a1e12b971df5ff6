/*
 * Shows a full-screen, self-animating promotion view whose tap opens a purchase dialog. The
 * constructor loads a background and two triples of overlay bitmaps, then starts a thread whose
 * run loop posts an invalidate about every mMoveDelay milliseconds. Each onDraw calls paint, which
 * calls draw_ys to advance two alternating fade timelines. Screens wider than 800 pixels are drawn
 * into an 800x480 buffer and then scaled to the device. The static asset loaders use the static
 * m_Activity, so the constructor must set it before any image is created.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lanbevio.imdevil_cn_A.MainActivity;
import com.lanbevio.imdevil_cn_A.R;

import java.io.InputStream;

public class BuyView2 extends View implements Runnable{
	/**
	 * Static so that the static loadBinary can open assets; it is overwritten by each new view.
	 */
	static BuyActivity2 m_Activity;
    //序列帧间隔时间
    protected long mMoveDelay = 50L;
    long m_LastUpdateTime;										//最近更新时间
    /**
     * Shared by every loadImage call; loadImage sets it purgeable on each use.
     */
    public static BitmapFactory.Options m_sBmpOption = new BitmapFactory.Options();//图片选项
    private Canvas m_canvas;
    public static int sw=800;									//画布宽度
    public static int sh=480;									//画布高度
    /**
     * Scale from logical canvas to device pixels, for example a 1280x720 device over 800x480 gives
     * 1.6 and 1.5.
     */
    float ratex=0.0f;
    float ratey=0.0f;
    Bitmap m_BackBuffer=null;		//缓冲Bitmap
    Bitmap buy_bg=null;
    Bitmap[]buy_ys=null;
    Bitmap[]buy_ys1=null;
    int frame=0;
    /**
     * -1 means that timeline is idle; the second set starts idle and is started by the first at
     * its tick 32.
     */
    int frame1=-1;
    int index=0;
    int index1=0;
    int alpha=0;
    int alpha1=0;
    
    Paint m_paint;
    Paint m_paint1;
    
    Canvas m_LocalCanvas;
	Paint m_BackBufferpaint;										//缓冲Bitmap画笔
	Rect BackBufferSrc;					//缓冲源
	Rect BackBufferDst;					//缓冲目标

	
	/**
	 * Ends the run loop and makes onDraw skip paint once set.
	 */
	boolean m_IsQuit;
	public BuyView2(Context context)
	{
		super(context);
		// Must come before createImage below, since the loaders read the static activity.
		m_Activity = (BuyActivity2)context;
		m_paint = new Paint();
		m_paint1 = new Paint();
		if( BuyActivity2.deviceWidth > 800 )
		{
			// 创建缓冲Bitmap, 800*480
			m_BackBuffer=Bitmap.createBitmap(800,480, Bitmap.Config.ARGB_8888);
			m_LocalCanvas=new Canvas(m_BackBuffer);
			// 创建缓冲Bitmap画笔
			m_BackBufferpaint=new Paint();
			m_BackBufferpaint.setFilterBitmap(true);	
			// 创建缓冲Bitmap对应源，和目标
			BackBufferSrc = new Rect();
			BackBufferDst = new Rect();
		}
		// Only a width of exactly 480 selects the 480x320 canvas; every other width, including
		// ones above 800, uses 800x480.
		if(BuyActivity2.deviceWidth == 480)
		{
			sw = 480;
			sh = 320;
		}
		else
		{
			sw = 800;
			sh = 480;
		}
		
		ratex = BuyActivity2.deviceWidth*1.0f/sw;
		ratey = BuyActivity2.deviceHeight*1.0f/sh;
		
		buy_bg = createImage("buy2/buybg.png");
		
		buy_ys = new Bitmap[3];
		buy_ys1 = new Bitmap[3];
		
		buy_ys[0] = createImage("buy2/buy_ys_0.png");
		buy_ys[1] = createImage("buy2/buy_ys_2.png");
		buy_ys[2] = createImage("buy2/buy_ys_4.png");
		
		buy_ys1[0] = createImage("buy2/buy_ys_1.png");
		buy_ys1[1] = createImage("buy2/buy_ys_3.png");
		buy_ys1[2] = createImage("buy2/buy_ys_5.png");
		
		
		frame = 0;
		// 运行线程
		m_IsQuit = false;
		Thread m_Thread=new Thread(this);
		m_Thread.start(); 
	}
	
	/**
	 * Recycles every loaded bitmap that is not null; the array slots and references are left in
	 * place.
	 */
	public void releaseImg()
	{
		if( buy_bg != null )
		{
			buy_bg.recycle();
		}
		if( buy_ys != null )
		{
			for(int i=0; i<buy_ys.length; i++ )
			{
				if( buy_ys[i] != null )
				{
					buy_ys[i].recycle();
				}
			}
		}
		if( buy_ys1 != null )
		{
			for(int i=0; i<buy_ys1.length; i++ )
			{
				if( buy_ys1[i] != null )
				{
					buy_ys1[i].recycle();
				}
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent me)
	{
		float x = me.getX();
		float y = me.getY();
		int zx;
		int zy;
		if( BuyActivity2.deviceWidth > 800 )
		{
			// Maps device touches back to the 800x480 canvas, for example x=640 with ratex 1.6
			// gives zx=400.
			zx = (int)(x/ratex);
			zy = (int)(y/ratey);
		}
		else
		{
			zx = (int)x;
			zy = (int)y;
		}
		// Bounds are strict, so a touch on row or column 0 opens nothing; any action type that
		// lands inside calls openDialog.
		if( zx>0&&zx<sw && zy>0&&zy<sh)
		{
			openDialog();
		}
		return super.onTouchEvent(me);
	}
	
	public void openDialog()
	{
		new AlertDialog.Builder(m_Activity).setTitle("").setMessage(m_Activity.getString(R.string.str_146)).setPositiveButton(
				m_Activity.getString(R.string.str_147),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int i) 
					{
						// With a connection the store page opens with request code 1; without one
						// a second dialog offers Wi-Fi settings.
						if( checkNetworkInfo() )
						{
							Uri myBlogUri = Uri.parse("https://market.android.com/details?id=com.Lanbevio.Perfume&feature=search_result");
							Intent it = new Intent(Intent.ACTION_VIEW, myBlogUri);
							m_Activity.startActivityForResult(it, 1);
						}
						else
						{
							new AlertDialog.Builder(m_Activity).setTitle("").setMessage(m_Activity.getString(R.string.str_150)).setPositiveButton(
									m_Activity.getString(R.string.str_147),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int i) {
											m_Activity.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)); 
										}
									}).setNegativeButton(m_Activity.getString(R.string.str_148), null).show();
						}
					}
				}).setNegativeButton(m_Activity.getString(R.string.str_148), null).show();
	}
	
	public void openDialog1()
	{
		new AlertDialog.Builder(m_Activity).setTitle("").setMessage(m_Activity.getString(R.string.str_135)).setPositiveButton(
				m_Activity.getString(R.string.str_147),
				new DialogInterface.OnClickListener() {
					// Both buttons release images, set m_IsQuit and finish; only this one also
					// returns to MainActivity first.
					public void onClick(DialogInterface dialog, int i) {

						Intent intent = new Intent(m_Activity, MainActivity.class);
						m_Activity.startActivity(intent);
						releaseImg();
						m_IsQuit = true;
						m_Activity.finish();
					}
				}).setNegativeButton(m_Activity.getString(R.string.str_148), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						releaseImg();
						m_IsQuit = true;
						m_Activity.finish();
					}
				}).show();
	}
	
	@Override
    protected void onDraw(Canvas canvas) 
    {
		if( BuyActivity2.deviceWidth>800 )
		{
			//大屏先画到800*480缓冲再缩放
			if(m_BackBuffer == null)
			{
				m_BackBuffer = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
				m_LocalCanvas = new Canvas(m_BackBuffer);
			}
			// The buffer was created in the constructor for this width, so the null check only
			// covers a buffer lost afterwards.
			m_canvas = m_LocalCanvas;
		}
		else
		{
			//直接画到屏幕
			m_canvas = canvas;
		}
		
		if( !m_IsQuit )
		{
			paint(m_canvas);
		}
		if( BuyActivity2.deviceWidth>800 )
		{
			BackBufferSrc.left=0;
			BackBufferSrc.top=0;
			BackBufferSrc.right=800;
			BackBufferSrc.bottom=480;
			BackBufferDst.left=0;
			BackBufferDst.top=0;
			BackBufferDst.right=BuyActivity2.deviceWidth;
			BackBufferDst.bottom=BuyActivity2.deviceHeight;
			// Scales the full 800x480 buffer to the device size with the filtering paint, then
			// clears it to transparent for the next frame.
			canvas.drawBitmap(m_BackBuffer,BackBufferSrc,BackBufferDst,m_BackBufferpaint);		
			m_BackBuffer.eraseColor(0);																//清除画布
		}
	 }
	
	public void paint(Canvas canvas)
	{
		//画背景
        m_paint.setColor(Color.RED);
        canvas.drawRect(0,0,getWidth(),getHeight(),m_paint);
        
        //画图
        canvas.drawBitmap(buy_bg, 0, 0, null);
        
        //画渐隐渐现的图片
        draw_ys(canvas);
	}
	
	// 两组图片交替淡入淡出，一组淡出时启动另一组
	public void draw_ys(Canvas canvas)
	{
		// Counters advance before drawing, so a restarted timeline is drawn first at tick 1 with
		// the alpha left by its last fade-out.
		if( frame != -1 )
		{
			frame++;
		}
		if( frame1 != -1 )
		{
			frame1++;
		}
			
		if( frame != -1 )
		{
			m_paint.setAlpha(alpha);
			if(BuyActivity2.deviceWidth == 480)
			{
				// Anchored to the bottom-right corner with a 23 by 18 margin on the 480 canvas and
				// 30 by 25 otherwise.
				canvas.drawBitmap(buy_ys[index], sw-buy_ys[index].getWidth()-23, sh-buy_ys[index].getHeight()-18, m_paint);
			}
			else
			{
				canvas.drawBitmap(buy_ys[index], sw-buy_ys[index].getWidth()-30, sh-buy_ys[index].getHeight()-25, m_paint);
			}
		}
		if( frame1 != -1 )
		{
			m_paint1.setAlpha(alpha1);
			if(BuyActivity2.deviceWidth == 480)
			{
				canvas.drawBitmap(buy_ys1[index1], sw-buy_ys1[index1].getWidth()-23, sh-buy_ys1[index1].getHeight()-18, m_paint1);
			}
			else
			{
				canvas.drawBitmap(buy_ys1[index1], sw-buy_ys1[index1].getWidth()-30, sh-buy_ys1[index1].getHeight()-25, m_paint1);
			}
		}
		
		if(frame != -1)
		{
			if( frame<40 )
			{
				if( frame<8 )
				{
					alpha += 32;
					if(alpha>255)
					{
						alpha = 255;
					}
				}
				else if( frame>31 )
				{
					alpha -= 32;
					if(alpha<0)
					{
						alpha = 0;
					}
					if( frame==32 )
					{
						frame1=0;
					}
				}
			}
			else
			{
				frame = -1;
				index++;
				if( index>2 )
				{
					index=0;
				}
			}
		}
		
		if(frame1 != -1)
		{
			if( frame1<40 )
			{
				if( frame1<8 )
				{
					alpha1 += 32;
					if(alpha1>255)
					{
						alpha1 = 255;
					}
				}
				else if( frame1>31 )
				{
					alpha1 -= 32;
					if(alpha1<0)
					{
						alpha1 = 0;
					}
					if( frame1==32 )
					{
						frame=0;
					}
				}
			}
			else
			{
				frame1 = -1;
				index1++;
				if( index1>2 )
				{
					index1=0;
				}
			}
		}
	}
	
	
	@Override
	public void run() 
	{
		m_LastUpdateTime = System.currentTimeMillis();
		// Sleeps only the rest of the interval, so slow iterations are not delayed further;
		// postInvalidate is used because this is not the UI thread, and any exception is swallowed
		// and the loop goes on.
		while(!m_IsQuit)  
		{
			try 
    		{
				long deltatime = System.currentTimeMillis() - m_LastUpdateTime;
				if(deltatime < mMoveDelay)
    			{
    				Thread.sleep(mMoveDelay - deltatime);
    			}
    			this.postInvalidate();
    			m_LastUpdateTime = System.currentTimeMillis();
    		} 
    		catch (Exception e) { }
		}
	}
	
	//读取assets文件
	public static final byte[] loadBinary(String strFileName)
	{
	    byte[] byResult = null;
	    try
	    {
	        // Sizes the array from available() and fills it with one read call; any failure is
	        // logged and gives null.
	        InputStream  input	= m_Activity.getAssets().open(strFileName);
	        if ( input != null ) {
	            byResult = new byte[input.available()];
	            input.read(byResult);
	            input.close();
	        }
	    }
	    catch (Exception e) { 
	        e.printStackTrace();
	        Log.d("loadBinary", "strFileName = " + strFileName);
	        byResult = null;
	    }
	    
	    return byResult;
	}
	
	public static Bitmap loadImage(String strFileName) 
	{
		byte[] byData  = loadBinary(strFileName);
		Bitmap bitmap = null;
		if (byData != null) 
		{
		    // Returns null if the asset could not be read or decoding throws.
		    m_sBmpOption.inPurgeable = true;
		    bitmap = null;
		    try 
		    {
		    	bitmap = BitmapFactory.decodeByteArray(byData, 0, byData.length, m_sBmpOption);
		    } 
		    catch (Exception e) 
		    {
		    	e.printStackTrace();
		    }
	    }
		return bitmap;
	}
	
	public static Bitmap createImage(String fileName) 
	{
		Bitmap image;
		// Picks the asset folder by width, using the same 480 test that sets the canvas size.
		if (BuyActivity2.deviceWidth == 480) 
		{
			image = loadImage("res/480/" + fileName);
		}
		else
		{
			image = loadImage("res/800/" + fileName);
		}
	return image;
	} 
	
	private boolean checkNetworkInfo() 
	{
		ConnectivityManager conMan = (ConnectivityManager) m_Activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = conMan.getNetworkInfo(0); // 手机网络
		NetworkInfo wifiInfo = conMan.getNetworkInfo(1); // wifi
		// A missing network type counts as UNKNOWN, so only a CONNECTED or CONNECTING state on
		// either type returns true.
		State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
		State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;
		if (mobile == State.CONNECTED || mobile == State.CONNECTING) 
		{
			System.out.println("---------------------------3G--------------------------------");
			return true;
		}
		else if (wifi == State.CONNECTED || wifi == State.CONNECTING) 
		{
			System.out.println("---------------------------Wifi--------------------------------");
			return true;
			} 
			else 
			{
				return false;
			}
	}
}
