/*
 * Drives the xnGrid library under Robolectric the way an activity would. Three columns are
 * appended, and rows come in from a JSON array, a Map and an in-memory SQLite cursor before
 * GridCreate builds the shown grid. The static grid field is read by the event subs, so it is
 * assigned before anything can raise them. Once the layout has settled, the rows are read back by
 * index and by field name. A cell is then clicked, the selection is printed, and a few xnUtils
 * helpers print their results.
 */
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.ListView;

import anywheresoftware.b4a.objects.collections.Map;

import host.B4AHost;

import it.norvatro.xnGrid.b4aConst;
import it.norvatro.xnGrid.b4aGrid;
import it.norvatro.xnGrid.b4aGridCol;
import it.norvatro.xnGrid.xnUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The xnGrid library as a B4A activity uses it: a grid filled from JSON, a Map and an SQLite cursor,
 * a tapped cell, and the values, the selection and the events that came back. Run it with
 * mvn -q test -Dtest=GridExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GridExample {
	static b4aGrid grid;

	// The activity's event subs, as B4A names them: <event prefix>_<event>.
	public static void _grid_select() {
		System.out.println("event grid_select: row " + grid.getRowSelected() + ", column " + grid.getColSelected());
	}

	public static void _grid_header_click() {
		System.out.println("event grid_header_click: column " + grid.getHeaderClicked());
	}

	@Test
	public void run() {
		B4AHost host = new B4AHost(GridExample.class);
		grid = new b4aGrid();
		// "grid" is the event prefix, which is what makes the subs below _grid_select and
		// _grid_header_click.
		grid.Initialize(host.ba, "grid");
		String[][] columns = { { "Name", "name" }, { "City", "city" }, { "Age", "age" } };
		for (String[] c : columns) {
			b4aGridCol col = new b4aGridCol();
			// Each column gets a header title, the field name that the JSON keys, the Map keys and
			// GetValue2 use, and a width of 220.
			col.Initialize(c[0], c[1], 220);
			grid.ColAppend(col);
		}
		host.activityWrapper.AddView(grid.getObject(), 0, 0, 700, 1000);

		// The second object has no "city" key, so its row prints whatever the grid keeps for a
		// missing field.
		System.out.println("JsonAppend: " + grid.JsonAppend(
				"[{\"name\":\"Anna\",\"city\":\"Rome\",\"age\":\"31\"},{\"name\":\"Bruno\",\"age\":\"45\"}]"));
		Map m = new Map();
		m.Initialize();
		m.Put("name", "Carla");
		m.Put("city", "Turin");
		// Unlike the JSON strings, age goes in as an int here, so this row shows how a non-string
		// value ends up.
		m.Put("age", 27);
		System.out.println("MapAppendRow: " + grid.MapAppendRow(m));
		// create(null) opens a database that lives only in memory and is gone once it is closed.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE people (name TEXT, city TEXT)");
		db.execSQL("INSERT INTO people VALUES ('Dario', 'Milan'), ('Elena', NULL)");
		// The query has no age column and the second row's city is NULL; try-with-resources closes
		// the cursor before the database.
		try (Cursor c = db.rawQuery("SELECT name, city FROM people", null)) {
			System.out.println("CursorAppend: " + grid.CursorAppend(c));
		}
		db.close();
		// All appends come first; settle then lets the layout run, so that the ListView has row
		// children for getChildAt below.
		grid.GridCreate();
		B4AHost.settle();

		for (int r = 0; r < grid.getRowCount(); r++)
			System.out.println("row " + r + ": " + grid.GetValue(r, 0) + " | " + grid.GetValue2(r, "city") + " | "
					+ grid.GetValue2(r, "age"));
		ListView list = B4AHost.find(grid.getObject(), ListView.class);
		System.out.println("tap on row 2, column 1");
		((ViewGroup) list.getChildAt(2)).getChildAt(1).performClick();
		System.out.println("selected rows: " + java.util.Arrays.toString(grid.getRowsSelected()));

		xnUtils u = new xnUtils();
		u.Initialize2();
		System.out.println("xnUtils: StringIsDate(\"31.12.2020\") = " + u.StringIsDate("31.12.2020")
				+ ", xn_soundex_1(\"a-b 1\") = " + u.xn_soundex_1("a-b 1") + ", vtDate = " + b4aConst.vtDate);
	}
}
