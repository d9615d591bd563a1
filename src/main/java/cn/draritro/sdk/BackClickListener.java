/*
 * Click handler that finishes the WebviewPageActivity it holds, closing the page without stepping
 * back through web history.
 */
package cn.draritro.sdk;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    final WebviewPageActivity activity;
    BackClickListener(WebviewPageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
