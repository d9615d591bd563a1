/* Stand-in for the Momo SDK's account (com.immomo.gamesdk.bean). */
package com.immomo.gamesdk.bean;

public class MDKPersional {

    private final String userId;

    public MDKPersional(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
