package it.norvatro.xnObjects;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

//
//	xnDateEdit internal type (with GUI)
//	1. getters/setters for DateAsLong (absolute date)
//	2. getters/setters for DateAsSql  (yyyymmdd)
//	3. getters/setters for FormatSql  (yyyymmdd)
//	4. getters/setters for FormatDisplay (default dd.MM.yyyy)
//
@BA.ShortName("xnEditDate")
@BA.ActivityObject
public class xnEditDate extends ViewWrapper<Button> {
	
	//----- JAVA ATTRIBUTES -----//
	
	// GUI object
	private Button obj;
	
	// properties
	private String format_sql;
	private String format_display;
	private GregorianCalendar data;
	private Boolean data_is_null;
	
	// B4A event prefix (eventName_change is raised when date changes)
	private String event_name;
	private BA ba;

	//----- JAVA METHODS -----//
	
	// B4A init method
	@BA.Hide
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// The base call below always passes true because setObject has already bound the button
		// when it runs.
		if (keepOldObject == false) {
			obj = new Button(ba.context);
			this.format_sql = "yyyyMMdd";
			this.format_display = "dd.MM.yyyy";
			this.event_name = eventName;
			data = new GregorianCalendar();
			// DateClear calls UpdateText, so the button and the calendar must exist before this
			// line.
			DateClear();
			obj.setOnClickListener(OnClickListener);
			setObject(obj);
			this.ba = ba;
		}
		super.innerInitialize(ba, eventName, true);
    }	
	
	// OnClick handler
	private android.view.View.OnClickListener OnClickListener  = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
	    	// The picker opens on today when no date is set.
	    	final Calendar today = Calendar.getInstance();
	    	int mYear = today.get(Calendar.YEAR);
	    	int mMonth = today.get(Calendar.MONTH);
	    	int mDay = today.get(Calendar.DAY_OF_MONTH);
	    	if (!data_is_null) {
	    		mDay = data.get(Calendar.DAY_OF_MONTH);
	    		mMonth = data.get(Calendar.MONTH);
	    		mYear = data.get(Calendar.YEAR);
	    	}
	        DatePickerDialog dpd = new DatePickerDialog(ba.context, OnDateSetListener, mYear, mMonth, mDay);
	        dpd.show();
		}
	}; 
	
    // the OnDateSet handler
	private DatePickerDialog.OnDateSetListener OnDateSetListener  = new DatePickerDialog.OnDateSetListener() {
	    @Override
	    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	    	// The picker reports months 0-based and DateSet expects 1-based: June arrives as 5 and
	    	// is passed as 6.
	    	DateSet(year, monthOfYear+1, dayOfMonth);
	    	UpdateText();
	    	// event keyword: _change
	    	if (ba.subExists(event_name + "_change"))
	            ba.raiseEvent(getObject(), event_name + "_change");
	    	}
	    };	
	    
	/**
	 * mm is 1-based (1 = January); the time of day is reset to midnight so the same day always
	 * gives the same millis.
	 */
	public void DateSet(int yy, int mm, int dd) {
		data.set(Calendar.YEAR, yy);
		data.set(Calendar.MONTH, mm-1);
		data.set(Calendar.DAY_OF_MONTH, dd);
		DateClearHMS();
		data_is_null = false;
		UpdateText();		
	}
	/**
	 * Marks the date as null; the getters throw until a date is set again.
	 */
	public void DateClear() {
		data.set(Calendar.YEAR, 0);
		data.set(Calendar.MONTH, 0);
		data.set(Calendar.DAY_OF_MONTH, 0);
		DateClearHMS();
		data_is_null = true;
		UpdateText();
	}
	private void DateClearHMS () {
		data.set(Calendar.MILLISECOND, 0);
		data.set(Calendar.SECOND, 0);
		data.set(Calendar.MINUTE, 0);
		data.set(Calendar.HOUR_OF_DAY, 0);
	}
	public Boolean DateIsNull() {
		return data_is_null;
	}
	private void UpdateText() {
		if (data_is_null) {
			obj.setText("...");
		} else {
			// The display format is read here, so setFormatDisplay only shows on the next update
			// of the text.
			DateFormat f = new SimpleDateFormat(format_display);
			obj.setText(f.format(data.getTime()));
		}		
	}
	public String getDateAsSql() {
		if (data_is_null)
			throw new RuntimeException("null date");
		DateFormat f = new SimpleDateFormat(format_sql);
		return f.format(data.getTime());
	}
	public void setDateAsSql(String Data) {
		if (SetDateAsSql(Data) == false)
			throw new RuntimeException("wrong date");
	}
	
	// SetDateAsSql: return true if string is a valid date
	// - valid format: the sql format (default yyyymmdd), as getDateAsSql writes it
	// - invalid dates like yyyy=2001 mm=13 dd=02 are rejected
	public boolean SetDateAsSql(String Data) {
		// check string format and date consistency
		final DateFormat f = new SimpleDateFormat(format_sql);
		int yy;
		int mm;
		int dd;
		try {
			 final GregorianCalendar p = new GregorianCalendar();
			 p.setTime(f.parse(Data));
			 // the parse rolls invalid dates over (20210230 gives 20210302) and ignores what follows
			 // the format, so only a string that the format writes back unchanged is taken
			 if (!f.format(p.getTime()).equals(Data)) return false;
			 yy = p.get(Calendar.YEAR);
			 mm = p.get(Calendar.MONTH) + 1;
			 dd = p.get(Calendar.DAY_OF_MONTH);
		}
		catch (Exception e) {
			return false;
		}
		DateSet(yy, mm, dd);
		UpdateText();
		return true;
	}
	
	public String getFormatSql() {
		return format_sql;
	}

	public void setFormatSql(String FormatDateSql) {
		this.format_sql = FormatDateSql;
	}
	public String getFormatDisplay() {
		return format_display;
	}
	public void setFormatDisplay(String FormatDateDisplay) {
		this.format_display = FormatDateDisplay;
	}
	public long getDateAsLong() {
		if (data_is_null)
			throw new RuntimeException("null date");
		// The time is cleared before reading, so the result is local midnight even after
		// SetDateAsLong.
		DateClearHMS();
		return data.getTimeInMillis();
	}
	public void setDateAsLong(long Data) {
		if (SetDateAsLong(Data) == false)
			throw new RuntimeException("wrong date");		
	}
	/**
	 * Always returns true; the time of day in Data is kept until getDateAsLong clears it.
	 */
	public boolean SetDateAsLong(long Data) {
		data.setTime(new Date(Data));
		data_is_null = false;
		UpdateText();
		return true;
	}
}
