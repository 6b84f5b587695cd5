/*
 * Tests of voice grading: a recognizer result becomes a count of wrong answers, which is graded,
 * spoken through text-to-speech and shown in a toast. installRecognizer makes the package manager
 * resolve the speech intent, ttsComesUp reports the engine ready, and speak taps the voice button
 * and returns a result. The remaining tests check the dialogs shown when a service is missing and
 * that the wake lock is held only while the app is shown.
 */
package com.alredor.TheGrader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.PowerManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VoiceTest {
	/** The device's speech recognizer, as the host stands in for it. */
	private static void installRecognizer() {
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "speech.recognizer";
		recognizer.activityInfo.name = "speech.recognizer.Listen";
		// Without this entry no activity answers ACTION_RECOGNIZE_SPEECH, which is the case that
		// missingRecognitionOrSpeechIsReported checks first.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
	}

	private static ShadowTextToSpeech ttsComesUp() {
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		// Under Robolectric the engine never reports ready by itself, so onInit is called with
		// SUCCESS here.
		tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		Host.settle();
		return tts;
	}

	/** Taps the voice button and answers the recognizer with these texts. */
	private static void speak(int result, String... texts) {
		main m = main.mostCurrent;
		Host.click("buttonvoice");
		// This takes the activity that the button started for a result, which must be the
		// recognize-speech intent.
		Intent asked = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
		Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList(texts)));
		// The result code and the heard texts are delivered as the recognizer would deliver them;
		// settle lets the grading run.
		shadowOf(m).receiveResult(asked, result, heard);
		Host.settle();
	}

	@Test
	public void aSpokenNumberOfWrongAnswersIsGradedAloudAndInAToast() throws Exception {
		installRecognizer();
		ActivityController<main> c = Host.start();
		Host.click("cfg_buttonsave");
		ShadowTextToSpeech tts = ttsComesUp();
		// "three" is not read as a number, so the grade comes from "3": 3 wrong of 10 is 7/10 =
		// 70%, which is C.
		speak(Activity.RESULT_OK, "three", "3");
		assertEquals("3 is 70%, C.", tts.getLastSpokenText());
		assertEquals("3 is 70/C", ShadowToast.getTextOfLatestToast());
		Host.pick("spinner1", 1);
		// With two steps per question, 1.5 wrong is allowed: 8.5/10 = 85%, which is B.
		speak(Activity.RESULT_OK, "1.5");
		assertEquals("1.5 is 85%, B.", tts.getLastSpokenText());
		// The screen is built anew in the same process (a rotation); the engine that came up stays.
		c.recreate();
		Host.settle();
		speak(Activity.RESULT_OK, "4");
		// 4 wrong of 10 is 60%, which is D.
		assertEquals("4 is 60%, D.", tts.getLastSpokenText());
	}

	@Test
	public void aFailedRecognitionOrNoNumberGradesNothing() throws Exception {
		installRecognizer();
		Host.startSaved();
		ShadowTextToSpeech tts = ttsComesUp();
		// A cancelled result, texts with no number, and 1.5 with only one step per question must
		// all grade nothing.
		speak(Activity.RESULT_CANCELED, "3");
		speak(Activity.RESULT_OK, "three", "wrong");
		speak(Activity.RESULT_OK, "1.5");
		assertNull(tts.getLastSpokenText());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void missingRecognitionOrSpeechIsReported() throws Exception {
		Host.startSaved();
		ttsComesUp();
		Host.click("buttonvoice");
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("VR Support", shadowOf(box).getTitle().toString());
		assertEquals("Voice recognition is not supported on this device.", shadowOf(box).getMessage().toString());

		installRecognizer();
		// A fresh start after installing the recognizer gets past the recognizer check, but its
		// engine never reported ready, so the TTS dialog shows instead.
		Host.start();
		Host.click("buttonvoice");
		box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("TTS Support", shadowOf(box).getTitle().toString());
		assertTrue(shadowOf(box).getMessage().toString().startsWith("Text To Speech is not supported on this device."));
	}

	@Test
	public void theScreenIsKeptOnWhileTheAppIsShown() throws Exception {
		ActivityController<main> c = Host.start();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		c.pause();
		assertFalse(lock.isHeld());
		c.resume();
		Host.settle();
		// Resuming takes a new lock, so the latest one is fetched again before it is checked.
		lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		c.get().finish();
		c.pause();
		assertFalse(lock.isHeld());
	}
}
