/*
 * Click handler that dismisses the manager's current hint dialog, if one exists, and then opens
 * the account screen from the given activity with fixed page arguments and no extra data.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.view.View;

class AccountRegisterClickListener implements View.OnClickListener {

    final SdkCenterManger manager;
    final Activity activity;

    AccountRegisterClickListener(SdkCenterManger manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (manager.baseHintDialog != null) {
            manager.baseHintDialog.dismiss();
        }
        AccountActivity.startWithPage(activity, 3, 2, null);
    }
}
