// Stand-in for the kd.bos platform.
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DynamicObject {
	private final Map<String, Object> values = new HashMap<>();

	public DynamicObject(Object... namesAndValues) {
		for (int i = 0; i < namesAndValues.length; i += 2) {
			values.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
	}

	/** A dotted name reads through a nested record. */
	public Object get(String name) {
		int dot = name.indexOf('.');
		Object value = values.get(dot < 0 ? name : name.substring(0, dot));
		return dot < 0 || value == null ? value : ((DynamicObject) value).get(name.substring(dot + 1));
	}

	public String getString(String name) {
		return Objects.toString(get(name), null);
	}

	public long getLong(String name) {
		Object value = get(name);
		return value == null ? 0 : ((Number) value).longValue();
	}
}
