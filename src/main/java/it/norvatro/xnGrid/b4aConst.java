/*
 * Integer codes, exposed to B4A as xnConst, for cell value types and data types; each group is
 * bracketed by Min and Max constants equal to its first and last codes.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.ShortName("xnConst")
@BA.Version(2.53f)
public class b4aConst {

  // Value types
  public static final int vtMin = 0;
  /**
   * vtMin and vtText are both 0, so the range vtMin to vtMax spans eight codes, 0 through 7.
   */
  public static final int vtText = 0;
  public static final int vtEdit = 1;
  public static final int vtInt = 2;
  public static final int vtFloat = 3;
  public static final int vtDate = 4;
  public static final int vtLookup = 5;
  public static final int vtList = 6;
  public static final int vtCheck = 7;
  public static final int vtMax = 7;

  // Data types
  public static final int dtMin = 0;
  public static final int dtInt = 0;
  public static final int dtFloat = 1;
  public static final int dtString = 2;
  public static final int dtDate = 3;
  public static final int dtBoolean = 4;
  public static final int dtFile = 5;
  public static final int dtMax = 5;

}
