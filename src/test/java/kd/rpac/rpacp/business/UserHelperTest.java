/*
 * Tests UserHelper against records seeded once for the whole class; no test changes them. The
 * expected results are ordered by user or role id, each once, and users or roles without a record
 * are left out. The RPA check is expected to return null for a user it admits, and otherwise a
 * message naming roles ("角色") or department ("部门").
 */
package kd.rpac.rpacp.business;

import static java.util.Arrays.asList;
import static kd.bos.servicehelper.BusinessDataServiceHelper.save;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.rpac.rpacp.common.enums.RoleEnum;

public class UserHelperTest {
	/**
	 * Reads one key from each map in list order; the argument is cast unchecked, so passing
	 * anything but a list of maps throws ClassCastException.
	 */
	static List<Object> column(Object maps, String key) {
		List<Object> values = new ArrayList<>();
		for (Map<?, ?> map : (List<Map<?, ?>>) maps) {
			values.add(map.get(key));
		}
		return values;
	}

	// User 3: two RPA roles, two departments. User 1: an RPA role, no department. User 2: another role, a department.
	@BeforeClass
	public static void fill() {
		// These role records carry only an id, unlike role 9, which has a number and a name.
		for (String id : RoleEnum.getAllRoleId()) {
			save("perm_role", new DynamicObject("id", id));
		}
		save("perm_role", new DynamicObject("id", "9", "number", "R9", "name", "Other"));
		save("bos_org_structure", new DynamicObject("view", "01", "org", 10L), new DynamicObject("view", "01", "org", 11L, "parent", 10L));
		// User 2 and user 3 share the same department record, id 11.
		List<DynamicObject> sales = asList(new DynamicObject("id", 11L));
		// Departments are listed as 11 and then 10, which gives the expected parent ids 10 and
		// then null.
		DynamicObject ann = new DynamicObject("id", 3L, "number", "U3", "name", "Ann", "email", "a@b", "phone", "5",
				"dpts", asList(sales.get(0), new DynamicObject("id", 10L)));
		DynamicObject one = new DynamicObject("id", 1L), two = new DynamicObject("id", 2L, "dpts", sales);
		save("bos_user", ann, one, two);
		// User 3's links are saved before user 1's, so a result that lists user 1 first has been
		// sorted.
		save("perm_userrole", new DynamicObject("user", ann, "role", "1001"), new DynamicObject("user", ann, "role", "1003"),
				new DynamicObject("user", one, "role", "1002"), new DynamicObject("user", two, "role", "9"));
	}

	@Test
	public void findsEachUserOnceInIdOrder() {
		// User 3 has two RPA links but should appear once. User 2 is excluded because role 9 is
		// not an RPA role.
		assertEquals(asList(1L, 3L), UserHelper.queryUserIdByRoleId(RoleEnum.getAllRoleId()));
	}

	@Test
	public void userDetails() {
		// Given the order 3, 4, 1, 2, id 4 has no record and should be dropped, while the other
		// users keep their input order and come back with string ids.
		List<Map<String, Object>> infos = UserHelper.getUerInfo(asList(3L, 4L, 1L, 2L));
		assertEquals(asList("3", "1", "2"), column(infos, "id"));
		// Only user 3 has both an RPA role and a department. User 1 lacks the department and user
		// 2 lacks the role.
		assertEquals(asList(1, 0, 0), column(infos, "haveright"));
		Map<String, Object> ann = infos.get(0);
		assertEquals(asList("U3", "Ann", "a@b", "5"), asList(ann.get("number"), ann.get("name"), ann.get("email"), ann.get("phone")));
		assertEquals(asList("1001", "1003"), column(ann.get("roles"), "id"));
		assertEquals(asList(10L, null), column(ann.get("orgs"), "parentid"));
	}

	@Test
	public void roleDetails() {
		// No record has role id "404", so only role 9 should come back.
		List<Map<String, Object>> roles = UserHelper.queryRolesByRoleId(asList("404", "9"));
		assertEquals(asList("9"), column(roles, "id"));
		assertEquals(asList("R9", "Other"), asList(roles.get(0).get("number"), roles.get(0).get("name")));
	}

	@Test
	public void rpaAccessChecksRolesThenDepartment() {
		// Null means access is allowed.
		assertNull(UserHelper.isUserHasRightToOpenRPA(3));
		assertTrue(UserHelper.isUserHasRightToOpenRPA(2).contains("角色"));
		// A user id with no record has no roles, so it should get the roles message.
		assertTrue(UserHelper.isUserHasRightToOpenRPA(4).contains("角色"));
		// User 1 has an RPA role but no department, so the department message shows that the
		// department is checked after the roles.
		assertTrue(UserHelper.isUserHasRightToOpenRPA(1).contains("部门"));
	}
}
