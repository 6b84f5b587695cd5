// Small working replacement for the B4A runtime's ActivityWrapper, written from this project's
// callers: the activity's BALayout, into which layouts load and views are added.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		setObject(ba.vg);
		innerInitialize(ba, name, true);
	}

	/**
	 * Returns nothing in this stub, unlike B4A's Activity.LoadLayout, which returns the
	 * LayoutValues of the layout variant that it loaded.
	 */
	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(getObject(), layout, ba);
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public void RemoveViewAt(int index) {
		getObject().removeViewAt(index);
	}
}
