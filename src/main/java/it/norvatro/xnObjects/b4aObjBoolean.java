package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

//
//	xnBoolean: {1; 0} values
//
@BA.ShortName("xnObjBoolean")
public class b4aObjBoolean extends xnObjBoolean {
	
	// override with final types (used for B4A autocompletion)
	public Boolean getValue()  throws Exception {return super.getValue();}
	/**
	 * Clears the null flag; Clear() or the null marker string restores null.
	 */
	public void setValue(Boolean Value) {super.setValue(Value);}
}
