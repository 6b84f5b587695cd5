// Small working replacement for the B4A runtime's BALayout, written from this project's callers:
// the ViewGroup that holds an activity's or a panel's views at absolute positions.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The device's density, which the designer scripts and DipToCurrent scale by. */
	public static void setDeviceScale(float scale) {
		anywheresoftware.b4a.keywords.Common.Density = scale;
	}
}
