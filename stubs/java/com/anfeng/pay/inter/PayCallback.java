/* Stand-in for the AnFeng SDK's PayCallback (com.anfeng.pay.inter). */
package com.anfeng.pay.inter;

public interface PayCallback {
    void onPaySuccess(String matchid);

    void onPayFailure(String matchid);

    void onPayCancel();
}
