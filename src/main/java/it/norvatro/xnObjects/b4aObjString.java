package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

//
//	xnString: "abc0123"
//
@BA.ShortName("xnObjString")
public class b4aObjString extends xnObjString {
	
	// override with final types (used for B4A autocompletion)
	public String getValue()  throws Exception {return super.getValue();}
	/**
	 * Clears the null flag, as for every xnObjAbstract subclass.
	 */
	public void setValue(String Value) {super.setValue(Value);}
}
