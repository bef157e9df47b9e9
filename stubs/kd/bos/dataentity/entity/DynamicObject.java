// Stand-in for the kd.bos platform.
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

public class DynamicObject {
	private final Map<String, Object> values = new HashMap<>();

	public Object get(String name) {
		int dot = name.indexOf('.');
		if (dot < 0) {
			return values.get(name);
		}
		DynamicObject inner = (DynamicObject) values.get(name.substring(0, dot));
		return inner == null ? null : inner.get(name.substring(dot + 1));
	}

	public String getString(String name) {
		Object value = get(name);
		return value == null ? null : value.toString();
	}

	public long getLong(String name) {
		Object value = get(name);
		return value == null ? 0 : ((Number) value).longValue();
	}

	public DynamicObject set(String name, Object value) {
		values.put(name, value);
		return this;
	}
}
