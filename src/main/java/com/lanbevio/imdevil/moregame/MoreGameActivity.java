/*
 * Shows a full-screen landscape cover-flow of three game images, each with a reflection, and opens
 * a different purchase activity for each tapped item. onCreate records the display size in static
 * fields read by the adapter, builds the list of names and sets a CoverFlow as the content view.
 * The adapter builds each image from the resIds array, so the count, the click positions and
 * gameNames all depend on that array's order. Back returns to MainActivity.
 */
package com.lanbevio.imdevil.moregame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.lanbevio.imdevil_cn_A.MainActivity;
import com.lanbevio.imdevil_cn_A.R;

import java.util.ArrayList;
import java.util.List;

public class MoreGameActivity extends Activity  implements AdapterView.OnItemSelectedListener,ViewSwitcher.ViewFactory ,
AdapterView.OnItemClickListener{  
	public static int deviceWidth;
    public static int deviceHeight;
    /**
     * Filled by getLauncher with one entry per image, named in the same order.
     */
    List<LauncherItem>              lvalue;
     
    private int[] resIds = {
    		R.drawable.img1,
    		R.drawable.img2,
    		R.drawable.img3
    };
    private String[] gameNames = {
    		"OutZone",
    		"Perfume Story",
    		"DEVIL CREED"
    };
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
		long arg3) {
		
	}
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	
    @Override
    public View makeView() {
        ImageView i = new ImageView(this);
        i.setBackgroundColor(0xFF000000);
        i.setScaleType(ImageView.ScaleType.FIT_CENTER);
        i.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT));
        return i;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come before setContentView, which is the last step here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        
    	// Static so that the adapter and any other code can choose sizes by width; a width of
    	// exactly 480 selects the smaller assets.
    	deviceWidth = outMetrics.widthPixels;
    	deviceHeight = outMetrics.heightPixels;
        getLauncher();
        CoverFlow cf = new CoverFlow(this);
		if(deviceWidth == 480)
		{
			cf.setBackgroundResource(R.drawable.bg320);
		}
		else
			cf.setBackgroundResource(R.drawable.bg480);
		
		cf.setAdapter(new ImageAdapter(this));
		// create an image adapter
        ImageAdapter adapter = new ImageAdapter(this);
        // This second adapter replaces the one set just above, so the cover-flow shows this one.
        cf.setAdapter(adapter);
        cf.setAnimationDuration(1500);
        
        cf.setOnItemClickListener(this);
        cf.setOnItemLongClickListener(lonClick);
        setContentView(cf);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean bCallParent = true;
		// Back opens MainActivity and finishes this activity, returning true; Home is also
		// reported as handled without doing anything, and other keys go to the parent.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		} 
		else if (keyCode == KeyEvent.KEYCODE_HOME)
		{
		} 
		else 
		{
			bCallParent = super.onKeyDown(keyCode, event);
		}
		return bCallParent;
	}
   
	public class ImageAdapter extends BaseAdapter
	{
	     int mGalleryItemBackground;
	     private Context mContext;
	
	
	
	     public ImageAdapter(Context c) {
	         mContext = c;
	     	TypedArray a = obtainStyledAttributes(R.styleable.Gallery);
	     	// Reads index 0 of the Gallery styleable, defaulting to 0 if it is not set.
	     	mGalleryItemBackground = a.getResourceId(0, 0);
	      }
	
	     public int getCount() {
	         return resIds.length;
	     }
	
	     public Object getItem(int position) {
	         // Each position is both its item and its id.
	         return position;
	     }
	
	     public long getItemId(int position) {
	         return position;
	     }
	
	     public View getView(int position, View convertView, ViewGroup parent) {
	         // Ignores convertView, so each call builds a new view and a new reflected bitmap.
	         return composeItem(position);
	     }
	
	     public View composeItem(int position) {
	         ImageView i = new ImageView(mContext);
	         i.setImageResource(resIds[position]);
	         /* 替换为带倒影的图片 */
	         i.setImageBitmap(MyImgView.createReflectedImage(((BitmapDrawable)getResources().getDrawable(resIds[position])).getBitmap()));
	         if(deviceWidth == 480)
	         {
	        	 // Item size follows the same 480 width test: 90x70 on small screens, 130x110
	        	 // otherwise.
	        	 i.setLayoutParams(new Gallery.LayoutParams(90, 70));
	         }
	         else
	         	i.setLayoutParams(new Gallery.LayoutParams(130, 110));
	         return i;
	     }
	}
	
	public AdapterView.OnItemLongClickListener lonClick = new AdapterView.OnItemLongClickListener()
	{
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Returning true marks every long press as handled.
			return true;
		}
    	
    };
	@Override
	public void onItemClick(AdapterView<?> adapterView, final View v,  
            final int position, long id) {   
		// Positions follow resIds order; any other position does nothing, and this activity stays
		// open below the one started.
		switch(position)
		{
		case 0:
			{
				Intent intent = new Intent(this, BuyActivity1.class);
				startActivity(intent);
			}
			break;
		case 1:
			{
				Intent intent = new Intent(this, BuyActivity2.class);
				startActivity(intent);
			}
			break;
		case 2:
			{
				Intent intent = new Intent(this, BuyActivity.class);
				startActivity(intent);
			}
			break;
		}
	}
	
	 public void getLauncher() {
            lvalue = new ArrayList<LauncherItem>();
        
            // Indexes gameNames by the resIds length, so gameNames needs at least as many entries.
            for (int i = 0; i <resIds.length; i++) {
            LauncherItem item = new LauncherItem(gameNames[i]);
           
            lvalue.add(item);
            
        }
    }
}
