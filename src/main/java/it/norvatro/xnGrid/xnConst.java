/*
 * Enumerations for grid column kinds (string, check, image), the supported date layouts, and
 * single-value DEFAULT formats for integer, double, string and boolean data.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.Hide
public class xnConst {
	
	// Column type
	public static enum xnGridColType
	{
		gctString,
		gctCheck,
		gctImage
	}

	// Supported date types
	public static enum xnDateFormat
	{
		YYYYMMDD_SLASH,
		YYYYMMDD_DOT,
		YYYYMMDD_MINUS,
		MMDDYYYY_SLASH,
		MMDDYYYY_DOT,
		MMDDYYYY_MINUS,
		DDMMYYYY_SLASH,
		DDMMYYYY_DOT,
		DDMMYYYY_MINUS,
		/**
		 * The only date layout with no separator.
		 */
		YYYYMMDD
	}
	public static enum xnIntegerFormat
	{
		DEFAULT
	}
	public static enum xnDoubleFormat
	{
		DEFAULT
	}
	public static enum xnStringFormat
	{
		DEFAULT
	}
	public static enum xnBooleanFormat
	{
		DEFAULT
	}

}
