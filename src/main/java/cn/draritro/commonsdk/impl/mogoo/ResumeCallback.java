/*
 * Receives the resume-finished event but takes no action, so resuming reports nothing to the game.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.zhiyou.common.OmnResumeListener;

class ResumeCallback implements OmnResumeListener {
    final ZhiyouSdkAdapter adapter;

    ResumeCallback(ZhiyouSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFinished() {
    }
}
