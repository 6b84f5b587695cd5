/*
 * Robolectric tests of the b4aGrid class run through B4AHost. Each test declares columns, loads
 * rows, builds the grid inside a 600 x 800 area of the activity, and checks the Android views it
 * creates. The static _grid_* methods are event subs that the host loads from this class by name,
 * so passing the event name "grid" to Initialize routes select, long-click and header-click events
 * here, where they append to events. Because those subs are static, the grid under test lives in a
 * static field, and setUp clears events and makes a fresh host and grid before every test.
 */
package it.norvatro.xnGrid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.Map;

import host.B4AHost;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The xhdpi qualifier gives density 2, which B4AHost passes to BALayout.setDeviceScale; that is
 * why a text size of 30 reads back as 60 pixels in buildAndShow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridTest {
	/**
	 * Filled by the subs and compared by toString, e.g. "[select 1,2, long_select 2,0,
	 * header_click 2]".
	 */
	static final ArrayList<String> events = new ArrayList<String>();
	static b4aGrid grid;
	private B4AHost host;

	public static void _grid_select() {
		// Reads the selection while the event is being raised, so the recorded pair is what the
		// grid reports inside the event.
		events.add("select " + grid.getRowSelected() + "," + grid.getColSelected());
	}

	public static void _grid_long_select() {
		events.add("long_select " + grid.getRowSelected() + "," + grid.getColSelected());
	}

	public static void _grid_header_click() {
		events.add("header_click " + grid.getHeaderClicked());
	}

	@Before
	public void setUp() {
		events.clear();
		host = new B4AHost(GridTest.class);
		grid = new b4aGrid();
		grid.Initialize(host.ba, "grid");
	}

	/**
	 * Returns the column so a test can still set its type, text size, placement or borders before
	 * the grid is built.
	 */
	private b4aGridCol col(String caption, String name, int width) {
		b4aGridCol c = new b4aGridCol();
		c.Initialize(caption, name, width);
		grid.ColAppend(c);
		return c;
	}

	/** Three columns a, b, c and the rows given, shown in a 600 x 800 view. */
	private void show(boolean horizontal, String[]... rows) {
		for (String[] r : rows)
			grid.RowAppend(r);
		// Places the grid's view at 0,0, sized 600 x 800, in the activity layout before the grid
		// is built.
		host.activityWrapper.AddView(grid.getObject(), 0, 0, 600, 800);
		// GridCreate wraps the grid in a HorizontalScrollView, as buildAndShow asserts;
		// GridCreate2(false) builds it without that wrapper.
		if (horizontal)
			grid.GridCreate();
		else
			grid.GridCreate2(false);
		B4AHost.settle();
	}

	private ListView list() {
		return B4AHost.find(grid.getObject(), ListView.class);
	}

	private ViewGroup header() {
		// Relies on the grid's view tree, in which the ListView's parent holds the header row as
		// its first child.
		return (ViewGroup) ((ViewGroup) list().getParent()).getChildAt(0);
	}

	private ViewGroup row(int i) {
		ListView l = list();
		// A ListView has child views only for visible rows, so the index is shifted by the first
		// visible position; a row off screen gives null.
		return (ViewGroup) l.getChildAt(i - l.getFirstVisiblePosition());
	}

	private static int background(View v) {
		// Assumes the row background is a plain ColorDrawable; any other drawable throws
		// ClassCastException.
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	private static int pixel(View cell, int x, int y) {
		// Draws the cell at its laid-out size into a new bitmap and reads one pixel; real pixels
		// depend on the NATIVE graphics mode set on the class.
		Bitmap b = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
		cell.draw(new Canvas(b));
		return b.getPixel(x, y);
	}

	@Test
	public void buildAndShow() {
		col("A", "a", 200);
		// A width-0 column gets no view, so the header has two children and column C's cell is
		// child 1 of each row.
		col("Hidden", "h", 0);
		b4aGridCol c = col("C", "c", 200);
		c.setTextSize(30f);
		c.setSingleLine(true);
		grid.setRowOddColor(Color.WHITE);
		grid.setRowEvenColor(Color.GRAY);
		show(true, new String[] { "1", "x", "one" }, new String[] { "2", "y", "two" }, new String[] { "3", "z", "three" });
		assertTrue(((ViewGroup) grid.getObject()).getChildAt(0) instanceof HorizontalScrollView);
		assertEquals(2, header().getChildCount());
		assertEquals("A C", ((TextView) header().getChildAt(0)).getText() + " " + ((TextView) header().getChildAt(1)).getText());
		assertEquals("one", ((TextView) row(0).getChildAt(1)).getText().toString());
		// The first row takes the odd colour and the second the even colour, so rows count from 1
		// for odd and even.
		assertEquals(Color.WHITE, background(row(0)));
		assertEquals(Color.GRAY, background(row(1)));
		assertEquals(60f, ((TextView) row(0).getChildAt(1)).getTextSize(), 0.01);
		assertEquals(1, ((TextView) row(0).getChildAt(1)).getMaxLines());

		// Per-row properties changed after the grid is shown; settle lets the list redraw before
		// they are read.
		grid.PropSetColor(1, Color.CYAN);
		grid.PropSetTextColor(2, Color.RED);
		grid.PropSetHeight(0, 90);
		B4AHost.settle();
		assertEquals(Color.CYAN, background(row(1)));
		assertEquals(Color.RED, ((TextView) row(2).getChildAt(0)).getCurrentTextColor());
		// The height reads back as 90 pixels, unscaled by the density of 2, unlike the text size
		// above.
		assertEquals(90, row(0).getChildAt(0).getHeight());

		// Rebuilding the same grid without horizontal scrolling removes the wrapper, so the list's
		// parent becomes the grid view's first child.
		grid.GridCreate2(false);
		B4AHost.settle();
		assertEquals(list().getParent(), ((ViewGroup) grid.getObject()).getChildAt(0));
		assertFalse(grid.IsScrollHorizontal());
	}

	@Test
	public void rowsAndValues() {
		col("A", "a", 200);
		col("B", "b", 200);
		assertTrue(grid.RowAppend(new String[] { "a1", "b1" }));
		// Out-of-range positions are clamped: -5 inserts first and 99 inserts last, giving a0, a1,
		// a2.
		assertTrue(grid.RowInsert(-5, new String[] { "a0", "b0" }));
		assertTrue(grid.RowInsert(99, new String[] { "a2", "b2" }));
		// A row whose length differs from the column count is refused and not added, so the count
		// stays 3.
		assertFalse(grid.RowAppend(new String[] { "only one" }));
		assertEquals(3, grid.getRowCount());
		assertEquals(2, grid.getColCount());
		assertEquals("a0 b1 a2", grid.GetValue(0, 0) + " " + grid.GetValue2(1, "b") + " " + grid.GetValue(2, 0));

		grid.SetValue(0, 1, "B0");
		grid.SetValue2(1, "a", "A1");
		// The Safe setters quietly ignore a row past the end or an unknown column name; the Safe
		// getters return null for these.
		grid.SetValueSafe(5, 0, "lost");
		grid.SetValueSafe2(0, "nope", "lost");
		assertEquals("B0 A1", grid.GetValueSafe(0, 1) + " " + grid.GetValueSafe2(1, "a"));
		assertNull(grid.GetValueSafe(3, 0));
		assertNull(grid.GetValueSafe(0, -1));
		assertNull(grid.GetValueSafe2(0, "nope"));

		// Later rows shift up, so a2, formerly row 2, is now row 1.
		grid.RowDelete(1);
		assertEquals("a2", grid.GetValue(1, 0));
		grid.RowsDelete();
		assertEquals(0, grid.getRowCount());
	}

	@Test
	public void loadingFromJsonMapAndCursor() {
		col("Name", "name", 200);
		col("City", "city", 200);
		// A key missing from a JSON object leaves that cell empty, as Bruno's city shows in the
		// final check.
		assertEquals(2, grid.JsonAppend("[{\"name\":\"Anna\",\"city\":\"Rome\"},{\"name\":\"Bruno\"}]"));
		// Keys that match no column, like "other", are ignored; the Pisa row goes first.
		assertEquals(1, grid.JsonInsert(0, "[{\"city\":\"Pisa\",\"other\":\"x\"}]"));
		assertEquals(0, grid.JsonAppend("not json"));
		// Input that is not JSON, or an array whose items are not objects, adds no rows and
		// returns 0.
		assertEquals(0, grid.JsonAppend("[1]"));
		Map m = new Map();
		m.Initialize();
		m.Put("name", "Carla");
		assertTrue(grid.MapInsertRow(1, m));
		assertTrue(grid.MapAppendRow(m));
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE p (name TEXT, town TEXT)");
		db.execSQL("INSERT INTO p VALUES ('Dario', 'x'), (NULL, 'y')");
		try (Cursor c = db.rawQuery("SELECT name, town FROM p", null)) {
			// Cursor columns are matched by name: town matches no grid column so city stays empty,
			// and the NULL name reads back as an empty string.
			assertEquals(2, grid.CursorInsert(0, c));
			// Still returns 2 although CursorInsert already read to the end, so it reads from the
			// cursor's first row itself.
			assertEquals(2, grid.CursorAppend(c));
			// The Row variants copy only the current cursor row, so the cursor is moved back to
			// Dario first.
			c.moveToFirst();
			assertTrue(grid.CursorInsertRow(0, c));
			assertTrue(grid.CursorAppendRow(c));
		}
		db.close();
		String all = "";
		for (int r = 0; r < grid.getRowCount(); r++)
			all += grid.GetValue(r, 0) + "/" + grid.GetValue(r, 1) + " ";
		// Traced: Pisa, Carla, Anna, Bruno and Carla from JSON and the map; the two cursor rows
		// inserted at 0 and appended; then single Dario rows inserted at 0 and appended.
		assertEquals("Dario/ Dario/ / /Pisa Carla/ Anna/Rome Bruno/ Carla/ Dario/ / Dario/ ", all);
	}

	@Test
	public void selectionAndEvents() {
		col("A", "a", 200);
		col("Hidden", "h", 0);
		col("C", "c", 200);
		show(false, new String[] { "1", "", "x" }, new String[] { "2", "", "y" }, new String[] { "3", "", "z" });
		// Clicking view child 1 reports column 2, because column indexes count the hidden column
		// that has no view.
		row(1).getChildAt(1).performClick();
		row(2).getChildAt(0).performLongClick();
		header().getChildAt(1).performClick();
		assertEquals("[select 1,2, long_select 2,0, header_click 2]", events.toString());
		// After the long click, row 2 is the only selected row.
		assertArrayEquals(new int[] { 2 }, grid.getRowsSelected());

		grid.setMultiselect(true);
		grid.SelectClear();
		row(0).getChildAt(0).performClick();
		row(2).getChildAt(0).performClick();
		row(0).getChildAt(1).performClick();
		// In multiselect mode these clicks raise no events; clicking row 0 a second time deselects
		// it, leaving only row 2.
		assertEquals(3, events.size());
		assertArrayEquals(new int[] { 2 }, grid.getRowsSelected());
		assertEquals(-1, grid.getRowSelected());
		grid.SelectRow(1);
		// Rows are listed in the order they were selected.
		assertArrayEquals(new int[] { 2, 1 }, grid.getRowsSelected());
		B4AHost.settle();
		// Row 1 is an even row, so it takes the selected-even colour.
		assertEquals(grid.getSelectedEvenColor(), background(row(1)));
		grid.SelectClear();
		assertEquals(0, grid.getRowsSelected().length);
	}

	@Test
	public void checkAndImageColumns() {
		col("Done", "done", 100).SetTypeCheck();
		b4aGridCol kind = col("Kind", "kind", 100);
		kind.SetTypeImage();
		Bitmap red = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		kind.RowIconPut("hot", red);
		grid.setRowOddColor(Color.WHITE);
		grid.setRowEvenColor(Color.WHITE);
		show(false, new String[] { "1", "hot" }, new String[] { "0", "cold" });
		// A "1" in a check column draws a green mark in the cell centre, and "hot" draws its red
		// icon.
		assertEquals(Color.rgb(0, 160, 0), pixel(row(0).getChildAt(0), 16, 16));
		assertEquals(Color.RED, pixel(row(0).getChildAt(1), 16, 16));
		// The "0" and "cold" cells draw nothing at their centre, and the cell itself has no opaque
		// background.
		assertEquals(0, Color.alpha(pixel(row(1).getChildAt(0), 16, 16)));
		assertEquals(0, Color.alpha(pixel(row(1).getChildAt(1), 16, 16)));
		// Changes which value counts as checked; the cells redraw only after GridRepaint and
		// settle.
		grid.setCheckValue("0");
		grid.GridRepaint();
		B4AHost.settle();
		assertEquals(Color.rgb(0, 160, 0), pixel(row(1).getChildAt(0), 16, 16));
	}

	@Test
	public void scrolling() {
		col("N", "n", 200);
		for (int i = 0; i < 100; i++)
			grid.RowAppend(new String[] { "" + i });
		show(false);
		grid.ScrollBottom();
		B4AHost.settle();
		// With 100 rows the list is taller than the 800-pixel view, so scrolling moves the visible
		// positions.
		assertEquals(99, list().getLastVisiblePosition());
		grid.ScrollTo(50);
		B4AHost.settle();
		assertEquals(50, list().getFirstVisiblePosition());
		grid.ScrollTop();
		B4AHost.settle();
		assertEquals(0, list().getFirstVisiblePosition());
	}

	@Test
	public void placementRulesAndBorderOverrides() {
		col("A", "a", 200);
		b4aGridCol b = col("B", "b", 200);
		b.PositionSet(0, RelativeLayout.BELOW, 0, RelativeLayout.ALIGN_LEFT);
		b.HeaderDrawSet(false, true, true, false);
		b.ControlsDrawSet(true, true, true, true);
		show(false, new String[] { "1", "2" });
		// The BELOW and ALIGN_LEFT rules hold anchor id 1, and no RIGHT_OF rule remains.
		int[] rules = ((RelativeLayout.LayoutParams) row(0).getChildAt(1).getLayoutParams()).getRules();
		assertEquals(1, rules[RelativeLayout.BELOW]);
		assertEquals(1, rules[RelativeLayout.ALIGN_LEFT]);
		assertEquals(0, rules[RelativeLayout.RIGHT_OF]);
		xnBorderTextView a0 = (xnBorderTextView) row(0).getChildAt(0), b0 = (xnBorderTextView) row(0).getChildAt(1);
		// Column A keeps its cell defaults of left and bottom borders; column B's cells follow
		// ControlsDrawSet and draw all four.
		assertEquals("true false false true", a0.isDrawLeft() + " " + a0.isDrawTop() + " " + a0.isDrawRight() + " " + a0.isDrawBottom());
		assertEquals("true true true true", b0.isDrawLeft() + " " + b0.isDrawTop() + " " + b0.isDrawRight() + " " + b0.isDrawBottom());
		xnBorderTextView h = (xnBorderTextView) header().getChildAt(1);
		// HeaderDrawSet takes left, top, right, bottom, so B's header draws only top and right.
		assertEquals("false true true false", h.isDrawLeft() + " " + h.isDrawTop() + " " + h.isDrawRight() + " " + h.isDrawBottom());
	}
}
