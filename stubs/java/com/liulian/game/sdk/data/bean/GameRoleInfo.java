/* Stand-in for the LiuLian channel SDK's role data (outside code that can't be had here). */
package com.liulian.game.sdk.data.bean;

public class GameRoleInfo {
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

    public void setRoleCTime(long roleCTime) {
    }
}
