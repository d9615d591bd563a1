package cn.draritro.commonsdk;

import android.view.View;

/**
 * 客服页面的关闭按钮
 */
class CloseClickListener implements View.OnClickListener {
    final GmPageActivity activity;

    CloseClickListener(GmPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
