/*
 * Shows a table of string values as an Android view: a fixed header row on top and a ListView of
 * data rows below, both built from the column list. Columns are added before GridCreate. Rows live
 * in two parallel lists: data holds the cell strings and rows holds each row's color, text color
 * and height. Row edits call GridRepaint, which refreshes the ListView only once the grid is
 * created. The inner adapter builds a row's cell views once per layout and rebinds values, colors,
 * heights and icons on each getView. Cell clicks update the selection and selected column and may
 * call the select listeners; header clicks record the column and call the header listener.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

@BA.Hide
public final class xnGrid extends LinearLayout {
	private Context ctx;

	private boolean grid_created;
	private boolean multiselect = true;

	private int row_height;
	private int header_height;
	private int header_color;
	private Float header_text_size;
	private Float row_text_size;
	private int selected_odd_color;
	private int selected_even_color;
	private int header_text_color;
	private int row_odd_color;
	private int row_even_color;
	private float scroll_width;
	private int scroll_color;
	private int grid_width;
	private int grid_color;
	private int row_text_color;
	private int transparent_color;
	private Typeface row_typeface;
	private Typeface header_typeface;
	private Bitmap check_icon;
	/**
	 * Cell text that a check column shows as the check icon; any other value shows no icon.
	 */
	private String check_value;
	private boolean pixel_fix = true;
	private boolean fast_scroll;

	private xnRowLayout header_layout;
	private ListView row_layout;
	private GridAdapter adapter;

	/**
	 * Column definitions in display order. The index is the column number used everywhere, and
	 * each cell view gets id index + 1.
	 */
	private LinkedList<xnGridCol> columns;
	/**
	 * Per-row display properties, kept index-for-index parallel with data: inserts and deletes
	 * touch both lists at the same position.
	 */
	private LinkedList<xnGridRow> rows;
	/**
	 * One String array per row, each with exactly getColCount() entries as checked on insert; the
	 * caller's array itself is stored, not a copy.
	 */
	private LinkedList<String[]> data;

	/**
	 * Selected row indexes in the order they were selected; single-select mode keeps at most one
	 * entry.
	 */
	private ArrayList<Integer> selected_rows;

	private xnListenerOnClick OnClickListener;
	private xnListenerOnClick OnClickLongListener;
	private xnListenerOnClick OnClickHeaderListener;

	/**
	 * Row of the last single-select click, or -1 when nothing is selected or multiselect is on.
	 */
	private int selected_row;
	private int selected_col;
	private int clicked_header;

	public xnGrid(Context context) {
		super(context);
		init(context);
	}

	public xnGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.ctx = context;

		this.grid_created = false;

		this.setOrientation(VERTICAL);
		this.setGravity(Gravity.TOP);

		// This overrides the field initializer's true, because init runs after field initializers,
		// so a new grid starts in single-select mode.
		this.multiselect = false;

		this.selected_row = -1;
		this.selected_col = -1;
		this.clicked_header = -1;

		// Default row height, used when a row's own height is negative; it is read at bind time,
		// so a change shows after a repaint.
		this.row_height = 30;
		this.header_height = 30;

		this.header_text_size = 15f;
		this.row_text_size = 15f;

		this.header_color = Color.GRAY;
		this.row_odd_color = Color.DKGRAY;
		this.row_even_color = Color.BLACK;

		this.row_text_color = Color.WHITE;
		this.header_text_color = Color.WHITE;

		this.selected_odd_color = Color.BLUE;
		this.selected_even_color = Color.BLUE;

		this.grid_width = 0;
		this.grid_color = Color.WHITE;

		this.transparent_color = 0;

		this.columns = new LinkedList<xnGridCol>();
		this.rows = new LinkedList<xnGridRow>();
		this.data = new LinkedList<String[]>();
		this.selected_rows = new ArrayList<Integer>();
		this.adapter = new GridAdapter();

		// The default check icon is read as a resource stored beside this class;
		// try-with-resources closes the stream after decoding.
		try (InputStream icon = this.getClass().getResourceAsStream("ok_32.png")) {
			this.check_icon = BitmapFactory.decodeStream(icon);
		} catch (IOException e) {
			// only the close can fail, once the icon is read
		}
		this.check_value = "1";

		this.ClearListeners();
	}
	/**
	 * Drops registered listeners by installing new placeholder objects rather than null, so the
	 * click handlers always have a listener to call.
	 */
	public void ClearListeners() {
		this.OnClickListener = new xnListenerOnClick();
		this.OnClickLongListener = new xnListenerOnClick();
		this.OnClickHeaderListener = new xnListenerOnClick();
	}

	/**
	 * Joins the arguments with a space after each, the last included, and writes the result to the
	 * debug log under tag B4A.
	 */
	public void Log(String ... args) {
		StringBuilder s = new StringBuilder();
		for (String str : args) {
			s.append(str);
			s.append(" ");
		}
		android.util.Log.d("B4A", s.toString());
	}
	public int getRowCount() {
		return this.data.size();
	}
	public int getColCount() {
		return this.columns.size();
	}
	/**
	 * Before GridCreate, or after GridClear, this does nothing, so edits then change only the
	 * lists.
	 */
	public void GridRepaint() {
		if (this.grid_created) {
			this.adapter.notifyDataSetChanged();
		}
	}
	/**
	 * Applies a click or SelectRow to the selection by mode; repaint makes the ListView rebind so
	 * the selection colors update.
	 */
	private void CheckRow(int row, boolean repaint) {
		if (this.multiselect) {
			this.CheckRowMulti(row);
		} else {
			this.CheckRowSingle(row);
		}
		if (repaint) {
			this.GridRepaint();
		}
	}
	private void CheckRowSingle(int row) {
		this.selected_rows.clear();
		this.selected_rows.add(row);
		this.selected_row = row;
	}
	/**
	 * Toggles the row. indexOf finds its position first because remove(int) removes by position,
	 * not by value; e.g. with [4, 7], selecting 7 finds index 1 and leaves [4].
	 */
	private void CheckRowMulti(int row) {
		int idx;
		idx = this.selected_rows.indexOf(row);
		if (idx >= 0) {
			this.selected_rows.remove(idx);
		} else {
			this.selected_rows.add(row);
		}
		// getRowSelected reports -1 in multiselect mode; getRowsSelected holds the selection
		// there.
		this.selected_row = -1;
	}
	public void SelectRow(int Row) {
		this.CheckRow(Row, true);
	}
	public void SelectClear() {
		this.selected_rows.clear();
		this.selected_row = -1;
		this.GridRepaint();
	}
	/**
	 * Row indexes start at 0, so rows 0, 2, 4 (the first, third, fifth shown) get the odd color
	 * and rows 1, 3, 5 the even color.
	 */
	private int ColorStandard(int Row) {
		return Row % 2 == 0 ? this.row_odd_color : this.row_even_color;
	}
	private int ColorSelected(int Row) {
		return Row % 2 == 0 ? this.selected_odd_color : this.selected_even_color;
	}
	/**
	 * The order matters: the layouts must exist before HeaderCreate fills the header and before
	 * the adapter is attached. grid_created is set first, so later edits repaint and column edits
	 * are refused.
	 */
	public void GridCreate() {
		this.grid_created = true;
		this.LayoutsCreate(super.getWidth(), super.getHeight());
		this.HeaderCreate();
		this.row_layout.setAdapter(this.adapter);
	}
	private void LayoutsCreate(int w, int h) {
		// Removes any earlier header and list, so a repeated GridCreate rebuilds the views instead
		// of stacking them.
		this.removeAllViews();

		this.header_layout = new xnRowLayout(this.ctx);
		this.header_layout.setId(0);
		this.header_layout.setBorder(true, true, true, true);
		this.header_layout.Init(this.scroll_width, this.grid_color, this.grid_width, this.pixel_fix, this.transparent_color);
		this.header_layout.setBackgroundColor(this.header_color);
		this.addView(this.header_layout);

		this.row_layout = new ListView(this.ctx);
		this.row_layout.setDivider(null);
		this.row_layout.setScrollContainer(false);
		// fast_scroll is read only here, so changing it after GridCreate takes effect at the next
		// GridCreate.
		this.row_layout.setFastScrollEnabled(this.fast_scroll);
		this.addView(this.row_layout);
	}
	/**
	 * Places a cell in a RelativeLayout row. By default it aligns its top with the previous
	 * visible cell (anchorId) and sits to the right of it. A column's rule1 or rule2 replaces
	 * either default with its own verb, aimed at another column's view id, column + 1. An anchor
	 * of 0, used for the first visible cell, leaves the rule unset in RelativeLayout, so that cell
	 * starts at the row's left.
	 */
	private RelativeLayout.LayoutParams CreateParams(xnGridCol gc, int height, int width, int anchorId) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		lp.width = width;
		lp.height = height;
		if (gc.rule1_column >= 0) {
			lp.addRule(gc.rule1_position, gc.rule1_column + 1);
		} else {
			lp.addRule(RelativeLayout.ALIGN_TOP, anchorId);
		}
		if (gc.rule2_column >= 0) {
			lp.addRule(gc.rule2_position, gc.rule2_column + 1);
		} else {
			lp.addRule(RelativeLayout.RIGHT_OF, anchorId);
		}
		return lp;
	}
	private RelativeLayout.LayoutParams HeaderCreateParams(xnGridCol gc, int anchorId) {
		return (this.CreateParams(gc, this.header_height, gc.getWidth(), anchorId));
	}
	/**
	 * The row height here is only the starting value; binding sets each cell's height again for
	 * the row it shows.
	 */
	private RelativeLayout.LayoutParams ControlsCreateParams(xnGridCol gc, int anchorId) {
		return (this.CreateParams(gc, this.row_height, gc.getWidth(), anchorId));
	}
	/**
	 * Builds one header cell per column with positive width, each anchored to the last visible
	 * one. E.g. widths 100, 0, 50: column 0 gets id 1 and no anchor, column 1 is skipped, and
	 * column 2 gets id 3 and sits right of id 1.
	 */
	private void HeaderCreate() {
		xnBorderTextView tv;
		xnGridCol gc;
		int anchorId = 0;
		RelativeLayout.LayoutParams lp;

		for (int i = 0; i < this.getColCount(); i++) {
			gc = this.GetColumn(i);
			if (gc.getWidth() > 0) {
				tv = new xnBorderTextView(this.ctx, this.grid_color, this.grid_width, this.pixel_fix);
				tv.setText(gc.getCaption());
				tv.setTypeface(this.getHeaderTypeface());
				tv.setCol(i);
				// Using column + 1 keeps 0 free as the no-anchor value and lets column rules name
				// a column by its id.
				tv.setId(i + 1);

				tv.setIcon(gc.getHeaderIcon());
				tv.setIconTop(gc.getHeaderIconTop());
				tv.setIconLeft(gc.getHeaderIconLeft());

				tv.setBorder(true, false, false, true);
				// A column with header_draw_override replaces the default border sides with its
				// own four flags.
				if (gc.header_draw_override) {
					tv.setDrawTop(gc.header_draw_top);
					tv.setDrawLeft(gc.header_draw_left);
					tv.setDrawRight(gc.header_draw_right);
					tv.setDrawBottom(gc.header_draw_bottom);
				}

				if (this.grid_width > 0) {
					// The padding is grid_width + 2 on each side, e.g. 3 for a grid width of 1.
					tv.setPadding(this.grid_width + 2, this.grid_width + 2, this.grid_width + 2, this.grid_width + 2);
				}
				tv.setGravity(gc.getHeaderGravity());

				tv.setTextSize(this.header_text_size);
				tv.setTextColor(this.header_text_color);
				tv.setBackgroundColor(0);

				tv.setOnClickListener(this.header_click_listener);

				lp = this.HeaderCreateParams(gc, anchorId);
				this.header_layout.addView(tv, lp);
				anchorId = i + 1;
			}
		}
	}
	/**
	 * Creates the cells of a new row layout; ControlsSetProps fills in the values later. Check and
	 * image columns get an image cell and other types a text cell. Zero-width columns get no view.
	 * ColInsert, ColAppend and ColDelete are refused while the grid is created, so recycled
	 * layouts keep matching the column list.
	 */
	private void ControlsCreate(xnRowLayout GridRow, int Row) {
		xnBorderTextView itv;
		xnBorderImage iti;

		xnGridCol gc;

		int anchorId = 0;
		RelativeLayout.LayoutParams lp;

		GridRow.setBackgroundColor(0);
		for (int i = 0; i < this.getColCount(); i++) {
			gc = this.GetColumn(i);
			if (gc.getWidth() > 0) {
				switch (gc.getType()) {
					case gctCheck:
					case gctImage:
						iti = this.ControlsCreateColImage(gc, i);

						lp = this.ControlsCreateParams(gc, anchorId);
						GridRow.addView(iti, lp);
						break;
					default:
						itv = this.ControlsCreateColString(gc, i);

						lp = this.ControlsCreateParams(gc, anchorId);
						GridRow.addView(itv, lp);
						break;
				}
				anchorId = i + 1;
			}
		}
	}
	/**
	 * Shared styling for both cell kinds; because xnBorderImage is passed as a TextView, both are
	 * TextViews. A column text size above 0 replaces the grid's row text size set just before.
	 * Click handlers are attached per cell, not per row.
	 */
	private void ControlsSetCommonProps(TextView v, xnGridCol GridCol) {
        if (this.grid_width > 0) {
            v.setPadding(this.grid_width + 2, this.grid_width + 2, this.grid_width + 2, this.grid_width + 2);
        }

        v.setGravity(GridCol.getGravity());

        v.setTextSize(this.row_text_size);
        v.setTextColor(this.row_text_color);
		v.setTypeface(this.getRowTypeface());
		v.setBackgroundColor(0);
		if (GridCol.getTextSize() > 0f) {
			v.setTextSize(GridCol.getTextSize());
		}
		v.setOnClickListener(this.click_listener);
		v.setOnLongClickListener(this.click_long_listener);
	}
	private xnBorderTextView ControlsCreateColString(xnGridCol GridCol, int Num) {
		xnBorderTextView v = new xnBorderTextView(this.ctx, this.grid_color, this.grid_width, this.pixel_fix);

		v.setCol(Num);
		v.setId(Num + 1);
		v.setSingleLine(GridCol.isSingleLine());
		if (GridCol.controls_draw_override) {
			v.setDrawTop(GridCol.controls_draw_top);
			v.setDrawLeft(GridCol.controls_draw_left);
			v.setDrawRight(GridCol.controls_draw_right);
			v.setDrawBottom(GridCol.controls_draw_bottom);
		} else {
			v.setBorder(true, false, false, true);
		}

		this.ControlsSetCommonProps(v, GridCol);

		return (v);
	}
	private xnBorderImage ControlsCreateColImage(xnGridCol GridCol, int Num) {
		xnBorderImage v = new xnBorderImage(this.ctx, this.grid_color, this.grid_width, this.pixel_fix);

		v.setCol(Num);
		v.setId(Num + 1);
		if (GridCol.controls_draw_override) {
			v.setDrawTop(GridCol.controls_draw_top);
			v.setDrawLeft(GridCol.controls_draw_left);
			v.setDrawRight(GridCol.controls_draw_right);
			v.setDrawBottom(GridCol.controls_draw_bottom);
		} else {
			v.setBorder(true, false, false, true);
		}

		v.setIconTop(GridCol.getRowIconTop());
		v.setIconLeft(GridCol.getRowIconLeft());

		this.ControlsSetCommonProps(v, GridCol);

		return (v);
	}
	/**
	 * Binds a possibly recycled row layout to data row Row. Every property that can differ
	 * between rows must be set here, or a recycled row shows values left from another row.
	 */
	private void ControlsSetProps(xnRowLayout grid_row, int Row) {
		xnGridCol gc;
		iBorderView control;
		TextView tv_text;
		String value;

		int bgc, tc;
		// Background priority: the selection color, then the row's own color if nonzero, then the
		// alternating color. E.g. unselected row 3 with no own color gets row_even_color.
		if (this.selected_rows.contains(Row)) {
			bgc = this.ColorSelected(Row);
		} else if (this.rows.get(Row).getColor() != 0) {
			bgc = this.rows.get(Row).getColor();
		} else {
			bgc = this.ColorStandard(Row);
		}
		// A row text color of 0 means none is set, so the grid's row text color is used.
		tc = this.rows.get(Row).getTextColor();
		if (tc == 0) {
			tc = this.row_text_color;
		}
		int height = this.PropGetHeight(Row);
		grid_row.setBackgroundColor(bgc);
		// Children are walked in view order, and each reports its own column, so zero-width
		// columns that have no view are simply absent.
		for (int i = 0; i < grid_row.getChildCount(); i++) {
			control = (iBorderView) grid_row.getChildAt(i);
			int col = control.getCol();
			tv_text = (TextView)control;
			ViewGroup.LayoutParams lp = tv_text.getLayoutParams();
	        // The height is set on each cell because rows can differ in height and this layout may
	        // last have shown another row.
	        lp.height = height;
	        tv_text.setLayoutParams(lp);
			value = this.data.get(Row)[col];
			gc = this.GetColumn(col);
			if (gc.getType() == xnConst.xnGridColType.gctImage) {
				control.setIcon(gc.RowIconGet(value));
			}
			if (gc.getType() == xnConst.xnGridColType.gctCheck) {
				// Matches the check value by reference or by equals, so two nulls also match.
				// Otherwise the icon is cleared, so a recycled cell does not keep a check from
				// another row.
				if (value == this.check_value || (value != null && value.equals(this.check_value))) {
					control.setIcon(this.check_icon);
				} else {
					control.setIcon(null);
				}
			}
			control.setValue(value);
			control.setTextColor(tc);
		}
		// The row layout records its data row so the click listeners can tell which row was
		// clicked.
		grid_row.setPosition(Row);
	}
	/**
	 * Returns the index of the first column with this name, or -1 when none matches.
	 */
	private int GetCol(String Name) {
		xnGridCol gc;
		int result = -1;

		for (int i = 0; i < this.getColCount(); i++) {
			gc = this.columns.get(i);
			if (gc.getName().equals(Name)) {
				result = i;
				break;
			}
		}
		return (result);
	}
	public int getRowSelected() {
		return this.selected_row;
	}
	/**
	 * Copies the selection into a new array in selection order, so the caller cannot change the
	 * grid's list through it.
	 */
	public int[] getRowsSelected() {
		int r[];
		r = new int[this.selected_rows.size()];
		for (int i = 0; i < this.selected_rows.size(); i++) {
			r[i] = this.selected_rows.get(i);
		}
		return r;
	}
	public int getColSelected() {
		return this.selected_col;
	}
	public int getHeaderClicked() {
		return this.clicked_header;
	}
	public xnGridCol GetColumn(int Col) {
		return (this.columns.get(Col));
	}
	public String GetValue(int Row, int Col) {
		return (this.data.get(Row)[Col]);
	}
	/**
	 * Returns null for an out-of-range row or column; a caller can't tell that apart from a stored
	 * null.
	 */
	public String GetValueSafe(int Row, int Col) {
		String result = null;
		if (
			(Row > -1 && Row < this.getRowCount()) &&
			(Col > -1 && Col < this.getColCount())
		) {
			result = this.GetValue(Row, Col);
		}
		return result;
	}
	/**
	 * An unknown name gives column -1, which makes the array access throw; GetValueSafe2 returns
	 * null in that case.
	 */
	public String GetValue2(int Row, String Name) {
		return (this.GetValue(Row, this.GetCol(Name)));
	}
	public String GetValueSafe2(int Row, String Name) {
		return (this.GetValueSafe(Row, this.GetCol(Name)));
	}
	public void SetValue(int Row, int Col, String Value) {
		this.data.get(Row)[Col] = Value;
		this.GridRepaint();
	}
	public void SetValueSafe(int Row, int Col, String Value) {
		if (
			(Row > -1 && Row < this.getRowCount()) &&
			(Col > -1 && Col < this.getColCount())
		) {
			this.SetValue(Row, Col, Value);
		}
	}
	public void SetValue2(int Row, String Name, String Value) {
		this.SetValue(Row, this.GetCol(Name), Value);
	}
	public void SetValueSafe2(int Row, String Name, String Value) {
		this.SetValueSafe(Row, this.GetCol(Name), Value);
	}
	/**
	 * The column list can change only while grid_created is false; otherwise this returns false
	 * and nothing changes.
	 */
	public boolean ColDelete(int Col) {
		boolean result;
		if (this.grid_created) {
			result = false;
		} else {
			this.columns.remove(Col);
			result = true;
		}
		return result;
	}
	public boolean ColInsert(int Col, xnGridCol Column) {
		boolean result;
		if (this.grid_created) {
			result = false;
		} else {
			this.columns.add(Col, Column);
			result = true;
		}
		return result;
	}
	public boolean ColAppend(xnGridCol Column) {
		boolean result;
		if (this.grid_created) {
			result = false;
		} else {
			this.columns.add(Column);
			result = true;
		}
		return result;
	}
	private boolean DataDelete(int Row) {
		boolean result;
		if (
			(Row > -1 && Row < this.getRowCount())
		) {
			this.data.remove(Row);
			this.rows.remove(Row);
			result = true;
		} else {
			result = false;
		}
		return result;
	}
	/**
	 * Clamps the position into 0..row count, e.g. -5 becomes 0, and 99 with three rows becomes 3,
	 * an append. A values array of the wrong length gives false. Each insert adds a fresh
	 * xnGridRow at the same index.
	 */
	private boolean DataInsert(int Row, String Values[]) {
		boolean result;
		if (Row <= -1) {
			Row = 0;
		}
		if (Row >= this.getRowCount()) {
			Row = this.getRowCount();
		}
		if (
			(this.getColCount() == Values.length)
		) {
			this.data.add(Row, Values);
			this.rows.add(Row, new xnGridRow());
			result = true;
		} else {
			result = false;
		}
		return result;
	}
	/**
	 * Removes the row's values and properties at the same index, then repaints.
	 */
	public boolean RowDelete(int Row) {
		boolean result;
		if (Row > -1 && Row < this.getRowCount()) {
			this.DataDelete(Row);
			this.GridRepaint();
			result = true;
		} else {
			result = false;
		}
		return result;
	}
	/**
	 * Clamps the same way as DataInsert, so the repaint follows the insert at the clamped index;
	 * false means the array length differs from the column count.
	 */
	public boolean RowInsert(int Row, String Values[]) {
		boolean result;
		if (Row <= -1) {
			Row = 0;
		}
		if (Row >= this.getRowCount()) {
			Row = this.getRowCount();
		}
		if (
			(this.getColCount() == Values.length)
		) {
			this.DataInsert(Row, Values);
			this.GridRepaint();
			result = true;
		} else {
			result = false;
		}
		return result;
	}
	public boolean RowAppend(String Values[]) {
		return (this.RowInsert(this.getRowCount(), Values));
	}
	private boolean DataClear() {
		boolean result = true;
		this.data.clear();
		this.rows.clear();
		this.selected_rows.clear();
		this.selected_row = -1;
		return result;
	}
	/**
	 * Clears rows and selection and repaints so the list shows empty. It then marks the grid not
	 * created, which allows column edits again and makes GridRepaint do nothing until the next
	 * GridCreate.
	 */
	public boolean RowsDelete() {
		boolean result = true;

		result = result && this.DataClear();

		this.GridClear();
		return result;
	}
	/**
	 * The repaint must come before the flag change, because GridRepaint does nothing once
	 * grid_created is false.
	 */
	public void GridClear() {
		this.GridRepaint();
		this.grid_created = false;
	}
	public void ScrollBottom() {
		if (this.grid_created) {
			this.row_layout.setSelection(this.row_layout.getCount() - 1);
		}
	}
	public void ScrollTop() {
		if (this.grid_created) {
			this.row_layout.setSelection(0);
		}
	}
	/**
	 * Scroll calls act only on a created grid; the row index is passed straight to the ListView as
	 * a position.
	 */
	public void ScrollTo(int Row) {
		if (this.grid_created) {
			this.row_layout.setSelection(Row);
		}
	}
	/**
	 * A color of 0 clears the row's own color, so at bind time it falls back to the selection or
	 * alternating color.
	 */
	public void PropSetColor(int Row, int Value) {
		this.rows.get(Row).setColor(Value);
		this.GridRepaint();
	}
	public void PropSetTextColor(int Row, int Value) {
		this.rows.get(Row).setTextColor(Value);
		this.GridRepaint();
	}
	/**
	 * A negative height makes the row use the grid's row height, through PropGetHeight.
	 */
	public void PropSetHeight(int Row, int Value) {
		this.rows.get(Row).setHeight(Value);
		this.GridRepaint();
	}
	private int PropGetHeight(int Row) {
		int result;
		result = this.rows.get(Row).getHeight();

		if (result < 0) {
			result = this.row_height;
		}
		return result;
	}
	/**
	 * The cell's parent is its row layout, whose position was set when it was bound, so this is
	 * the data row index, not the ListView child index. The select listener is called only in
	 * single-select mode.
	 */
	private OnClickListener click_listener = new OnClickListener() {
		public void onClick(View v) {
			xnRowLayout row;
			iBorderView col;
			row = (xnRowLayout) v.getParent();
			xnGrid.this.CheckRow(row.getPosition(), true);
			col = (iBorderView) v;
			xnGrid.this.selected_col = col.getCol();

			if (!xnGrid.this.isMultiselect() && xnGrid.this.selected_col >= 0) {
				xnGrid.this.OnClickListener.onClick();
			}
		}
	};
	/**
	 * Works like the plain click but calls the long-click listener; returning true consumes the
	 * event, so Android does not also deliver a click.
	 */
	private View.OnLongClickListener click_long_listener = new View.OnLongClickListener() {
		public boolean onLongClick(View v) {
			xnRowLayout row;
			iBorderView col;
			row = (xnRowLayout) v.getParent();
			xnGrid.this.CheckRow(row.getPosition(), true);
			col = (iBorderView) v;
			xnGrid.this.selected_col = col.getCol();

			if (!xnGrid.this.isMultiselect() && xnGrid.this.selected_col >= 0) {
				xnGrid.this.OnClickLongListener.onClick();
			}

			return true;
		}
	};
	private View.OnClickListener header_click_listener = new View.OnClickListener() {
		public void onClick(View v) {
			iBorderView h;
			xnGrid.this.clicked_header = xnGrid.this.header_layout.indexOfChild(v) - 1;
			h = (iBorderView) v;
			// The column comes from the view itself, which stays right when zero-width columns
			// have no header view.
			xnGrid.this.clicked_header = h.getCol();

			xnGrid.this.OnClickHeaderListener.onClick();
		}
	};
	/**
	 * Replaces the placeholder installed by ClearListeners.
	 */
	public void setOnSelectListener(xnListenerOnClick Event) {
		this.OnClickListener = Event;
	}
	public void setOnSelectLongListener(xnListenerOnClick Event) {
		this.OnClickLongListener = Event;
	}
	public void setOnSelectHeaderListener(xnListenerOnClick Event) {
		this.OnClickHeaderListener = Event;
	}
	public Bitmap getCheckIcon() {
		return this.check_icon;
	}
	/**
	 * Read on each bind, so a new icon shows on the next repaint.
	 */
	public void setCheckIcon(Bitmap CheckIcon) {
		this.check_icon = CheckIcon;
	}
	public String getCheckValue() {
		return this.check_value;
	}
	public void setCheckValue(String CheckValue) {
		this.check_value = CheckValue;
	}
	public int getRowHeight() {
		return this.row_height;
	}
	public void setRowHeight(int RowHeight) {
		this.row_height = RowHeight;
	}
	public int getRowOddColor() {
		return this.row_odd_color;
	}
	public void setRowOddColor(int RowOddColor) {
		this.row_odd_color = RowOddColor;
	}
	public int getRowEvenColor() {
		return this.row_even_color;
	}
	public void setRowEvenColor(int RowEvenColor) {
		this.row_even_color = RowEvenColor;
	}
	public Float getRowTextSize() {
		return this.row_text_size;
	}
	public void setRowTextSize(Float RowTextSize) {
		this.row_text_size = RowTextSize;
	}
	public int getRowTextColor() {
		return this.row_text_color;
	}
	public void setRowTextColor(int RowTextColor) {
		this.row_text_color = RowTextColor;
	}
	public Typeface getRowTypeface() {
		return this.row_typeface;
	}
	public void setRowTypeface(Typeface Typeface) {
		this.row_typeface = Typeface;
	}
	public int getHeaderHeight() {
		return this.header_height;
	}
	/**
	 * Header height, color, text size, text color and typeface are read only when the header is
	 * built, so they affect the next GridCreate.
	 */
	public void setHeaderHeight(int HeaderHeight) {
		this.header_height = HeaderHeight;
	}
	public int getHeaderColor() {
		return this.header_color;
	}
	public void setHeaderColor(int HeaderColor) {
		this.header_color = HeaderColor;
	}
	public Float getHeaderTextSize() {
		return this.header_text_size;
	}
	public void setHeaderTextSize(Float HeaderTextSize) {
		this.header_text_size = HeaderTextSize;
	}
	public int getHeaderTextColor() {
		return this.header_text_color;
	}
	public void setHeaderTextColor(int HeaderTextColor) {
		this.header_text_color = HeaderTextColor;
	}
	public Typeface getHeaderTypeface() {
		return this.header_typeface;
	}
	public void setHeaderTypeface(Typeface Typeface) {
		this.header_typeface = Typeface;
	}
	public int getSelectedOddColor() {
		return this.selected_odd_color;
	}
	public void setSelectedOddColor(int SelectedOddColor) {
		this.selected_odd_color = SelectedOddColor;
	}
	public int getSelectedEvenColor() {
		return this.selected_even_color;
	}
	public void setSelectedEvenColor(int SelectedEvenColor) {
		this.selected_even_color = SelectedEvenColor;
	}
	public float getScrollWidth() {
		return this.scroll_width;
	}
	/**
	 * Scroll width, grid color and width, pixel fix and transparent color are given to layouts and
	 * cells when they are built, so they affect only views created afterwards.
	 */
	public void setScrollWidth(float ScrollWidth) {
		this.scroll_width = ScrollWidth;
	}
	public int getScrollColor() {
		return this.scroll_color;
	}
	public void setScrollColor(int ScrollColor) {
		this.scroll_color = ScrollColor;
	}
	public int getGridWidth() {
		return this.grid_width;
	}
	public void setGridWidth(int GridWidth) {
		this.grid_width = GridWidth;
	}
	public int getGridColor() {
		return this.grid_color;
	}
	public void setGridColor(int GridColor) {
		this.grid_color = GridColor;
	}
	public int getTransparentColor() {
		return this.transparent_color;
	}
	public void setTransparentColor(int TransparentColor) {
		this.transparent_color = TransparentColor;
	}
	public boolean isMultiselect() {
		return this.multiselect;
	}
	/**
	 * Switching mode keeps the current selection list; the next click applies the new mode.
	 */
	public void setMultiselect(boolean Multiselect) {
		this.multiselect = Multiselect;
	}
	public boolean isFastScroll() {
		return this.fast_scroll;
	}
	public void setFastScroll(boolean FastScroll) {
		this.fast_scroll = FastScroll;
	}
	public boolean isPixelFix() {
		return this.pixel_fix;
	}
	public void setPixelFix(boolean PixelFix) {
		this.pixel_fix = PixelFix;
	}

	/**
	 * Feeds the ListView from the grid's lists; items and ids are unused because getView reads the
	 * lists by position.
	 */
	private class GridAdapter extends BaseAdapter {
		public int getCount() {
			return xnGrid.this.data.size();
		}
		public Object getItem(int position) {
			return (null);
		}
		public long getItemId(int position) {
			return (0);
		}

		/**
		 * A null view means the ListView has no layout to recycle, so one is built with its cells.
		 * Every call then rebinds all row-dependent properties.
		 */
		public View getView(int position, View view, ViewGroup view_group) {
			xnRowLayout grid_row;

			grid_row = (xnRowLayout) view;

			if (grid_row == null) {
				grid_row = new xnRowLayout(xnGrid.this.ctx);
				grid_row.setBorder(true, false, true, true);
				grid_row.Init(xnGrid.this.scroll_width, xnGrid.this.grid_color, xnGrid.this.grid_width, xnGrid.this.pixel_fix, xnGrid.this.transparent_color);
				xnGrid.this.ControlsCreate(grid_row, position);
			}

			xnGrid.this.ControlsSetProps(grid_row, position);
			return (grid_row);
		}
	}
}
