// Small working replacement for the B4A runtime's Map, written from this project's callers.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
	private LinkedHashMap<Object, Object> map;

	public void Initialize() {
		map = new LinkedHashMap<Object, Object>();
	}

	public Object Put(Object key, Object value) {
		return map.put(key, value);
	}

	public boolean ContainsKey(Object key) {
		return map.containsKey(key);
	}

	public Object Get(Object key) {
		return map.get(key);
	}
}
