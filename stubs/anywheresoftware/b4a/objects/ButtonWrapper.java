// Small working replacement for the B4A runtime's ButtonWrapper, written from this project's callers:
// a wrapper of a Button.
package anywheresoftware.b4a.objects;

import android.widget.Button;

/**
 * Only ViewWrapper's members; B4A's Button also has Text, TextSize and TextColor.
 */
public class ButtonWrapper extends ViewWrapper<Button> {
}
