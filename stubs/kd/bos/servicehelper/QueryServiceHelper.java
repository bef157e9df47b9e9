// Stand-in for the kd.bos platform.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
	public static List<DynamicObject> query(String entityName, QFilter[] filters) {
		return BusinessDataServiceHelper.table(entityName).stream()
				.filter(record -> Arrays.stream(filters).allMatch(filter -> filter.test(record)))
				.collect(Collectors.toList());
	}

	// orderBys is one field, ascending.
	public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters,
			String orderBys) {
		List<DynamicObject> records = query(entityName, filters);
		records.sort(Comparator.comparing(record -> (Comparable) record.get(orderBys.split(" ")[0])));
		List<Row> rows = new ArrayList<>();
		for (DynamicObject record : records) {
			Row row = new Row();
			for (String field : selectFields.split("\\s*,\\s*")) {
				row.put(field, record.get(field));
			}
			rows.add(row);
		}
		return new DataSet(rows);
	}
}
