package cn.draritro.sdk.entry;

/**
 * 游戏角色数据 (创建角色, 角色登录时提交)
 */
public class RoleData {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String userMoney;
    private String vipLevel;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public String toString() {
        return "RoleData [roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", serverId="
                + serverId + ", serverName=" + serverName + ", userMoney=" + userMoney + ", vipLevel=" + vipLevel + "]";
    }
}
