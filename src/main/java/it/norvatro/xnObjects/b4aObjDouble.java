package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

//
//	xnDouble:  1234.56 (signed double)
//
@BA.ShortName("xnObjDouble")
public class b4aObjDouble extends xnObjDouble {
	
	// override with final types (used for B4A autocompletion)
	public Double getValue()  throws Exception {return super.getValue();}
	/**
	 * Clears the null flag; sql and display strings both use a dot as decimal separator.
	 */
	public void setValue(Double Value) {super.setValue(Value);}
}
