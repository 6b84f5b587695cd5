/*
 * Puts each typed xnObjects value through its SQL, display and raw setters and getters and prints
 * the results. Then an xnEditDate button is placed in a Robolectric activity and its date dialog
 * is driven: the button is tapped, a date is picked and the dialog is confirmed. The static
 * birthday field is read by _birthday_change, so it is assigned before the dialog is confirmed.
 */
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Button;

import host.B4AHost;

import it.norvatro.xnObjects.b4aObjBoolean;
import it.norvatro.xnObjects.b4aObjDate;
import it.norvatro.xnObjects.b4aObjDouble;
import it.norvatro.xnObjects.b4aObjInteger;
import it.norvatro.xnObjects.b4aObjString;
import it.norvatro.xnObjects.xnEditDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The xnObjects library as a B4A activity uses it: one typed value of each kind set, formatted and
 * parsed, and a date button that is tapped and given a date. Run it with
 * mvn -q test -Dtest=ValuesExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ValuesExample {
	static xnEditDate birthday;

	public static void _birthday_change() {
		System.out.println("event birthday_change: " + birthday.getDateAsSql());
	}

	@Test
	public void run() throws Exception {
		b4aObjInteger i = new b4aObjInteger();
		// The value is set from its SQL text form, then read back both as a number and as display
		// text.
		i.setValueAsSql("-42");
		System.out.println("Integer: " + i.getValue() + ", display " + i.getValueAsDisplay());
		b4aObjDouble d = new b4aObjDouble();
		d.setValue(1234.567891);
		// SetAsStringSql returns whether the text was accepted; "3." tests a trailing dot with no
		// decimals.
		System.out.println("Double: sql " + d.getValueAsSql() + ", \"3.\" accepted: " + d.SetAsStringSql("3."));
		b4aObjBoolean b = new b4aObjBoolean();
		// The display form "1" is parsed into a boolean.
		b.setValueAsDisplay("1");
		System.out.println("Boolean: " + b.getValue());
		b4aObjString s = new b4aObjString();
		s.setValue("abc0123");
		System.out.print("String: " + s.getValueAsSql());
		// After Clear, the SQL form and IsNull show what a cleared value reports.
		s.Clear();
		System.out.println(", after Clear: sql " + s.getValueAsSql() + ", IsNull " + s.IsNull());
		b4aObjDate date = new b4aObjDate();
		// An eight-digit SQL date, here a leap day, is set before the display format is switched
		// to month/day/year.
		date.setValueAsSql("20200229");
		date.setFormatDisplay(date.Format_MMDDYYYY_SLASH());
		// "02/31/2020" in month/day/year order names a day that does not exist, so the printed
		// result shows whether it is refused.
		System.out.println("Date: display " + date.getValueAsDisplay() + ", 31.02.2020 accepted: "
				+ date.SetAsStringDisplay("02/31/2020"));

		B4AHost host = new B4AHost(ValuesExample.class);
		birthday = new xnEditDate();
		// "birthday" is the event prefix matched by _birthday_change.
		birthday.Initialize(host.ba, "birthday");
		host.activityWrapper.AddView(birthday.getObject(), 10, 10, 300, 100);
		Button button = birthday.getObject();
		System.out.println("button shows: " + button.getText());
		birthday.setDateAsSql("19900115");
		System.out.println("button shows: " + button.getText());
		// The click opens a DatePickerDialog, which getLatestDialog then returns.
		button.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		System.out.println("picker opens on: " + picker.getDatePicker().getDayOfMonth() + "/"
				+ (picker.getDatePicker().getMonth() + 1) + "/" + picker.getDatePicker().getYear());
		// DatePicker months count from 0, so (2001, 5, 30) is 30 June 2001; the print above adds 1
		// for the same reason.
		picker.updateDate(2001, 5, 30);
		// Pressing the positive button confirms the date, and settle lets the change event and the
		// new button text come through.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		B4AHost.settle();
		System.out.println("button shows: " + button.getText());
	}
}
