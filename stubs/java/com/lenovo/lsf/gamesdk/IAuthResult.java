/* Stand-in for the Lenovo (联想) SDK's IAuthResult (com.lenovo.lsf.gamesdk). */
package com.lenovo.lsf.gamesdk;

public interface IAuthResult {
    void onFinished(boolean succ, String ssoToken);
}
