/*
 * Builds a Robolectric activity laid out the way a B4A activity module is, so library classes
 * under test get a working BA and can raise events into static test methods. The constructor
 * creates the activity, sets the BALayout device scale from the display density, installs a
 * BALayout as the content view, then creates a process BA holding the module's subs and an
 * activity BA that shares them. find searches a view tree for a view of a given type, and settle
 * drains the main looper so layout and posted events finish before assertions.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * The host's part for a library: an activity that Robolectric builds, with a BALayout and the BAs
 * that a B4A activity module makes, whose subs are the static "_name" methods of module.
 */
public final class B4AHost {
	public final Activity activity;
	public final BALayout layout;
	public final BA ba;
	public final ActivityWrapper activityWrapper;

	public B4AHost(Class<?> module) {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		BALayout.setDeviceScale(activity.getResources().getDisplayMetrics().density);
		layout = new BALayout(activity);
		activity.setContentView(layout);
		BA processBA = new BA(activity.getApplicationContext(), null, null, "host", module.getName());
		// Subs must be loaded before the activity BA is built: its constructor copies the process
		// BA's htSubs reference, and loadHtSubs replaces the map rather than filling it.
		processBA.loadHtSubs(module);
		ba = new BA(activity, layout, processBA, "host", module.getName());
		// Lets process-level code such as error reporting and startActivityForResult reach the
		// activity BA.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(ba);
		activityWrapper = new ActivityWrapper(ba, "activity");
		settle();
	}

	/** The first view of that type under v, depth first. */
	public static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), type);
			if (t != null)
				return t;
		}
		return null;
	}

	/** Lets the layout pass and the posted work run. */
	public static void settle() {
		// Five 50 ms idles advance the paused looper by 250 ms in all, running delayed posts that
		// fall due in that span.
		for (int i = 0; i < 5; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}
}
