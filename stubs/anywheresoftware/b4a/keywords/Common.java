// Small working replacement for the B4A runtime's Common keywords, written from this project's
// callers: constants, colours, message boxes, toasts, maths, sizes and calls by sub name.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1f;

	public static class Colors {
		public static final int White = 0xFFFFFFFF;
		public static final int Red = 0xFFFF0000;
		public static final int Yellow = 0xFFFFFF00;
		public static final int Blue = 0xFF0000FF;
		public static final int Black = 0xFF000000;
		public static final int DarkGray = 0xFF444444;
		public static final int Transparent = 0;

		public static int ARGB(int alpha, int r, int g, int b) {
			return android.graphics.Color.argb(alpha, r, g, b);
		}

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int TOP = android.view.Gravity.TOP;
		public static final int LEFT = android.view.Gravity.LEFT;
		public static final int RIGHT = android.view.Gravity.RIGHT;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
	}

	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}
	}

	/** Shows a message box with an OK button on the BA's activity; it does not block. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// Unlike B4A's Msgbox, which is modal and holds the calling sub until the user closes the
		// box, the calling sub goes on as soon as the dialog is shown.
		anywheresoftware.b4a.Msgbox.show(new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create());
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static long Round(double number) {
		return Math.round(number);
	}

	public static double Ceil(double number) {
		return Math.ceil(number);
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	public static double Abs(double number) {
		return Math.abs(number);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static int Asc(char c) {
		return c;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	/** Ends the app's process. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static boolean SubExists(BA ba, Object target, String sub) {
		return findSub(target, sub) != null;
	}

	public static Object CallSubNew(BA ba, Object target, String sub) throws Exception {
		Method m = findSub(target, sub);
		return m == null ? null : m.invoke(target instanceof Class ? null : target);
	}

	/** The sub "_name" of a module (its Class) or of a class instance, found whatever its case. */
	private static Method findSub(Object target, String sub) {
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method m : c.getMethods())
			if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterCount() == 0)
				return m;
		return null;
	}

	/**
	 * Android runs no pending message from inside another one; the work that needs a finished
	 * layout waits for it instead (ScrollViewWrapper.FullScroll).
	 */
	public static void DoEvents() {
	}
}
