/*
 * Base callback whose onClick is an empty hook for subclasses to override.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

/**
 * Grid event callback. This default does nothing; b4aGrid overrides onClick to raise its events.
 */
@BA.Hide
public class xnListenerOnClick {
	public void onClick() {
	}
}
