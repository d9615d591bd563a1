/* Stand-in for the Zhiyou SDK's signed-in user (com.zhiyou.common); empty before login. */
package com.zhiyou.common;

public class UserData {
    private final String id;
    private final String ticket;

    public UserData(String id, String ticket) {
        this.id = id;
        this.ticket = ticket;
    }

    public String getId() {
        return id;
    }

    public String getPlatUid() {
        return id;
    }

    public String getTicket() {
        return ticket;
    }
}
