package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

//
//	xnInteger: 123456 (32-bit signed)
//
@BA.ShortName("xnObjInteger")
public class b4aObjInteger extends xnObjInteger {
	
	// override with final types (used for B4A autocompletion)
	public Integer getValue()  throws Exception {return super.getValue();}
	/**
	 * Clears the null flag; Clear() or the null marker string restores null.
	 */
	public void setValue(Integer Value) {super.setValue(Value);}
}
