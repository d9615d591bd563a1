/*
 * Answers Huawei game-service signature requests by signing appId, cpId and ts, joined in that
 * order, through HuaweiSdkAdapter. onResult ignores every result.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.Result;

import cn.draritro.commonsdk.util.DebugLog;

final class HuaweiEventHandler implements GameEventHandler {
  public void onResult(Result res) {
  }

  public String getGameSign(String appId, String cpId, String ts) {
    DebugLog.logDebug("getGameSign for addPlayerInfo");
    return HuaweiSdkAdapter.sign(appId + cpId + ts);
  }
}
