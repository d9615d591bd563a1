/* Stand-in for the iapppay SDK's account of a signed-in payer (outside code that can't be had here). */
package com.iapppay.interfaces.authentactor;

public class AccountBean {
    final String token;
    final String appKey;
    final String userId;

    public AccountBean(String token, String appKey, String userId) {
        this.token = token;
        this.appKey = appKey;
        this.userId = userId;
    }
}
