/*
 * Shows a dgpickers colour strip under a button in a Robolectric activity, taps one of its tiles
 * with real touch events, and prints what the Done callback reads back. Setup runs in this order:
 * values, anchor and side, parent and type with a background colour, tile size, and then
 * _showpicker. The static picker field is what _colours_done reads.
 */
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import eu.sysalia.dgpickers.cl_dgpickers;

import host.B4AHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dgpickers class as a B4A activity uses it: a colour picker shown under a button, a tapped
 * tile, and the value that the Done sub reads back. Run it with mvn -q test -Dtest=PickerExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickerExample {
	static cl_dgpickers picker;

	// The callback sub that the picker calls: <event>_Done.
	public static void _colours_done() throws Exception {
		System.out.println("event colours_Done: value set " + picker._getisvalueset() + ", value #"
				+ Integer.toHexString(picker._getchosenvalue()));
	}

	@Test
	public void run() throws Exception {
		B4AHost host = new B4AHost(PickerExample.class);
		ConcreteViewWrapper anchor = new ConcreteViewWrapper();
		anchor.setObject(new android.widget.Button(host.activity));
		host.activityWrapper.AddView(anchor.getObject(), 100, 100, 300, 100);

		picker = new cl_dgpickers();
		// "colours" is the event name, which is why the callback sub is called _colours_done.
		picker._initialize(host.ba, PickerExample.class, "colours");
		picker._setintarray(new int[] { 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00 });
		picker._setanchorview(anchor, picker._pck_dir_bottom);
		// The last argument is the strip's background colour.
		picker._setpickerproperties(host.activityWrapper, picker._pck_typ_color, 0xFF404040);
		// Tiles are 100 x 100 with gaps of 10.
		picker._settileproperties(100, 100, 10);
		picker._showpicker();
		B4AHost.settle();
		System.out.println("strip shown: " + host.layout.getChildCount() + " views in the activity");

		int[] at = new int[2];
		// Layout child 0 is the anchor and child 1 the strip; the strip's first child holds the
		// tiles, and child 2 of that is the third tile.
		View third = ((android.view.ViewGroup) ((android.view.ViewGroup) host.layout.getChildAt(1)).getChildAt(0))
				.getChildAt(2);
		third.getLocationInWindow(at);
		System.out.println("tap on the third tile");
		long t = SystemClock.uptimeMillis();
		// A DOWN and an UP at the same point, 50 px inside the tile's top-left corner, make a tap
		// rather than a swipe.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			host.activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + 50, at[1] + 50, 0));
		B4AHost.settle();
		// Choosing a tile removes the strip, which leaves only the anchor.
		System.out.println("strip removed: " + host.layout.getChildCount() + " view in the activity");
	}
}
