/*
 * Runs a game on an Android view and gives it a drawing, input, asset and storage API in fixed
 * logical coordinates. The constructor builds paints and color filters, may allocate an offscreen
 * buffer, creates a cGameCanvas as m_MainGame and starts a thread on this view. Each unpaused
 * paint call does one-time setup, picks the target canvas, sets the logical size and screen
 * ratios, runs the game's Update and Render, draws the exit popup, then scales the offscreen
 * buffer onto the screen. The draw helpers multiply logical values by cs and draw on m_canvas,
 * sharing the inherited m_paintColor and the m_x_offset/m_y_offset scratch fields; m_canvas is
 * assigned only in paint, so they are meant for use inside Render. Touches are scaled by the
 * screen ratios and cs before they reach the game's pointer handlers, or the exit popup while it
 * is shown.
 */
package com.lanbevio.imdevil_cn_A;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;
import android.view.MotionEvent;

import com.lanbevio.database.DataBaseDao;
import com.lanbevio.imdevil.game.cGameCanvas;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Graphics extends MagicView
{

	/**
	 * Logical screen size chosen in every paint: 400 by 240 when the device is 480 pixels wide,
	 * otherwise 800 by 480.
	 */
	public static int m_lcdwid;
	public static int m_lcdhei;

	/**
	 * Center of the logical screen, half of m_lcdwid and m_lcdhei.
	 */
	public static int m_cx;
	public static int m_cy;

	/**
	 * Set by the constructor; static helpers such as loadBinary, readFile and Quit go through it,
	 * so a Graphics must be built before they are called.
	 */
	public static MainActivity m_activity;
	/**
	 * Shared decode options for loadImage and createImage; the constructor sets RGB_565 as the
	 * preferred config and loadImage marks them purgeable.
	 */
	public static BitmapFactory.Options m_sBmpOption = new BitmapFactory.Options();

	/**
	 * Logical position of the last press; TouchProcess sets it on down, compares moves against it
	 * and resets it to zero on up.
	 */
	public static int oldx = 0;
	public static int oldy = 0;
	boolean m_GamePause = false;
	/**
	 * Scale factor copied once from GlobalClass when the view is built; logical coordinates are
	 * multiplied by it before drawing and touch positions are divided by it.
	 */
	int cs = GlobalClass.cs;
	/**
	 * Scratch objects reused by the draw helpers so no allocation happens per draw; each call
	 * overwrites them.
	 */
	Matrix m_matrix = new Matrix();
	Rect rect_src = new Rect();
	Rect rect_dst = new Rect();
	Matrix localM = new Matrix();
	/**
	 * Reused RectF for fillRoundRect and drawRoundRect.
	 */
	RectF Rect = new RectF();

	/**
	 * False until the first unpaused paint runs start(); set true right after, so start runs once.
	 */
	boolean _Initalize;
	DataBaseDao m_DataBaseDao;
	private Canvas m_canvas;

	// Exit confirmation popup
	Bitmap m_CancelImg;
	Bitmap m_OkImg;
	Bitmap m_PopupBaseImg;
	/**
	 * While true, touches go to PressExitUI instead of the game and DrawExitUI draws the popup
	 * each frame; m_ActiveOK and m_ActiveCancel record which button is held.
	 */
	boolean m_ShowExitUI;
	boolean m_ActiveOK;
	boolean m_ActiveCancel;
	
	
	Paint m_AnimPaint;
	/**
	 * Paint used by drawRegion1, which puts the grayscale filter cf on it and leaves it there.
	 */
	public	Paint m_AnimPaint_h;
	Paint m_OverLayPaint;
	/**
	 * SCREEN blend mode put on m_paintColor for Effect 1 and the overlay helpers, and cleared
	 * after each of those draws.
	 */
	PorterDuffXfermode m_xfermode;
	
	/**
	 * cm has saturation zero, so cf turns images grayscale (Effect 2); cm1 and cf1 are refilled on
	 * each call of the tinting drawImage and applied through m_AnimPaint_c.
	 */
	ColorMatrix cm;
	ColorMatrixColorFilter cf;
	Paint m_AnimPaint_c;
	ColorMatrix cm1;
	ColorMatrixColorFilter cf1;
	
	/**
	 * Offscreen target of m_lcdwid by m_lcdhei pixels, used only on devices wider than 800 or
	 * exactly 480 wide and only in game states 1 and 2; paint copies it to the screen stretched to
	 * the device size.
	 */
	Bitmap m_BackBuffer;
	Canvas m_LocalCanvas;
	Paint m_BackBufferpaint;
	Rect BackBufferSrc;
	Rect BackBufferDst;
	/**
	 * Top-left result of _set_JavaType and _set_GnexType, read right after by the calling draw
	 * method.
	 */
	int m_x_offset;
	int m_y_offset;
	/**
	 * Which pointer moves follow during multi-touch: 0 for the first, 256 for the second, matching
	 * the masked pointer bits.
	 */
	int lastActionId;
	
	public MainGame m_MainGame;
	/**
	 * Device pixels per logical unit on each axis, recomputed every paint; onTouchEvent divides
	 * raw touches by them in states 1 and 2. Example: a 1280 by 720 device with an 800 by 480
	 * logical size gives 1.6 and 1.5.
	 */
	public static float ratex;
	public static float ratey;
	
	/**
	 * Builds the paints and filters, allocates the offscreen buffer on matching widths, creates
	 * the game, and only then starts the thread on this view, so m_MainGame exists before the
	 * thread runs.
	 */
	public Graphics(Context owner)
	{
		super(owner);
		m_activity = (MainActivity) owner;

		m_sBmpOption.inPreferredConfig = Bitmap.Config.RGB_565;

		_Initalize = false;

		m_DataBaseDao = new DataBaseDao(m_activity);
		
		m_AnimPaint = new Paint();
		m_AnimPaint.setDither(true);
		m_AnimPaint.setAntiAlias(true);
		m_AnimPaint.setFilterBitmap(true);
		m_AnimPaint_h = new Paint();
		m_OverLayPaint = new Paint();
		m_xfermode=new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
		
		
		cm=new ColorMatrix();
		cm.setSaturation(0);
		cf=new ColorMatrixColorFilter(cm);
		m_AnimPaint_c = new Paint(); 
		
		cm1=new ColorMatrix();
		cf1=new ColorMatrixColorFilter(cm1);
		
		// The buffer size equals the logical size paint picks for the same width: 800 by 480 above
		// 800 pixels, 400 by 240 at 480. Other widths get no buffer, back-buffer paint or rects,
		// and paint never reaches them there.
		if(MainActivity.deviceWidth>800)
		{
			m_BackBuffer=Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
			m_LocalCanvas=new Canvas(m_BackBuffer);
			m_BackBufferpaint=new Paint();
			m_BackBufferpaint.setFilterBitmap(true);
			BackBufferSrc=new Rect();
			BackBufferDst=new Rect();
		}
		else if(MainActivity.deviceWidth==480)
		{
			m_BackBuffer=Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);
			m_LocalCanvas=new Canvas(m_BackBuffer);
			m_BackBufferpaint=new Paint();
			m_BackBufferpaint.setFilterBitmap(true);
			BackBufferSrc=new Rect();
			BackBufferDst=new Rect();
		}
		
		m_MainGame = new cGameCanvas(this);
		
		Thread m_Thread = new Thread(this);
		m_Thread.start();

	}

	/**
	 * Does nothing while paused. The steps run in a fixed order: choose the canvas, set the
	 * logical size and ratios, update and render, draw the popup, then copy the buffer to the
	 * screen, so all of a frame lands in the buffer before it is shown.
	 */
	@Override
	protected void paint(Canvas canvas)
	{
		if (!m_GamePause)
		{
			if (!_Initalize)
			{
				start();
				Log.d("GSCanvas", "start");
				_Initalize = true;

			}


			// In game states 1 and 2 render into a fixed-size back buffer that is scaled to the screen
			if(MainActivity.deviceWidth>800)
			{
				if(cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState==1||cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState==2)
				{
					// Recreates the buffer if an earlier frame released it, reusing the paint and
					// rects made in the constructor.
					if(m_BackBuffer==null)
					{
						System.out.println("-----------double screen--init----------------");
						m_BackBuffer=Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
						m_LocalCanvas=new Canvas(m_BackBuffer);
					}
					m_canvas=m_LocalCanvas;
				}
				else
				{
					// Outside states 1 and 2 the buffer is recycled only when the state is
					// positive; in state 0 it is kept. Drawing then goes straight to the screen
					// canvas.
					if(m_BackBuffer!=null&&cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState>0)
					{
						System.out.println("-----------double screen--release----------------");
						m_BackBuffer.recycle();
						m_BackBuffer=null;
					}
					m_canvas = canvas;
				}
			
			}
			else if(MainActivity.deviceWidth==480)
			{
				if(cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState==1||cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState==2)
				{
					if(m_BackBuffer==null)
					{
						System.out.println("-----------double screen--init----------------");
						m_BackBuffer=Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);
						m_LocalCanvas=new Canvas(m_BackBuffer);
					}
					m_canvas=m_LocalCanvas;
				}
				else
				{
					if(m_BackBuffer!=null&&cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState>0)
					{
						System.out.println("-----------double screen--release----------------");
						m_BackBuffer.recycle();
						m_BackBuffer=null;
					}
					m_canvas = canvas;
				}
			}
			
			else
				m_canvas = canvas;
			
			
			getWidth();
            if(MainActivity.deviceWidth == 480)
            {
            	m_lcdwid = 400;
           	 	m_lcdhei = 240;


            }
            else
            {
            	m_lcdwid = 800;
         	 	m_lcdhei = 480;


            }
			m_cx = m_lcdwid / 2;
			m_cy = m_lcdhei / 2;
			// Example: a device 480 pixels wide uses a logical width of 400, so ratex is 480 / 400
			// = 1.2.
			ratex= MainActivity.deviceWidth*1.0f/m_lcdwid;
			ratey=MainActivity.deviceHeight*1.0f/m_lcdhei;
			// Copies the game's speed into the inherited mMoveDelay each frame, so a change takes
			// effect on the next frame.
			mMoveDelay = m_MainGame.GetGameSpeed();
			
			_Paint(m_canvas);
			// DrawExitUI runs after Render so the popup covers the game frame.
			if(m_canvas == null)
				Log.d("paint", "m_canvas null");
			else
				DrawExitUI();
			if(MainActivity.deviceWidth>800)
			{
				// Stretches the whole logical buffer to the device size with filtering, then
				// clears it to transparent so the next frame starts empty. Example: 800 by 480
				// onto 1280 by 720 scales by 1.6 and 1.5.
				if(m_BackBuffer!=null&&(cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState==1||cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState==2))
				{
					BackBufferSrc.left=0;
					BackBufferSrc.top=0;
					BackBufferSrc.right=m_lcdwid;
					BackBufferSrc.bottom=m_lcdhei;
					BackBufferDst.left=0;
					BackBufferDst.top=0;
					BackBufferDst.right=MainActivity.deviceWidth;
					BackBufferDst.bottom=MainActivity.deviceHeight;
					canvas.drawBitmap(m_BackBuffer, BackBufferSrc,BackBufferDst, m_BackBufferpaint);
					m_BackBuffer.eraseColor(0);
				}
			}
			else if(MainActivity.deviceWidth==480)
			{
				if(m_BackBuffer!=null&&(cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState==1||cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState==2))
				{
					BackBufferSrc.left=0;
					BackBufferSrc.top=0;
					BackBufferSrc.right=m_lcdwid;
					BackBufferSrc.bottom=m_lcdhei;
					BackBufferDst.left=0;
					BackBufferDst.top=0;
					BackBufferDst.right=MainActivity.deviceWidth;
					BackBufferDst.bottom=MainActivity.deviceHeight;
					canvas.drawBitmap(m_BackBuffer, BackBufferSrc,BackBufferDst, m_BackBufferpaint);
					m_BackBuffer.eraseColor(0);
				}
			}
			// Resets the shared paint color to opaque white after each frame so a color set during
			// Render does not carry into the next one.
			m_paintColor.setColor(0xffffffff);

			// Volume is applied once per drawn frame, so it is not updated while paused.
			m_MainGame.UpdateSound(GlobalClass.m_Volume);
			
		}
		
	}

	/**
	 * Advances the game one step and then renders it; the game draws through this object's helpers
	 * onto m_canvas rather than through the argument.
	 */
	public void _Paint(Canvas canvas)
	{
		m_MainGame.Update();
		m_MainGame.Render();
		
	}

	// Touch handling with fixed divisors instead of the screen ratio
	public boolean _onTouchEvent(MotionEvent event) {

		int nPosX = (int) event.getX();
		int nPosY = (int) event.getY();
		// Example: a raw touch at (512, 300) becomes (200, 120). oldx and oldy are not updated
		// here, so moves are measured against the last press recorded by TouchProcess.
		float nx = nPosX / 2.56f;
		float ny = nPosY / 2.5f;
		nPosX = (int) nx;
		nPosY = (int) ny;
		if (m_ShowExitUI) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				PressExitUI(nPosX,nPosY,1);
				break;

			case MotionEvent.ACTION_UP:
				PressExitUI(nPosX,nPosY,2);
				break;

			default:
			}
		} else {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pointerPressed(nPosX, nPosY);
				break;

			case MotionEvent.ACTION_UP:
				pointerReleased(nPosX, nPosY);
				break;

			case MotionEvent.ACTION_MOVE:
				int dx = oldx - nPosX;
				int dy = oldy - nPosY;
				if(dx * dx + dy * dy > 400)
				{
					pointerMove(nPosX, nPosY);
				}
				break;

			default:
			}
		}
		return true;
	}
	
	
	/**
	 * Receives positions already divided by ratex/ratey in states 1 and 2, or raw otherwise. While
	 * the popup is shown they go to PressExitUI as received; otherwise they are divided by cs,
	 * MainActivity's pressed flag is set, and the game's handler for the action is called. Always
	 * returns true.
	 */
	boolean TouchProcess(int Act,int x,int y) {

		int nPosX;
		int nPosY;		
		nPosX = x ;
		nPosY = y ;
		if (m_ShowExitUI) {
			switch (Act) {
			case MotionEvent.ACTION_DOWN:
				PressExitUI(nPosX,nPosY,1);
				break;

			case MotionEvent.ACTION_UP:
				PressExitUI(nPosX,nPosY,2);
				break;

			default:
			}
		} else {
			// Example: with cs 2, a position of (300, 500) reaches the game as (150, 250).
			nPosX /= cs;
			nPosY /= cs;
			switch (Act) {
			case MotionEvent.ACTION_DOWN:
				MainActivity.isKeyDown = true;
				oldx = nPosX;
				oldy = nPosY;
				
				pointerPressed(nPosX, nPosY);
				break;

			case MotionEvent.ACTION_UP:
				MainActivity.isKeyDown = false;
				pointerReleased(nPosX, nPosY);
				// Clearing the press point means any move before the next down is measured from
				// (0, 0).
				oldx = oldy = 0;
				break;

			case MotionEvent.ACTION_MOVE:
				// Example: pressed at (100, 100), a move to (112, 116) gives 144 + 256 = 400 and
				// is dropped, while (113, 116) gives 425 and is passed on.
				int dx = oldx - nPosX;
				int dy = oldy - nPosY;
				// Only report moves farther than 20 units from the press point
				if(dx * dx + dy * dy > 400)
				{
					pointerMove(nPosX, nPosY);
				}

				break;

			default:
			}

		}
		return true;
	}
	
	/**
	 * Consumes trackball events without acting on them; the coordinates it reads are discarded.
	 */
	@Override
	public boolean onTrackballEvent(android.view.MotionEvent event) {
		event.getX();
		event.getY();
		return true;		
	}
	
	/**
	 * Routes touches to TouchProcess; in game states 1 and 2 coordinates are first divided by
	 * ratex and ratey, otherwise passed raw. With more than one pointer only index 0 or index 1 is
	 * followed, chosen through lastActionId.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if (cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1||cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2) {
			if (event.getPointerCount() > 1) {
				int action = event.getAction();
				// The masked bits hold the pointer index shifted left by 8, so 256 is index 1 and
				// 0 is index 0; a down of any other index is ignored.
				int pointerId = action & MotionEvent.ACTION_POINTER_ID_MASK;
				int actionEvent = action & MotionEvent.ACTION_MASK;
				if (actionEvent == MotionEvent.ACTION_POINTER_DOWN) {
					if (pointerId == 256) {
						lastActionId = pointerId;	
						TouchProcess(MotionEvent.ACTION_DOWN,(int) (event.getX(1) / ratex),(int) (event.getY(1) / ratey));				
					} else if (pointerId == 0) {
						lastActionId = pointerId;
						TouchProcess(MotionEvent.ACTION_DOWN,(int) (event.getX(0) / ratex),(int) (event.getY(0) / ratey));						
					}
				} else if(actionEvent==MotionEvent.ACTION_MOVE){
					if(lastActionId==256){
						TouchProcess(MotionEvent.ACTION_MOVE, (int) (event.getX(1) / ratex), (int) (event.getY(1) / ratey));							
					   }
					else if(lastActionId==0){
						TouchProcess(MotionEvent.ACTION_MOVE, (int) (event.getX(0) / ratex), (int) (event.getY(0) / ratey));							
					}

				}			
				else if (actionEvent == MotionEvent.ACTION_POINTER_UP) {
					System.err.println(pointerId);
					if (pointerId == 256) {
						lastActionId = 0;
						TouchProcess(MotionEvent.ACTION_UP,(int) (event.getX(1) / ratex),(int) (event.getY(1) / ratey));								
					} else {
						
						lastActionId = 256;					
				       TouchProcess(MotionEvent.ACTION_UP, (int) (event.getX(0) / ratex), (int) (event.getY(0) / ratey));	
					}
				}
				
			} else {
				// Single-pointer events pass getAction() unmasked and reset tracking to the first
				// pointer.
				TouchProcess(event.getAction(),(int) (event.getX() / ratex), (int) (event.getY() / ratey));		
				lastActionId = 0;
			}
		} else {
			if (event.getPointerCount() > 1) {
				int action = event.getAction();
				int pointerId = action & MotionEvent.ACTION_POINTER_ID_MASK;
				int actionEvent = action & MotionEvent.ACTION_MASK;
				if (actionEvent == MotionEvent.ACTION_POINTER_DOWN) {
					if (pointerId == 256) {
						lastActionId = pointerId;						
						TouchProcess(MotionEvent.ACTION_DOWN,(int) event.getX(1),(int) event.getY(1));
					} else if (pointerId == 0) {
						lastActionId = pointerId;						
						TouchProcess(MotionEvent.ACTION_DOWN,(int) event.getX(0),(int) event.getY(0));
						
					}
				} else if(actionEvent==MotionEvent.ACTION_MOVE){
					if(lastActionId==256)
					{
						TouchProcess(MotionEvent.ACTION_MOVE,(int) event
								.getX(1), (int) event.getY(1));
					}
					else if(lastActionId==0){
						TouchProcess(MotionEvent.ACTION_MOVE,(int) event.getX(0), (int) event.getY(0));
					}

				}			
				else if (actionEvent == MotionEvent.ACTION_POINTER_UP) {
					System.err.println(pointerId);
					if (pointerId == 256) {
						lastActionId = 0;				      
						TouchProcess(MotionEvent.ACTION_UP,(int) event.getX(1), (int) event.getY(1));
					} else {
						lastActionId = 256;
						TouchProcess(MotionEvent.ACTION_UP,(int) event.getX(0), (int) event.getY(0));
					}
				}
				
			} else {
				TouchProcess(event.getAction(),(int) event.getX(), (int) event.getY());
				lastActionId=0;
			}
		}

		return true;

	}


	/**
	 * One-time setup run from the first unpaused paint: registers this object with Image and
	 * GlobalClass, loads saved options, then calls AppInit.
	 */
	public void start()
	{
		Image.SetGraphic(this);
		GlobalClass.SetGraphic(this);
		GlobalClass.LoadOptionData();
		AppInit();
	}

	public static void Log(String tag, String msg)
	{
		Log.d(tag, msg);
	}

	
	/**
	 * Logs available memory in megabytes; shifting by 20 divides by 1,048,576, so 536,870,912
	 * bytes print as 512.
	 */
	public void ShowMemInfo()
	{
		m_activity.getMemoryInfo();
		Log.d("Graphics", "availMem" + (m_activity.outInfo.availMem >> 20) + "M");
		Log.d("Graphics", "Is LowMem"+m_activity.outInfo.lowMemory);
	}

	/**
	 * Clears any held-button state before the popup appears so no stale highlight carries over.
	 */
	public void ShowExitUI()
	{
		m_ActiveOK=false;
		m_ActiveCancel=false;
		m_ShowExitUI = true;
	}
	public void OnBack()
	{
		
		m_MainGame.OnBack();
	}
	
	/**
	 * Draws the popup centered at (240, 400) in canvas pixels, since the Bitmap drawImage applies
	 * no cs scaling. setClip first replaces any clip left by the game so the popup is not cut off.
	 */
	void DrawExitUI()
	{
		if(m_ShowExitUI)
		{
			setClip(0,0,MainActivity.deviceWidth,MainActivity.deviceHeight);
			drawImage(m_PopupBaseImg, 240-m_PopupBaseImg.getWidth()/2, 400-m_PopupBaseImg.getHeight()/2);


		}
	}
	
	/**
	 * type 1 is a press, type 2 a release; both boxes need y from 435 to 560. A press inside OK (x
	 * 50 to 170) or Cancel (x 310 to 430) marks it active; a release on OK finishes the activity,
	 * a release on Cancel hides the popup, and any release clears both marks.
	 */
	void PressExitUI(int x, int y,int type)
	{
		if(type == 1)
		{
			
			if(y >= 435 && y <= 560)
			{
				if(x >= 50 && x <= 170)
				{
					m_ActiveOK = true;
				}
				if(x >= 310 && x <=430)
				{
					m_ActiveCancel = true;
				}
			}

		}
		else if(type == 2)
		{

			if(y >= 435 && y <= 560)
			{
				if(x >= 50 && x <= 170)
				{
					m_activity.finish();
					m_ShowExitUI = false;
				}
				if(x >= 310 && x <=430)
				{
					m_ShowExitUI = false;
				}
			}
			m_ActiveOK=false;
			m_ActiveCancel=false;


		}
		
	}
	

	public void SaveValue(String Key, int value)
	{
		m_activity.SaveValue(Key, value);
	}

	public int LoadIntValue(String Key, int defvalue)
	{
		return m_activity.LoadIntValue(Key, defvalue);
	}

	public void SaveValue(String Key, boolean value)
	{
		m_activity.SaveValue(Key, value);
	}

	public boolean LoadBooleanValue(String Key, boolean defvalue)
	{
		return m_activity.LoadBooleanValue(Key, defvalue);
	}

	
	/**
	 * Stores a result row through the DAO, always passing 1 as the third value.
	 */
	public void InsertResult(String name, int result)
	{
		m_DataBaseDao.InsertResult(name, result, 1);
	}

	public Cursor GetDabaBaseResult()
	{
		return m_DataBaseDao.GetResults();
	}

	public DataBaseDao GetDataBaseDao()
	{
		return m_DataBaseDao;
	}

	/**
	 * Pause tells the game first and then stops paint; Resume reenables paint before telling the
	 * game.
	 */
	public void Pause()
	{
		m_MainGame.OnPause();
		m_GamePause = true;

	}

	public void Resume()
	{
		m_GamePause = false;
		m_MainGame.OnResume();

	}

	/**
	 * Closes the database helper before the inherited teardown.
	 */
	@Override
	public void onDestroy()
	{
		m_DataBaseDao.OnDestroy();
		super.onDestroy();
	}

	/**
	 * Finishes the activity and then ends the whole process.
	 */
	public static void Quit()
	{

		m_activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);

	}

	/**
	 * Reads a whole asset into memory, sized by available(); returns null if the asset cannot be
	 * opened or read.
	 */
	public static final byte[] loadBinary(String strFileName)
	{
		byte[] byResult = null;

		try
		{
			 InputStream is = m_activity.getAssets().open(strFileName);
			if(is!=null){
				byResult = new byte[is.available()];
				is.read(byResult);
				is.close();
			}
		}
		catch(Exception e)
		{
			
			e.printStackTrace();
			Log.d("loadBinary", "strFileName = " + strFileName);
			byResult = null;
		}

		return byResult;
	}

	/**
	 * Decodes an asset into a bitmap; returns null if the asset is missing or decoding fails.
	 * Setting inPurgeable changes the shared options for every later decode as well.
	 */
	public static Bitmap loadImage(String strFileName)
	{
		byte[] byData = loadBinary(strFileName);
		if(byData == null)
			return null;
		else
		{
			Bitmap bm = null;
			m_sBmpOption.inPurgeable = true;
			try
			{
				bm = BitmapFactory.decodeByteArray(byData, 0, byData.length,
						m_sBmpOption);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return bm;
		}
	}

	/**
	 * Opens an asset stream that the caller must close; returns null when opening fails.
	 */
	public static InputStream getResourceAsStream(String strFileName)
	{
		InputStream is = null;
		try
		{
			is = m_activity.getAssets().open(strFileName);
			if(is == null)
				Log.d("getResourceAsStream", "strFileName = " + strFileName);
		}
		catch(Exception e)
		{
			Log.d("getResourceAsStream", "strFileName = " + strFileName);
		}
		return is;
	}
	
	/**
	 * Decodes the first size bytes of colors; offset is not read. Returns null for null input or a
	 * failed decode.
	 */
	public static Bitmap createImage(byte[] colors, int offset, int size)
	{
		Bitmap bm = null;
		if(colors == null)
			return null;
		else
		{
			try
			{
				bm = BitmapFactory.decodeByteArray(colors, 0, size,
						m_sBmpOption);
			}
			catch(Exception e)
			{
				Log.d("Graphics", "createImage size"+size);
			}
			return bm;
		}

	}

	/**
	 * Blank mutable bitmap in RGB_565, which has no alpha channel, so every pixel is opaque.
	 */
	public static Bitmap createImage(int w, int h)
	{
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

		return bitmap;
	}

	/**
	 * Example: 0x00FF8000 and 0xFFFF8000 both give alpha 255, red 255, green 128, blue 0; only
	 * alpha values 1 to 255 are kept as given, so full transparency cannot be set here.
	 */
	public void setColor(int nColor)
	{
		int nA = (nColor >>> 24) & 0xff;
		int nR = (nColor >>> 16) & 0xff;
		int nG = (nColor >>> 8) & 0xff;
		int nB = nColor & 0xff;

		// A zero alpha is treated as fully opaque
		if (nA == 0)
		{
			setColorAlpha(255, nR, nG, nB);
		}
		else
		{
			setColorAlpha(nA, nR, nG, nB);
		}

	}

	protected final void setColorAlpha(int nA, int nR, int nG, int nB)
	{
		m_paintColor.setARGB(nA, nR, nG, nB);

	}

	/**
	 * Example: with cs 2, (10, 20, 30, 40) fills from (20, 40) to (80, 120). It also leaves
	 * m_paintColor in FILL style for later draws.
	 */
	public void fillRect(int nLeft, int nTop, int nWidth, int nHeight)
	{
		nLeft*=cs;
		nTop*=cs;
		nWidth*=cs;
		nHeight*=cs;
		m_paintColor.setStyle(Paint.Style.FILL);
		m_canvas.drawRect(nLeft, nTop, (nLeft + nWidth), (nTop + nHeight),m_paintColor);
	}
	
	/**
	 * Delegates to fillRect, so the area is filled, not outlined.
	 */
	public void drawRect(int nLeft, int nTop, int nWidth, int nHeight)
	{
		fillRect(nLeft, nTop, nWidth, nHeight);
	}

	public void setColor(int nR, int nG, int nB)
	{
		m_paintColor.setARGB(255, nR, nG, nB);
	}

	public  int getColor()
	{
		return m_paintColor.getColor();
	}
	public void drawLine(int x1, int y1, int x2, int y2)
	{
		x1*=cs;
		y1*=cs;
		x2*=cs;
		y2*=cs;
		m_canvas.drawLine(x1, y1, x2, y2, m_paintColor);
	}

	/**
	 * Region.Op.REPLACE discards the current clip instead of intersecting with it, unlike clipRect
	 * below.
	 */
	public void setClip(int x, int y, int wid, int hei)
	{
		x*=cs;
		y*=cs;
		wid*=cs;
		hei*=cs;
		if(m_canvas == null)
			Log.d("Graphics", "m_canvas null");
		else
			m_canvas.clipRect(x, y, x + wid, y + hei, Region.Op.REPLACE);
	}

	/**
	 * Anchor bit flags combined with OR. LEFT and TOP need no shift; if HCENTER and RIGHT, or
	 * VCENTER and BOTTOM, are both set, centering wins because it is tested first.
	 */
	public static short LEFT = 4;
	public static short HCENTER = 1;
	public static short RIGHT = 8;
	public static short TOP = 16;
	public static short VCENTER = 2;
	public static short BOTTOM = 32;

	
	/**
	 * Turns an anchor point into the image's top-left in m_x_offset/m_y_offset. Example: x 100
	 * with HCENTER and a true width of 40 gives 80.
	 */
	public void _set_JavaType(Image img, int x, int y, int anc)
	{
		m_x_offset = x;
		m_y_offset = y;

			if ((HCENTER & anc) > 0)
			{
				m_x_offset -= img.getTrueWidth()/2;
			}
			else if((RIGHT&anc)>0)
			{
				m_x_offset -= img.getTrueWidth();
			}


			if ((VCENTER & anc) > 0)
			{
				m_y_offset -= img.getTrueHeight()/2;
			}
			else if ((BOTTOM & anc) > 0)
			{
				m_y_offset -= img.getTrueHeight();			
			}

	}

	/**
	 * Pre-shifts the origin for drawFlipImage: a mirror about the origin makes the image extend
	 * left or up of the point, so adding the height (type 1), width (type 2) or both (type 3) puts
	 * it back over its box. Example: a vertical flip at y 50 with height 30 translates to 80 and
	 * covers 50 to 80.
	 */
	void _set_GnexType(Image img, int x, int y, int type)
	{	
		m_x_offset = x; 
		m_y_offset = y; 
			
			switch(type)
			{
				case 1:
				m_y_offset += img.getTrueHeight();
				break;
				case 2:
				m_x_offset += img.getTrueWidth();
				break;
				case 3:
				m_x_offset += img.getTrueWidth();
				m_y_offset += img.getTrueHeight();
				break;
			}
	}
	
	/**
	 * x and y are scaled before anchoring, so the offsets from getTrueWidth/getTrueHeight are
	 * applied unscaled.
	 */
	public void drawImage(Image img, int x, int y, int anc)
	{
		
		x*=cs;
		y*=cs;
		
		if(img!=null){
		_set_JavaType(img, x, y, anc);
	    drawImage(img.m_img, m_x_offset, m_y_offset);
		}

	}

	// Blends the image toward the given color; alpha is the share of the original image
	public void drawImage(Image img, int x, int y, int anc,int alpha,int color)
	{
		x*=cs;
		y*=cs;
		if(img!=null){
		_set_JavaType(img, x, y, anc);
		float alpha1 = alpha / 255.0f;
		int nR = (color >>> 16) & 0xff;
		int nG = (color >>> 8) & 0xff;
		int nB = color & 0xff;
		float r1 = nR / 255.0f;
		float g1 = nG / 255.0f;
		float b1 = nB / 255.0f;
		// The fourth column multiplies source alpha, so each channel becomes alpha1 times itself
		// plus (1 - alpha1) times the tint weighted by pixel alpha. Example: alpha 128 with tint
		// red 255 on an opaque black pixel gives red of about 127; transparent pixels stay
		// transparent.
		cm1.set(new float[] {
				alpha1, 0, 0, (1 - alpha1) * r1, 0,
				0, alpha1, 0, (1 - alpha1) * g1, 0,
				0, 0, alpha1, (1 - alpha1) * b1, 0,
				0, 0, 0, 1, 0 });
		cf1=new ColorMatrixColorFilter(cm1);
		m_AnimPaint_c.setColorFilter(cf1);
		if(img.m_img!=null)
		m_canvas.drawBitmap(img.m_img, m_x_offset, m_y_offset, m_AnimPaint_c);
		m_paintColor.setXfermode(null);
		m_paintColor.setColorFilter(null);
		}
	}

	/**
	 * Effect 1 draws with the SCREEN blend, Effect 2 in grayscale, any other value plainly; both
	 * settings are then removed from m_paintColor so later draws are unaffected.
	 */
	public void drawImage(Image img, int x, int y, int anc, int Effect)
	{
		x*=cs;
		y*=cs;
		if(img!=null){
		_set_JavaType(img, x, y, anc);
		if(Effect==1)
			m_paintColor.setXfermode(m_xfermode);
		else if(Effect==2)
			m_paintColor.setColorFilter(cf);
		if(img.m_img!=null)
		m_canvas.drawBitmap(img.m_img, m_x_offset, m_y_offset, m_paintColor);
		m_paintColor.setXfermode(null);
			m_paintColor.setColorFilter(null);
		}
	}

	/**
	 * This Image overload scales by cs; the Bitmap overloads take canvas pixels as given.
	 */
	public void drawImage(Image img, int x, int y)
	{
		x*=cs;
		y*=cs;
		if(img!=null){
			drawImage(img.m_img, x, y);
		}
	}
	
	public void drawImage(Bitmap img, int x, int y)
	{
		if(img != null){
			m_canvas.drawBitmap(img, x, y, null);
		}
	}
	
	/**
	 * Alpha is set as a whole ARGB color, so its top byte sets the bitmap's opacity: 0x80000000
	 * draws at about half. That color stays on m_paintColor until changed or reset at frame end.
	 */
	public void drawAlphaImage(Image img, int x, int y,int Alpha)
	{
		x*=cs;
		y*=cs;
		if(img!=null&&img.m_img!=null){
			m_paintColor.setColor(Alpha);
		m_canvas.drawBitmap(img.m_img, x, y, m_paintColor);
		}
	}
	/**
	 * Canvas-pixel version of the anchored draw; offsets come from the bitmap's own size.
	 */
	public void drawImage(Bitmap img, int x, int y, int anc) {
		if(img != null)
		{
			if((HCENTER & anc) > 0)
			{
				x -= img.getWidth()/2;
			}
			else if((RIGHT & anc) > 0)
			{
				x -= img.getWidth();
			}

			if((VCENTER & anc) > 0)
			{
				y -= img.getHeight()/2;
			}
			else if((BOTTOM & anc) > 0)
			{
				y -= img.getHeight();
			}
			m_canvas.drawBitmap(img, x, y, null);
		}
	}

	/**
	 * Flips mirror about (x, y), so callers pass a point already shifted by the image size, as
	 * drawFlip does through _set_GnexType.
	 */
	public void drawFlipImage(Bitmap img, int x, int y, int flp)
	{
		
		switch(flp)
		{
		case 1: // vertical flip
			m_matrix.setScale(1, -1);
			m_matrix.postTranslate(x, y);
			m_canvas.drawBitmap(img, m_matrix, null);
			break;
		case 2: // horizontal flip
			m_matrix.setScale(-1, 1);
			m_matrix.postTranslate(x, y);
			m_canvas.drawBitmap(img, m_matrix, null);
			break;
		case 3: // both axes
			m_matrix.setScale(-1, -1);
			m_matrix.postTranslate(x, y);
			m_canvas.drawBitmap(img, m_matrix, null);
			break;
		default:
			m_canvas.drawBitmap(img, x, y, null);
		}
	}

	/**
	 * Source and destination are both w by h, so the region is copied without stretching.
	 */
	public void drawRegion(Image img, int x1, int y1, int w, int h, int flp,
			int x, int y, int anc)
	{
		
		
		if(img!=null)
		drawRegion(img.m_img, x1, y1, w, h, flp, x, y, w, h, anc,null);
	}
	
	/**
	 * Draws the region in grayscale; the filter stays set on m_AnimPaint_h afterwards.
	 */
	public void drawRegion1(Image img, int x1, int y1, int w, int h, int flp,
			int x, int y, int anc)
	{
		
		if(img!=null)
		{
			m_AnimPaint_h.setColorFilter(cf);
		drawRegion(img.m_img, x1, y1, w, h, flp, x, y, w, h, anc,m_AnimPaint_h);
		}
	}

	/**
	 * Draws the region with the SCREEN blend, removed again right after.
	 */
	public void drawRegionOverLay(Image img, int x1, int y1, int w, int h, int flp,
			int x, int y, int anc)
	{
		
		if(img!=null)
		{
			m_paintColor.setXfermode(m_xfermode);
		drawRegion(img.m_img, x1, y1, w, h, flp, x, y, w, h, anc,m_paintColor);
		m_paintColor.setXfermode(null);
		}
		
	}
	/**
	 * Draws through a clip instead of source rects: the clip is the w by h destination box, and
	 * the whole bitmap is placed so source point (Srcx, Srcy) lands at (DstX, DstY). Here flp 1
	 * mirrors horizontally and 2 vertically, unlike drawFlipImage.
	 */
	public void drawRegionOverLay(Bitmap img, int DstX, int DstY, int w, int h, int Srcx,
			int Srcy, int flp,int Effect) {
		if(img!=null)
		{
			DstX*=cs;
			DstY*=cs;
			w*=cs;
			h*=cs;
			Srcx*=cs;
			Srcy*=cs;
			
		if(Effect==1)
			m_paintColor.setXfermode(m_xfermode);
		else if(Effect==2)
			m_paintColor.setColorFilter(cf);
		
		// Saving before the clip lets the restore at the end bring back the earlier clip.
		m_canvas.save();
		m_canvas.clipRect(DstX, DstY, DstX + w, DstY + h, Region.Op.REPLACE);

		switch (flp) {
		case 1: {
			// Example: DstX 10, Srcx 30, w 20 give x 60; source column 30 maps to 30 and column 50
			// to 10, so the region fills the box from 10 to 30 mirrored.
			int x = DstX + Srcx + w;
			int y = DstY - Srcy;
			m_matrix.setScale(-1, 1);
			m_matrix.postTranslate(x, y);
			m_canvas.drawBitmap(img, m_matrix, m_paintColor);
			break;
		}
		case 2: {
			int x = DstX - Srcx;
			int y = DstY + Srcy + h;
			m_matrix.setScale(1, -1);
			m_matrix.postTranslate(x, y);
			m_canvas.drawBitmap(img, m_matrix, m_paintColor);
			break;
		}
		case 3: {
			int x = DstX + Srcx + w;
			int y = DstY + Srcy + h;
			m_matrix.setScale(-1, -1);
			m_matrix.postTranslate(x, y);
			m_canvas.drawBitmap(img, m_matrix, m_paintColor);
			break;
		}
		default:

			int x = DstX - Srcx;
			int y = DstY - Srcy;
			m_canvas.drawBitmap(img, x, y, m_paintColor);
			break;
		}
		m_paintColor.setXfermode(null);
		m_paintColor.setColorFilter(null);
		// Restores the clip that was in effect before this draw.
		m_canvas.restore();
		}
	}
	
	/**
	 * All values are logical and scaled by cs; sw and sh size the source rect, w and h the
	 * destination. Anchor offsets use the full bitmap size and are not scaled. Modes 0 to 7 pick
	 * flips and rotations; any other mode draws nothing.
	 */
	public void drawRegion(Bitmap img, int sx, int sy, int w, int h, int mode,
			int x, int y, int sw, int sh, int align, Paint paint) {
		sx*=cs;
		sy*=cs;
		w*=cs;
		h*=cs;
		x*=cs;
		y*=cs;
		sw*=cs;
		sh*=cs;
		
		m_matrix.reset();

		if ((HCENTER & align) > 0) {
			
			x -= img.getWidth() / 2;
		} else if ((RIGHT & align) > 0) {
			x -= img.getWidth();
		}

		if ((VCENTER & align) > 0) {
			y -= img.getHeight() / 2;
		} else if ((BOTTOM & align) > 0) {
			y -= img.getHeight();
		}
			rect_src.left = sx;
			rect_src.right = sx + sw;
			rect_src.top = sy;
			rect_src.bottom = sy + sh;
			rect_dst.left = x;
			rect_dst.right = x + w;
			rect_dst.top = y;
			rect_dst.bottom = y + h;
		switch (mode) {

		case 0: {

			m_canvas.drawBitmap(img, rect_src, rect_dst, paint);
			break;
		}

		case 1: // vertical flip
		{
			// The transform goes on the canvas between save and restore, so it lasts only for this
			// draw; pivoting on the middle of the destination keeps the image in place.
			m_canvas.save();
			m_matrix.setScale(1, -1, x, y + h / 2);
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(img, rect_src, rect_dst, paint);
			m_canvas.restore();
			break;
		}
		case 2: // horizontal flip
		{

			m_canvas.save();
			m_matrix.setScale(-1, 1, x + w / 2, y);
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(img, rect_src, rect_dst, paint);
			m_canvas.restore();
			break;
		}
		case 3: // flip on both axes
		{
			m_canvas.save();
			m_matrix.setScale(-1, -1, x + w / 2, y + h / 2);
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(img, rect_src, rect_dst, paint);
			m_canvas.restore();
			break;
		}
		case 4: // vertical flip, then rotate 90 degrees
		{
			m_canvas.save();
			m_matrix.setScale(1, -1, x, y + w / 2);
			m_matrix.postRotate(90,x + w / 2, y + h / 2);
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(img, rect_src, rect_dst, paint);
			m_canvas.restore();
			break;
		}
		case 5: // rotate 90 degrees around the center
		{

			m_canvas.save();
			// For a w by h destination the rotated image covers an h by w box with the same
			// center.
			m_matrix.setRotate(90, x + w / 2, y + h / 2);
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(img, rect_src, rect_dst, paint);
			m_canvas.restore();
			break;
		}
		case 6: // rotate 270 degrees around the center
		{
			m_canvas.save();
			m_matrix.setRotate(270, x + w / 2, y + h / 2);
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(img, rect_src, rect_dst, paint);
			m_canvas.restore();
			break;
		}
		case 7: // vertical flip, then rotate 270 degrees
		{
			m_canvas.save();
			m_matrix.setScale(1, -1, x, y + h / 2);
			m_matrix.postRotate(270,x + w / 2, y + h / 2);
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(img, rect_src, rect_dst, paint);
			m_canvas.restore();
			break;
		}
		default:
			break;
		}
	}
	
	/**
	 * Image wrapper that passes all arguments to the clipped overlay draw.
	 */
	public void drawRegionOverLay(int DstX, int DstY, int w, int h, 
			Image img,int Srcx, int Srcy, int Flip,int Effect) {
		
		if(img!=null)
		{
			drawRegionOverLay(img.m_img, DstX, DstY, w, h, Srcx, Srcy,
					Flip, Effect);
			
		}
	}
	/**
	 * Copies a w by h source rect at (Srcx, Srcy) into a same-size destination, all in logical
	 * units scaled by cs. Effect works as in the effect drawImage and is cleared afterward.
	 */
	public void drawSimpleRegion(int DstX, int DstY, int w, int h, 
			Image img, int Srcx, int Srcy, int Flip, int Effect) {
		if(img != null)
		{
			if(img.m_img != null)
			{
			if(Effect==1)
				m_paintColor.setXfermode(m_xfermode);
			else if(Effect==2)
				m_paintColor.setColorFilter(cf);
			int px = DstX * cs;
			int py = DstY * cs;
			int pw = w * cs;
			int ph = h * cs;
			int psx = Srcx * cs;
			int psy = Srcy * cs;
			rect_src.left = psx;
			rect_src.top = psy;
			rect_src.right = psx + pw;
			rect_src.bottom = psy + ph;
			rect_dst.left = px;
			rect_dst.top = py;
			rect_dst.right = px +pw;
			rect_dst.bottom = py +ph;
				m_canvas.drawBitmap(img.m_img, rect_src, rect_dst, m_paintColor);
				m_paintColor.setXfermode(null);
				m_paintColor.setColorFilter(null);
			}
		}
	}
	/**
	 * Same rectangle math as drawSimpleRegion, but logs the scaled values and draws with no paint.
	 */
	public void drawSimpleRegion2(int DstX, int DstY, int w, int h, 
			Image img, int Srcx, int Srcy, int Flip, int Effect) {
		if(img != null)
		{
			if(img.m_img != null)
			{
			if(Effect==1)
				m_paintColor.setXfermode(m_xfermode);
			else if(Effect==2)
				m_paintColor.setColorFilter(cf);
			int px = DstX * cs;
			int py = DstY * cs;
			int pw = w * cs;
			int ph = h * cs;
			int psx = Srcx * cs;
			int psy = Srcy * cs;
			Log.d("drawSimpleRegion2","DstX "+px+"DstY "+py);
			Log.d("drawSimpleRegion2","w "+pw+"h "+ph);
			Log.d("drawSimpleRegion2","Srcx "+psx+"Srcy "+psy);
			rect_src.left = psx;
			rect_src.top = psy;
			rect_src.right = psx + pw;
			rect_src.bottom = psy + ph;
			rect_dst.left = px;
			rect_dst.top = py;
			rect_dst.right = px + pw;
			rect_dst.bottom = py +ph;
				m_canvas.drawBitmap(img.m_img, rect_src, rect_dst, null);
				m_paintColor.setXfermode(null);
				m_paintColor.setColorFilter(null);
			}
		}
	}
	
	/**
	 * Scales and anchors first, then shifts by the image size for the flip before drawing.
	 */
	public void drawFlip(Image img, int x, int y, int flp, int anc)
	{
		if(img!=null)
		{
		_set_JavaType(img, x * cs, y * cs, anc);
		_set_GnexType(img, m_x_offset, m_y_offset, flp);
		drawFlipImage(img.m_img, m_x_offset, m_y_offset, flp);
		}
		
	}

	/**
	 * Draws the image centered on (x, y) with the SCREEN blend.
	 */
	public void drawOverLay(int x, int y, Image img)
	{
		x*=cs;
		y*=cs;
		if(img!=null&&img.m_img!=null){
		int left = x - img.getTrueWidth()/2;
		int top = y - img.getTrueHeight()/2;

			m_paintColor.setXfermode(this.m_xfermode);
			m_canvas.drawBitmap(img.m_img, left, top, m_paintColor);
			m_paintColor.setXfermode(null);
			
		}

	}

	/**
	 * Anchored version of the SCREEN blend draw.
	 */
	public void drawOverLay(Image img, int x, int y, int anc)
	{
		x*=cs;
		y*=cs;
		if(img!=null&&img.m_img!=null){
		_set_JavaType(img, x, y, anc);
				m_paintColor.setXfermode(m_xfermode);
				m_canvas.drawBitmap(img.m_img, m_x_offset, m_y_offset, m_paintColor);
				m_paintColor.setXfermode(null);
			
		}
	}

	// Draws num using a strip of ten digit glyphs in lpImg
	public int DrawImgNumber(int dx, int dy, Image lpImg, int num, int align,
			int nCharGap)
	{
		char[] number = new char[10];
		String temp = null;
		int nCipher, i;
		int nImgW, nImgH;
		int nCharW, nNumW;
		int x = 0;
		
		
		
		temp = ItoA(num, number, 10);
		
		nCipher = temp.length();
		nImgW = lpImg.getWidth();
		nImgH = lpImg.getHeight();
		nCharW = nImgW / 10;
		// Example: num 305, a strip 200 wide, gap 2: nCharW is 20, three digits, nNumW is 22 * 3 -
		// 2 = 64.
		nNumW = (nCharW + nCharGap) * nCipher - nCharGap;

		// align 1 starts at dx, 2 centers on dx, 3 ends with the last pixel at dx; any other value
		// draws nothing and returns 0. Example: with nNumW 64, align 2 and dx 100 give x 68.
		switch(align)
		{
			case 1:
				{
					x = dx;
					break;
				}
			case 2:
				{
					x = dx - (nNumW >> 1);
					break;
				}
			case 3:
				{
					x = dx - (nNumW - 1);
					break;
				}
			default:
				{
					return 0;
				}
		}

		for(i = 0; i < nCipher; i++)
		{
			int charX = (x + (nCharW + nCharGap) * i);

			{
				try {
					// A digit's glyph sits at its value times nCharW in the strip, so a 3 with
					// nCharW 20 comes from source x 60; coordinates are logical and scaled by
					// drawSimpleRegion.
					this.drawSimpleRegion(charX, dy, nCharW, nImgH, lpImg, (number[i] - '0') * nCharW, 0, 0,0);
				}
				catch(Exception e)
				{
					System.out.println("DrawImgNumber Error!");
				}
			}
		}

		// Returns the drawn width so callers can place what follows.
		return nNumW;
	}

	/**
	 * Writes digits least significant first, appends the sign, then reverses in place; digits
	 * above 9 become letters from 'A'. Example: -42 gives '2', '4', '-', reversed to "-42". The
	 * result is cut to the written length, dropping the terminator.
	 */
	String ItoA(int nValue, char[] pcString, int nRadix)
	{
		int nTempVal = nValue, nRemain;
		int nLoop1, nLoop2;
		int nLoopCnt = 0;
		char cTemp;
		boolean bSign = false;

		/* Sign check */
		if(nTempVal < 0)
		{
			nTempVal *= -1;
			bSign = true;
		}

		if(nTempVal == 0)
		{
			pcString[nLoopCnt++] = (char) 0x30;
		}
		else
		{
			while(true)
			{
				/* Divided calc */
				if(nTempVal > 0)
				{
					nRemain = nTempVal % nRadix;

					if(nRemain > 9) /* A Z */
					{
						// 55 plus a remainder of 10 is 65, the code of 'A'.
						pcString[nLoopCnt++] = (char) (nRemain + 55);
					}
					else
					/* 0 9 */
					{
						pcString[nLoopCnt++] = (char) (nRemain + 0x30);
					}

					nTempVal /= nRadix;
				}
				else
				{
					break;
				}
			}

			if(bSign == true)
			{
				pcString[nLoopCnt++] = '-';
			}
		}

		pcString[nLoopCnt] = '\0';

		/* Reverse the digits */
		for(nLoop1 = 0; nLoop1 < (nLoopCnt >> 1); nLoop1++)
		{
			cTemp = pcString[nLoop1];
			pcString[nLoop1] = pcString[nLoopCnt - nLoop1 - 1];
			pcString[nLoopCnt - nLoop1 - 1] = cTemp;
		}
		String aaa = new String(pcString);
		return aaa.substring(0, nLoopCnt);
	}

	/**
	 * Fills or outlines according to the current paint style, which fillRect leaves as FILL; the
	 * corner radii are passed as given.
	 */
	public void fillRoundRect(int x, int y, int w, int h, int rx, int ry)
	{
		x*=cs;
		y*=cs;
		w*=cs;
		h*=cs;
		Rect.top = y;
		Rect.left = x;
		Rect.bottom = y + h;
		Rect.right = x + w;
		m_canvas.drawRoundRect(Rect, rx, ry, m_paintColor);
	}

	/**
	 * Switches to STROKE only for this draw and restores the previous style.
	 */
	public void drawRoundRect(int x, int y, int w, int h, int rx, int ry)
	{
		x*=cs;
		y*=cs;
		w*=cs;
		h*=cs;
		rx*=cs;
		ry*=cs;
		Rect.top = y;
		Rect.left = x;
		Rect.bottom = y + h;
		Rect.right = x + w;
		Paint.Style style = m_paintColor.getStyle();
		m_paintColor.setStyle(Paint.Style.STROKE);
		m_canvas.drawRoundRect(Rect, rx, ry, m_paintColor);
		m_paintColor.setStyle(style);
	}

	/**
	 * The translation stays on m_canvas for all later draws, in canvas pixels after scaling.
	 */
	public void translate(int x, int y)
	{
		x*=cs;
		y*=cs;
		m_canvas.translate(x, y);
	}

		public void fillArc(int x, int y, int r1, int r2, int angle1, int angle2){
	         
	    }

	public void AppInit()
	{
	}

	
	protected void pointerPressed(int x, int y)
	{
		m_MainGame.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y)
	{
		m_MainGame.pointerReleased(x, y);
	}

	protected void pointerMove(int x, int y)
	{
		m_MainGame.pointerMove(x, y);
	}

	/**
	 * Fixed portrait size of 480 by 800, independent of m_lcdwid and m_lcdhei set in paint.
	 */
	public int GetLcdWid()
	{
		return 480;
		
	}

	public int GetLcdHei()
	{
		
		return 800;
		
	}

	
	@Override
	public void Release()
	{
		Log.d("Graphics","Release ");
	}

	public int GetFontWidth()
	{
		return 20;
		
	}

	public void DebugdrawString(String str, int x, int y, int anc)
	{}

	/**
	 * Example: with cs 2, y 10 becomes (10 + 12) * 2 = 44.
	 */
	public void drawString(String text, int x, int y, int anc)
	{
		x*=cs;
		y+= 12; // text is drawn from its baseline
		y*=cs;
		m_canvas.drawText(text, x, y, m_paintColor);

	}
	
	/**
	 * Unlike setClip, this intersects with the current clip.
	 */
	public  void clipRect(int Left, int Top, int nWidth, int nHeight)
	{
		m_canvas.clipRect(Left*cs, Top*cs, (Left+nWidth)*cs, (Top+nHeight)*cs);
	}
	
	public  void setFont(Font _font){}
	
	/**
	 * Sums per-character widths, truncating to an int at each step, then divides by cs for logical
	 * units. Example: two characters of 7.6 give 7, then 14, and 7 with cs 2.
	 */
	public  int stringWidth(String text)
	{
		float[] data = new float[text.length()]; 
		
		m_paintColor.getTextWidths(text, data); 
		int wid = 0;
		for(int i = 0;i<data.length;i++){ 
		wid = (int) (wid+data[i]);
		} 
		wid = wid/cs;
		return wid;
	}
	
	public void SetVibrator(long time)
	{
		m_activity.SetVibrator(time);
	}

	/**
	 * Writes byData to a private app file named strFileName plus GlobalClass.GetSaveName(),
	 * replacing earlier content; returns false on any exception.
	 */
	public final boolean write(String strFileName, byte[] byData)
	{

		MagicView.logout("write file ." + strFileName + "length " + byData.length);

		try
		{
			FileOutputStream fos = m_activity.openFileOutput(strFileName
					+ GlobalClass.GetSaveName(), Context.MODE_PRIVATE);
			fos.write(byData);
			fos.close();
			return true;
		}
		catch (FileNotFoundException e)
		{
			MagicView.logout("write file failed1." + strFileName);
			return false;
		}
		catch (Exception e)
		{
			MagicView.logout("write file failed2." + strFileName);
			return false;
		}
	}

	/**
	 * Uses the same suffixed name as write; returns false when that file does not exist.
	 */
	public final boolean delete(String strFileName)
	{
		File f = m_activity.getFileStreamPath(strFileName
				+ GlobalClass.GetSaveName());
		if (f.exists() == false)
		{
			return false;
		}
		else
		{
			m_activity.deleteFile(strFileName + GlobalClass.GetSaveName());
			return true;
		}
	}

	/**
	 * Reads the whole suffixed file that write produces, sized by available(); returns null if it
	 * is missing or any read step throws.
	 */
	public static final byte[] readFile(String strFileName)
	{
		MagicView.logout("read file ." + strFileName);
		try
		{
			FileInputStream fis = m_activity.openFileInput(strFileName
					+ GlobalClass.GetSaveName());
			byte[] b = new byte[fis.available()];
			fis.read(b);
			fis.close();
			return b;
		}
		catch (FileNotFoundException e)
		{
			MagicView.logout("read file failed1." + strFileName);
			return null;
		}
		catch (Exception e)
		{
			MagicView.logout("read file failed2." + strFileName);
			return null;
		}
	}
	
}
