/*
 * Receives the result of a player-info upload started for a RoleUploadTask and only writes a debug
 * log line when it finishes, ignoring the result itself.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;

import cn.draritro.commonsdk.util.DebugLog;

class PlayerInfoUploadCallback implements IGPUploadPlayerInfoObsv {
    final RoleUploadTask task;

    PlayerInfoUploadCallback(RoleUploadTask task) {
        super();
        this.task = task;
    }

    public void onUploadFinish(GPUploadPlayerInfoResult result) {
        DebugLog.logDebug("user daata onUploadFinish");
    }
}
