package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

//
//	Abstract class for:
//		xnObjAbstract<INTERNAL_TYPE, INTERFACE_TYPE, FORMAT>
//
//	INTERNAL_TYPE (ex. integer is java internal type int)
//
//	INTERFACE_TYPE (java / B4A interface type)
//	1. same as INTERNAL_TYPE for numbers; dates use long [ex. GregorianCalendar(java) = long(B4A)]
//	2. String for "String" type (internal type is java String)
//
//	FORMAT: format to display and store some data (ex. double "1,23" sql "1.23")
//	1. same value can be represented with differend formats (ex  double "1,23" "1.23")
//	2. FORMAT can be an int etc. or a xnFormat object (ex. xnDateFormat)
//	3. FORMAT is for import/export data
//	4. Set/Get functions with an "As" infix USE format (ex. getValueAsDisplay)
//
@BA.Hide
public abstract class xnObjAbstract<INTERNAL_TYPE, INTERFACE_TYPE, FORMAT> {
	
	// attributes
	protected RuntimeException xnWrongValueException = new RuntimeException("wrong value");
	/**
	 * When true, value holds only a placeholder and getValue throws.
	 */
	protected boolean isnull;
	protected FORMAT format_sql;
	protected FORMAT format_display;
	protected INTERNAL_TYPE value;
	//constant
	protected String null_sql = "null";
	/**
	 * Marker strings for null: returned by the getters when null, and turned back into Clear() by
	 * the setters; subclasses may replace them.
	 */
	protected String null_display = "";

	// abstract functions
	protected abstract INTERFACE_TYPE GetValueBase();
	protected abstract void SetValueBase(INTERFACE_TYPE Value);
	protected abstract void ClearValue();
	protected abstract String GetValueFormat(FORMAT Format);
	protected abstract boolean StringIsValid(FORMAT Format, String Value);
	/**
	 * Returns false and changes nothing on invalid input; with Set true a valid string also clears
	 * isnull.
	 */
	protected abstract boolean CheckAndSet(FORMAT Format, String Value, Boolean Set);

	// check null
	public boolean IsNull() {
		return isnull;
	}
	public void Clear() {
		isnull = true;
		ClearValue();
	}

	//
	// Set/Get value as INTERFACE_TYPE (ex: Integer, Long, Double, etc.)
	//
	public INTERFACE_TYPE getValue() throws Exception {
		// The shared exception instance is thrown instead of returning the placeholder value.
		if (isnull) throw xnWrongValueException;
		return GetValueBase();
	}
	public void setValue(INTERFACE_TYPE Value) {
		isnull = false;
		SetValueBase(Value);
	}
	/**
	 * Always returns true, giving setValue the boolean form of the other Set methods.
	 */
	protected boolean SetValue(INTERFACE_TYPE Value) {
		setValue(Value);
		return true;
	}

	//
	// Set/Get display data as a String
	//
	public String getValueAsDisplay() {
		return getValueAsFormat (format_display, null_display);
	}
	public void setValueAsDisplay (String Value) {
		setValueAsFormat (format_display, Value, null_display);		
	}
	public boolean SetAsStringDisplay (String Value) {
		return SetAsStringFormat (format_display, Value, null_display);		
	}


	//
	// Set/Get data for database internal as a String
	//
	public String getValueAsSql() {
		return getValueAsFormat(format_sql, null_sql);
	}
	public void setValueAsSql(String Value) {
		setValueAsFormat(format_sql, Value, null_sql);
	}
	public boolean SetAsStringSql(String Value) {
		return SetAsStringFormat(format_sql, Value, null_sql);
	}

	//
	// Set/Get value as String (with general format as input)
	//
	private String getValueAsFormat(FORMAT Format, String NullValue) {
		// check null
		return isnull ? NullValue : GetValueFormat(Format);
	}
	private void setValueAsFormat (FORMAT Format, String Value, String NullValue) {
		if (SetAsStringFormat (Format, Value, NullValue) == false)
			throw xnWrongValueException;
	}

	// date format: check and set value
	// - if true: ok (if string contains NullValue then set to null)
	// - if false: wrong format and ignore
	private boolean SetAsStringFormat(FORMAT Format, String Value, String NullValue) {
		// A null reference is rejected, unlike the marker string, which clears the value.
		if (Value == null) return false;
		// check for null
		if (Value.equals(NullValue)) {
			Clear();
			return true;
		}
		// check value
		return CheckAndSet(Format, Value, true);
	}

	public  boolean StringIsValidFormatDisplay(String s) {
		return StringIsValid( format_display, s);
	}
	public  boolean StringIsValidFormatSql(String s) {
		return StringIsValid( format_sql, s);
	}


}
