/*
 * Tests the more-games activity and its three promo pages, mostly without Runner: activities are
 * built with Robolectric.buildActivity, touches go straight to views, and the main looper is run
 * by hand. openPromo taps a cover, reads the intent the cover flow started and builds that page
 * itself. tapPromo and press then drive the store dialog, and the started intents are read from
 * the activity shadows. Connectivity is set per test through the ConnectivityManager shadow, which
 * decides between the store and the Wi-Fi settings. Only the first test goes through the game's
 * title menu, with a Runner.
 */
package com.lanbevio.imdevil.moregame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.lanbevio.imdevil_cn_A.MainActivity;
import com.lanbevio.imdevil_cn_A.R;
import com.lanbevio.imdevil_cn_A.Runner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** More games: the cover flow, the three promo pages and their store dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreGamesTest
{
	/**
	 * Holds every promo page built in a test, so the After step can send each one BACK.
	 */
	private final List<Activity> pages = new ArrayList<Activity>();

	/**
	 * Pages that are already finishing have had their BACK, so only the others get one.
	 */
	@After
	public void stopPromoThreads()
	{
		// each promo page's redraw thread runs until BACK
		for (Activity page : pages)
			if (!page.isFinishing())
				page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static void idle()
	{
		// Runs the main looper tasks that are due now, since the looper does not run them by
		// itself.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private MoreGameActivity coverFlow()
	{
		// Each call builds a fresh cover flow through its whole start-up and then runs the work it
		// posted.
		MoreGameActivity more = Robolectric.buildActivity(MoreGameActivity.class).setup().get();
		idle();
		return more;
	}

	private static Gallery gallery(Activity activity)
	{
		return (Gallery) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Taps cover n of the cover flow and starts the promo page it asks for. */
	private Activity openPromo(int n)
	{
		MoreGameActivity more = coverFlow();
		Gallery covers = gallery(more);
		// Gallery keeps views only for visible positions, so cover n is the child at n minus the
		// first visible position.
		View cover = covers.getChildAt(n - covers.getFirstVisiblePosition());
		tap(covers, cover.getLeft() + cover.getWidth() / 2, cover.getTop() + cover.getHeight() / 2);
		// The cover flow only asks for the page through an intent and nothing starts it here, so
		// the test builds the page from that same intent.
		Intent started = shadowOf(more).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> page = (Class<? extends Activity>) classOf(started);
		Activity promo = Robolectric.buildActivity(page, started).setup().get();
		pages.add(promo);
		idle();
		return promo;
	}

	private static Class<?> classOf(Intent intent)
	{
		try
		{
			return Class.forName(intent.getComponent().getClassName());
		}
		catch (ClassNotFoundException e)
		{
			// A class name that does not resolve fails the test at once.
			throw new AssertionError(e);
		}
	}

	private static void tap(View view, float x, float y)
	{
		long t = SystemClock.uptimeMillis();
		// Both events carry the same down time t. The up is stamped 50 ms later, so together they
		// read as a short press.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The gallery scrolls the tapped cover to the middle, reposting its step at once until its
		// time is up: let time pass between steps (idle() alone would never end).
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// At most 200 tasks, 16 ms apart, bound the wait at 3.2 s of clock time.
		for (int i = 0; i < 200 && !main.isIdle(); i++)
		{
			main.runOneTask();
			SystemClock.sleep(16);
		}
	}

	private static View promoView(Activity promo)
	{
		return ((ViewGroup) promo.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Taps the promo page and returns the dialog it opens. */
	private static AlertDialog tapPromo(Activity promo)
	{
		long t = SystemClock.uptimeMillis();
		// Only a press is sent, at (200,150). The page opens its dialog on the down event alone.
		promoView(promo).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 150, 0));
		idle();
		// The most recently shown dialog anywhere is taken as the page's dialog.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button)
	{
		// performClick runs the button's listener, and idle() then runs what it posted, such as
		// starting an activity or showing the next dialog.
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void moreGamesOnTheTitleMenuShowsThreeCovers() throws Exception
	{
		// This test prints to System.out, so the Runner's log shows each step.
		Runner runner = new Runner(System.out);
		try
		{
			runner.start(null);
			// logo and intro, a tap for the main menu, then its "more games" button
			runner.run("frames 180\ntap 400 240\nframes 45\ntap 685 365\nframes 1");
			assertTrue(runner.activity() instanceof MoreGameActivity);

			Gallery covers = gallery(runner.activity());
			assertTrue(covers instanceof CoverFlow);
			// Three children means all three covers are laid out at 800x480.
			assertEquals(3, covers.getChildCount());
			for (int i = 0; i < 3; i++)
			{
				// each cover with its reflection below it
				Bitmap shown = ((BitmapDrawable) ((ImageView) covers.getChildAt(i)).getDrawable()).getBitmap();
				assertEquals(120, shown.getWidth());
				assertTrue(shown.getHeight() > 90);
			}
		}
		finally
		{
			runner.finish();
		}
	}

	@Test
	public void eachCoverOpensItsPromoPageWhichAnimates()
	{
		// The covers map to the pages in this order: 0 to BuyActivity1, 1 to BuyActivity2 and 2 to
		// BuyActivity.
		Class<?>[] expected = {BuyActivity1.class, BuyActivity2.class, BuyActivity.class};
		for (int n = 0; n < 3; n++)
		{
			Activity promo = openPromo(n);
			assertEquals(expected[n], promo.getClass());
			// the slideshow fades its first image in, one step a frame; (600,300) lies in the
			// slideshow's place on all three pages
			View page = promoView(promo);
			// Four draws are four frames of the fade, and the pixel at (600,300) must differ
			// between the first and the fourth.
			int first = frame(page).getPixel(600, 300);
			frame(page);
			frame(page);
			assertNotEquals("page " + n, first, frame(page).getPixel(600, 300));
		}
	}

	private static Bitmap frame(View page)
	{
		// Each frame gets a fresh 800x480 bitmap that starts transparent, so one draw never shows
		// through into the next.
		Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		page.draw(new Canvas(frame));
		return frame;
	}

	@Test
	public void okWithANetworkOpensTheStore()
	{
		Activity promo = openPromo(2);
		AlertDialog store = tapPromo(promo);
		// The tap on page 2 opens the store question, with the text str_146.
		assertEquals(promo.getString(R.string.str_146), shadowOf(store).getMessage().toString());

		press(store, AlertDialog.BUTTON_POSITIVE);

		Intent started = shadowOf(promo).getNextStartedActivity();
		// With the default network, OK starts an ACTION_VIEW whose data holds a store details
		// query.
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertTrue(started.getData().toString().contains("details?id="));
	}

	@Test
	public void okWithoutANetworkOffersTheWifiSettings()
	{
		Activity promo = openPromo(0);
		ConnectivityManager cm = (ConnectivityManager) promo.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both mobile data and Wi-Fi are set disconnected, so the page finds no network at all.
		for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI})
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));

		press(tapPromo(promo), AlertDialog.BUTTON_POSITIVE);
		// OK then opens a second dialog, str_150, and starts nothing. That dialog's OK starts the
		// Wi-Fi settings.
		AlertDialog wifi = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(promo.getString(R.string.str_150), shadowOf(wifi).getMessage().toString());
		assertNull(shadowOf(promo).getNextStartedActivity());

		press(wifi, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(promo).getNextStartedActivity().getAction());
	}

	@Test
	public void okOnADeviceWithoutMobileDataOpensTheStore()
	{
		for (int n : new int[] {0, 2})
		{
			Activity promo = openPromo(n);
			ConnectivityManager cm = (ConnectivityManager) promo.getSystemService(Context.CONNECTIVITY_SERVICE);
			// A null TYPE_MOBILE entry is a device with no mobile data. With Wi-Fi connected, OK
			// must still open the store, on page 0 and on page 2.
			shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
			shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

			press(tapPromo(promo), AlertDialog.BUTTON_POSITIVE);

			assertEquals(Intent.ACTION_VIEW, shadowOf(promo).getNextStartedActivity().getAction());
		}
	}

	@Test
	public void cancelClosesTheStoreDialog()
	{
		Activity promo = openPromo(1);
		AlertDialog store = tapPromo(promo);

		press(store, AlertDialog.BUTTON_NEGATIVE);

		// Cancel dismisses the store dialog and starts nothing.
		assertFalse(store.isShowing());
		assertNull(shadowOf(promo).getNextStartedActivity());
	}

	@Test
	public void backReturnsToTheCoversAndBackAgainRestartsTheGame()
	{
		Activity promo = openPromo(0);
		// BACK on a page finishes it without starting any other activity.
		promo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(promo.isFinishing());
		assertNull(shadowOf(promo).getNextStartedActivity());

		MoreGameActivity more = coverFlow();
		// BACK on the cover flow finishes it and starts MainActivity again, rather than only
		// closing.
		more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(more.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
	}
}
