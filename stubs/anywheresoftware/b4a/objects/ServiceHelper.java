// Small working replacement for the B4A runtime's ServiceHelper, written from this project's
// callers: this app has no starter service.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: no starter service runs first, so the activity goes on with its own layout wait. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean activity) {
			return true;
		}
	}
}
