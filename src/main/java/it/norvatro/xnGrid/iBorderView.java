/*
 * Common contract for bordered grid cells: column index, value, colours, an icon with its
 * position, and which sides draw borders.
 */
package it.norvatro.xnGrid;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

@BA.Hide
interface iBorderView {
	int getCol();
	void setCol(int v);
	void setValue(String s);
	void setBackGroundColor(int c);
	void setTextColor(int c);
	void setIcon(Bitmap i);
	void setIconTop(int v);
	void setIconLeft(int v);
	void setBorder(boolean l, boolean t, boolean r, boolean b);
}
