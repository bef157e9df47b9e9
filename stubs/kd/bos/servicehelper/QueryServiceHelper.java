// Stand-in for the kd.bos platform.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
	public static Stream<DynamicObject> query(String entityName, QFilter... filters) {
		return BusinessDataServiceHelper.table(entityName).stream()
				.filter(record -> Arrays.stream(filters).allMatch(filter -> filter.test(record)));
	}

	// orderBys is one field, ascending.
	public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters,
			String orderBys) {
		String order = orderBys.split(" ")[0];
		List<Row> rows = new ArrayList<>();
		query(entityName, filters).sorted((a, b) -> ((Comparable) a.get(order)).compareTo(b.get(order))).forEach(record -> {
			Row row = new Row();
			for (String field : selectFields.split("\\s*,\\s*")) {
				row.put(field, record.get(field));
			}
			rows.add(row);
		});
		return new DataSet(rows);
	}
}
