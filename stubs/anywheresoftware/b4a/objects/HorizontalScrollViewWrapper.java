// Small working replacement for the B4A runtime's HorizontalScrollViewWrapper, written from this
// project's callers: a horizontal scroll view around one panel of a given width.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	public void Initialize(BA ba, int innerWidth, String eventName) {
		HorizontalScrollView sv = new HorizontalScrollView(ba.context);
		sv.addView(new BALayout(ba.context), innerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		setObject(sv);
		// Only click subs are hooked; B4A also raises <event>_ScrollChanged(Position), which never
		// fires here.
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	public void FullScroll(final boolean right) {
		final HorizontalScrollView sv = getObject();
		ScrollViewWrapper.afterLayout(sv, () -> sv.scrollTo(right ? sv.getChildAt(0).getWidth() : 0, 0));
	}
}
