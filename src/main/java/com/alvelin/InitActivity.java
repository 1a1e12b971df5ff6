/*
 * Lets the user choose a server mode, an ad type, an express flag and an ID, then starts Invoker
 * with those values in the Intent extras. The earlier spinner positions and express flag are
 * restored from the private "MogoSDK" preferences in onCreate. They are written back only when the
 * start button is pressed with a non-empty ID. The item and check listeners keep the ad_mode,
 * ad_type and express_mode fields in step with the widgets, and those fields are what Invoker
 * receives. The exit button and onDestroy both end the whole process.
 */
package com.alvelin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanbevio.imdevil_cn_A.R;

public class InitActivity extends Activity {
	private Spinner adMode;
	private Spinner adType;
	private CheckBox expressMode;
	private EditText mogoID;
	private Button button;
	private Button btnExit;
	private int ad_modal;
	private boolean express_mode;
	private SharedPreferences preferences;
	private int ad_mode;
	private int ad_type;

	/**
	 * Placed in the ID field when the screen opens and again on each ad-type selection, so a typed
	 * ID is replaced whenever the type spinner fires.
	 */
	private String mogoIDStr = "YOUR_MOGO_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admob_adview_320_50_test_3);


		adMode = findViewById(R.id.ad_mode);
		adType = findViewById(R.id.ad_type);
		expressMode = findViewById(R.id.express_mode);
		mogoID = findViewById(R.id.mogo_id);
		button = findViewById(R.id.button);
		btnExit = findViewById(R.id.btnExit);

		// The "MogoSDK" file is opened private to this app, so other apps cannot read the
		// saved selections.
		preferences = getSharedPreferences("MogoSDK",MODE_PRIVATE);

		ArrayAdapter<String> adapter_m = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item);
		adapter_m.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter_m.add("正式服务器");
		adapter_m.add("测试服务器");
		adMode.setAdapter(adapter_m);

		ArrayAdapter<String> adapter_t = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item);
		adapter_t.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter_t.add("Banner广告");
		adapter_t.add("全屏广告");
		adapter_t.add("视频广告");
		adType.setAdapter(adapter_t);


		// The stored value is a list position, so it only makes sense while the entries keep this
		// order: 0 is the first entry, 1 the second.
		adMode.setSelection(preferences.getInt("adModeSelected", 0));

		adType.setSelection(preferences.getInt("adTypeSelected", 0));

		// The field is seeded here as well as the box because the check listener is attached later
		// and does not fire for this setChecked call; without it an untouched box would send
		// false.
		express_mode = preferences.getBoolean("expressModeSelected", false);
		expressMode.setChecked(express_mode);


		mogoID.setText(mogoIDStr);

		adMode.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				ad_mode = position;

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		adType.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				ad_type = position;
				mogoID.setText(mogoIDStr);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		expressMode
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton arg0,
							boolean arg1) {
						express_mode = arg1;

					}

				});


		btnExit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.exit(0);
			}
		});

		button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// With an empty ID the button does nothing: nothing is saved and Invoker is not
				// started.
				if (!TextUtils.isEmpty(mogoID.getText().toString())) {
					
					Editor editor = preferences.edit();
					// Saves the spinners' own positions rather than the ad_mode and ad_type fields
					// the listeners set.
					editor.putInt("adModeSelected", adMode.getSelectedItemPosition());
					editor.putInt("adTypeSelected", adType.getSelectedItemPosition());
					editor.putBoolean("expressModeSelected", express_mode);
					// commit writes synchronously, so the choices are stored before the next
					// screen starts.
					editor.commit();

					Intent intent = new Intent(InitActivity.this, Invoker.class);
					Bundle bunde = new Bundle();
					bunde.putString("mogo_id", mogoID.getText().toString());
					// These keys must match the ones Invoker reads from its extras.
					bunde.putInt("ad_mode", ad_mode);
					bunde.putInt("ad_type", ad_type);
					bunde.putInt("ad_modal", ad_modal);
					bunde.putBoolean("express_mode", express_mode);
					intent.putExtras(bunde);
					startActivity(intent);
				}

			}

		});

	}
	protected void onDestroy() {

		// Destroying this screen ends the process, and any running Invoker goes with it.
		System.exit(0);
		super.onDestroy();
	}

}
