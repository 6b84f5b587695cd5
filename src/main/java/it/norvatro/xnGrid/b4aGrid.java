/*
 * Wraps an xnGrid view for B4A, hosting it in a LinearLayout that is the wrapped object, and
 * forwards nearly every method and property to the grid; cursor, JSON and map loading go to
 * xnGridUtils with this wrapper passed in. innerInitialize must run first: it builds the grid and
 * panel and hooks three listeners that raise the B4A events <name>_select, <name>_long_select and
 * <name>_header_click when a matching sub exists. GridCreate or GridCreate2 then builds the view
 * tree, clearing the panel, asking the grid to build itself and adding it either straight to the
 * panel or inside a horizontal scroll container.
 */
package it.norvatro.xnGrid;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.ShortName("xnGrid")
@BA.ActivityObject
public class b4aGrid extends ViewWrapper< View > {
  /**
   * The inner grid view that every method and property below forwards to; it exists only after
   * innerInitialize has run with keepOldObject false.
   */
  private xnGrid grid;
  /**
   * Prefix for the B4A event names raised by the three listeners.
   */
  private String event_name;
  /**
   * hsv and pnl are non-null only while horizontal scrolling is on; pnl is a vertical layout
   * inside hsv, and hsv sits inside panel.
   */
  private HorizontalScrollView hsv;
  /**
   * panel is the wrapped B4A object and the outer host of either the grid or hsv.
   */
  private LinearLayout pnl, panel;

  // Internal state
  private boolean scroll_horizontal = false;

  // --- Custom event handlers
  final xnListenerOnClick OnClickListener = new xnListenerOnClick() {
    @Override
    public void onClick() {
      // The event is raised only if the B4A program defines the sub <event>_select, with the panel
      // returned by getObject as the sender.
      if (ba.subExists(event_name + "_select")) {
        ba.raiseEvent(getObject(), event_name + "_select");
      }
    }
  };

  // --- Custom event handlers
  final xnListenerOnClick OnClickLongListener = new xnListenerOnClick() {
    @Override
    public void onClick() {
      // Same check for long presses, using the <event>_long_select sub.
      if (ba.subExists(event_name + "_long_select")) {
        ba.raiseEvent(getObject(), event_name + "_long_select");
      }
    }
  };

  // --- Custom event handlers
  final xnListenerOnClick OnClickHeaderListener = new xnListenerOnClick() {
    @Override
    public void onClick() {
      // Header taps raise <event>_header_click; the clicked header is then read through
      // getHeaderClicked.
      if (ba.subExists(event_name + "_header_click")) {
        ba.raiseEvent(getObject(), event_name + "_header_click");
      }
    }
  };

