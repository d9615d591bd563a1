/* Stand-in for the Jodo SDK's RoleLoadedCallbackListener (com.jodo.paysdk.interfaces). */
package com.jodo.paysdk.interfaces;

public interface RoleLoadedCallbackListener {
    void onRoleLoadedFinished(int code, String msg);
}
