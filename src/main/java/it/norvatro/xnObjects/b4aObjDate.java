/*
 * Exposes the date holder to B4A with Long-typed getValue/setValue, where the Long is the
 * calendar's millisecond time. It also adds one accessor per xnDateFormat constant, so B4A code
 * can get a format to pass to setFormatSql or setFormatDisplay. getValue throws while the date is
 * null.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

import it.norvatro.xnGrid.xnConst;

//
//	xnDate:		[yyyymmdd] store as GregorianCalendar internal type
//				supports formatDdmmyyyy
//
@BA.ShortName("xnObjDate")
public class b4aObjDate extends xnObjDate {
	
	// override with final types (used for B4A autocompletion)
	public Long getValue()  throws Exception {return super.getValue();}
	/**
	 * Any Long clears the null flag, and the time of day is reset to 01:00:00.000.
	 */
	public void setValue(Long Value) {super.setValue(Value);}
	
	// static enum access
	public xnConst.xnDateFormat Format_YYYYMMDD_SLASH() {return xnConst.xnDateFormat.YYYYMMDD_SLASH;}
	public xnConst.xnDateFormat Format_YYYYMMDD_DOT() {return xnConst.xnDateFormat.YYYYMMDD_DOT;}
	public xnConst.xnDateFormat Format_YYYYMMDD_MINUS() {return xnConst.xnDateFormat.YYYYMMDD_MINUS;}
	public xnConst.xnDateFormat Format_MMDDYYYY_SLASH() {return xnConst.xnDateFormat.MMDDYYYY_SLASH;}
	public xnConst.xnDateFormat Format_MMDDYYYY_DOT() {return xnConst.xnDateFormat.MMDDYYYY_DOT;}
	public xnConst.xnDateFormat Format_MMDDYYYY_MINUS() {return xnConst.xnDateFormat.MMDDYYYY_MINUS;}
	public xnConst.xnDateFormat Format_DDMMYYYY_SLASH() {return xnConst.xnDateFormat.DDMMYYYY_SLASH;}
	public xnConst.xnDateFormat Format_DDMMYYYY_DOT() {return xnConst.xnDateFormat.DDMMYYYY_DOT;}
	public xnConst.xnDateFormat Format_DDMMYYYY_MINUS() {return xnConst.xnDateFormat.DDMMYYYY_MINUS;}
	/**
	 * This is the default sql format: eight digits with no separator, as in 20210315.
	 */
	public xnConst.xnDateFormat Format_YYYYMMDD() {return xnConst.xnDateFormat.YYYYMMDD;}
}
