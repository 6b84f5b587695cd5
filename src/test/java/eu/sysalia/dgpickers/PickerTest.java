/*
 * Robolectric tests of cl_dgpickers: where the strip opens on each side and how it is clamped to
 * the screen, which child holds which tile, what a tap and a swipe do, and the thickness picker's
 * fixed sizes and line samples. Each test gets a fresh host with a 200 x 100 button at 200,300 as
 * the anchor, and a picker with the event name "pick". Its Done sub records the set flag and the
 * chosen value in the static done list. Native graphics mode lets the last test read pixels of a
 * drawn sample.
 */
package eu.sysalia.dgpickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import host.B4AHost;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
	/**
	 * Static because the static _pick_done fills it, and cleared in setUp so that each test sees
	 * only its own callbacks.
	 */
	static final ArrayList<String> done = new ArrayList<String>();
	static cl_dgpickers picker;
	private B4AHost host;
	private ConcreteViewWrapper anchor;

	public static void _pick_done() throws Exception {
		done.add(picker._getisvalueset() + " " + picker._getchosenvalue());
	}

	@Before
	public void setUp() throws Exception {
		done.clear();
		host = new B4AHost(PickerTest.class);
		anchor = new ConcreteViewWrapper();
		anchor.setObject(new Button(host.activity));
		host.activityWrapper.AddView(anchor.getObject(), 200, 300, 200, 100);
		picker = new cl_dgpickers();
		picker._initialize(host.ba, PickerTest.class, "pick");
		picker._setverbose(true);
	}

	/** Shows a picker of n values 1..n on that side, tiles 100 x 80 with gaps of 10. */
	private View show(byte side, byte type, int n) throws Exception {
		int[] values = new int[n];
		// Giving tile i the value i + 1 makes a colour tile's background int equal its 1-based
		// position, so the tiles can be told apart.
		for (int i = 0; i < n; i++)
			values[i] = i + 1;
		picker._setintarray(values);
		picker._setanchorview(anchor, side);
		picker._setpickerproperties(host.activityWrapper, type, Color.GRAY);
		picker._settileproperties(100, 80, 10);
		picker._showpicker();
		B4AHost.settle();
		return strip();
	}

	private View strip() {
		// Child 0 is the anchor, so any child beyond it is the strip; with only the anchor left,
		// the result is null.
		return host.layout.getChildCount() > 1 ? host.layout.getChildAt(host.layout.getChildCount() - 1) : null;
	}

	private View tile(int i) {
		return ((ViewGroup) ((ViewGroup) strip()).getChildAt(0)).getChildAt(i);
	}

	private static String box(View v) {
		return v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight();
	}

	/** A finger down near the middle of the view, between pixels as fingers land, then up dx, dy away from it. */
	private void touch(View v, int dx, int dy) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// For a 100 x 80 tile whose window position is 210,490, the finger lands at 260.25,
		// 530.25.
		float x = at[0] + v.getWidth() / 2f + 0.25f, y = at[1] + v.getHeight() / 2f + 0.25f;
		long t = SystemClock.uptimeMillis();
		// All three events share the down time t; the move comes 10 ms later and the up 20 ms
		// later, both at the offset point.
		host.activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		host.activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
		host.activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		B4AHost.settle();
	}

	@Test
	public void setUpShowsAColourStripBelowTheAnchor() throws Exception {
		View strip = show(picker._pck_dir_bottom, picker._pck_typ_color, 4);
		assertTrue(strip instanceof ScrollView);
		// The strip starts at the anchor's left edge of 200 and its bottom of 300 + 100 = 400. It
		// is one tile plus two gaps wide (120) and four tiles plus five gaps tall (4 * 80 + 5 * 10
		// = 370).
		assertEquals("200,400 120x370", box(strip));
		assertEquals(Color.GRAY, ((ColorDrawable) strip.getBackground()).getColor());
		// Tile 2's top is 10 + 2 * (80 + 10) = 190.
		assertEquals("10,190 100x80", box(tile(2)));
		assertEquals(3, ((ColorDrawable) tile(2).getBackground()).getColor());
		assertEquals(0, strip.getScrollY());
		assertEquals(picker._pck_typ_color, picker._getlastpickertype());
		// Showing again replaces the strip instead of adding a second one, so there are still just
		// the anchor and one strip.
		show(picker._pck_dir_bottom, picker._pck_typ_color, 2);
		assertEquals(2, host.layout.getChildCount());
	}

	@Test
	public void eachSideOpensItsStripClampedToTheScreen() throws Exception {
		int w = host.layout.getWidth(), h = host.layout.getHeight();
		View strip = show(picker._pck_dir_top, picker._pck_typ_color, 20);
		// Twenty tiles need more than the 300 px above the anchor, so the strip is cut at y 0 and
		// ends at the anchor's top.
		assertEquals("200,0 120x300", box(strip));
		// Scrolled to the end: the tiles reach 1800 (the scroll view measures its panel by them).
		assertEquals(1800 - 300, strip.getScrollY());
		strip = show(picker._pck_dir_bottom, picker._pck_typ_color, 20);
		// Below the anchor, the strip runs from 400 to the bottom of the screen.
		assertEquals("200,400 120x" + (h - 400), box(strip));
		strip = show(picker._pck_dir_right, picker._pck_typ_color, 20);
		assertTrue(strip instanceof HorizontalScrollView);
		// On the right, the strip starts at 200 + 200 = 400 and runs to the screen's edge; it is
		// 80 + 2 * 10 = 100 tall.
		assertEquals("400,300 " + (w - 400) + "x100", box(strip));
		assertEquals(0, strip.getScrollX());
		strip = show(picker._pck_dir_left, picker._pck_typ_color, 20);
		assertEquals("0,300 200x100", box(strip));
		// The last tile's right edge is 10 + 19 * 110 + 100 = 2200, and the strip is 200 wide, so
		// it is scrolled to 2000.
		assertEquals(2200 - 200, strip.getScrollX());
		strip = show(picker._pck_dir_left, picker._pck_typ_color, 1);
		// A single tile with its gaps is 120 wide and ends at the anchor's left edge of 200, so it
		// starts at 80.
		assertEquals("80,300 120x100", box(strip));
	}

	@Test
	public void aTapChoosesTheTileAndCallsDone() throws Exception {
		show(picker._pck_dir_right, picker._pck_typ_color, 3);
		// Tile 1 holds the value 2, so the tap reports a set value of 2 and closes the strip.
		touch(tile(1), 0, 0);
		assertNull(strip());
		assertEquals("[true 2]", done.toString());
	}

	@Test
	public void aSwipeAcrossTheStripClosesItWithNoValue() throws Exception {
		show(picker._pck_dir_bottom, picker._pck_typ_color, 3);
		// On this vertical strip, a 99 px sideways move or a 60 px move along the strip leaves it
		// open; 100 px sideways closes it with no value.
		touch(tile(0), 99, 0);
		assertEquals(2, host.layout.getChildCount());
		touch(tile(0), 0, 60);
		assertEquals(2, host.layout.getChildCount());
		touch(tile(0), 100, 0);
		assertNull(strip());
		assertEquals("[false 0]", done.toString());

		show(picker._pck_dir_left, picker._pck_typ_color, 3);
		// On the horizontal left strip, across is vertical, so an 80 px move down closes it and
		// adds a second no-value callback.
		touch(tile(2), 0, 80);
		assertNull(strip());
		assertEquals("[false 0, false 0]", done.toString());
	}

	@Test
	public void theThicknessStripHasItsFixedSizesAndLineSamples() throws Exception {
		picker._setintarray(new int[] { 1, 4 });
		picker._setanchorview(anchor, picker._pck_dir_top);
		picker._setpickerproperties(host.activityWrapper, picker._pck_typ_thick, Color.GRAY);
		picker._settileproperties(100, 80, 10);
		// _startthickpicker opens the thickness strip in place of _showpicker.
		picker._startthickpicker();
		B4AHost.settle();
		View strip = strip();
		// The sizes do not come from the 100 x 80 tile settings: the strip is 104 x 190 and ends
		// at the anchor's top of 300, so its top is 110.
		assertEquals("200,110 104x190", box(strip));
		// The background is DKGRAY even though GRAY was passed to _setpickerproperties.
		assertEquals(Color.DKGRAY, ((ColorDrawable) strip.getBackground()).getColor());
		Bitmap sample = ((BitmapDrawable) tile(1).getBackground()).getBitmap();
		// For thickness 4 the sample is black at its middle row 40 and white at row 30.
		assertEquals(Color.BLACK, sample.getPixel(50, 40));
		assertEquals(Color.WHITE, sample.getPixel(50, 30));
		// Opening the picker sets no value until a tile is chosen.
		assertFalse(picker._getisvalueset());
	}
}
