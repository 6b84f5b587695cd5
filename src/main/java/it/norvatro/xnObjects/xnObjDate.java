/*
 * Stores a date in a GregorianCalendar, exposes it to callers as milliseconds, and reads and
 * writes strings in one of ten xnDateFormat layouts. A string goes through CheckAndSet:
 * StringGetYYYYMMDD checks it against the regex and cuts year, month and day at fixed offsets. A
 * calendar round trip then rejects impossible dates, and SetValueYYMMDD stores the rest. Output
 * maps the enum to a SimpleDateFormat pattern through StringGetFormat. By default sql is YYYYMMDD
 * and display is DDMMYYYY_DOT, and a null value prints as "null" or "...".
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

//
//	xnDate:		[yyyymmdd] store as GregorianCalendar internal type
//				supports formatDdmmyyyy
//
@BA.Hide
public class xnObjDate extends xnObjAbstract<GregorianCalendar, Long, xnConst.xnDateFormat> {

	// constructor
	public xnObjDate() {
		format_sql = xnConst.xnDateFormat.YYYYMMDD;
		format_display = xnConst.xnDateFormat.DDMMYYYY_DOT;
		null_sql = "null";
		null_display = "...";
		Clear();
	}
	// setter getter
	public xnConst.xnDateFormat getFormatSql() {
		return format_sql;
	}
	public xnConst.xnDateFormat getFormatDisplay() {
		return format_display;
	}
	public void setFormatSql( xnConst.xnDateFormat FormatSql) {
		this.format_sql = FormatSql;
	}
	public void setFormatDisplay( xnConst.xnDateFormat FormatDisplay) {
		this.format_display = FormatDisplay;
	}

	// abstract functions
	@Override
	protected Long GetValueBase() {
		// This is milliseconds since the epoch, computed in the calendar's default time zone.
		return value.getTimeInMillis();
	}
	@Override
	protected void SetValueBase(Long Value) {
		value.setTime( new Date(Value));
		ClearValueHHMMSS();
	}
	@Override
	protected void ClearValue() {
		// A fresh calendar holds today's date, so after Clear the value is today at 01:00 even
		// though isnull is true.
		value = new GregorianCalendar();
		ClearValueHHMMSS();
	}
	@Override
	protected String GetValueFormat(xnConst.xnDateFormat Format) {
		// A new formatter is built on each call, in the default locale and time zone.
		DateFormat f = new SimpleDateFormat( StringGetFormat(Format));
		return f.format(value.getTime());
	}

	@Override
	protected boolean CheckAndSet(xnConst.xnDateFormat Format, String Value, Boolean Set) {
		// check format
		final int[] yyyymmdd = StringGetYYYYMMDD (Value, Format);
		// An empty array means a null string, a regex mismatch, or a substring that is not a
		// number.
		if (yyyymmdd.length == 0 ) return false;
		// code for check of date internal consistency (invalid is: 20.55.1993)
		final int y0 = yyyymmdd[0];
		final int m0 = yyyymmdd[1];
		final int d0 = yyyymmdd[2];
		// The lenient calendar rolls bad fields over. For 20.55.1993, month index 54 becomes July
		// 1997, so y1 is not y0 and the date is rejected.
		final GregorianCalendar gc = new GregorianCalendar(y0, m0-1, d0);
		final int y1 = gc.get(Calendar.YEAR);
		final int m1 = gc.get(Calendar.MONTH);
		final int d1 = gc.get(Calendar.DAY_OF_MONTH);
		if (y0 != y1 || m0 != m1 + 1 || d0 != d1) {
			return false;
		}
		// set date
		if (Set)
			SetValueYYMMDD (y0, m0, d0);
		return true;
	}

	private void SetValueYYMMDD(int yy, int mm, int dd) {
		value.set(Calendar.YEAR, yy);
		value.set(Calendar.MONTH, mm-1);
		value.set(Calendar.DAY_OF_MONTH, dd);
		ClearValueHHMMSS();
		isnull = false;
	}
	private void ClearValueHHMMSS () {
		value.set(Calendar.MILLISECOND, 0);
		value.set(Calendar.SECOND, 0);
		value.set(Calendar.MINUTE, 0);
		// Both setters end here, so equal dates always give the same millisecond value.
		value.set(Calendar.HOUR_OF_DAY, 1);
	}
	protected boolean StringIsValid(xnConst.xnDateFormat Format, String Value) {
		return  xnString.MatchesRegExpDate(Format, Value);
	}
	/**
	 * StringGetYYYYMMDD: convert date to yyyymmdd
	 * - start_yy, start_mm, start_dd: substring start char
	 */
	private int[] StringGetYYYYMMDD( String s, int start_yy, int start_mm, int start_dd) {
		// return empty array if string is null
		if (s == null ) {
			// Each field is read at a fixed width (4, 2, 2) from its start offset; a string that
			// is too short or not numeric yields an empty array.
			return new int[] {};
		}
		// convert to yyyymmdd
		final int end_yy = start_yy + 4;
		final int end_mm = start_mm + 2;
		final int end_dd = start_dd + 2;
		final int yy, mm, dd;
		try {
			yy = Integer.parseInt(s.substring(start_yy, end_yy));
			mm = Integer.parseInt(s.substring(start_mm, end_mm));
			dd = Integer.parseInt(s.substring(start_dd, end_dd));
		}
		catch (Exception e) {
			// conversion error
			return new int[] {};
		}
		// return date
		return new int[] {yy, mm, dd};
	}
	/**
	 * StringGetYYYYMMDD: convert string to yyyymmdd
	 * return array with 3 elements  { yyyy, mm, dd}
	 * return empty array if string is not a date
	 */
	private int[] StringGetYYYYMMDD(String s, xnConst.xnDateFormat f) {
		// return empty array if string is null
		if (s == null ) {
			return new int[] {};
		}
		// check format
		if (StringIsValid (f, s) == false) {
			return new int[] {};
		}
		switch (f) {
		case YYYYMMDD_SLASH:
		case YYYYMMDD_DOT:
		case YYYYMMDD_MINUS:
			// For "2021/03/15", the year is chars 0-4, the month 5-7 and the day 8-10.
			return StringGetYYYYMMDD(s, 0, 5, 8);
		case MMDDYYYY_SLASH:
		case MMDDYYYY_DOT:
		case MMDDYYYY_MINUS:
			// For "03/15/2021", the month is chars 0-2, the day 3-5 and the year 6-10.
			return StringGetYYYYMMDD(s, 6, 0, 3);
		case DDMMYYYY_SLASH:
		case DDMMYYYY_DOT:
		case DDMMYYYY_MINUS:
			return StringGetYYYYMMDD(s, 6, 3, 0);
		case YYYYMMDD:
			// For "20210315", the year is chars 0-4, the month 4-6 and the day 6-8.
			return StringGetYYYYMMDD(s, 0, 4, 6);
		}
		return new int[] {};
	}

	private String StringGetFormat (xnConst.xnDateFormat f) {
		String f0;
		switch (f) {
		case YYYYMMDD_SLASH:
			f0 = "yyyy/MM/dd";
			break;
		case YYYYMMDD_DOT:
			f0 = "yyyy.MM.dd";
			break;
		case YYYYMMDD_MINUS:
			f0 = "yyyy-MM-dd";
			break;
		case MMDDYYYY_SLASH:
			f0 = "MM/dd/yyyy";
			break;
		case MMDDYYYY_DOT:
			f0 = "MM.dd.yyyy";
			break;
		case MMDDYYYY_MINUS:
			f0 = "MM-dd-yyyy";
			break;
		case DDMMYYYY_SLASH:
			f0 = "dd/MM/yyyy";
			break;
		case DDMMYYYY_DOT:
			f0 = "dd.MM.yyyy";
			break;
		case DDMMYYYY_MINUS:
			f0 = "dd-MM-yyyy";
			break;
		case YYYYMMDD:
			f0 = "yyyyMMdd";
			break;
		default:
			f0 = "";
		break;
		}
		return f0;
	}		
}
