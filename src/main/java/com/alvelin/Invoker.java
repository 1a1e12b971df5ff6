/*
 * Shows the ad type chosen on the previous screen and counts its ad events on screen. onCreate
 * reads the extras, then does one of three things: it adds a bottom banner layout for type 0,
 * wires a button that adds a full-size layout for type 1, or shows a toast for type 2. As the ad
 * listener, each callback logs and posts a Runnable to the Handler, which bumps one counter and
 * writes it to a static TextView. A separate Runnable shows a seconds count and re-posts itself
 * each second until onDestroy removes it.
 */
package com.alvelin;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbevio.imdevil_cn_A.R;

public class Invoker extends Activity implements AlveLinListener {
	private int adMode;
	private int adType;
	private String mogoID;
	private boolean expressMode;
	private ImageView speedImg;
	private AnimationDrawable speedFrame;
	private Button showFullAd ;
	private AlveLinLayout alveLinLayoutFull;

	

	/**
	 * Created along with the activity on the main thread, so it runs every counter update and the
	 * ticker there.
	 */
	Handler handle = new Handler();
	/**
	 * Kept so the anonymous click listener below can pass the activity, where this would mean the
	 * listener itself.
	 */
	private AlveLinListener adlistener = this;
	/**
	 * Each counter is changed only inside its Runnable, and all of them are run by the same
	 * Handler, so they are read and written on one thread.
	 */
	private int requestNum = 0;
	private int impressNum = 0;
	private int clickedNum = 0;
	private int realNum = 0;
	private int nulledNum = 0;
	/**
	 * Static and set in onCreate, so they point at the views of the most recently created Invoker.
	 */
	public static TextView nullNum;
	public static TextView realClickNum;
	public static TextView clickNum;
	public static TextView reqNum;
	public static TextView impNum;
	public int m_nTime = 0;
	
	public static TextView adList;

	Runnable getinfo = new Runnable(){

		public void run()
		{
			// The post-increment shows the old value: 0 on the first tick, one second after
			// onCreate, then 1, 2 and so on.
			adList.setText(m_nTime++ + "");
			// Re-posting keeps the loop going; onDestroy removes it, otherwise it would keep
			// firing after the activity is gone.
			handle.postDelayed(getinfo, 1000);
		}
		
	};
	
	Runnable failed = new Runnable() {

		public void run() {
			nulledNum = nulledNum + 1;
			nullNum.setText("" + nulledNum);

		}

	};
	Runnable request = new Runnable() {

		public void run() {
			requestNum = requestNum + 1;
			reqNum.setText("" + requestNum);

		}

	};

	Runnable click = new Runnable() {

		public void run() {
			clickedNum = clickedNum + 1;
			clickNum.setText("" + clickedNum);

		}

	};

	Runnable receive = new Runnable() {

		public void run() {
			impressNum = impressNum + 1;
			impNum.setText("" + impressNum);

		}

	};

	Runnable realClick = new Runnable() {

		public void run() {
			realNum = realNum + 1;
			realClickNum.setText("" + realNum);

		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.admob_layout_320_50_test);
		// Needs the extras written by InitActivity; if the activity is started without extras,
		// getExtras returns null and the next line throws.
		Bundle bunde = getIntent().getExtras();
		adMode = bunde.getInt("ad_mode");
		adType = bunde.getInt("ad_type");
		mogoID = bunde.getString("mogo_id");
		expressMode = bunde.getBoolean("express_mode");

		reqNum = findViewById(R.id.requestNum);
		impNum = findViewById(R.id.impressNum);
		clickNum = findViewById(R.id.clickNum);
		realClickNum = findViewById(R.id.realClickNum);
		nullNum = findViewById(R.id.nullNum);
		adList = findViewById(R.id.adList);
		speedImg = findViewById(R.id.ad_speed_img);

		// The cast requires the layout to give this image an AnimationDrawable background.
		speedFrame = (AnimationDrawable) speedImg.getBackground();
		
		showFullAd = findViewById(R.id.show_full_ad);
		
		handle.postDelayed(getinfo, 1000);

			if (adType == 0) {
				AlveLinLayout alveLinLayoutCode = new AlveLinLayout(Invoker.this,
						mogoID, expressMode);
				Log.v("adMode", adMode + "");
				// Copies the server-mode position, 0 or 1, into a static field on AlveLinManager.
				AlveLinManager.testMode = adMode;
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.bottomMargin = 0;
				alveLinLayoutCode.setAlveLinListener(this);
				params.gravity = Gravity.BOTTOM;
				addContentView(alveLinLayoutCode, params);
				// The full-ad button is hidden for banners; only type 1 shows it.
				showFullAd.setVisibility(View.INVISIBLE);
			} else if(adType == 1) {
				
				showFullAd.setVisibility(View.VISIBLE);
				showFullAd.setOnClickListener(new OnClickListener()
				{
					
					public void onClick(View v)
					{
						// Each click builds and adds a new layout, so repeated clicks stack
						// several on top of the content.
						alveLinLayoutFull = new AlveLinLayout(Invoker.this, mogoID, 6);
						alveLinLayoutFull.setAlveLinListener(adlistener);
						FrameLayout.LayoutParams paramsFull = new FrameLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT
						);

						addContentView(alveLinLayoutFull, paramsFull);
					}
				});
				
			} else if(adType == 2) {
				// Type 2 adds no ad layout, so only the seconds ticker changes on this screen.
				Toast.makeText(this,"目前不支持视频广告",Toast.LENGTH_LONG).show();
			}

	}

	public void onWindowFocusChanged(boolean hasFocus) {
		// The animation starts on the first focus change, whether gained or lost, and is not
		// restarted after that.
		if (!speedFrame.isRunning()) {
			speedFrame.start();
		}

		super.onWindowFocusChanged(hasFocus);

	}

	/**
	 * Listener callbacks only log and post; the Runnable does the counting on the Handler's
	 * thread, whichever thread the callback came from.
	 */
	public void onRequestAd() {
		Log.v("onRequestAd", "=====onRequestAd=====");
		handle.post(request);

	}

	public void onRealClickAd() {
		Log.v("onRealClickAd", "=====onRealClickAd=====");
		handle.post(realClick);
	}

	public void onReceiveAd() {
		Log.v("onReceiveAd", "=====onReceiveAd=====");
		handle.post(receive);
	}

	/**
	 * Only logs; no counter changes.
	 */
	public void onCloseMogoDialog() {
		Log.v("onCloseMogoDialog", "=====onCloseMogoDialog=====");

	}

	public void onFailedReceiveAd() {
		Log.v("onFailedReceiveAd", "=====onFailedReceiveAd=====");
		handle.post(failed);
	}

	public void onClickAd() {
		Log.v("onClickAd", "=====onClickAd=====");
		handle.post(click);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops the ticker; counter Runnables already queued are not removed and may still run.
		handle.removeCallbacks(getinfo);
		super.onDestroy();
	}


	/**
	 * Only logs; no counter changes.
	 */
	public void onCloseAd() {
		Log.v("onCloseAd", "=====onCloseAd=====");
	}


}
