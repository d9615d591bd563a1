/*
 * Forwards the InitListener outcome to the owner's callback as code 0 on success or -1 on failure,
 * discarding the listener's message.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.sijiu7.common.InitListener;

class FortyNineYouInitCallback implements InitListener {
    final FortyNineYouSdk owner;

    FortyNineYouInitCallback(FortyNineYouSdk owner) {
        this.owner = owner;
    }

    @Override
    public void Success(String msg) {
        owner.callback.initOnFinish("初始化成功", 0);
    }

    @Override
    public void fail(String msg) {
        owner.callback.initOnFinish("初始化失败,获取参数失败", -1);
    }
}
