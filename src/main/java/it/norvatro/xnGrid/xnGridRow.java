/*
 * Holds a row's background colour, text colour and height; the constructor sets both colours to 0
 * and the height to -1, and each Clear method puts its colour back to 0.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.Hide
public final class xnGridRow {
	private int color;
	
	public void ColorClear() {
		color = 0;
	}
	
	private int text_color;
	public void TextColorClear() {
		text_color = 0;
	}
	
	public xnGridRow()
	{
		color = 0;
		text_color = 0;
		height = -1;
	}
	
	public int getColor() {
		return color;
	}
	public void setColor(int Color) {
		this.color = Color;
	}
	
	public int getTextColor() {
		return text_color;
	}
	public void setTextColor(int TextColor) {
		this.text_color = TextColor;
	}

	private int height;

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}


}
