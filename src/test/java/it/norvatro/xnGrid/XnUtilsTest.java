/*
 * Robolectric tests of xnUtils string checks, conversions, formatters, soundex forms and device id
 * lookup. Each test starts from defaults(), which calls Initialize2; its date format reads
 * dd.MM.yyyy, while Initialize with "yyyy-MM-dd" switches the accepted form.
 */
package it.norvatro.xnGrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XnUtilsTest {
	private static xnUtils defaults() {
		xnUtils u = new xnUtils();
		u.Initialize2();
		return u;
	}

	@Test
	public void stringChecks() {
		xnUtils u = defaults();
		assertTrue(u.StringIsInt("-12"));
		assertFalse(u.StringIsInt("1.5"));
		assertTrue(u.StringIsFloat("1.5"));
		assertFalse(u.StringIsFloat("one"));
		assertTrue(u.StringIsBoolean("1"));
		assertFalse(u.StringIsBoolean("2"));
		// Only "0" and "1" count as booleans; "true" does not.
		assertFalse(u.StringIsBoolean("true"));
		assertTrue(u.StringIsNull(""));
		// The date check is strict: 29 February passes only in a leap year, and single-digit day
		// or month fails.
		assertTrue(u.StringIsDate("29.02.2020"));
		assertFalse(u.StringIsDate("29.02.2021"));
		assertFalse(u.StringIsDate("1.2.2020"));
		assertFalse(u.StringIsDate(null));
		assertTrue(u.StringIsTicks("31.12.2020"));
		assertTrue(u.StringIsDate2("2020/12/31", "yyyy/MM/dd"));

		u.Initialize("yyyy-MM-dd", "HH:mm", ";");
		assertTrue(u.StringIsDate("2020-12-31"));
		assertFalse(u.StringIsDate("31.12.2020"));
	}

	@Test
	public void conversionsAndFormatters() throws Exception {
		xnUtils u = defaults();
		assertEquals(42, u.StringToInt("42"));
		assertEquals(2.5f, u.StringToFloat("2.5"), 0f);
		try {
			u.StringToInt("x");
			fail();
		} catch (RuntimeException expected) {
		}
		// Parsed in the default time zone at midnight, the same way xnUtils is expected to parse.
		long ticks = new SimpleDateFormat("dd.MM.yyyy").parse("31.12.2020").getTime();
		assertEquals(ticks, u.StringToTicks("31.12.2020"));
		assertEquals(ticks, u.StringToDate("31.12.2020").getTime());
		assertEquals(ticks, u.StringToTicks2("2020-12-31", "yyyy-MM-dd"));
		// The output form is yyyyMMdd, not the dd.MM.yyyy input form.
		assertEquals("20201231", u.StringFromTicks(ticks));
		assertEquals("20201231", u.StringFromDate(u.StringToDate("31.12.2020")));
		assertEquals("31/12", u.StringFromTicks2(ticks, "dd/MM"));
		assertEquals("7", u.StringFromInt(7));
		// The default float form rounds to two decimals: 3.456 gives 3.46.
		assertEquals("3.46", u.StringFromFloat(3.456f));
		assertEquals("3.5", u.StringFromFloat2(3.456f, "#.#"));
	}

	@Test
	public void soundexFormsKeepTheirExtraCharacters() {
		xnUtils u = defaults();
		// All four forms upper-case and drop the hyphen and space; they differ only in which of /
		// _ . they keep: none; / and _; all three; only the dot.
		assertEquals("ABCDE1", u.xn_soundex_1("a-b/c_d.e 1"));
		assertEquals("AB/C_DE1", u.xn_soundex_2("a-b/c_d.e 1"));
		assertEquals("AB/C_D.E1", u.xn_soundex_3("a-b/c_d.e 1"));
		assertEquals("ABCD.E1", u.xn_soundex_4("a-b/c_d.e 1"));
	}

	@Test
	public void getImeiGivesTheDevicesId() {
		Context c = RuntimeEnvironment.getApplication();
		// The code reads the android_id key through Settings.System, where Android hands on to the
		// secure table; the host keeps no such hand-over, so the value is put where the code reads.
		Settings.System.putString(c.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		assertEquals("device-7", defaults().GetImei(c));
	}
}