  // Create the grid and its container panel
  @Override
  @BA.Hide
  public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
    // When keepOldObject is true, the existing grid, panel and listeners are kept and only the
    // base initialization runs.
    if (!keepOldObject) {
      // xnGrid; its constructor loads the check icon and sets the check value "1"
      grid = new xnGrid(ba.context);
      // Scroll containers are built later by GetParent, so none exist yet.
      pnl = null;
      hsv = null;
      panel = new LinearLayout(ba.context);
      // The panel, not the grid, becomes the wrapped object, so layout calls made from B4A act on
      // the panel.
      setObject(panel);
      event_name = eventName;
      // Each grid callback is routed to one of the handlers above, which turns it into a B4A
      // event.
      grid.setOnSelectListener(OnClickListener);
      grid.setOnSelectLongListener(OnClickLongListener);
      grid.setOnSelectHeaderListener(OnClickHeaderListener);
    }
    // Passing true keeps the panel set above instead of letting the base class replace the wrapped
    // object.
    super.innerInitialize(ba, eventName, true);
  }

  // Return panel
  public LinearLayout GetParent() {
    // Width and height come from the panel and are used to size hsv and pnl when horizontal
    // scrolling is on.
    int w = super.getWidth();
    int h = super.getHeight();
    // Remove references
    if (pnl != null)
      pnl.removeAllViews();
    if (hsv != null)
      hsv.removeAllViews();
    // Clearing hsv and pnl detaches the grid from an earlier scroll layout so it can be added
    // again; the old hsv stays in panel until the caller clears panel, as GridCreate2 does before
    // calling here.
    pnl = null;
    hsv = null;
    // Without horizontal scrolling the grid's container is panel itself.
    LinearLayout ret = !scroll_horizontal ? panel : null;
    // Enclose in scroll viewer
    if (scroll_horizontal) {
      // Example: for a 300 by 200 panel, hsv is added to panel at 300 by 200 and pnl to hsv at the
      // same size; the grid then goes into pnl, so sideways scrolling is handled by hsv.
      hsv = new HorizontalScrollView(ba.context);
      panel.addView(hsv, w, h);
      pnl = new LinearLayout(ba.context);
      pnl.setOrientation(LinearLayout.VERTICAL);
      hsv.addView(pnl, w, h);
      ret = pnl;
    }
    return ret;
  }

  public void Log(String... Message) {
    grid.Log(Message);
  }

  public int getRowCount() {
    return grid.getRowCount();
  }

  public int getColCount() {
    return grid.getColCount();
  }

  /**
   * Bulk loaders pass this wrapper, not the inner grid, to xnGridUtils.
   */
  public int CursorInsert(int Row, Cursor Cursor) {
    return xnGridUtils.CursorInsert(this, Row, Cursor);
  }

  public int CursorAppend(Cursor Cursor) {
    return xnGridUtils.CursorAppend(this, Cursor);
  }

  public int JsonInsert(int Row, String Json) {
    return xnGridUtils.JsonInsert(this, Row, Json);
  }

  public int JsonAppend(String Json) {
    return xnGridUtils.JsonAppend(this, Json);
  }

  public boolean MapInsertRow(int Row, anywheresoftware.b4a.objects.collections.Map Map) {
    return xnGridUtils.MapInsertRow(this, Row, Map);
  }

  public boolean MapAppendRow(anywheresoftware.b4a.objects.collections.Map Map) {
    return xnGridUtils.MapAppendRow(this, Map);
  }

  public boolean CursorInsertRow(int Row, Cursor Cursor) {
    return xnGridUtils.CursorInsertRow(this, Row, Cursor);
  }

  public boolean CursorAppendRow(Cursor Cursor) {
    return xnGridUtils.CursorAppendRow(this, Cursor);
  }

  public void GridRepaint() {
    grid.GridRepaint();
  }

  public void GridCreate() {
    // GridCreate always turns horizontal scrolling on.
    GridCreate2(true);
  }

  public void GridCreate2(boolean ScrollHorizontal) {
    // The flag is stored before GetParent runs, because GetParent reads it to choose the
    // container.
    scroll_horizontal = ScrollHorizontal;
    // Both the grid's children and the panel's are cleared first, which also removes any hsv left
    // by a previous call, so the rebuild starts from an empty tree.
    grid.removeAllViews();
    panel.removeAllViews();
    grid.GridCreate();
    // The grid is added to whichever container GetParent returns: panel or the inner pnl.
    GetParent().addView(grid);
  }

  public int getRowSelected() {
    return grid.getRowSelected();
  }

  public int[] getRowsSelected() {
    return grid.getRowsSelected();
  }

  public int getColSelected() {
    return grid.getColSelected();
  }

  public int getHeaderClicked() {
    return grid.getHeaderClicked();
  }

  public xnGridCol GetColumn(int Col) {
    return grid.GetColumn(Col);
  }

  public String GetValue(int Row, int Col) {
    return grid.GetValue(Row, Col);
  }

  public String GetValueSafe(int Row, int Col) {
    return grid.GetValueSafe(Row, Col);
  }

  public String GetValue2(int Row, String Name) {
    return grid.GetValue2(Row, Name);
  }

  public String GetValueSafe2(int Row, String Name) {
    return grid.GetValueSafe2(Row, Name);
  }

  public void SetValue(int Row, int Col, String Value) {
    grid.SetValue(Row, Col, Value);
  }

  public void SetValueSafe(int Row, int Col, String Value) {
    grid.SetValueSafe(Row, Col, Value);
  }

  public void SetValue2(int Row, String Name, String Value) {
    grid.SetValue2(Row, Name, Value);
  }

  public void SetValueSafe2(int Row, String Name, String Value) {
    grid.SetValueSafe2(Row, Name, Value);
  }

  public boolean ColDelete(int Col) {
    return grid.ColDelete(Col);
  }

  public boolean ColInsert(int Col, xnGridCol Column) {
    return grid.ColInsert(Col, Column);
  }

  public boolean ColAppend(xnGridCol Column) {
    return grid.ColAppend(Column);
  }

  public boolean RowDelete(int Row) {
    return grid.RowDelete(Row);
  }

  public boolean RowInsert(int Row, String[] Values) {
    return grid.RowInsert(Row, Values);
  }

  public boolean RowAppend(String[] Values) {
    return grid.RowAppend(Values);
  }

  public boolean RowsDelete() {
    return grid.RowsDelete();
  }

  public void GridClear() {
    grid.GridClear();
  }

  public void ScrollBottom() {
    grid.ScrollBottom();
  }

  public void ScrollTop() {
    grid.ScrollTop();
  }

  public void ScrollTo(int Row) {
    grid.ScrollTo(Row);
  }

  public void PropSetColor(int Row, int Value) {
    grid.PropSetColor(Row, Value);
  }

  public void PropSetTextColor(int Row, int Value) {
    grid.PropSetTextColor(Row, Value);
  }

  public void PropSetHeight(int Row, int Value) {
    grid.PropSetHeight(Row, Value);
  }

  public void SelectRow(int Row) {
    grid.SelectRow(Row);
  }

  public void SelectClear() {
    grid.SelectClear();
  }

  public boolean IsScrollHorizontal() {
    // Reports the mode chosen by the last GridCreate2 call, false before any call.
    return scroll_horizontal;
  }

  // - Properties

  // - CheckIcon property
  public Bitmap getCheckIcon() {
    // Property accessors below hold no state of their own; each reads or writes the inner grid
    // directly.
    return grid.getCheckIcon();
  }

  public void setCheckIcon(Bitmap CheckIcon) {
    grid.setCheckIcon(CheckIcon);
  }

  // - CheckValue property
  public String getCheckValue() {
    return grid.getCheckValue();
  }

  public void setCheckValue(String CheckValue) {
    grid.setCheckValue(CheckValue);
  }

  // - RowHeight property
  public int getRowHeight() {
    return grid.getRowHeight();
  }

  public void setRowHeight(int RowHeight) {
    grid.setRowHeight(RowHeight);
  }

  // - RowOddColor property
  public int getRowOddColor() {
    return grid.getRowOddColor();
  }

  public void setRowOddColor(int RowOddColor) {
    grid.setRowOddColor(RowOddColor);
  }

  // - RowEvenColor property
  public int getRowEvenColor() {
    return grid.getRowEvenColor();
  }

  public void setRowEvenColor(int RowEvenColor) {
    grid.setRowEvenColor(RowEvenColor);
  }

  // - RowTextSize property
  public Float getRowTextSize() {
    // Text sizes are boxed Float values, passed to and from the grid unchanged.
    return grid.getRowTextSize();
  }

  public void setRowTextSize(Float RowTextSize) {
    grid.setRowTextSize(RowTextSize);
  }

  // - RowTextColor property
  public int getRowTextColor() {
    return grid.getRowTextColor();
  }

  public void setRowTextColor(int RowTextColor) {
    grid.setRowTextColor(RowTextColor);
  }

  // - RowTypeface property
  public Typeface getRowTypeface() {
    return grid.getRowTypeface();
  }

  public void setRowTypeface(Typeface Typeface) {
    grid.setRowTypeface(Typeface);
  }

  // - HeaderHeight property
  public int getHeaderHeight() {
    return grid.getHeaderHeight();
  }

  public void setHeaderHeight(int HeaderHeight) {
    grid.setHeaderHeight(HeaderHeight);
  }

  // - HeaderColor property
  public int getHeaderColor() {
    return grid.getHeaderColor();
  }

  public void setHeaderColor(int HeaderColor) {
    grid.setHeaderColor(HeaderColor);
  }

  // - HeaderTextSize property
  public Float getHeaderTextSize() {
    return grid.getHeaderTextSize();
  }

  public void setHeaderTextSize(Float HeaderTextSize) {
    grid.setHeaderTextSize(HeaderTextSize);
  }

  // - HeaderTextColor property
  public int getHeaderTextColor() {
    return grid.getHeaderTextColor();
  }

  public void setHeaderTextColor(int HeaderTextColor) {
    grid.setHeaderTextColor(HeaderTextColor);
  }

  // - HeaderTypeface property
  public Typeface getHeaderTypeface() {
    return grid.getHeaderTypeface();
  }

  public void setHeaderTypeface(Typeface Typeface) {
    grid.setHeaderTypeface(Typeface);
  }

  // - SelectedOddColor property
  public int getSelectedOddColor() {
    return grid.getSelectedOddColor();
  }

  public void setSelectedOddColor(int SelectedOddColor) {
    grid.setSelectedOddColor(SelectedOddColor);
  }

  // - SelectedEvenColor property
  public int getSelectedEvenColor() {
    return grid.getSelectedEvenColor();
  }

  public void setSelectedEvenColor(int SelectedEvenColor) {
    grid.setSelectedEvenColor(SelectedEvenColor);
  }

  // - GridWidth property
  public int getGridWidth() {
    return grid.getGridWidth();
  }

  public void setGridWidth(int GridWidth) {
    grid.setGridWidth(GridWidth);
  }

  // - ScrollWidth property
  public float getScrollWidth() {
    return grid.getScrollWidth();
  }

  public void setScrollWidth(float ScrollWidth) {
    grid.setScrollWidth(ScrollWidth);
  }

  // - ScrollColor property
  public int getScrollColor() {
    return grid.getScrollColor();
  }

  public void setScrollColor(int ScrollColor) {
    grid.setScrollColor(ScrollColor);
  }

  // - GridColor property
  public int getGridColor() {
    return grid.getGridColor();
  }

  public void setGridColor(int GridColor) {
    grid.setGridColor(GridColor);
  }

  // - TransparentColor property
  public int getTransparentColor() {
    return grid.getTransparentColor();
  }

  public void setTransparentColor(int TransparentColor) {
    grid.setTransparentColor(TransparentColor);
  }

  // - Multiselect property
  public boolean getMultiselect() {
    // The B4A property Multiselect maps onto the grid's isMultiselect and setMultiselect; PixelFix
    // and FastScroll below follow the same pattern.
    return grid.isMultiselect();
  }

  public void setMultiselect(boolean Multiselect) {
    grid.setMultiselect(Multiselect);
  }

  // - PixelFix property
  public boolean getPixelFix() {
    return grid.isPixelFix();
  }

  public void setPixelFix(boolean PixelFix) {
    grid.setPixelFix(PixelFix);
  }

  // - FastScroll property
  public boolean getFastScroll() {
    return grid.isFastScroll();
  }

  public void setFastScroll(boolean FastScroll) {
    grid.setFastScroll(FastScroll);
  }

}
