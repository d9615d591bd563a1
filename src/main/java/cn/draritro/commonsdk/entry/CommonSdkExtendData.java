package cn.draritro.commonsdk.entry;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 角色数据
 */
public class CommonSdkExtendData {
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String servceId;
	private String servceName;
	private String userMoney;
	private String vipLevel;
	private String roleCTime;
	private String roleLevelMTime;
	private String gender;
	private String profession;
	private String partyname;
	private String partyrolename;
	private int professionid;
	private int power;
	private int partyid;
	private int partyroleid;
	private List<RoleFriend> friendlist;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getServceId() {
		return servceId;
	}

	public void setServceId(String servceId) {
		this.servceId = servceId;
	}

	public String getServceName() {
		return servceName;
	}

	public void setServceName(String servceName) {
		this.servceName = servceName;
	}

	public String getUserMoney() {
		return userMoney;
	}

	public void setUserMoney(String userMoney) {
		this.userMoney = userMoney;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getRoleCTime() {
		return roleCTime;
	}

	public void setRoleCTime(String roleCTime) {
		this.roleCTime = roleCTime;
	}

	public String getRoleLevelMTime() {
		return roleLevelMTime;
	}

	public void setRoleLevelMTime(String roleLevelMTime) {
		this.roleLevelMTime = roleLevelMTime;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getPartyname() {
		return partyname;
	}

	public void setPartyname(String partyname) {
		this.partyname = partyname;
	}

	public String getPartyrolename() {
		return partyrolename;
	}

	public void setPartyrolename(String partyrolename) {
		this.partyrolename = partyrolename;
	}

	public int getProfessionid() {
		return professionid;
	}

	public void setProfessionid(int professionid) {
		this.professionid = professionid;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getPartyid() {
		return partyid;
	}

	public void setPartyid(int partyid) {
		this.partyid = partyid;
	}

	public int getPartyroleid() {
		return partyroleid;
	}

	public void setPartyroleid(int partyroleid) {
		this.partyroleid = partyroleid;
	}

	public List<RoleFriend> getFriendlist() {
		return friendlist;
	}

	public void setFriendlist(List<RoleFriend> friendlist) {
		this.friendlist = friendlist;
	}

	/** 角色数据的json，给只收一段数据的渠道 */
	public String getData() {
		JSONObject json = new JSONObject();
		try {
			json.put("roleId", roleId);
			json.put("roleName", roleName);
			json.put("roleLevel", roleLevel);
			json.put("serverId", servceId);
			json.put("serverName", servceName);
			json.put("userMoney", userMoney);
			json.put("vipLevel", vipLevel);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

}
