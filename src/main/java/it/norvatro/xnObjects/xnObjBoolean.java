/*
 * Holds a nullable boolean that reads and writes as "1" or "0". The sql and display forms are the
 * same, and the format argument is never used. The constructor clears the holder, so it starts
 * null with value false.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

//
//	xnBoolean: {1; 0} values
//
@BA.Hide
public class xnObjBoolean extends xnObjAbstract<Boolean, Boolean, xnConst.xnBooleanFormat> {

	public xnObjBoolean () {
		Clear();
	}
	@Override
	protected Boolean GetValueBase() {
		return value;
	}
	@Override
	protected void SetValueBase(Boolean Value) {
		value = Value;
	}
	@Override
	protected void ClearValue() {
		value = false;
	}
	@Override
	protected String GetValueFormat(xnConst.xnBooleanFormat Format) {
		// The format is ignored, so true always gives "1".
		return value ? "1" : "0";
	}
	@Override
	protected boolean StringIsValid(xnConst.xnBooleanFormat Format, String Value) {
		return  xnString.MatchesRegExpBoolean(Value);
	}
	@Override
	protected boolean CheckAndSet(xnConst.xnBooleanFormat Format, String Value, Boolean Set) {
		// check
		if (Value == null || !StringIsValid(Format, Value)) return false;
		if (Set) {
			// convert and set
			isnull = false;
			// Only "0" and "1" change the value. Any other string the regex accepts clears the
			// null flag but keeps the previous value.
			if ("0".equals(Value)) value = false;
			if ("1".equals(Value)) value = true;
		}
		return true;		
	}
}
