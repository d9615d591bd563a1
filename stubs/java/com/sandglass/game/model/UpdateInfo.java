/* Stand-in for the Linyou (sandglass) SDK's update check result (com.sandglass.game.model). */
package com.sandglass.game.model;

public class UpdateInfo {
    public boolean isUpdate() {
        return false;
    }

    public String getUrl() {
        return null;
    }
}
