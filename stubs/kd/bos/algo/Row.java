// Stand-in for the kd.bos platform.
package kd.bos.algo;

import java.util.HashMap;

public class Row extends HashMap<String, Object> {
	public Long getLong(String field) {
		return (Long) get(field);
	}
}
