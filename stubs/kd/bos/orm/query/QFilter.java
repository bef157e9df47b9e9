// Stand-in for the kd.bos platform.
package kd.bos.orm.query;

import java.util.Arrays;
import java.util.function.Predicate;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
	private final String property;
	private final Predicate<Object> match;

	/** cp is "=" or "in" (value an array). */
	public QFilter(String property, String cp, Object value) {
		this.property = property;
		match = "in".equals(cp) ? Arrays.asList((Object[]) value)::contains : value::equals;
	}

	public boolean test(DynamicObject record) {
		return match.test(record.get(property));
	}
}
