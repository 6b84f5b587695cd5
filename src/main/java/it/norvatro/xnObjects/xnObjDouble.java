/*
 * Holds a nullable double. The sql and display forms share one string form, and the format
 * argument is ignored.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

import java.text.DecimalFormat;

//
//	xnDouble:  1234.56 (signed double)
//
@BA.Hide
public class xnObjDouble extends xnObjAbstract<Double, Double, xnConst.xnDoubleFormat> {

	// constructor
	public xnObjDouble() {
		Clear();
	}

	// abstract functions
	@Override
	protected Double GetValueBase() {
		return value;
	}
	@Override
	protected void SetValueBase(Double Value) {
		value = Value;
	}
	@Override
	protected void ClearValue() {
		value = 0D;
	}
	@Override
	protected String GetValueFormat(xnConst.xnDoubleFormat Format) {
		// The pattern gives up to five decimals and no grouping, so 1234.567891 becomes
		// 1234.56789. The replace turns a locale's comma decimal separator into a dot.
		DecimalFormat f = new DecimalFormat("#.#####");
		return f.format(value).replace(',', '.');
	}
	@Override
	protected boolean StringIsValid(xnConst.xnDoubleFormat Format, String Value) {
		return  xnString.MatchesRegExpDouble(Value);
	}
	@Override
	protected boolean CheckAndSet(xnConst.xnDoubleFormat Format, String Value, Boolean Set) {
		// check
		if (Value == null || !StringIsValid(Format, Value)) return false;
		if (Set) {
			// convert and set
			isnull = false;
			// The regex check above decides which strings reach parseDouble.
			value = Double.parseDouble(Value);
		}
		return true;
	}
}
