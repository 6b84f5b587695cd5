// Small working replacement for the B4A runtime's LabelWrapper, written from this project's callers:
// a wrapper of a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

/**
 * Only ViewWrapper's members; B4A's Label also has Text, TextSize and TextColor.
 */
public class LabelWrapper extends ViewWrapper<TextView> {
}
