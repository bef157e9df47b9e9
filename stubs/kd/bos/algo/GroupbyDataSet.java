// Stand-in for the kd.bos platform.
package kd.bos.algo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GroupbyDataSet {
	private final Set<Row> groups = new LinkedHashSet<>();

	GroupbyDataSet(List<Row> rows, String[] fields) {
		for (Row row : rows) {
			Row group = new Row();
			for (String field : fields) {
				group.put(field, row.get(field));
			}
			groups.add(group);
		}
	}

	public DataSet finish() {
		return new DataSet(new ArrayList<>(groups));
	}
}
