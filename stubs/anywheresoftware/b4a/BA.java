// Small working replacement for the B4A runtime's BA class, written from this project's callers:
// it holds a module's context, layout and subs, raises events by name and converts values.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.function.BiConsumer;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final String packageName;
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public final SharedProcessBA sharedProcessBA;
	private Exception lastException;

	/** What a process shares between its process BA, its activity BAs and its class instances. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public Object sender;
		boolean activityPaused = true;
		final HashMap<Integer, BiConsumer<Integer, Intent>> resultHandlers = new HashMap<>();
		int lastRequestCode;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.packageName = packageName;
		this.eventsTarget = null;
		applicationContext = context.getApplicationContext();
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
	}

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.packageName = parent.packageName;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.sharedProcessBA = parent.sharedProcessBA;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub; an exception inside it is logged and shown to the user, and the program goes on. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		// allowDuringPause is never read, so events run even while the activity is paused; the B4A
		// runtime skips events raised during a pause unless that flag is set.
		String sub = event.toLowerCase(cul);
		sharedProcessBA.sender = sender;
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(sub);
			if (m == null) {
				if (throwErrorIfMissing)
					throw new RuntimeException("Sub " + sub + " was not found.");
				return null;
			}
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			reportError(sub, e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			reportError(sub, e);
		}
		return null;
	}

	private void reportError(String sub, Throwable t) {
		Exception e = t instanceof Exception ? (Exception) t : new RuntimeException(t);
		setLastException(e);
		BA shown = activity != null ? this : sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		if (shown != null)
			anywheresoftware.b4a.keywords.Common.Msgbox("An error has occurred in sub: " + sub + "\n" + t,
					"Error", shown);
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean allowDuringPause, final Object[] params) {
		handler.post(() -> raiseEvent2(sender, allowDuringPause, event, false, params));
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return subExists(hook) && Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.activityPaused = paused;
	}

	public void setLastException(Exception e) {
		lastException = e;
		Log.w("B4A", "Exception recorded", e);
	}

	/** Starts an activity from the current activity; the handler gets its result code and data. */
	public void startActivityForResult(BiConsumer<Integer, Intent> onResult, Intent intent) {
		BA current = activity != null ? this : sharedProcessBA.activityBA.get();
		int request = ++sharedProcessBA.lastRequestCode;
		sharedProcessBA.resultHandlers.put(request, onResult);
		current.activity.startActivityForResult(intent, request);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		BiConsumer<Integer, Intent> onResult = sharedProcessBA.resultHandlers.remove(requestCode);
		if (onResult != null)
			onResult.accept(resultCode, data);
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		// Always false in this stub; the B4A runtime returns true when the app runs in the
		// debugger's shell mode.
		return false;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			return (Boolean) o ? 1 : 0;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String NumberToString(float value) {
		return value == Math.rint(value) && !Float.isInfinite(value) ? NumberToString((double) value)
				: new BigDecimal(Float.toString(value)).toPlainString();
	}

	/** A whole value prints with no decimal point; any other in its shortest decimal form. */
	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return Double.isNaN(value) || Double.isInfinite(value) ? Double.toString(value)
				: new BigDecimal(Double.toString(value)).toPlainString();
	}

	public static int switchObjectToInt(Object value, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			Object c = cases[i];
			boolean same = value instanceof Number && c instanceof Number
					? ((Number) value).doubleValue() == ((Number) c).doubleValue() : value.equals(c);
			if (same)
				return i;
		}
		return -1;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String method, Object sender, Object[] args) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Hide {
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ActivityObject {
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}
}
