// Small working replacement for the B4A runtime's B4AMenuItem, written from this project's callers:
// one options-menu item that an activity shows and whose click raises <eventName>_click.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public final CharSequence title;
	public final Drawable drawable;
	public final String eventName;
	public final boolean addToBar;

	public B4AMenuItem(CharSequence title, Drawable drawable, String eventName, boolean addToBar) {
		this.title = title;
		this.drawable = drawable;
		this.eventName = eventName;
		this.addToBar = addToBar;
	}
}
