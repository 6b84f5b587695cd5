/*
 * Helpers that the app's tests share to drive main under Robolectric. start resets main's static
 * fields by reflection so that each start behaves like a new process. The other helpers find views
 * by their layout id name, click or pick and then settle, and read grid rows and on-screen texts.
 * Each action ends with settle, so the work it posted has run before a test asserts.
 */
package com.alredor.TheGrader;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The host's part of a run: a fresh process start of main, and letting posted work run. */
final class Host {
	private Host() {
	}

	/** Starts main as a new process would, with its statics reset. */
	static ActivityController<main> start() throws Exception {
		// Without this reset, a second start in the same JVM would carry over the previous
		// activity's static state and would not behave like a first start.
		for (String name : new String[] { "processBA", "mostCurrent", "previousOne" })
			set(name, null);
		set("isFirst", true);
		set("afterFirstLayout", false);
		set("processGlobalsRun", false);
		// setup() takes the activity through create, start and resume until it is visible.
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		settle();
		return c;
	}

	/** A first start whose default configuration is saved, leaving the main screen up. */
	static main startSaved() throws Exception {
		start();
		// With no settings file, the first start opens the config screen, and saving it writes the
		// defaults and returns to the main screen.
		click("cfg_buttonsave");
		return main.mostCurrent;
	}

	/** Picks an item of a spinner as its drop-down does. */
	static void pick(String spinner, int index) {
		Host.<android.widget.Spinner>view(spinner).setSelection(index);
		settle();
	}

	/** Row i of the grid as the grid shows it: its cells' texts joined by "|", then its text colour. */
	static String row(int i) {
		ViewGroup grid = (ViewGroup) ((ViewGroup) main.mostCurrent._grid1.getObject()).getChildAt(0);
		android.widget.ListView list = (android.widget.ListView) grid.getChildAt(1);
		// A null convertView makes the adapter build a fresh row, so rows below the visible area
		// can be read as well.
		ViewGroup r = (ViewGroup) list.getAdapter().getView(i, null, list);
		String s = "";
		for (int c = 0; c < r.getChildCount(); c++)
			s += (c > 0 ? "|" : "") + ((android.widget.TextView) r.getChildAt(c)).getText();
		// The first cell's colour is added as lower-case hex ARGB, for example "ff008000".
		return s + " #" + Integer.toHexString(((android.widget.TextView) r.getChildAt(0)).getCurrentTextColor());
	}

	private static void set(String name, Object value) throws Exception {
		// getDeclaredField also reaches private fields, and the null receiver is used because they
		// are static.
		Field f = main.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Lets the layout pass and the posted events run. */
	static void settle() {
		host.B4AHost.settle();
	}

	/** The view of the current screen that the layout named so. */
	static <T extends View> T view(String name) {
		main m = main.mostCurrent;
		// A name that the layout lacks resolves to id 0, and the config test expects a null view
		// in that case.
		int id = m.getResources().getIdentifier(name, "id", m.getPackageName());
		return m.findViewById(id);
	}

	static void click(String name) {
		view(name).performClick();
		settle();
	}

	/** Every shown text under v, in drawing order. */
	static void texts(View v, StringBuilder out) {
		// Only the view's own visibility is checked; an invisible or gone view skips its whole
		// subtree, and empty texts are left out.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof android.widget.TextView) {
			CharSequence t = ((android.widget.TextView) v).getText();
			if (t.length() > 0)
				out.append(t).append('\n');
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
	}
}
