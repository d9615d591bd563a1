/*
 * Back-button click handler that only delegates to the owning web-view page activity's
 * goBackOrFinish.
 */
package cn.draritro.sdk;

import android.view.View;

class WebviewBackClickListener implements View.OnClickListener {

    final WebviewPageActivity activity;

    WebviewBackClickListener(WebviewPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBackOrFinish();
    }
}
