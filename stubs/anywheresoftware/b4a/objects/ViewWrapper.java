// Small working replacement for the B4A runtime's ViewWrapper, written from this project's callers:
// it wraps one view, hooks its click events to subs by name, and places it by its layout params.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> {
	public static int lastId;
	protected BA ba;
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** The view that Initialize creates; each kind makes its own. */
	protected View createView(Context context) {
		return new View(context);
	}

	@SuppressWarnings("unchecked")
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		if (!keepOldObject)
			setObject((T) createView(ba.context));
		final T view = getObject();
		if (ba.subExists(eventName + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(view, eventName + "_click"));
		if (ba.subExists(eventName + "_longclick"))
			view.setOnLongClickListener(v -> {
				ba.raiseEvent(view, eventName + "_longclick");
				return true;
			});
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** The view's layout params, created where the view has none yet. */
	private AbsoluteLayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = object.getLayoutParams();
		if (lp instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) lp;
		AbsoluteLayout.LayoutParams alp = lp == null
				? new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0)
				: new AbsoluteLayout.LayoutParams(lp.width, lp.height, object.getLeft(), object.getTop());
		object.setLayoutParams(alp);
		return alp;
	}

	public int getLeft() {
		return params().x;
	}

	public void setLeft(int left) {
		params().x = left;
		object.requestLayout();
	}

	public int getTop() {
		return params().y;
	}

	public void setTop(int top) {
		params().y = top;
		object.requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		object.requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		object.requestLayout();
	}

	public boolean getVisible() {
		return object.getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		object.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		object.setEnabled(enabled);
	}

	/**
	 * In this stub the background becomes a plain color, as Android's setBackgroundColor replaces
	 * any other drawable. B4A's Color keeps the round corners of a GradientDrawable background.
	 */
	public void setColor(int color) {
		object.setBackgroundColor(color);
	}

	public Object getTag() {
		return object.getTag();
	}

	public void setTag(Object tag) {
		object.setTag(tag);
	}

	public void BringToFront() {
		object.bringToFront();
		if (object.getParent() instanceof View)
			((View) object.getParent()).invalidate();
	}

	public void RemoveView() {
		if (object.getParent() instanceof ViewGroup)
			((ViewGroup) object.getParent()).removeView(object);
	}
}
