// Small working replacement for the B4A runtime's SpinnerWrapper, written from this project's
// callers: a spinner of strings that raises <event>_itemclick(position, value) when the user picks.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	/** The index that the code set or that was already reported; Android reports both kinds alike. */
	private int known;

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (ba.subExists(eventName + "_itemclick"))
			getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// Picking the item that is already selected raises no itemclick here, unlike B4A's
				// Spinner, which raises ItemClick on each press, even on the selected item.
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (position == known)
						return;
					known = position;
					ba.raiseEvent(getObject(), eventName + "_itemclick", position, parent.getItemAtPosition(position));
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> adapter() {
		Spinner s = getObject();
		if (s.getAdapter() == null) {
			ArrayAdapter<String> a = new ArrayAdapter<String>(s.getContext(), android.R.layout.simple_spinner_item);
			a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			s.setAdapter(a);
		}
		return (ArrayAdapter<String>) s.getAdapter();
	}

	public void Add(String item) {
		adapter().add(item);
		if (getObject().getSelectedItemPosition() < 0)
			setSelectedIndex(0);
	}

	public int IndexOf(String item) {
		return adapter().getPosition(item);
	}

	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 ? "" : adapter().getItem(i);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		known = index;
		getObject().setSelection(index);
	}

	public void setDropdownBackgroundColor(int color) {
		getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
	}
}
