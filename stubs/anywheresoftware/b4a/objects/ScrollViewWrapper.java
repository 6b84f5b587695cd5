// Small working replacement for the B4A runtime's ScrollViewWrapper, written from this project's
// callers: a vertical scroll view around one panel of a given height.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int innerHeight) {
		ScrollView sv = new ScrollView(ba.context);
		sv.addView(new BALayout(ba.context), ViewGroup.LayoutParams.MATCH_PARENT, innerHeight);
		setObject(sv);
		innerInitialize(ba, "", true);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	/** Runs after the pending layout, so the panel's size is known. */
	public void FullScroll(final boolean bottom) {
		final ScrollView sv = getObject();
		sv.post(() -> sv.fullScroll(bottom ? View.FOCUS_DOWN : View.FOCUS_UP));
	}
}
