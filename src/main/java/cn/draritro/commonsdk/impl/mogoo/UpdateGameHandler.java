/*
 * Accepts the update-game dismiss notification from the chsdk API and takes no action in response.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.chsdk.api.UpdateGameCallBack;

class UpdateGameHandler implements UpdateGameCallBack {

    final ChSdkAdapter adapter;

    UpdateGameHandler(ChSdkAdapter chsdkadapter) {
        adapter = chsdkadapter;
    }

    @Override
    public void dismiss() {
    }
}
