/* Stand-in for the Mogoo channel SDK, which cannot be had here: only what MogooSdkImpl calls. */
package com.mogoo.bean;

public class UserInfo {
    public void setGame_user_roleid(String value) {
    }

    public void setGame_user_role_name(String value) {
    }

    public void setGame_user_game_vip(String value) {
    }

    public void setGame_user_lv(String value) {
    }

    public void setGame_user_party_name(String value) {
    }

    public void setGame_user_balance(String value) {
    }

    public void setGame_user_server_id(String value) {
    }

    public void setGame_user_server_name(String value) {
    }
}
