/*
 * Static pattern checks that tell whether text has the shape of an integer, decimal, date or
 * boolean. MatchesRegExpDate picks the date pattern and separator from the format constant.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

@BA.Hide
public class xnString
{
	public static boolean MatchesRegExpInteger(String Value) { return (Value.matches("^-?[0-9]+$")); }
	/**
	 * Both sides of the dot need digits: "-3.5" and "7" pass, while "3." and ".5" fail.
	 */
	public static boolean MatchesRegExpDouble(String Value) { return (Value.matches("^-?(?:[0-9]+|[0-9]+\\.[0-9]+)$")); }
	// every string is accepted
	public static boolean MatchesRegExpString(String Value) { return (true); }
	/**
	 * The separator is escaped with a backslash, so '.' matches only a literal dot. Only the digit
	 * counts are checked, so "99/99/0000" passes.
	 */
	public static boolean MatchesRegExpDate224(String Value, char sep ) { return (Value == null? false : Value.matches("^(\\d{2})\\"+sep+"(\\d{2})\\"+sep+"(\\d{4})$")); }
	public static boolean MatchesRegExpDate422(String Value, char sep) { return (Value == null? false : Value.matches("^(\\d{4})\\"+sep+"(\\d{2})\\"+sep+"(\\d{2})$")); }
	public static boolean MatchesRegExpDateIso(String Value) { return (Value == null? false : Value.matches("^\\d{8}$")); }
	/**
	 * Month-first and day-first formats reach the same 2-2-4 pattern, since field ranges are never
	 * checked. Null gives false.
	 */
	public static boolean MatchesRegExpDate(xnConst.xnDateFormat Format, String Value)
	{
		boolean result = false;
		if (Value == null) return result;
		switch (Format)
		{
		case YYYYMMDD_SLASH:
			result = MatchesRegExpDate422(Value,'/');
			break;
		case YYYYMMDD_DOT:
			result = MatchesRegExpDate422(Value,'.');
			break;
		case YYYYMMDD_MINUS:
			result = MatchesRegExpDate422(Value,'-');
			break;
		case MMDDYYYY_SLASH:
			result = MatchesRegExpDate224(Value,'/');
			break;
		case MMDDYYYY_DOT:
			result = MatchesRegExpDate224(Value,'.');
			break;
		case MMDDYYYY_MINUS:
			result = MatchesRegExpDate224(Value,'-');
			break;
		case DDMMYYYY_SLASH:
			result = MatchesRegExpDate224(Value,'/');
			break;
		case DDMMYYYY_DOT:
			result = MatchesRegExpDate224(Value,'.');
			break;
		case DDMMYYYY_MINUS:
			result = MatchesRegExpDate224(Value,'-');
			break;
		case YYYYMMDD:		
			result = MatchesRegExpDateIso(Value);
			break;
		}
		return result;
	}
	/**
	 * Only the single characters "0" or "1" are accepted; "true" fails.
	 */
	public static boolean MatchesRegExpBoolean(String value) { return (value.matches("^[01]$")); }
}
