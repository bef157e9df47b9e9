// Stand-in for the kd.bos platform.
package kd.bos.algo;

import java.util.List;

public class DataSet {
	private final List<Row> rows;
	private int next;

	public DataSet(List<Row> rows) {
		this.rows = rows;
	}

	public boolean hasNext() {
		return next < rows.size();
	}

	public Row next() {
		return rows.get(next++);
	}

	public GroupbyDataSet groupBy(String[] groupBys) {
		return new GroupbyDataSet(rows, groupBys);
	}

	/**
	 * Empty here; the platform releases query resources.
	 */
	public void close() {
	}
}
