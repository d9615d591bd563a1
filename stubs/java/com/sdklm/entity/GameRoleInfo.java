/* Stand-in for the ShouMeng channel SDK's role data (outside code that can't be had here). */
package com.sdklm.entity;

public class GameRoleInfo {
    public void setCreationTime(String creationTime) {
    }

    public void setRoleName(String roleName) {
    }

    public void setServerId(String serverId) {
    }
}
