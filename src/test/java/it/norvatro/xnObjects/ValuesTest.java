/*
 * Robolectric tests of the xnObjects typed value holders and the xnEditDate button. Each holder
 * starts null and converts between a value, an SQL string and a display string; the SetAs...
 * methods report failure by returning false, the setValueAs... setters throw, and a failed set
 * leaves the old value. editDate builds a B4AHost from this class, so the event name "When" routes
 * the change event to _when_change, which records the new date in SQL form.
 */
package it.norvatro.xnObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Button;

import host.B4AHost;

import it.norvatro.xnGrid.xnConst.xnDateFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ValuesTest {
	static final ArrayList<String> changes = new ArrayList<String>();
	static xnEditDate edit;

	public static void _when_change() {
		// Reads the date while the event is being raised, so the recorded string is the newly
		// picked value.
		changes.add(edit.getDateAsSql());
	}

	/**
	 * fail() throws AssertionError, which this catch does not take, so a call that returns
	 * normally fails the test.
	 */
	private static void fails(Runnable r) {
		try {
			r.run();
			fail();
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void typedValues() throws Exception {
		b4aObjInteger i = new b4aObjInteger();
		assertTrue(i.IsNull());
		// A null holder shows as an empty display string and as the literal null in SQL form.
		assertEquals("", i.getValueAsDisplay());
		assertEquals("null", i.getValueAsSql());
		try {
			i.getValue();
			fail();
		} catch (RuntimeException expected) {
		}
		i.setValue(-7);
		assertEquals("-7", i.getValueAsSql());
		assertFalse(i.SetAsStringSql("1.5"));
		// The refused "1.5" left the earlier -7 in place.
		assertEquals(Integer.valueOf(-7), i.getValue());
		fails(() -> i.setValueAsDisplay("x"));
		assertTrue(i.SetAsStringSql("null"));
		assertTrue(i.IsNull());
		// 12345678901 is outside the int range, so it is refused rather than wrapped.
		assertFalse(i.SetAsStringSql("12345678901"));
		assertTrue(i.IsNull());
		assertFalse(i.SetAsStringDisplay(null));

		b4aObjDouble d = new b4aObjDouble();
		d.setValueAsDisplay("-3.25");
		assertEquals(-3.25, d.getValue(), 0);
		d.setValue(1234.567891);
		// Display form keeps five decimals here: 1234.567891 shows as 1234.56789.
		assertEquals("1234.56789", d.getValueAsDisplay());
		// The SQL form needs a digit before the point, while a whole "12" is valid for display.
		assertFalse(d.StringIsValidFormatSql(".5"));
		assertTrue(d.StringIsValidFormatDisplay("12"));

		b4aObjBoolean b = new b4aObjBoolean();
		assertTrue(b.SetAsStringSql("0"));
		assertFalse(b.getValue());
		assertFalse(b.SetAsStringSql("true"));
		b.setValue(true);
		assertEquals("1", b.getValueAsDisplay());
		b.Clear();
		assertTrue(b.IsNull());

		b4aObjString s = new b4aObjString();
		s.setValueAsSql("abc");
		assertEquals("abc", s.getValue());
		// An empty display string sets the string holder to null rather than to "".
		assertTrue(s.SetAsStringDisplay(""));
		assertTrue(s.IsNull());
	}

	@Test
	public void dates() throws Exception {
		b4aObjDate d = new b4aObjDate();
		// A null date displays as "...", and "..." entered for display sets null again, as checked
		// at the end.
		assertEquals("...", d.getValueAsDisplay());
		// Default SQL form is yyyyMMdd and default display form is dd.MM.yyyy.
		d.setValueAsSql("20200229");
		assertEquals("29.02.2020", d.getValueAsDisplay());
		String[] expected = { "2020/02/29", "2020.02.29", "2020-02-29", "02/29/2020", "02.29.2020", "02-29-2020",
				"29/02/2020", "29.02.2020", "29-02-2020", "20200229" };
		xnDateFormat[] formats = { d.Format_YYYYMMDD_SLASH(), d.Format_YYYYMMDD_DOT(), d.Format_YYYYMMDD_MINUS(),
				d.Format_MMDDYYYY_SLASH(), d.Format_MMDDYYYY_DOT(), d.Format_MMDDYYYY_MINUS(),
				d.Format_DDMMYYYY_SLASH(), d.Format_DDMMYYYY_DOT(), d.Format_DDMMYYYY_MINUS(), d.Format_YYYYMMDD() };
		b4aObjDate other = new b4aObjDate();
		// Each format must round-trip: the display string produced by one holder, parsed as SQL by
		// another, yields the same stored value.
		for (int f = 0; f < formats.length; f++) {
			d.setFormatDisplay(formats[f]);
			assertEquals(expected[f], d.getValueAsDisplay());
			other.setFormatSql(formats[f]);
			other.setValueAsSql(expected[f]);
			assertEquals(d.getValue(), other.getValue());
		}
		d.setFormatDisplay(d.Format_DDMMYYYY_DOT());
		// Both an impossible date and a string in the wrong order are refused, and the value stays
		// 29.02.2020.
		assertFalse(d.SetAsStringDisplay("31.02.2020"));
		assertFalse(d.SetAsStringDisplay("2020.02.29"));
		fails(() -> d.setValueAsSql("20201301"));
		assertEquals("29.02.2020", d.getValueAsDisplay());

		GregorianCalendar noon = new GregorianCalendar(2021, Calendar.MARCH, 4, 12, 30);
		d.setValue(noon.getTimeInMillis());
		GregorianCalendar stored = new GregorianCalendar();
		stored.setTimeInMillis(d.getValue());
		// The 12:30 time is not kept: the stored value, read in the default zone, shows 1:00 on
		// the same day.
		assertEquals("2021-3-4 1:0", stored.get(Calendar.YEAR) + "-" + (stored.get(Calendar.MONTH) + 1) + "-"
				+ stored.get(Calendar.DAY_OF_MONTH) + " " + stored.get(Calendar.HOUR_OF_DAY) + ":" + stored.get(Calendar.MINUTE));
		assertTrue(d.SetAsStringDisplay("..."));
		assertTrue(d.IsNull());
	}

	@Test
	public void editDate() throws Exception {
		changes.clear();
		B4AHost host = new B4AHost(ValuesTest.class);
		edit = new xnEditDate();
		edit.Initialize(host.ba, "When");
		host.activityWrapper.AddView(edit.getObject(), 0, 0, 300, 100);
		Button button = edit.getObject();
		assertEquals("...", button.getText().toString());
		assertTrue(edit.DateIsNull());
		// Both getters throw while no date is set.
		fails(() -> edit.getDateAsSql());
		fails(() -> edit.getDateAsLong());

		// 2021 has no 29 February, and a 7-digit string is refused, so the date stays null.
		assertFalse(edit.SetDateAsSql("20210229"));
		assertFalse(edit.SetDateAsSql("2021021"));
		assertTrue(edit.DateIsNull());
		edit.setDateAsSql("20210315");
		assertEquals("15.03.2021", button.getText().toString());

		button.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The dialog opens preset to the stored date; DatePicker months are zero based, so March
		// reads 2.
		assertEquals("15 2 2021", picker.getDatePicker().getDayOfMonth() + " " + picker.getDatePicker().getMonth() + " "
				+ picker.getDatePicker().getYear());
		picker.updateDate(2022, Calendar.DECEMBER, 24);
		// Confirming the dialog stores the date and raises the change event once; settle runs any
		// posted work first.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		B4AHost.settle();
		assertEquals("[20221224]", changes.toString());
		assertEquals("24.12.2022", button.getText().toString());

		long noon = new GregorianCalendar(2023, Calendar.JULY, 1, 12, 0).getTimeInMillis();
		edit.setDateAsLong(noon);
		assertEquals("20230701", edit.getDateAsSql());
		// The time of day is dropped: noon on 1 July reads back as midnight of that day.
		assertEquals(new GregorianCalendar(2023, Calendar.JULY, 1).getTimeInMillis(), edit.getDateAsLong());
		edit.setFormatSql("yyyy-MM-dd");
		edit.setDateAsSql("2023-07-02");
		// The new SQL format applies only to the SQL form; the button keeps showing dd.MM.yyyy.
		assertEquals("2023-07-02 02.07.2023", edit.getDateAsSql() + " " + button.getText());
		edit.DateClear();
		assertTrue(edit.DateIsNull());
		assertEquals("...", button.getText().toString());
	}
}
