// Stand-in for the kd.bos platform: org views as bos_org_structure records (view, org, parent).
package kd.bos.servicehelper.org;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class OrgUnitServiceHelper {
	public static Map<Long, Long> getDirectSuperiorOrg(String viewNumber, List<Long> orgIds) {
		return QueryServiceHelper.query("bos_org_structure", new QFilter("view", "=", viewNumber),
				new QFilter("org", "in", orgIds.toArray()))
				.collect(Collectors.toMap(record -> record.getLong("org"), record -> record.getLong("parent")));
	}
}
