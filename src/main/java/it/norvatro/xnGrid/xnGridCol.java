/*
 * Holds the settings of one grid column: caption, field name, width, cell and header gravity,
 * typeface, text size, cell type, a header icon and per-value row icons with their offsets, two
 * column/position rule pairs, and optional border overrides for the header and for controls. The
 * constructor and both Initialize methods all go through init, which resets every one of these
 * settings. Calling Initialize on a column that is already configured therefore discards its
 * earlier icons, rules and border overrides.
 */
package it.norvatro.xnGrid;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;

import it.norvatro.xnGrid.xnConst.xnGridColType;

import java.util.HashMap;
import java.util.Map;

public class xnGridCol {

/**
 * Boxed Float set to 0f by init, but setTextSize can store null, so a caller that unboxes
 * getTextSize must allow for null.
 */
private Float text_size;
	
	private String caption;
	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getTypeface() {
		return typeface;
	}

	public void setTypeface(int typeface) {
		this.typeface = typeface;
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public int getHeaderGravity() {
		return header_gravity;
	}

	public void setHeaderGravity(int header_gravity) {
		this.header_gravity = header_gravity;
	}


	private String name;
	private int width;
	private int typeface;
	private int gravity;
	private int header_gravity;
	
	private Bitmap header_icon;
	public Bitmap getHeaderIcon() {
		return header_icon;
	}

	public void setHeaderIcon(Bitmap header_icon) {
		this.header_icon = header_icon;
	}
	
	/**
	 * The three SetType methods each pick one xnGridColType value, and init restores gctString.
	 */
	public void SetTypeString() {
		type = xnGridColType.gctString;
	}

	public void SetTypeCheck() {
		type = xnGridColType.gctCheck;
	}

	public void SetTypeImage() {
		type = xnGridColType.gctImage;
	}
	
	/**
	 * Maps a cell value string to the bitmap for that value; init always creates a new map, so it
	 * is never null but is emptied by every Initialize call.
	 */
	private Map<String, Bitmap> row_icons;
	public void RowIconsClear() {
		row_icons.clear();
	}
	
	public void RowIconPut(String Value, Bitmap Icon) {
		// A second put with the same Value replaces the earlier icon.
		row_icons.put(Value, Icon);
	}
	
	public Bitmap RowIconGet(String Value) {
		// Returns null when no icon was stored for Value.
		return row_icons.get(Value);
	}
	
	public xnGridColType getType() {
		return type;
	}

	public int getHeaderIconTop() {
		return header_icon_top;
	}

	public void setHeaderIconTop(int header_icon_top) {
		this.header_icon_top = header_icon_top;
	}

	public int getHeaderIconLeft() {
		return header_icon_left;
	}

	public void setHeaderIconLeft(int header_icon_left) {
		this.header_icon_left = header_icon_left;
	}

	public int getRowIconTop() {
		return row_icon_top;
	}

	public void setRowIconTop(int row_icon_top) {
		this.row_icon_top = row_icon_top;
	}

	public int getRowIconLeft() {
		return row_icon_left;
	}

	public void setRowIconLeft(int row_icon_left) {
		this.row_icon_left = row_icon_left;
	}


	private xnGridColType type;
	private int header_icon_top;
	private int header_icon_left;

	private int row_icon_top;
	private int row_icon_left;

	private boolean single_line;
	/**
	 * Two (column, position) pairs that PositionSet writes together and PositionClear resets to -1
	 * and -2.
	 */
	protected int rule1_column; 
	protected int rule1_position;
	protected int rule2_column;

	protected int rule2_position;
	/**
	 * Resets every setting to its default; header_gravity copies the cell Gravity, so header and
	 * cells share an alignment until setHeaderGravity changes it.
	 */
	private void init(String Caption, String Name, int Width, int Gravity) {
		caption = Caption;
		name = Name;
		width = Width;
		gravity = Gravity;
		
		header_icon = null;
		header_icon_top = 0;
		header_icon_left = 0;
		text_size = 0f;
		typeface = Typeface.NORMAL;
		single_line = false;
		type = xnGridColType.gctString;
		// A new map replaces any icons stored before this call.
		row_icons = new HashMap<String, Bitmap>();
		row_icon_top = 0;
		row_icon_left = 0;
		header_gravity = Gravity;
		PositionClear();
		HeaderDrawClear();
		ControlsDrawClear();
	}
	
	public xnGridCol() {
		// Empty caption and name, width 0, left gravity.
		init("", "", 0, Gravity.LEFT);
	}
	
	public void Initialize(String Caption, String Field, int Width) {
		// Field becomes the column name that is used as the lookup key for the column.
		init(Caption, Field, Width, Gravity.LEFT);
	}
	
	public void Initialize2(String Caption, String Name, int Width, int Gravity) {
		init(Caption, Name, Width, Gravity);
	}
	
	public Float getTextSize() {
		return text_size;
	}

	public void setTextSize(Float TextSize) {
		this.text_size = TextSize;
	}	
	
	public void setSingleLine(boolean SingleLine) {
		single_line = SingleLine;
	}
	
	public boolean isSingleLine() {
		return single_line;
	}
		
	/**
	 * Stores both pairs as given, with no range check.
	 */
	public void PositionSet(int Column1, int Position1, int Column2, int Position2) {
		rule1_column = Column1;
		rule1_position = Position1;
		rule2_column = Column2;
		rule2_position = Position2;
	}

	public void PositionClear() {
		rule1_column = -1;
		rule1_position = -2;
		rule2_column = -1;
		rule2_position = -2;
	}
	
	protected boolean header_draw_top;
	protected boolean header_draw_left;
	protected boolean header_draw_right;
	protected boolean header_draw_bottom;
	protected boolean header_draw_override;
	/**
	 * Arguments arrive as Left, Top, Right, Bottom; setting header_draw_override marks these four
	 * flags as explicitly chosen.
	 */
	public void HeaderDrawSet(boolean Left, boolean Top, boolean Right, boolean Bottom) {
		header_draw_override = true;
		header_draw_top = Top;
		header_draw_left = Left;
		header_draw_right = Right;
		header_draw_bottom = Bottom;
	}
	
	public void HeaderDrawClear() {
		// Clears the override and all four sides, so an all-false state with no override differs
		// from an explicit all-false HeaderDrawSet.
		header_draw_override = false;
		header_draw_top = false;
		header_draw_left = false;
		header_draw_right = false;
		header_draw_bottom = false;
	}
	
	protected boolean controls_draw_top;
	protected boolean controls_draw_left;
	protected boolean controls_draw_right;
	protected boolean controls_draw_bottom;
	protected boolean controls_draw_override;
	public void ControlsDrawSet(boolean Left, boolean Top, boolean Right, boolean Bottom) {
		// Same scheme as HeaderDrawSet, but for the controls borders.
		controls_draw_override = true;
		controls_draw_top = Top;
		controls_draw_left = Left;
		controls_draw_right = Right;
		controls_draw_bottom = Bottom;
	}
	
	public void ControlsDrawClear() {
		controls_draw_override = false;
		controls_draw_top = false;
		controls_draw_left = false;
		controls_draw_right = false;
		controls_draw_bottom = false;
	}


}
