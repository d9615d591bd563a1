/*
 * Logs through DebugLog whether a chsdk role update succeeded or failed; the failure message
 * itself is not logged.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.chsdk.api.UpdateRoleCallBack;

final class UpdateRoleLogger implements UpdateRoleCallBack {

    @Override
    public void failed(String message) {
        DebugLog.log("updateLevel failed");
    }

    @Override
    public void success() {
        DebugLog.log("updateLevel success");
    }
}
