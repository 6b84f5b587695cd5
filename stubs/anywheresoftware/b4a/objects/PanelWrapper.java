// Small working replacement for the B4A runtime's PanelWrapper, written from this project's
// callers: a BALayout that holds views and raises <event>_touch(action, x, y).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected View createView(Context context) {
		return new BALayout(context);
	}

	/** Action 0 is down, 1 up, 2 move; the touch is consumed where the sub returns true. */
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final ViewGroup panel = getObject();
		if (ba.subExists(eventName + "_touch")) {
			// A clickable panel takes the down, so the rest of the gesture comes to it as well.
			panel.setClickable(true);
			panel.setOnTouchListener((v, e) -> Boolean.parseBoolean(String.valueOf(
					ba.raiseEvent(panel, eventName + "_touch", e.getAction(), e.getX(), e.getY()))));
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}
}
