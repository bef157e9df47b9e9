/*
 * Finds users by role and builds, for each user, a map of profile fields, the RPA roles they hold,
 * their departments with each department's direct superior, and a haveright flag. Access rests on
 * two checks: holding any role id listed by RoleEnum, and having at least one position record with
 * an entryentity from UserServiceHelper.getPosition. getUerInfo reuses queryRolesByRoleId and
 * isUserHaveOrg. isUserHasRightToOpenRPA runs isUserHaveRole, then isUserHaveOrg, and returns a
 * localized message for the first check that fails, or null when both pass.
 */
package kd.rpac.rpacp.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.GroupbyDataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.rpac.rpacp.common.enums.RoleEnum;

public class UserHelper {
	
	public static List<Long> queryUserIdByRoleId(List<String> roles){
		DataSet dataSet= QueryServiceHelper.queryDataSet("UserHelper.queryUserIdByRoleId", "perm_userrole", "user.id", new QFilter[] { new QFilter("role", "in", roles.toArray())} ,"user.id asc");
    	// Grouping on user.id collapses a user who holds several of the given roles into one row,
    	// so a user with two matching roles yields one id.
    	GroupbyDataSet groupby = dataSet.groupBy(new String[] { "user.id" });
    	DataSet dataSetResult = groupby.finish();
    	List<Long> ids = new ArrayList<Long>();
    	try {
			while (dataSetResult.hasNext()) {
			    Row row = dataSetResult.next();
			    ids.add(row.getLong("user.id"));
			}
		}finally {
			// Both the source and the grouped dataset are closed in finally, so they are released
			// even if reading a row throws.
			dataSet.close();
			dataSetResult.close();
		}
        return ids;
	}
	
	public static List<Map<String , Object>> getUerInfo(List<Long> userids){
		// Loaded once before the loop, so every user's role set is matched against the same role
		// maps instead of loading perm_role again for each user.
		List<Map<String , Object>> allRoleInfolist = queryRolesByRoleId(RoleEnum.getAllRoleId());
		List<Map<String , Object>> list=new ArrayList<Map<String , Object>>();
		for (Long userid : userids) {
			Map<String , Object> response=new HashMap<>();
			DynamicObject user=null; 
			try {
				user=BusinessDataServiceHelper.loadSingle(userid, "bos_user");

			}
			catch (Exception e) {
				// A user whose load throws is treated like a missing one and skipped, so the
				// result can be shorter than userids.
				user=null;
			}
			if(user!=null) {
				response.put("id", user.getString("id"));
				response.put("number", user.getString("number"));
				response.put("username", user.get("username"));
				response.put("name", user.get("name"));
				response.put("email", user.getString("email"));
				response.put("phone", user.getString("phone"));
				//返回角色
			    List<Object> roles=new ArrayList<>();

				Set<String> roleSet = PermissionServiceHelper.getRolesByUser(userid);
				for (Map<String , Object> role : allRoleInfolist) {
					// The role map's id is compared through toString because getRolesByUser
					// returns role ids as strings.
					if(roleSet.contains(role.get("id").toString())) {
						roles.add(role);
					}
				}
				boolean hasOrg = isUserHaveOrg(userid);
				// haveright is 1 only if the user holds at least one RoleEnum role and has a
				// department. isUserHaveOrg calls getPosition separately from the call below.
				if(roles.size()>0 && hasOrg) {
					response.put("haveright", 1);

				}
				else {
					response.put("haveright", 0);

				}
				response.put("roles", roles);
				
				//1 获取用户的组织
				List<Long> useridfororg = new ArrayList<>();
				useridfororg.add(user.getLong("id"));
				List<Map<String , Object>> orgInfoList = UserServiceHelper.getPosition(useridfororg);
				
				List<Object> orgs=new ArrayList<>();
				for (Map<String , Object> org : orgInfoList) {
					if(org.get("entryentity")!=null) {
						List<Map<String , Object>> entryentityList = (List<Map<String , Object>>)org.get("entryentity");
						for (Map<String , Object> entryentity : entryentityList) {
							Map<String , Object> map=new HashMap<>();
							DynamicObject dpt = (DynamicObject)entryentity.get("dpt");
							map.put("id", dpt.get("id"));
							map.put("number", dpt.get("number"));
							map.put("name", dpt.get("name"));
							
							//2 获取用户所在组织的上级组织
							List<Long> orgIds = new ArrayList<>();
							orgIds.add(dpt.getLong("id"));
							// The superior is looked up once per department entry, with the id
							// wrapped in a one-element list.
							Map<Long, Long> orgParentMap = OrgUnitServiceHelper.getDirectSuperiorOrg("01", orgIds);
							if(orgParentMap.size()>0) {
								// A superior id of 0 is reported as a null parentid, the same as
								// when the map is empty. For example, {dptId=0} gives parentid
								// null.
								if((orgParentMap.get(dpt.get("id"))).toString().equals("0")){
									map.put("parentid", null);
								}
								else {
									map.put("parentid", orgParentMap.get(dpt.get("id")));
								}
							}
							else {
								map.put("parentid", null);
							}
							
							orgs.add(map);
						}
					}
				}
				response.put("orgs", orgs);
				list.add(response);
			}

		}

		return list;
	}
	
	public static List<Map<String , Object>> queryRolesByRoleId(List<String> roleId) {
		List<Map<String , Object>> list=new ArrayList<Map<String , Object>>();
		for (String roleIdValue : roleId) {
			// Role ids that load nothing are skipped, so the list holds only roles that exist.
			DynamicObject role = BusinessDataServiceHelper.loadSingle(roleIdValue, "perm_role","id,number,name");
			if(role!=null) {
				Map<String , Object> map=new HashMap<>();
				map.put("id", role.get("id"));
				map.put("number", role.get("number"));
				map.put("name", role.get("name"));
				list.add(map);
			}
		}
		
		return list;
	}
	
	public static String isUserHasRightToOpenRPA(long userid) {
		boolean bAssigned = isUserHaveRole(userid);
		if (!bAssigned) {
			// The role check comes first. If it fails, the department check is not run.
			return ResManager.loadKDString("由于您的账号未分配RPA服务云角色分组下的角色，无法使用。请联系管理员授权。", "UserHelper_0",
					"rpac-rpacp-business");
		}
		boolean hasOrg = isUserHaveOrg(userid);
		if (!hasOrg) {
			return ResManager.loadKDString("由于您的账号未分配部门，无法使用。请联系管理员分配部门。", "UserHelper_1", "rpac-rpacp-business");
		}
		// Null means the user passed both checks.
		return null;
	}
	
	public static boolean isUserHaveRole(long userid) {
		boolean flag = false;
		List<String> allRoleIds = RoleEnum.getAllRoleId();
		Set<String> roleSet = PermissionServiceHelper.getRolesByUser(userid);
		for (String roleid : allRoleIds) {
			if(roleSet.contains(roleid)) {
				flag = true;
				// Stops at the first RoleEnum role the user holds.
				break;
			}
		}
		return flag;
	}
	
	public static boolean isUserHaveOrg(long userid) {
		//1 获取用户的组织
		List<Long> useridfororg = new ArrayList<>();
		useridfororg.add(userid);
		List<Map<String , Object>> orgInfoList = UserServiceHelper.getPosition(useridfororg);
		boolean flag = false;
		for (Map<String , Object> org : orgInfoList) {
			if(org.get("entryentity")!=null) {
				// True if any returned record has an entryentity. An empty result gives false.
				flag = true;
			}
		}
		return flag;
	}

}
