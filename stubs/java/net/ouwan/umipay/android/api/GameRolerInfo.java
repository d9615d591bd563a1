/* Stand-in for the Umipay channel SDK's role data (outside code that can't be had here). */
package net.ouwan.umipay.android.api;

public class GameRolerInfo {
    public void setServerId(String serverId) {
    }

    public void setServerName(String serverName) {
    }

    public void setRoleId(String roleId) {
    }

    public void setRoleName(String roleName) {
    }

    public void setRoleLevel(String roleLevel) {
    }
}
