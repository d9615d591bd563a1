/* Stand-in for the Caohua (CH) channel SDK's callback UpdateRoleCallBack, which can't be had here. */
package com.chsdk.api;

public interface UpdateRoleCallBack {
    void failed(String message);
    void success();
}
