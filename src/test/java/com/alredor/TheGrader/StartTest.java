/*
 * Checks that a first start with no saved settings shows the First Run dialog and fills the five
 * grade fields with the defaults 90, 80, 70, 60 and 0.
 */
package com.alredor.TheGrader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
	@Test
	public void firstStartAsksForTheConfigurationWithTheDefaultGrades() throws Exception {
		Host.start();
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(box.isShowing());
		assertEquals("First Run", shadowOf(box).getTitle().toString());
		String grades = "";
		// Each text is followed by a space, which is why the expected string ends in one.
		for (String f : new String[] { "cfg_texta", "cfg_textb", "cfg_textc", "cfg_textd", "cfg_textf" })
			grades += Host.<EditText>view(f).getText() + " ";
		assertEquals("90 80 70 60 0 ", grades);
	}
}
