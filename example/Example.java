/*
 * Seeds static in-memory tables with the three RoleEnum roles plus a role "9", view "01" placing
 * org 11 under org 10, and three users with their role links, then runs each UserHelper query on
 * them. Ann holds 1001, 1002 and department 11, Bob holds 1003 without a department, and Cid holds
 * only role 9, so each user has a different mix of role and department.
 */
import static kd.bos.servicehelper.BusinessDataServiceHelper.save;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.rpac.rpacp.business.UserHelper;
import kd.rpac.rpacp.common.enums.RoleEnum;

// Fills the kd.bos stand-in with a few users and roles, then prints what each UserHelper helper returns.
public class Example {
	public static void main(String[] args) {
		// A mutable list, so that an id with no perm_role record can be added to it later.
		List<String> roleIds = new ArrayList<>(RoleEnum.getAllRoleId());
		for (String id : roleIds) {
			save("perm_role", new DynamicObject("id", id, "number", "R" + id));
		}
		save("perm_role", new DynamicObject("id", "9", "number", "R9"));
		save("bos_org_structure", new DynamicObject("view", "01", "org", 10L), new DynamicObject("view", "01", "org", 11L, "parent", 10L));
		DynamicObject ann = new DynamicObject("id", 1L, "name", "Ann", "dpts", Arrays.asList(new DynamicObject("id", 11L, "name", "Sales")));
		DynamicObject bob = new DynamicObject("id", 2L, "name", "Bob"), cid = new DynamicObject("id", 3L, "name", "Cid");
		save("bos_user", ann, bob, cid);
		// Each link holds the user record itself, so a filter on "user.id" reads the id through
		// it.
		save("perm_userrole", new DynamicObject("user", ann, "role", "1001"), new DynamicObject("user", ann, "role", "1002"),
				new DynamicObject("user", bob, "role", "1003"), new DynamicObject("user", cid, "role", "9"));

		System.out.println("users with RPA roles: " + UserHelper.queryUserIdByRoleId(roleIds));
		// Id 4 has no bos_user record.
		UserHelper.getUerInfo(Arrays.asList(1L, 2L, 3L, 4L)).forEach(System.out::println);
		roleIds.add("404");
		System.out.println("roles: " + UserHelper.queryRolesByRoleId(roleIds));
		for (long id = 1; id <= 3; id++) {
			System.out.println("user " + id + ": " + UserHelper.isUserHasRightToOpenRPA(id) + ", role "
					+ UserHelper.isUserHaveRole(id) + ", department " + UserHelper.isUserHaveOrg(id));
		}
	}
}
