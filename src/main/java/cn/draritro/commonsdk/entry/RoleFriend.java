/*
 * Stores a role id, intimacy value, nexus id and nexus name in public fields that the constructor
 * fills and toString prints together.
 */
package cn.draritro.commonsdk.entry;

public class RoleFriend {
	public int roleid;
	public int intimacy;
	public int nexusid;
	public String nexusName;

	public RoleFriend(int roleid, int intimacy,int nexusid,String nexusName) {

		this.roleid = roleid;
		this.intimacy = intimacy;
		this.nexusid  =nexusid;
		this.nexusName=nexusName;
	}

	@Override
	public String toString() {
		// String concatenation renders a null nexusName as the text null rather than throwing.
		return "RoleFriend [roleid=" + roleid + ", intimacy=" + intimacy + ", nexusid=" + nexusid +
				", nexusName=" +nexusName+ "]";
	}


}
