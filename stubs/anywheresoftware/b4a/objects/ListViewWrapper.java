// Small working replacement for the B4A runtime's ListViewWrapper, written from this project's callers:
// a wrapper of a ListView.
package anywheresoftware.b4a.objects;

import android.widget.ListView;

/**
 * Only ViewWrapper's members; B4A's ListView also has AddSingleLine, Clear and an ItemClick event.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
}
