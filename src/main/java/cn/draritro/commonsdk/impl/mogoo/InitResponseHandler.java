/*
 * Handles the Baidu init response. Result 0 reports success and starts the delayed announcement
 * task, and any other result reports failure with -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.baidu.gamesdk.IResponse;

class InitResponseHandler implements IResponse<Void> {
    final BaiduSdk outer;

    InitResponseHandler(BaiduSdk outer) {
        this.outer = outer;
    }

    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        switch (resultCode) {
            case 0:
                BaiduSdk.getCallBack(this.outer).initOnFinish("初始化成功", 0);
                // Runs on a new thread so that the task's 500 ms sleep does not block the thread
                // delivering this response.
                new Thread(new DelayedMessageTask(this)).start();
                return;
            default:
                BaiduSdk.getCallBack(this.outer).initOnFinish("初始化失败", -1);
                return;
        }
    }
}
