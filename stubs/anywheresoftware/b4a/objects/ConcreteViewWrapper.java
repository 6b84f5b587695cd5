// Small working replacement for the B4A runtime's ConcreteViewWrapper, written from this project's
// callers: a wrapper for any view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
