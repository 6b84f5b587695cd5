// Small working replacement for the B4A runtime's Msgbox, written from this project's callers:
// it keeps the open message boxes so that an activity can close them when it pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void show(Dialog dialog) {
		open.add(dialog);
		dialog.setOnDismissListener(d -> open.remove(d));
		dialog.show();
	}

	public static void dismiss(boolean includeAsync) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		open.clear();
	}
}
