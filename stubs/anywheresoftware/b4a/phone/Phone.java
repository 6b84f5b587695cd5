// Small working replacement for the B4A Phone library, written from this project's callers:
// speech recognition through RecognizerIntent and the screen wake lock through PowerManager.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.speech.RecognizerIntent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class Phone {
	public static class VoiceRecognition {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/** True where an activity answers the speech recognition intent. */
		public boolean IsSupported() {
			return !BA.applicationContext.getPackageManager()
					.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
		}

		/** Starts the recognizer; its result raises <event>_result(success, texts). */
		public void Listen(final BA ba) {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			ba.startActivityForResult((resultCode, data) -> {
				List texts = new List();
				texts.Initialize();
				ArrayList<String> results = data == null ? null
						: data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				if (results != null)
					for (String s : results)
						texts.Add(s);
				ba.raiseEvent(this, eventName + "_result", resultCode == Activity.RESULT_OK && results != null, texts);
			}, intent);
		}
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock wakeLock;

		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(
					brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK, "B4A:KeepAlive");
			wakeLock.acquire();
		}

		public void ReleaseKeepAlive() {
			if (wakeLock != null && wakeLock.isHeld())
				wakeLock.release();
			wakeLock = null;
		}
	}
}
