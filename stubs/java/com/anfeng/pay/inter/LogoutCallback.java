/* Stand-in for the AnFeng SDK's LogoutCallback (com.anfeng.pay.inter). */
package com.anfeng.pay.inter;

public interface LogoutCallback {
    void onLogout();
}
