/*
 * A TextView grid cell that paints up to four border lines and an optional bitmap, then its text
 * on top. Border colour and width are fixed at construction, width zero turning borders off; top
 * and left borders start on, right and bottom off.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

@BA.Hide
public final class xnBorderTextView extends TextView implements iBorderView {
	// Pixel fix flag
	protected boolean pixel_fix;
	// Paint holder
	private final Paint p = new Paint();
	// Border
	private int border_color;
	private int border_width;
	private boolean draw_top = true, draw_left = true, draw_right = false,
			draw_bottom = false;
	private Rect rect = new Rect();
	// Custom
	private Bitmap icon;
	private int icon_top, icon_left;
	// Property
	private int col;

	
    public xnBorderTextView(Context context) {
        super(context);
        Init(0,0,false);
    }

    public xnBorderTextView(Context context, int BorderColor, int BorderWidth, boolean PixelFix) {
        super(context);
        Init(BorderColor,BorderWidth,PixelFix);
    }
    
    private void Init(int BorderColor, int BorderWidth, boolean PixelFix) {
    	border_color = BorderColor;
    	border_width = BorderWidth;
    	p.setColor(border_color);
        p.setStrokeWidth(border_width);
        pixel_fix = PixelFix;
        setValue("");
    }
	
	@Override
	public void onDraw(Canvas canvas) {
        if (p.getStrokeWidth() > 0.0f) {
            // Lines are inset by half the stroke; with width 4, sw is 2, so in an 80 by 30 view
            // the bottom line runs at y 28 from x 0 to 80 and the left line at x 2 from y 0 to 30.
            float sw = p.getStrokeWidth() / 2.0f;
            final float x1 = 0.0f + sw;
            final float y1 = 0.0f + sw;
            final float x2 = getMeasuredWidth() - sw;
            final float y2 = getMeasuredHeight() - sw;
            if (draw_top)
                canvas.drawLine(x1 - sw, y1, x2 + sw, y1, p);
            if (draw_bottom)
                canvas.drawLine(x1 - sw, y2, x2 + sw, y2, p);
            if (draw_left)
                canvas.drawLine(x1, y1 - sw, x1, y2 + sw, p);
            if (draw_right)
                canvas.drawLine(x2, y1 - sw, x2, y2 + sw, p);
        }
		if (icon != null) {
			// The bitmap is drawn at its natural size with its top-left corner at icon_left,
			// icon_top.
			rect.set(icon_left, icon_top, icon_left + icon.getWidth(), icon_top + icon.getHeight());
			canvas.drawBitmap(icon, null, rect, null);
		}
		canvas.save();
        // Text is drawn last, so it appears over the borders and icon.
        super.onDraw(canvas);
		canvas.restore();
	}
	
	@Override
	public int getCol() {
		return col;
	}
	@Override
	public void setCol(int v) {
		col = v;		
	}

	@Override
	public void setValue(String s) {
		if (s == "") 
			setText("");
		else
			setText(s);
	}

	@Override
	public void setBackGroundColor(int c) {
		super.setBackgroundColor(c);
	}
	
	@Override
	public void setTextColor(int c) {
		super.setTextColor(c);
	}

	@Override
	public void setIcon(Bitmap i) {
		icon = i;		
	}

	@Override
	public void setIconTop(int v) {
		icon_top = v;
	}
	@Override
	public void setIconLeft(int v) {
		icon_left = v;
	}

	@Override
	public void setBorder(boolean l, boolean t, boolean r, boolean b) {
		// Parameters come in left, top, right, bottom order, so callers must pass sides in that
		// order.
		draw_top = t;
		draw_left = l;
		draw_right = r;
		draw_bottom = b;
	}
	public boolean isDrawTop() {
		return draw_top;
	}
	public void setDrawTop(boolean v) {
		draw_top = v;
	}
	public boolean isDrawLeft() {
		return draw_left;
	}
	public void setDrawLeft(boolean v) {
		draw_left = v;
	}
	public boolean isDrawRight() {
		return draw_right;
	}
	public void setDrawRight(boolean v) {
		draw_right = v;
	}
	public boolean isDrawBottom() {
		return draw_bottom;
	}
	public void setDrawBottom(boolean v) {
		draw_bottom = v;
	}

}
