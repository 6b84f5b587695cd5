/*
 * Checks, parses and formats strings as integers, floats, dates and millisecond ticks, using a
 * date pattern, a time pattern and a delimiter stored by Initialize or Initialize2. Methods
 * without the 2 suffix use the stored date pattern for parsing, while the plain formatting methods
 * use the fixed patterns yyyyMMdd and #.##. The StringIs checks report failures as false, but the
 * StringTo methods rethrow any parse failure as a RuntimeException that carries the message. The
 * class also offers character filters named xn_soundex and reads the device's ANDROID_ID setting.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@BA.ShortName("xnUtils")
public class xnUtils {
	
	private String format_date; //dd.MM.yyyy
	private String format_time;
	private String comma_delimiter;
	
	public void Initialize(String FormatDate, String FormatTime, String CommaDelimiter) {
		format_date = FormatDate;
        format_time = FormatTime;
        comma_delimiter = CommaDelimiter;
        
	}

	public void Initialize2() {
		format_date = "dd.MM.yyyy";
        format_time = "HH:mm:ss";
        comma_delimiter = ",";
	}
	
	
	public String getFormatDate() {
		return format_date;
	}
	public String getFormatTime() {
		return format_time;
	}
	public String getComma_delimiter() {
		return comma_delimiter;
	}


        public boolean StringIsNull(String string) {
                // True for null or for a zero-length string.
                return (string == null) || (string.length() == 0);
        }
        
        
        public boolean StringIsDate(String value) {
			return StringIsDate2(value, format_date);
		}

		/**
		 * Uses Integer.parseInt, so "12" passes while "1.5", " 12" and null give false.
		 */
		public boolean StringIsInt(String value) {
			boolean result = false;
			try {
			    Integer.parseInt(value);
			    result = true;
			} catch(Exception e) {
			}
			return result;    


		}
		
		/**
		 * Accepts anything Float.parseFloat reads, such as "1.5" or "NaN", and null gives false.
		 */
		public boolean StringIsFloat(String value) {
			boolean result = false;
			try {
			    Float.parseFloat(value);
			    result = true;
			} catch(Exception e) {
			}
			return result;    
			
		}
		
		public boolean StringIsTicks(String value) {
			return StringIsTicks2(value, format_date);
		}

		public boolean StringIsBoolean(String value) {
			// True only for text that parseInt reads as 0 or 1, so "01" passes and "true" fails.
			boolean result = true;

			try {
			    int i = Integer.parseInt(value);
			    if (i == 0 || i == 1)
			    	return result;
			    else
			    	return false;
			} catch(Exception e) {
				return false;
			}
			     

		}

		
		public boolean StringIsDate2(String value, String format) {
			boolean result = false;
			// new SimpleDateFormat throws on a null pattern, so the no-suffix callers need
			// Initialize or Initialize2 first.
			SimpleDateFormat f = new SimpleDateFormat(format);
			f.setLenient(false);
			if (value != null)
			if (value.length() == f.toPattern().length()) {
				try {
					f.parse(value);
					result = true;
				} catch (Exception e) {}
			}
			return result;
		}

		public boolean StringIsTicks2(String value, String format) {
			// Ticks use the same date check.
			return StringIsDate2(value, format);
		} 
		
		
		public Date StringToDate(String value) {
			return StringToDate2(value, format_date);
		}
		
		public int StringToInt(String value) {
			try {
				return (Integer.parseInt(value));
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		}
		

		public float StringToFloat(String value) {
			try {
				return (Float.parseFloat(value));
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		}
		
		
		public long StringToTicks(String value) {
			return StringToTicks2(value, format_date);
		}
		
		public Date StringToDate2(String value, String format) {
			// Unlike StringIsDate2 there is no length check here, so text that starts with a valid
			// date, such as "01.02.2020x", still parses.
			SimpleDateFormat f = new SimpleDateFormat(format);
			f.setLenient(false);
			try {
				return (f.parse(value));
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		}
		
		public long StringToTicks2(String value, String format) {
			// Ticks are the milliseconds from Date.getTime for the parsed date, read in the
			// default time zone.
			Date d = StringToDate2(value, format);
			return d.getTime();
		}
		
		public String StringFromTicks(long value) {
			return StringFromTicks2(value, "yyyyMMdd");
		}
		
		public String StringFromDate(Date value) {
			return StringFromDate2(value, "yyyyMMdd"); 
		}
		
		public String StringFromInt(int value) {
			return Integer.toString(value);
		}
				
		public String StringFromFloat(float value) {
			// #.## keeps at most two decimals and drops trailing zeros, so 3.10f gives "3.1" and
			// 2f gives "2", with the decimal separator taken from the default locale.
			return StringFromFloat2(value, "#.##");
		}
		
		
		public String StringFromDate2(Date value, String format) {
			DateFormat f = new SimpleDateFormat(format);
			// Passing the millisecond long works because DateFormat.format accepts a Number.
			return (f.format(value.getTime()));
		}
		
		public String StringFromFloat2(float value, String format) {
			DecimalFormat f = new DecimalFormat(format);
			return f.format(value);
		}
		
		public String StringFromTicks2(long value, String format) {
			Date d = new Date(value);
			return StringFromDate2(d, format);
		}

		// keeps only digits, upper-cased letters and up to three extra characters
		private String xn_soundex(String s, int extra1, int extra2, int extra3) { 
			// Upper-cases first so lower-case letters survive the A to Z test; accented letters
			// and other characters are dropped unless they match a non-negative extra code, so
			// xn_soundex_1("ab-1") gives "AB1".
			StringBuilder r = new StringBuilder();
			String s1 = s.toUpperCase();
			for (int i = 0; i < s1.length(); i++) {
				int ch = s1.charAt(i);
				
				if (extra1 >= 0) if (ch == extra1) r.append((char) ch);
				if (extra2 >= 0) if (ch == extra2) r.append((char) ch);
				if (extra3 >= 0) if (ch == extra3) r.append((char) ch);
				
				if (ch >= '0' && ch <= '9') r.append((char) ch);
				if (ch >= 'A' && ch <= 'Z') r.append((char) ch);
			}
			
			return r.toString();
		}


	public String xn_soundex_1(String s) {
		// With every extra at -1, only digits and letters remain.
		return xn_soundex(s, -1, -1, -1);
	}
	
	
	public String xn_soundex_2(String s) {
		return xn_soundex(s, -1, 47, 95);
	}

	public String xn_soundex_3(String s) {
		return xn_soundex(s, 46, 47, 95);
	}
	
	public String xn_soundex_4(String s) {
		return xn_soundex(s, -1, -1, 46);
	}

	
	
	public String GetImei(Context c) {
	    // Reads the ANDROID_ID setting through the content resolver of the given Context.
	    return Settings.System.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);    
	}		
}
