// Stand-in for the kd.bos platform: a user's departments are the "dpts" list of the bos_user record.
package kd.bos.servicehelper.user;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.servicehelper.BusinessDataServiceHelper;

public class UserServiceHelper {
	public static List<Map<String, Object>> getPosition(List<Long> userIds) {
		return userIds.stream().map(userId -> BusinessDataServiceHelper.loadSingle(userId, "bos_user"))
				.filter(user -> user != null && user.get("dpts") != null)
				.map(user -> Collections.<String, Object>singletonMap("entryentity", ((List<?>) user.get("dpts")).stream()
						.map(dpt -> Collections.singletonMap("dpt", dpt)).collect(Collectors.toList())))
				.collect(Collectors.toList());
	}
}
