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

	public void FullScroll(final boolean bottom) {
		final ScrollView sv = getObject();
		afterLayout(sv, () -> sv.scrollTo(0, bottom ? sv.getChildAt(0).getHeight() : 0));
	}

	/** Runs now where the view is laid out, else once its pending layout has given it its size. */
	static void afterLayout(View view, final Runnable run) {
		if (view.isLaidOut() && !view.isLayoutRequested()) {
			run.run();
			return;
		}
		view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				v.removeOnLayoutChangeListener(this);
				run.run();
			}
		});
	}
}
