package cn.draritro.commonsdk;

import android.view.View;

/**
 * 客服页面的返回键：网页能后退就后退，否则关闭页面
 */
class BackClickListener implements View.OnClickListener {
    final GmPageActivity activity;

    BackClickListener(GmPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBackOrFinish();
    }
}
