// Stand-in for the kd.bos platform.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class BusinessDataServiceHelper {
	private static final Map<String, List<DynamicObject>> TABLES = new HashMap<>();

	public static void save(String entityName, DynamicObject... records) {
		table(entityName).addAll(Arrays.asList(records));
	}

	static List<DynamicObject> table(String entityName) {
		return TABLES.computeIfAbsent(entityName, name -> new ArrayList<>());
	}

	public static DynamicObject loadSingle(Object pk, String entityName) {
		return table(entityName).stream().filter(record -> pk.equals(record.get("id"))).findFirst().orElse(null);
	}

	/**
	 * selectProperties is ignored here; the platform loads only the listed properties.
	 */
	public static DynamicObject loadSingle(Object pk, String entityName, String selectProperties) {
		return loadSingle(pk, entityName);
	}
}
