package kd.rpac.rpacp.common.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * The roles of the RPA service cloud's role group, each with its perm_role id.
 */
public enum RoleEnum {
	RPA_ADMIN("1001"), RPA_DESIGNER("1002"), RPA_USER("1003");

	private final String roleId;

	RoleEnum(String roleId) {
		this.roleId = roleId;
	}

	public static List<String> getAllRoleId() {
		List<String> ids = new ArrayList<>();
		for (RoleEnum role : values()) {
			ids.add(role.roleId);
		}
		return ids;
	}
}
