// Stand-in for the kd.bos platform.
package kd.bos.orm.query;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
	private final String property;
	private final String cp;
	private final Object value;

	public QFilter(String property, String cp, Object value) {
		this.property = property;
		this.cp = cp;
		this.value = value;
	}

	public boolean test(DynamicObject record) {
		Object actual = record.get(property);
		return "in".equals(cp) ? Arrays.asList((Object[]) value).contains(actual) : value.equals(actual);
	}
}
