/*
 * Turns a Map, a database Cursor or a JSON array into string rows and passes them to the grid's
 * RowInsert or RowAppend. Each row has one entry per grid column, in column order, found by that
 * column's name. A missing key, a column the cursor lacks and a null cursor value all become empty
 * strings. Bulk cursor and JSON loads insert consecutive rows from a starting index and return how
 * many they processed, and the Append variants start at the current row count.
 */
package it.norvatro.xnGrid;

import android.database.Cursor;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BA.Hide
public class xnGridUtils {
	
	private static String[] ArrayFromMap(b4aGrid Grid, Map Map) {
		
		String[] arr = new String[Grid.getColCount()];

		for (int col = 0; col < Grid.getColCount(); col++) {
			xnGridCol c = Grid.GetColumn(col);
			
			if (Map.ContainsKey(c.getName()))
				arr[col] = Map.Get(c.getName()).toString();
			else
				arr[col] = "";
		}
		
		return arr;
	}

	private static String[] ArrayFromCursor(b4aGrid Grid, Cursor Cursor) {
		
		String[] arr = new String[Grid.getColCount()];

		for (int col = 0; col < Grid.getColCount(); col++) {
			xnGridCol c = Grid.GetColumn(col);
			
			// getColumnIndex gives -1 when the cursor has no column with this name, which the else
			// branch turns into "".
			int idx = Cursor.getColumnIndex(c.getName());
			if (idx >= 0) {
				String s = Cursor.getString(idx);
				if (s == null) s = "";
				arr[col] = s;
				
			} else {
				arr[col] = "";
			}
		}
		
		return arr;
	}
	
	public static boolean MapInsertRow(b4aGrid Grid, int Row, Map Map) {
		return Grid.RowInsert(Row, ArrayFromMap(Grid, Map));
	}
	
	public static boolean MapAppendRow(b4aGrid Grid, Map Map) {
		return Grid.RowAppend(ArrayFromMap(Grid, Map));
	}
	
	
	public static boolean CursorInsertRow(b4aGrid Grid, int Row, Cursor Cursor) {
		return Grid.RowInsert(Row, ArrayFromCursor(Grid, Cursor));
	}
	
	public static boolean CursorAppendRow(b4aGrid Grid, Cursor Cursor) {
		return Grid.RowAppend(ArrayFromCursor(Grid, Cursor));
	}
	
	/**
	 * Moves the cursor to its first row, losing any earlier position, and inserts each row below
	 * the previous one; for example, Row 3 with a two-row cursor fills rows 3 and 4 and returns 2,
	 * counting attempts whether or not RowInsert succeeded.
	 */
	public static int CursorInsert(b4aGrid Grid, int Row, Cursor Cursor) {
		
		int i = 0;
		Cursor.moveToFirst();
		while (Cursor.isAfterLast() == false) {
			
	        CursorInsertRow(Grid, Row + i, Cursor);
	        i++;
	        Cursor.moveToNext();
	    }	
		
		return i;
	}
	
	public static int CursorAppend(b4aGrid Grid, Cursor Cursor) {
		return CursorInsert(Grid, Grid.getRowCount(), Cursor);
	}
	
	public static int JsonInsert(b4aGrid Grid, int Row, String Json) {
		try {
            JSONArray  jArray = new JSONArray(Json);
            JSONObject jObj;
            
                int i = 0;            
                // i lives outside the loop, so after the last row it equals jArray.length() and
                // becomes the returned count.
                for (i=0; i < jArray.length(); i++) {
                	jObj = jArray.getJSONObject(i);
                    {
        				String[] arr = new String[Grid.getColCount()];

        				for (int col = 0; col < Grid.getColCount(); col++) {
        					xnGridCol c = Grid.GetColumn(col);
        					
        					if (jObj.has(c.getName()))
        						arr[col] = jObj.getString(c.getName());
        					else
        						arr[col] = "";
        				}
        				
        				Grid.RowInsert(Row + i, arr);
                        
                    }
                }
                return i;
                
            } catch (JSONException e) {
            	// A parse error returns 0, and any rows inserted before the failing element stay
            	// in the grid.
            	return 0;           
            }
	}
	
	public static int JsonAppend(b4aGrid Grid, String Json) {
		return JsonInsert(Grid, Grid.getRowCount(), Json);
	}

}
