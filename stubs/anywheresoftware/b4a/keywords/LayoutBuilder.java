// Small working replacement for the B4A runtime's LayoutBuilder, written from this project's
// callers: it loads a designer layout (an Android XML layout of that name), binds and hooks its
// views, scales them and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view by 1 + rate x ((screen width + height in dip) / (320 + 480) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			View view = v.vw.getObject();
			DisplayMetrics dm = view.getResources().getDisplayMetrics();
			double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
			if (view instanceof TextView && !(view instanceof Button) && !(view instanceof EditText)) {
				TextView tv = (TextView) view;
				tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
			}
		}
	}

	/** Inflates layout "name" into parent and runs its designer script; see DESIGN.md, "Layouts". */
	public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
		// The views come from an Android layout resource named after the layout in lower case,
		// where B4A's runtime reads the designer's .bal file from the assets.
		int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", ba.packageName);
		if (id == 0)
			throw new RuntimeException("Layout " + name + " was not found.");
		int first = parent.getChildCount();
		LayoutInflater.from(ba.context).inflate(id, parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, views);
		Class<?> script;
		try {
			script = Class.forName(ba.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
		} catch (ClassNotFoundException e) {
			return;
		}
		// Only LS_general runs here, while B4A's runtime also runs the script of the matching
		// layout variant.
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views,
				parent.getWidth(), parent.getHeight(), Common.Density);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void bind(View view, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId());
			Object owner = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
			ViewWrapper wrapper = null;
			Field field = null;
			try {
				field = owner.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
			}
			if (field != null && ViewWrapper.class.isAssignableFrom(field.getType())) {
				wrapper = (ViewWrapper) field.get(owner);
				if (wrapper == null) {
					wrapper = (ViewWrapper) field.getType().getDeclaredConstructor().newInstance();
					field.set(owner, wrapper);
				}
			} else {
				wrapper = view instanceof Spinner ? new SpinnerWrapper() : new ConcreteViewWrapper();
			}
			wrapper.setObject(view);
			wrapper.innerInitialize(ba, name, true);
			views.put(name, new ViewWrapperAndAnchor(wrapper));
		}
		if (view instanceof BALayout) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				bind(group.getChildAt(i), ba, views);
		}
	}
}
