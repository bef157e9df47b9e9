// Stand-in for the kd.bos platform.
package kd.bos.servicehelper.permission;

import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class PermissionServiceHelper {
	public static Set<String> getRolesByUser(long userId) {
		return QueryServiceHelper.query("perm_userrole", new QFilter("user.id", "=", userId))
				.map(record -> record.getString("role")).collect(Collectors.toSet());
	}
}
