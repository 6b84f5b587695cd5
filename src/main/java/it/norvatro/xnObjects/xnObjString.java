/*
 * Holds a plain text value: it is emptied to "" on clear and returned unchanged whatever format is
 * asked for. CheckAndSet accepts any non-null string and, when ApplyOnMe is true, stores it in the
 * inherited value field and clears isnull.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

@BA.Hide
public class xnObjString extends xnObjAbstract<String,String,xnConst.xnStringFormat>
{
	public xnObjString()
	{
		super();
		this.Clear();
	}
	

	protected String GetValueBase() { return value; }
	protected void SetValueBase(String Value) { value = Value; }
	protected void ClearValue() { value = ""; }

	/**
	 * The format is ignored, because text needs no conversion.
	 */
	protected String GetValueFormat(xnConst.xnStringFormat Format) { return value; }

	
	protected boolean StringIsValid(xnConst.xnStringFormat Format, String Value)
	{
		return xnString.MatchesRegExpString(Value);
	}
	
	protected boolean CheckAndSet(xnConst.xnStringFormat Format, String Value, Boolean ApplyOnMe)
	{
		boolean result = false;
		// Null must be rejected here, because StringIsValid accepts every string.
		if (Value == null) return false;	
		
		if (this.StringIsValid(Format,Value))
		{
			// When ApplyOnMe is false, the call only reports validity and leaves the stored state
			// untouched.
			if (ApplyOnMe)
			{
				isnull = false;
				value = Value;
			}
			result = true;
		}		
		return result;
	}
}
