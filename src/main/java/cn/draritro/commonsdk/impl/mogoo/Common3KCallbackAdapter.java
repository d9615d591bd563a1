/*
 * Forwards a real-name completion status from the Common3KCallBack interface unchanged to the
 * callback returned by KkkSdkImpl.getSdkCallBack().
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.sdk.api.Common3KCallBack;

class Common3KCallbackAdapter implements Common3KCallBack {
    final KkkSdkImpl sdk;

    Common3KCallbackAdapter(KkkSdkImpl kkksdkimpl) {
        sdk = kkksdkimpl;
    }

    @Override
    public void realNameOnFinish(int i) {
        KkkSdkImpl.getSdkCallBack().realNameOnFinish(i);
    }
}
