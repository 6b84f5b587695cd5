/*
 * A RelativeLayout row that paints its own background and borders in onDraw. It first fills the
 * whole view with transparent_color, then fills all but the rightmost scroll_width pixels with the
 * row colour, then draws each enabled border line in border_color. Init must run before drawing,
 * because it sets the paint's colour, stroke width and the widths used for layout.
 * setBackgroundColor records its colour for onDraw and also passes it to the superclass.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;

@BA.Hide
public final class xnRowLayout extends RelativeLayout {
	/**
	 * One Paint serves both fills and lines; onDraw switches its colour several times, while the
	 * stroke width set by Init stays the same.
	 */
	private final Paint p = new Paint();
	private int border_color;
	private int border_width;
	private float scroll_width;
	private int color;
	private int transparent_color;
	
	protected boolean pixel_fix;
	
	private int position;

	private boolean draw_top = false;
	
	
	private boolean draw_left = false;
	private boolean draw_right = false;
	private boolean draw_bottom = false;
    
	public xnRowLayout(Context context) {
		
	  super(context);

	  this.setId(0);
	  // -1 until setPosition assigns a row index.
	  position = -1;
	  }
	
	public void Init(float ScrollWidth, int BorderColor, int BorderWidth, boolean PixelFix, int TransparentColor) {
		  border_color = BorderColor;
		  border_width = BorderWidth;
		  scroll_width = ScrollWidth;
		  // Init resets the row colour to gray, so setBackgroundColor must be called after Init
		  // for a custom colour to survive.
		  color = Color.GRAY;
		  transparent_color = TransparentColor;
		  p.setColor(border_color);
		  p.setStrokeWidth(border_width);
		  pixel_fix = PixelFix;
	}
	
	
	
	
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTransparentColor(int Color) {
		transparent_color = Color;
	}
	
	@Override
    public void setBackgroundColor(int Color) {
		color = Color;
		super.setBackgroundColor(Color);
	}
	
	
	@Override
	public void onDraw(Canvas canvas) {
		
		p.setColor(transparent_color);

		canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), p);		

		p.setColor(color);
		// The strip of scroll_width pixels on the right keeps the transparent_color fill.
		canvas.drawRect(0, 0, getMeasuredWidth() - scroll_width, getMeasuredHeight(), p);

		// Line centres sit half a stroke inside the edges so the whole line stays in view; for
		// example, a stroke of 2 on a 100x40 view with scroll_width 10 gives x1 = y1 = 1, x2 = 89
		// and y2 = 39, and the top line spans x 0 to 90 at y 1.
		if (p.getStrokeWidth() > 0) {
			float x1 = p.getStrokeWidth() / 2;
			float y1 = p.getStrokeWidth() / 2;
			float x2 = getMeasuredWidth() - p.getStrokeWidth() / 2;
			float y2 = getMeasuredHeight() - p.getStrokeWidth() / 2;
			
			// il layout della riga è grande quanto il grid
			x2 -= scroll_width;
			
			p.setColor(border_color);
			if (draw_top)
				canvas.drawLine(x1 - p.getStrokeWidth() / 2, y1, x2 + p.getStrokeWidth() / 2, y1, p);
			if (draw_bottom)
				canvas.drawLine(x1 - p.getStrokeWidth() / 2, y2, x2 + p.getStrokeWidth() / 2, y2, p);
			if (draw_left)
				canvas.drawLine(x1, y1 - p.getStrokeWidth() / 2, x1, y2 + p.getStrokeWidth() / 2, p);
			if (draw_right)
				canvas.drawLine(x2, y1 - p.getStrokeWidth() / 2, x2, y2 + p.getStrokeWidth() / 2, p);
		}
		
		canvas.save();
		canvas.restore();
	}
	
	public void setBorder(boolean Left, boolean Top, boolean Right, boolean Bottom) {
		draw_top = Top;
		draw_left = Left;
		draw_right = Right;
		draw_bottom = Bottom;
	}

	public boolean isDrawTop() {
		return draw_top;
	}

	public void setDrawTop(boolean draw_top) {
		this.draw_top = draw_top;
	}

	public boolean isDrawLeft() {
		return draw_left;
	}

	public void setDrawLeft(boolean draw_left) {
		this.draw_left = draw_left;
	}

	public boolean isDrawRight() {
		return draw_right;
	}

	public void setDrawRight(boolean draw_right) {
		this.draw_right = draw_right;
	}

	public boolean isDrawBottom() {
		return draw_bottom;
	}

	public void setDrawBottom(boolean draw_bottom) {
		this.draw_bottom = draw_bottom;
	}

	}
