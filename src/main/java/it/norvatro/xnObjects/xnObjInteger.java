/*
 * Holds a nullable 32-bit integer whose sql and display forms are both the plain decimal string.
 * The format argument is ignored.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

//
//	xnInteger: 123456 (32-bit signed)
//
@BA.Hide
public class xnObjInteger extends xnObjAbstract<Integer, Integer, xnConst.xnIntegerFormat> {

	// constructor
	public xnObjInteger() {
		Clear();
	}
	// abstract functions
	@Override
	protected Integer GetValueBase() {
		return value;
	}

	@Override
	protected void SetValueBase(Integer Value) {
		value = Value;
	}

	@Override
	protected void ClearValue() {
		value = 0;
	}

	@Override
	protected String GetValueFormat(xnConst.xnIntegerFormat Format) {
		// For example, -42 becomes "-42".
		return Integer.toString(value);
	}

	@Override
	protected boolean StringIsValid(xnConst.xnIntegerFormat Format, String Value) {
		return  xnString.MatchesRegExpInteger(Value);
	}
	@Override
	protected boolean CheckAndSet(xnConst.xnIntegerFormat Format, String Value, Boolean Set) {
		// check
		if (Value == null || !StringIsValid(Format, Value)) return false;
		if (Set) {
			// convert and set; a string the regex accepts but outside the 32-bit range is rejected
			try {
				// A string past 2147483647 makes parseInt throw. isnull is set only after a
				// successful parse, so a rejected string leaves both the value and the null state
				// unchanged.
				value = Integer.parseInt(Value);
			} catch (NumberFormatException e) {
				return false;
			}
			isnull = false;
		}
		return true;
	}
}
