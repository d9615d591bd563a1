/* Stand-in for the AnFeng (安锋) SDK's LoginCallback (com.anfeng.pay.inter). */
package com.anfeng.pay.inter;

public interface LoginCallback {
    void onLoginSuccess(String uid, String uuid, String token);

    void onLoginFailure();

    void onLoginCancel();
}
