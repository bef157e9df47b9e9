// Stand-in for the kd.bos platform: positions from the "dpts" of bos_user records.
package kd.bos.servicehelper.user;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class UserServiceHelper {
	public static List<Map<String, Object>> getPosition(List<Long> userIds) {
		List<Map<String, Object>> positions = new ArrayList<>();
		for (Long userId : userIds) {
			DynamicObject user = BusinessDataServiceHelper.loadSingle(userId, "bos_user");
			List<?> dpts = user == null ? null : (List<?>) user.get("dpts");
			if (dpts != null && !dpts.isEmpty()) {
				positions.add(Collections.singletonMap("entryentity",
						dpts.stream().map(dpt -> Collections.singletonMap("dpt", dpt)).collect(Collectors.toList())));
			}
		}
		return positions;
	}
}
