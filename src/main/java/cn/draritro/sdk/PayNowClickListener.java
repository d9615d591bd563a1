/*
 * Click handler for a pay-now button. It dismisses the manager's hint dialog when one exists, then
 * passes the captured activity and pay info to the manager's goPay.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.view.View;

import cn.draritro.sdk.entry.KkkPayInfo;

class PayNowClickListener implements View.OnClickListener {

    final SdkCenterManger manager;
    final Activity activity;
    final KkkPayInfo payInfo;

    PayNowClickListener(SdkCenterManger manager, Activity activity, KkkPayInfo payInfo) {
        this.manager = manager;
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void onClick(View view) {
        // Because of this null check, the click still reaches payment when no hint dialog was ever
        // created.
        if (manager.baseHintDialog != null) {
            manager.baseHintDialog.dismiss();
        }
        manager.goPay(activity, payInfo);
    }
}
