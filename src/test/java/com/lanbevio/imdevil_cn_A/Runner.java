/*
 * Hosts the app under Robolectric with a main looper and a clock it moves by hand. Each command
 * line becomes touches, keys, lifecycle calls or a run of frames. After every command, idle() runs
 * the work that is due and report() prints what changed. The activity stack is a list of
 * ActivityControllers with m_Activity on top. report() follows started intents aimed at this app:
 * it opens the new activity and either destroys the finishing one or stops it, and it pops
 * finished activities so the one below resumes. Dialogs come from ShadowDialog's shown list, and
 * System.exit is caught on the runner's thread so that a quit ends the run cleanly.
 */
package com.lanbevio.imdevil_cn_A;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbevio.imdevil.game.cGameCanvas;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host side of the start, used by Start and by the tests: starts an activity under
 * Robolectric and plays commands on it, one per line, printing what happens.
 *
 * <pre>
 * frames N             N frames: each draws the window (the game's paint) and runs the main looper
 * tap X Y              press, one frame, release (screen pixels)
 * down X Y | move X Y | up X Y
 * hold X Y N           press, N frames, release
 * swipe X1 Y1 X2 Y2    press, frame, move, frame, release
 * key back | key menu
 * pause | resume
 * dialog positive | negative | neutral   press that button of the dialog on screen
 * click TEXT           press the view showing TEXT in the dialog on screen
 * screenshot PATH      the last frame (and the dialogs on screen) as a PNG
 * # comment
 * </pre>
 *
 * While dialogs show, the topmost one is modal, as on a device: it takes the keys, the touches
 * pressed then (at the same screen point, the dialog centred on the screen) and the dialog commands.
 */
public class Runner
{
	/** Robolectric qualifiers for a landscape WxH pixel screen, e.g. "800x480" */
	public static String qualifiers(String screen)
	{
		// The dp sizes equal the pixel sizes because mdpi has one pixel per dp, so "1280X720"
		// gives w1280dp-h720dp-land-mdpi.
		String[] wh = screen.toLowerCase().split("x");
		return "w" + wh[0] + "dp-h" + wh[1] + "dp-land-mdpi";
	}

	final PrintStream out;
	final List<ActivityController<? extends Activity>> m_Stack = new ArrayList<ActivityController<? extends Activity>>();
	Activity m_Activity;
	Bitmap m_Frame;
	/**
	 * -99 matches state()'s value for no game, so the first report prints the state without an
	 * arrow.
	 */
	int m_State = -99;
	/** Frames drawn since the start */
	public int m_FrameCount;
	/** The dialog on screen when last reported */
	Dialog m_Dialog;
	/**
	 * Counts the toasts already reported. It is compared with ShadowToast's count so that each new
	 * toast prints only once.
	 */
	int m_Toasts;
	/**
	 * The press time, reused for every event of the touch, since all of a gesture's MotionEvents
	 * must carry the same down time.
	 */
	long m_DownTime;
	/** The dialog that took the last press, or null for the activity: the rest of a touch goes where its press went */
	Dialog m_TouchDialog;
	/** The status the app gave System.exit, once it has */
	public volatile Integer m_ExitStatus;
	/**
	 * The thread that built the runner. Only exits called on this thread are trapped.
	 */
	final Thread m_Thread = Thread.currentThread();

	public Runner(PrintStream out)
	{
		this.out = out;
		ShadowLog.stream = out;
		giveSoundsMediaInfo();
	}

	/**
	 * Graphics.Quit ends the process with System.exit, as on a device. On this thread the exit is
	 * stopped and noted instead, so the runner can say so and end cleanly (Java 17 still allows a
	 * SecurityManager; where it is not allowed the JVM simply exits).
	 */
	void trapExit()
	{
		try
		{
			// checkPermission allows everything, so installing this manager changes only the
			// handling of exits.
			System.setSecurityManager(new SecurityManager()
			{
				@Override
				public void checkPermission(java.security.Permission perm)
				{
				}

				@Override
				public void checkExit(int status)
				{
					// Exits on any other thread are let through.
					if(Thread.currentThread() == m_Thread)
					{
						m_ExitStatus = status;
						// Throwing here keeps System.exit from ending the JVM. command() and
						// finish() catch the exception once m_ExitStatus is set.
						throw new SecurityException("System.exit(" + status + ")");
					}
				}
			});
		}
		catch(UnsupportedOperationException e)
		{
		}
	}

	/** Starts MainActivity, or the named activity class */
	public Activity start(String activityClass) throws Exception
	{
		Class<? extends Activity> cls = MainActivity.class;
		if(activityClass != null && activityClass.length() > 0)
			cls = Class.forName(activityClass).asSubclass(Activity.class);
		// The trap is installed before the activity is built, so an exit during its start-up is
		// caught too.
		trapExit();
		return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	Activity open(Class<? extends Activity> cls, Intent intent)
	{
		// setup() takes the activity through create, start, resume and becoming visible.
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
		m_Stack.add(c);
		m_Activity = c.get();
		// A new activity may have a different size, so the next frames() call allocates a fresh
		// bitmap.
		m_Frame = null;
		out.println("activity " + cls.getName());
		idle();
		return m_Activity;
	}

	public Activity activity()
	{
		return m_Activity;
	}

	/** The game state (HUAppInfF.g_nGameState), or -99 when no game runs */
	public static int state()
	{
		if(cGameCanvas.g_MainCanvas == null || cGameCanvas.g_MainCanvas.g_HUAppInf == null)
			return -99;
		return cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState;
	}

	public void run(String script) throws Exception
	{
		// Each line of a script is one command. command() skips blank lines and lines starting
		// with #.
		for(String line : script.split("\n"))
			command(line);
	}

	public void command(String line) throws Exception
	{
		line = line.trim();
		// Once the app has exited, every later command is ignored.
		if(line.length() == 0 || line.startsWith("#") || m_ExitStatus != null)
			return;
		out.println("> " + line);
		try
		{
			act(line.split("\\s+"), line);
		}
		catch(SecurityException e)
		{
			// A SecurityException with no exit noted comes from the app itself, so it is rethrown.
			if(m_ExitStatus == null)
				throw e;
		}
		if(m_ExitStatus != null)
		{
			out.println("  process exited (System.exit " + m_ExitStatus + ")");
			// finish() destroys the activities still open and removes the security manager.
			finish();
			return;
		}
		// Every command ends by running the work that is due and reporting, so a dialog or
		// activity it started is in place for the next command.
		idle();
	}

	void act(String[] a, String line) throws Exception
	{
		switch(a[0])
		{
		case "frames": frames(i(a, 1)); break;
		// A tap spans one frame between press and release, so the game sees the press for a whole
		// frame.
		case "tap": touch(MotionEvent.ACTION_DOWN, i(a, 1), i(a, 2)); frames(1); touch(MotionEvent.ACTION_UP, i(a, 1), i(a, 2)); break;
		case "down": touch(MotionEvent.ACTION_DOWN, i(a, 1), i(a, 2)); break;
		case "move": touch(MotionEvent.ACTION_MOVE, i(a, 1), i(a, 2)); break;
		case "up": touch(MotionEvent.ACTION_UP, i(a, 1), i(a, 2)); break;
		case "hold": touch(MotionEvent.ACTION_DOWN, i(a, 1), i(a, 2)); frames(i(a, 3)); touch(MotionEvent.ACTION_UP, i(a, 1), i(a, 2)); break;
		case "swipe":
			touch(MotionEvent.ACTION_DOWN, i(a, 1), i(a, 2)); frames(1);
			touch(MotionEvent.ACTION_MOVE, i(a, 3), i(a, 4)); frames(1);
			touch(MotionEvent.ACTION_UP, i(a, 3), i(a, 4)); break;
		case "key":
			int code = a[1].equals("menu") ? KeyEvent.KEYCODE_MENU : a[1].equals("back") ? KeyEvent.KEYCODE_BACK : -1;
			if(code < 0)
				throw new IllegalArgumentException("unknown key: " + line);
			Dialog d = dialog();
			if(d != null)
			{
				d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				break;
			}
			m_Activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			m_Activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			break;
		// pause takes the top activity through pause and stop, and resume takes it through restart
		// and resume, as a trip to another app would.
		case "pause": top().pause().stop(); break;
		case "resume": top().restart().resume(); break;
		case "dialog": pressDialog(a[1]); break;
		// The text is everything after "click", so it may contain spaces.
		case "click": click(line.substring(5).trim()); break;
		// network on or off sets mobile data and Wi-Fi together.
		case "network": network(a[1].equals("on")); break;
		case "screenshot": screenshot(a[1]); break;
		default: throw new IllegalArgumentException("unknown command: " + line);
		}
	}

	static int i(String[] a, int n)
	{
		// Too few arguments throw ArrayIndexOutOfBoundsException and a non-number throws
		// NumberFormatException, so the command fails.
		return Integer.parseInt(a[n]);
	}

	ActivityController<? extends Activity> top()
	{
		// The last controller is the top activity. An empty stack throws.
		return m_Stack.get(m_Stack.size() - 1);
	}

	/** Each frame draws the window and lets one frame period pass on the main looper's clock */
	public void frames(int n)
	{
		// The loop stops early once the app has finished its last activity.
		for(int k = 0; k < n && m_Activity != null; k++)
		{
			View decor = m_Activity.getWindow().getDecorView();
			// Both sides are at least 1, because a bitmap cannot have a zero side before the first
			// layout.
			int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
			if(m_Frame == null || m_Frame.getWidth() != w || m_Frame.getHeight() != h)
				m_Frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			// Black comes first, so anything the window does not paint reads as black in a
			// screenshot.
			m_Frame.eraseColor(0xff000000);
			decor.draw(new Canvas(m_Frame));
			m_FrameCount++;
			View content = ((ViewGroup) m_Activity.findViewById(android.R.id.content)).getChildAt(0);
			// The game's own view sets the frame period. Any other activity gets 50 ms frames.
			long delay = content instanceof MagicView ? ((MagicView) content).mMoveDelay : 50;
			// The clock moves on by one period after the draw, and report() may then open or close
			// activities, so the next frame draws whatever is on top by then.
			pass(delay);
			report();
		}
	}

	void touch(int action, int x, int y)
	{
		long now = SystemClock.uptimeMillis();
		if(action == MotionEvent.ACTION_DOWN)
		{
			m_DownTime = now;
			// The press picks the target for the whole touch. A dialog showing at the press gets
			// the move and the release too, even if it closes or another one opens in between.
			m_TouchDialog = dialog();
		}
		MotionEvent ev = MotionEvent.obtain(m_DownTime, now, action, x, y, 0);
		Dialog d = m_TouchDialog;
		if(d != null)
		{
			View v = d.getWindow().getDecorView(), decor = m_Activity.getWindow().getDecorView();
			// Dialogs are taken as centred, so screen points are shifted into the dialog's window.
			// On 800x480 a 400x200 dialog sits at (200,140), and a tap at (400,240) reaches it at
			// (200,100).
			ev.offsetLocation(-(decor.getWidth() - v.getWidth()) / 2f, -(decor.getHeight() - v.getHeight()) / 2f);
			d.dispatchTouchEvent(ev);
		}
		else
			m_Activity.dispatchTouchEvent(ev);
		ev.recycle();
	}

	/** Mobile data and Wi-Fi both connected, or both down */
	void network(boolean on)
	{
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state = on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		for(int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
					: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state));
	}

	void pressDialog(String which)
	{
		int button = which.equals("positive") ? AlertDialog.BUTTON_POSITIVE
				: which.equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
		Dialog d = dialog();
		// The command fails when the top dialog is not an AlertDialog or has no such button,
		// instead of pressing nothing.
		if(!(d instanceof AlertDialog) || ((AlertDialog) d).getButton(button) == null)
			throw new IllegalStateException("no dialog button " + which + " on screen");
		((AlertDialog) d).getButton(button).performClick();
	}

	void click(String text)
	{
		Dialog d = dialog();
		View v = d == null ? null : find(d.getWindow().getDecorView(), text);
		if(v == null)
			throw new IllegalStateException("no \"" + text + "\" in a dialog on screen");
		v.performClick();
	}

	static View find(View v, String text)
	{
		// Only a shown TextView whose text matches exactly counts. contentEquals compares against
		// any CharSequence, including styled text.
		if(v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()))
			return v;
		View found = null;
		// The search goes depth first, children in order, and stops at the first match.
		for(int k = 0; found == null && v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++)
			found = find(((ViewGroup) v).getChildAt(k), text);
		return found;
	}

	public void screenshot(String path) throws Exception
	{
		if(m_Frame == null)
			frames(1);
		// The drawing happens on a copy, so m_Frame stays the plain window frame for the next
		// screenshot.
		Bitmap shot = m_Frame.copy(Bitmap.Config.ARGB_8888, true);
		// each dialog on screen over the ones below it, as the window manager stacks them
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for(int k = 0; k < shown.size(); k++)
		{
			Dialog d = shown.get(k);
			// The shown list can hold a dialog more than once. The lastIndexOf check keeps only
			// its last entry, so each dialog is drawn once, in its topmost place, over a
			// half-transparent black dim.
			if(d.isShowing() && owner(d) == m_Activity && shown.lastIndexOf(d) == k)
			{
				View v = d.getWindow().getDecorView();
				Canvas c = new Canvas(shot);
				c.drawColor(0x80000000);
				c.translate((shot.getWidth() - v.getWidth()) / 2f, (shot.getHeight() - v.getHeight()) / 2f);
				v.draw(c);
			}
		}
		java.io.File f = new java.io.File(path);
		if(f.getAbsoluteFile().getParentFile() != null)
			f.getAbsoluteFile().getParentFile().mkdirs();
		FileOutputStream fos = new FileOutputStream(f);
		// PNG is lossless, so the quality value of 100 has no effect.
		shot.compress(Bitmap.CompressFormat.PNG, 100, fos);
		fos.close();
		out.println("  screenshot " + f.getAbsolutePath());
	}

	/**
	 * The topmost dialog still showing over the current activity (the last one shown), laid out as
	 * it is on screen, or null. A device lays out a new dialog's window on the next display frame;
	 * here that frame's traversal runs at once, so the dialog is on screen as soon as it is told.
	 */
	Dialog dialog()
	{
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// The search runs from the end, since the last dialog shown is on top. Dialogs owned by
		// other activities are skipped.
		for(int k = shown.size() - 1; k >= 0; k--)
		{
			Dialog d = shown.get(k);
			if(d.isShowing() && owner(d) == m_Activity)
			{
				View v = d.getWindow().getDecorView();
				// A window still waiting for layout is laid out now: its root's traversal runs
				// through reflection, so its size and texts are ready for touches and reports.
				if(v.isLayoutRequested() && v.getParent() != null)
					ReflectionHelpers.callInstanceMethod(v.getParent(), "doTraversal");
				return d;
			}
		}
		return null;
	}

	/** The activity a dialog was built on */
	static Context owner(Dialog d)
	{
		Context c = d.getContext();
		// A dialog's context may be wrapped, for example in a theme wrapper. Unwrapping reaches
		// the activity, or stops at a context that is not an activity and so never matches
		// m_Activity.
		while(!(c instanceof Activity) && c instanceof ContextWrapper)
			c = ((ContextWrapper) c).getBaseContext();
		return c;
	}

	void idle()
	{
		// pass(0) runs only the work already due and does not move the clock.
		pass(0);
		report();
	}

	/**
	 * Runs the main looper's tasks that fall due within ms. The tasks already due when the pass begins
	 * all run at once, as a device's UI thread runs them; after those, a task that posts itself again at
	 * once (a Gallery's fling) runs once per 16 ms of the clock, as on a display's frames.
	 */
	void pass(long ms)
	{
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// last starts at -1, so the first task is never taken as a repost.
		long end = SystemClock.uptimeMillis() + ms, last = -1;
		// due is counted once, at the start. That many tasks run at the current time before the 16
		// ms spacing applies.
		int due = due(SystemClock.uptimeMillis());
		// At most 1000 tasks run per pass, so work that keeps posting itself cannot hang the
		// runner.
		for(int n = 0; n < 1000 && !looper.isIdle(); n++)
		{
			// A task whose time has already passed runs at the current time, not in the past.
			long next = Math.max(looper.getNextScheduledTaskTime().toMillis(), SystemClock.uptimeMillis());
			// A task at or before the last run's time, once the due tasks have run, is a repost,
			// and it gets the next 16 ms slot. With ms 50 and one task that reposts itself now, it
			// runs at +0, +16, +32 and +48, and +64 ends the pass.
			if(next <= last && n >= due)
				next = last + 16;
			// Tasks due after the end stay queued for a later pass.
			if(next > end)
				break;
			if(next > SystemClock.uptimeMillis())
				ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()));
			looper.runOneTask();
			last = next;
		}
		// The clock always ends at the start time plus ms, even if the queue went idle earlier, so
		// each frame takes its full period.
		if(end > SystemClock.uptimeMillis())
			ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
	}

	/** How many messages on the main queue are due at time t (sync barriers aside) */
	static int due(long t)
	{
		MessageQueue queue = Looper.getMainLooper().getQueue();
		int n = 0;
		// The queue synchronizes on itself, so holding its lock keeps the list still while it is
		// walked.
		synchronized(queue)
		{
			// The queue's private list is walked in time order up to the first message later than
			// t. Messages with no target are sync barriers and are not counted.
			for(Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null && m.getWhen() <= t; m = ReflectionHelpers.getField(m, "next"))
				if(m.getTarget() != null)
					n++;
		}
		return n;
	}

	/** Prints what changed: game state, dialogs, toasts, started and finished activities */
	void report()
	{
		int s = state();
		// Game state changes are printed only while MainActivity is on top, but m_State is updated
		// either way.
		if(s != m_State && m_Activity instanceof MainActivity)
			out.println("  state " + (m_State == -99 ? "" : m_State + " -> ") + s + " (frame " + m_FrameCount + ")");
		m_State = s;
		Dialog d = dialog();
		if(d != m_Dialog)
		{
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			// A dialog that was reported and no longer shows has been closed.
			boolean closed = m_Dialog != null && !m_Dialog.isShowing();
			if(closed)
				out.println("  dialog closed");
			// When the dialog under a closed one becomes the top again, it is marked as on screen
			// again, which is told by its earlier place in the shown list. Its visible texts
			// follow.
			if(d != null)
				out.println("  dialog " + (closed && shown.lastIndexOf(d) < shown.lastIndexOf(m_Dialog) ? "on screen again " : "")
						+ texts(d.getWindow().getDecorView(), new StringBuilder()));
		}
		m_Dialog = d;
		if(ShadowToast.shownToastCount() > m_Toasts)
			out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
		m_Toasts = ShadowToast.shownToastCount();

		// One started intent is taken per report. Any further one waits for the next report, which
		// every command and frame makes.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if(next != null)
		{
			out.println("  started " + next);
			// Intents aimed at other apps, such as a store link or a settings screen, are only
			// printed.
			Class<? extends Activity> cls = appActivity(next);
			if(cls != null)
			{
				// A finishing activity that starts another is destroyed and replaced on the stack.
				// Otherwise it stays below, stopped, as on a device's back stack.
				if(m_Activity != null && m_Activity.isFinishing())
				{
					out.println("  finished " + m_Activity.getClass().getName());
					m_Stack.remove(m_Stack.size() - 1).pause().stop().destroy();
				}
				else
				{
					// what the old screen still animates ends before the new one shows
					pass(2000);
					top().pause().stop();
				}
				open(cls, next);
			}
		}
		else if(m_Activity != null && m_Activity.isFinishing())
		{
			// An activity that finishes without starting another is destroyed, and the one below
			// is restarted and resumed. With none left, m_Activity stays null and frames() draws
			// nothing.
			out.println("  finished " + m_Activity.getClass().getName());
			m_Stack.remove(m_Stack.size() - 1).pause().stop().destroy();
			m_Activity = null;
			m_Frame = null;
			if(m_Stack.size() > 0)
			{
				m_Activity = top().restart().resume().get();
				out.println("  back to " + m_Activity.getClass().getName());
			}
		}
	}

	/** The activity class of an intent aimed at this app, else null */
	static Class<? extends Activity> appActivity(Intent intent)
	{
		// Implicit intents have no component, and intents for other packages are not this app's to
		// open.
		if(intent.getComponent() == null
				|| !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName()))
			return null;
		try
		{
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		}
		catch(ClassNotFoundException e)
		{
			// An unknown class name is treated as not belonging to this app.
			return null;
		}
	}

	static StringBuilder texts(View v, StringBuilder sb)
	{
		// Visible, non-empty TextViews are collected in tree order, each in brackets and followed
		// by a space.
		if(v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0)
			sb.append('[').append(((TextView) v).getText()).append("] ");
		if(v instanceof ViewGroup)
			for(int k = 0; k < ((ViewGroup) v).getChildCount(); k++)
				texts(((ViewGroup) v).getChildAt(k), sb);
		return sb;
	}

	/**
	 * A device knows each sound's length, so MediaPlayer prepares; Robolectric knows only what it
	 * is told. An asset's file descriptor is told apart by its asset's offset and length.
	 */
	static void giveSoundsMediaInfo()
	{
		// Every sound lies at its own offset in the packed assets, so its offset alone tells it
		// apart and the descriptor itself is not used.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		try
		{
			String[] names = RuntimeEnvironment.getApplication().getAssets().list("sound");
			for(String name : names)
			{
				AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd("sound/" + name);
				// Sounds that are not WAV are given 10 s.
				int ms = 10000;
				if(name.endsWith(".wav"))
				{
					byte[] head = new byte[44];
					InputStream is = afd.createInputStream();
					is.read(head);
					is.close();
					// The canonical 44-byte WAV header stores the byte rate little-endian at bytes
					// 28 to 31.
					int byteRate = (head[28] & 0xff) | (head[29] & 0xff) << 8 | (head[30] & 0xff) << 16 | (head[31] & 0xff) << 24;
					// The length is the data after the header divided by the byte rate: 88200
					// bytes of data at 88200 bytes per second gives 1000 ms. A zero rate counts as
					// 1, and a result below 1 ms counts as 1 ms.
					ms = (int) Math.max(1, (afd.getLength() - 44) * 1000 / Math.max(byteRate, 1));
				}
				// The info is keyed by the same descriptor, offset and length that MediaPlayer
				// will be given, so a prepare on that source finds its duration.
				ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()),
						new ShadowMediaPlayer.MediaInfo(ms, 0));
				afd.close();
			}
		}
		catch(Exception e)
		{
			// Any failure here makes the Runner's construction fail.
			throw new RuntimeException("sound assets", e);
		}
	}

	/** Destroys the activities still open, which ends the game's loop thread */
	public void finish()
	{
		// Activities are destroyed from the top down, as a device's stack unwinds.
		while(m_Stack.size() > 0)
		{
			ActivityController<? extends Activity> c = m_Stack.remove(m_Stack.size() - 1);
			try
			{
				// Activities that are already destroyed are skipped.
				if(!c.get().isDestroyed())
					c.pause().stop().destroy();
			}
			catch(SecurityException e)
			{
				// an activity that ends the process as it closes (InitActivity)
				if(m_ExitStatus == null)
					throw e;
			}
		}
		m_Activity = null;
		// The exit trap is removed so that later code exits normally.
		System.setSecurityManager(null);
	}
}
