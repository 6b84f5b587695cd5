// Small working replacement for the B4A TTS library, written from this project's callers:
// Android's TextToSpeech, raising <event>_ready(success) when the engine is up.
package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.BA;

public class TTS {
	private TextToSpeech tts;

	public void Initialize(final BA ba, String eventName) {
		final String ready = eventName.toLowerCase(BA.cul) + "_ready";
		tts = new TextToSpeech(ba.context, status -> ba.raiseEvent(this, ready, status == TextToSpeech.SUCCESS));
	}

	public void Speak(String text, boolean clearQueue) {
		tts.speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, "b4a");
	}
}
