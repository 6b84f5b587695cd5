package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

/**
 * B4A face of xnGridCol: a column that B4A code initializes and hands to the grid's ColAppend or
 * ColInsert.
 */
@BA.ShortName("xnGridCol")
public class b4aGridCol extends xnGridCol {
}
