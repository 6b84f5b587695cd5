/*
 * Robolectric tests of the app's configuration screen. They cover the fields, colour panels and
 * spinners it shows, the colour swatches, saving versus cancelling, reading the saved file back on
 * a later start, and refusing a grade that is not a number. Each test starts main through Host;
 * startSaved first saves the default settings so that a later start finds a file. The private
 * helpers read a panel's colour, a field's text and the settings file.
 */
package com.alredor.TheGrader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConfigTest {
	private static int colour(String panel) {
		// The cast only holds while the panel's background is a plain ColorDrawable.
		return ((ColorDrawable) Host.view(panel).getBackground()).getColor();
	}

	private static String text(String field) {
		return Host.<EditText>view(field).getText().toString();
	}

	private static File cfg() {
		// File.length gives 0 for a file that does not exist, so a length of 0 means nothing was
		// written.
		return new File(main.mostCurrent.getFilesDir(), "TheGrader.cfg");
	}

	@Test
	public void theConfigScreenShowsTheCurrentSettings() throws Exception {
		Host.startSaved();
		Host.click("labelconfig");
		// Fields a, b, c, d and f hold the default thresholds 90, 80, 70, 60 and 0.
		assertEquals("90 80 70 60 0", text("cfg_texta") + " " + text("cfg_textb") + " " + text("cfg_textc") + " "
				+ text("cfg_textd") + " " + text("cfg_textf"));
		assertEquals(0xFF008000, colour("panela"));
		assertEquals(0xFFFF0000, colour("panelf"));
		Spinner max = Host.view("spinnermaxq");
		assertEquals(6, max.getCount());
		assertEquals("500", max.getItemAtPosition(5));
		assertEquals("100", max.getSelectedItem());
		assertEquals("Standard", Host.<Spinner>view("spinnerrounding").getSelectedItem());
		// The swatch panel stays hidden until a grade panel is tapped.
		assertFalse(Host.view("panelcs").isShown());
	}

	@Test
	public void aSwatchPaintsTheTappedGradePanel() throws Exception {
		Host.start();
		Host.click("panelb");
		assertTrue(Host.view("panelcs").isShown());
		Host.click("panelcsblue");
		assertEquals(0xFF0000FF, colour("panelb"));
		assertFalse(Host.view("panelcs").isShown());
	}

	@Test
	public void saveWritesTheSettingsAndRebuildsTheTableInsideTheNewMax() throws Exception {
		main m = Host.startSaved();
		// Item i of spinner2 is i + 1 questions, so this picks 80. The new maximum then cuts
		// spinner2 to 50 items and its pick to 50. That gives 51 rows for 0 to 50 wrong: 48/50 is
		// 96%, which reaches A's new 95, while 47/50 is 94%, which is B.
		Host.pick("spinner2", 79);
		Host.click("labelconfig");
		Host.<EditText>view("cfg_texta").setText("95");
		Host.click("panela");
		Host.click("panelcsviolet");
		Host.pick("spinnermaxq", 0);
		Host.click("cfg_buttonsave");
		assertTrue(cfg().length() > 0);
		assertEquals("50", m._spinner2.getSelectedItem());
		assertEquals(50, Host.<Spinner>view("spinner2").getCount());
		assertEquals(51, m._grid1.getRowCount());
		assertEquals(" 2|48/50|96%|A  #ffee82ee", Host.row(2));
		assertEquals(" 3|47/50|94%|B  #ff8fbc8b", Host.row(3));
	}

	@Test
	public void cancelKeepsTheSettingsAndTheSpinnerPicks() throws Exception {
		main m = Host.startSaved();
		// Index 4 gives 5 questions and spinner1's index 1 gives 2 steps, so there are 11 rows
		// from 0 to 5 in halves. Row 2 is 1 wrong, 4/5 = 80%, and this is still B because the 50
		// typed for A was cancelled.
		Host.pick("spinner2", 4);
		Host.pick("spinner1", 1);
		Host.click("labelconfig");
		Host.<EditText>view("cfg_texta").setText("50");
		Host.click("cfg_buttoncancel");
		assertEquals("5", m._spinner2.getSelectedItem());
		assertEquals("2", m._spinner1.getSelectedItem());
		assertEquals(11, m._grid1.getRowCount());
		assertEquals(" 1|4/5|80%|B  #ff8fbc8b", Host.row(2));
	}

	@Test
	public void aLaterStartReadsTheSavedSettingsBack() throws Exception {
		Host.startSaved();
		Host.click("labelconfig");
		Host.<EditText>view("cfg_texta").setText("95");
		Host.pick("spinnerrounding", 2);
		Host.click("cfg_buttonsave");
		// The first-run dialog is kept so the check below can show that the later start opened no
		// new one.
		AlertDialog firstRun = ShadowAlertDialog.getLatestAlertDialog();
		// The settings file now exists, so the fresh start opens the main screen and there is no
		// cfg_buttonsave view.
		main m = Host.start().get();
		assertSame(firstRun, ShadowAlertDialog.getLatestAlertDialog());
		assertNull(Host.view("cfg_buttonsave"));
		// Index 2 is Always Up, and A needs 95. So 9/10 = 90% is B, and after picking 7 questions
		// 6/7 = 85.7% rounds up to 86%.
		assertEquals(" 1|9/10|90%|B  #ff8fbc8b", Host.row(1));
		Host.pick("spinner2", 6);
		assertEquals(" 1|6/7|86%|B  #ff8fbc8b", Host.row(1));
		Host.click("labelconfig");
		assertEquals("95", text("cfg_texta"));
		assertEquals("Always Up", m._spinnerrounding.getSelectedItem());
	}

	@Test
	public void aGradeThatIsNotANumberSavesNothingAndShowsTheError() throws Exception {
		Host.start();
		// A grade that is not a number must leave the file empty and bring up an error that names
		// NumberFormatException, with the config screen still shown.
		Host.<EditText>view("cfg_textc").setText("seventy");
		Host.click("cfg_buttonsave");
		assertEquals(0, cfg().length());
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		assertTrue(shadowOf(error).getMessage().toString().contains("NumberFormatException"));
		View save = Host.view("cfg_buttonsave");
		assertTrue(save.isShown());
	}
}
