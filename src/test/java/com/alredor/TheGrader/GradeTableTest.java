/*
 * Robolectric tests of the grade table. The table has one row per possible count of wrong answers,
 * read through Host.row as wrong count, score over total, percent and grade, followed by the text
 * colour. The tests cover the question-count and step spinners, the three rounding modes, how the
 * thresholds pick a grade, and the voice and config labels.
 */
package com.alredor.TheGrader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GradeTableTest {
	@Test
	public void aStartWithASavedConfigurationListsTenQuestionsInTheGradeColours() throws Exception {
		Host.startSaved();
		main m = Host.start().get();
		assertEquals("10", m._spinner2.getSelectedItem());
		assertEquals("1", m._spinner1.getSelectedItem());
		// 10 questions at one step each give rows for 0 to 10 wrong, 11 in all.
		assertEquals(11, m._grid1.getRowCount());
		assertEquals(" 0|10/10|100%|A  #ff008000", Host.row(0));
		assertEquals(" 2|8/10|80%|B  #ff8fbc8b", Host.row(2));
		assertEquals(" 3|7/10|70%|C  #ffffff00", Host.row(3));
		assertEquals(" 4|6/10|60%|D  #ffffa500", Host.row(4));
		// 0/10 is 0%, which is below D's 60 but reaches F's threshold of 0, so the grade is U/F.
		assertEquals(" 10|0/10|0%|U/F  #ffff0000", Host.row(10));
	}

	@Test
	public void pickingAnotherQuestionCountRebuildsTheTable() throws Exception {
		main m = Host.startSaved();
		// Index 6 is 7 questions, so there are rows 0 to 7 and row 7 is all wrong.
		Host.pick("spinner2", 6);
		assertEquals(8, m._grid1.getRowCount());
		assertEquals(" 7|0/7|0%|U/F  #ffff0000", Host.row(7));
	}

	@Test
	public void twoStepsPerQuestionListHalfAnswers() throws Exception {
		main m = Host.startSaved();
		// Two steps per question allow half answers, which gives 21 rows from 0 to 10; row 1 is
		// 0.5 wrong, 9.5/10 = 95%, so A.
		Host.pick("spinner1", 1);
		assertEquals(21, m._grid1.getRowCount());
		assertEquals(" 0.5|9.5/10|95%|A  #ff008000", Host.row(1));
	}

	@Test
	public void thePercentFollowsTheSavedRounding() throws Exception {
		String[] modes = { "Standard", "Always Up", "Always Down" };
		// 6/7 is 85.71%: Standard and Always Up give 86, Always Down gives 85.
		String[] oneWrongOfSeven = { " 1|6/7|86%|B ", " 1|6/7|86%|B ", " 1|6/7|85%|B " };
		Host.startSaved();
		for (int i = 0; i < modes.length; i++) {
			Host.click("labelconfig");
			// The position is looked up by text because the spinner's order is not this array's
			// order.
			Host.pick("spinnerrounding", main.mostCurrent._spinnerrounding.IndexOf(modes[i]));
			Host.click("cfg_buttonsave");
			Host.pick("spinner2", 6);
			assertEquals(modes[i], oneWrongOfSeven[i], Host.row(1).split(" #")[0]);
		}
	}

	@Test
	public void theGradeIsTheHighestThresholdReached() throws Exception {
		Host.startSaved();
		Host.click("labelconfig");
		// With B raised to 85, 80% falls to C's threshold of 70, while 90% still reaches A.
		Host.<EditText>view("cfg_textb").setText("85");
		Host.click("cfg_buttonsave");
		assertEquals(" 2|8/10|80%|C ", Host.row(2).split(" #")[0]);
		assertEquals(" 1|9/10|90%|A ", Host.row(1).split(" #")[0]);
	}

	@Test
	public void voiceHidesAndShowsTheVoiceButtonAndConfigOpensTheConfigScreen() throws Exception {
		Host.startSaved();
		View button = Host.view("buttonvoice");
		Host.click("labelvoice");
		assertFalse(button.isShown());
		Host.click("labelvoice");
		assertTrue(button.isShown());
		android.view.ViewGroup parent = (android.view.ViewGroup) button.getParent();
		// Once shown again, the voice button is the last child of its parent, so it is drawn over
		// its siblings.
		assertEquals(button, parent.getChildAt(parent.getChildCount() - 1));
		Host.click("labelconfig");
		assertEquals("90", Host.<EditText>view("cfg_texta").getText().toString());
	}
}
