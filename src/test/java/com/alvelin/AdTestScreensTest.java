/*
 * Robolectric tests for the ad test screens. startInit seeds the preferences InitActivity reads,
 * builds the activity and drains the main looper. pressStart clicks its button and builds Invoker
 * from the intent that click started. The tests check that saved choices fill the form and that
 * the button passes the id and choices as extras and saves them, while an empty id starts and
 * saves nothing. They also check how Invoker's counters, buttons, added layout and toast react to
 * each ad type.
 */
package com.alvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanbevio.imdevil_cn_A.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The ad test screens: InitActivity's choices, then Invoker for each ad type. */
@RunWith(RobolectricTestRunner.class)
public class AdTestScreensTest
{
	// InitActivity.onDestroy ends the process, so the tests never destroy it.
	private InitActivity startInit(int adMode, int adType, boolean express)
	{
		Context app = RuntimeEnvironment.getApplication();
		// Written before the activity is built, so its setup reads these as the saved choices.
		app.getSharedPreferences("MogoSDK", Context.MODE_PRIVATE).edit()
				.putInt("adModeSelected", adMode).putInt("adTypeSelected", adType)
				.putBoolean("expressModeSelected", express).commit();
		InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
		// Idling the main looper runs work posted during setup before the test looks at any view.
		shadowOf(Looper.getMainLooper()).idle();
		return init;
	}

	private Invoker pressStart(InitActivity init)
	{
		((Button) init.findViewById(R.id.button)).performClick();
		// Under Robolectric the click only records a start intent; building Invoker from it is
		// what opens the next screen.
		Intent started = shadowOf(init).getNextStartedActivity();
		Invoker invoker = Robolectric.buildActivity(Invoker.class, started).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return invoker;
	}

	private static String text(Invoker invoker, int id)
	{
		return ((TextView) invoker.findViewById(id)).getText().toString();
	}

	@Test
	public void initShowsTheSavedChoices()
	{
		InitActivity init = startInit(1, 2, true);

		// Spinner positions follow the stored ints directly: a saved mode of 1 selects item 1.
		assertEquals(1, ((Spinner) init.findViewById(R.id.ad_mode)).getSelectedItemPosition());
		assertEquals(2, ((Spinner) init.findViewById(R.id.ad_type)).getSelectedItemPosition());
		assertTrue(((CheckBox) init.findViewById(R.id.express_mode)).isChecked());
		// No id was seeded, so this is the field's starting text.
		assertEquals("YOUR_MOGO_ID", ((EditText) init.findViewById(R.id.mogo_id)).getText().toString());
	}

	@Test
	public void startWithAnIdOpensInvokerWithTheChoices()
	{
		InitActivity init = startInit(1, 0, false);
		((EditText) init.findViewById(R.id.mogo_id)).setText("abc123");
		((CheckBox) init.findViewById(R.id.express_mode)).setChecked(true);
		((Button) init.findViewById(R.id.button)).performClick();

		Intent started = shadowOf(init).getNextStartedActivity();
		assertEquals(Invoker.class.getName(), started.getComponent().getClassName());
		assertEquals("abc123", started.getStringExtra("mogo_id"));
		assertEquals(1, started.getIntExtra("ad_mode", -1));
		assertEquals(0, started.getIntExtra("ad_type", -1));
		assertTrue(started.getBooleanExtra("express_mode", false));
		// and the choices are kept for the next start
		assertTrue(init.getSharedPreferences("MogoSDK", Context.MODE_PRIVATE).getBoolean("expressModeSelected", false));
	}

	@Test
	public void bannerCountsARequestAndAFailure()
	{
		Invoker invoker = pressStart(startInit(1, 0, false));

		// Mode 1 with type 0, the banner case: one request, counted as one null answer and no
		// impression, and the full-screen button stays hidden.
		assertEquals("1", text(invoker, R.id.requestNum));
		assertEquals("1", text(invoker, R.id.nullNum));
		assertEquals("0", text(invoker, R.id.impressNum));
		assertEquals(1, AlveLinManager.testMode);
		assertEquals(View.INVISIBLE, invoker.findViewById(R.id.show_full_ad).getVisibility());
	}

	@Test
	public void fullScreenButtonAddsTheAdLayout()
	{
		Invoker invoker = pressStart(startInit(0, 1, false));
		ViewGroup content = invoker.findViewById(android.R.id.content);
		// Counted before the click, so exactly one new child is expected afterwards.
		int before = content.getChildCount();

		Button show = invoker.findViewById(R.id.show_full_ad);
		assertEquals(View.VISIBLE, show.getVisibility());
		show.performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(before + 1, content.getChildCount());
		// The new child is appended last, at the index equal to the old count.
		assertTrue(content.getChildAt(before) instanceof AlveLinLayout);
		assertEquals("1", text(invoker, R.id.requestNum));
		assertEquals("1", text(invoker, R.id.nullNum));
	}

	@Test
	public void videoTypeShowsItsToast()
	{
		pressStart(startInit(0, 2, false));

		// Type 2 is the video choice; building Invoker alone raises this toast, without any button
		// press.
		assertEquals("目前不支持视频广告", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyIdDoesNothing()
	{
		InitActivity init = startInit(0, 0, false);
		((EditText) init.findViewById(R.id.mogo_id)).setText("");
		((CheckBox) init.findViewById(R.id.express_mode)).setChecked(true);
		((Button) init.findViewById(R.id.button)).performClick();

		assertNull(shadowOf(init).getNextStartedActivity());
		// Still false although the box was ticked, because with an empty id the click saves
		// nothing.
		assertFalse(init.getSharedPreferences("MogoSDK", Context.MODE_PRIVATE).getBoolean("expressModeSelected", false));
	}
}
