/*
 * Translates MiCommplatform pay result codes into messages on the XiaomiSdk handler, which reports
 * the charge outcome; a code not listed in the switch posts nothing, so no charge result is
 * reported for it.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

class PayListener3 implements OnPayProcessListener {
    final XiaomiSdk sdk;

    PayListener3(XiaomiSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void finishPayProcess(int code) {
        switch (code) {
            case 0:
                sdk.handler.sendEmptyMessage(60000);
                break;
            case -18006:
                sdk.handler.sendEmptyMessage(90000);
                break;
            case -18003:
                sdk.handler.sendEmptyMessage(80000);
                break;
            case -18004:
                sdk.handler.sendEmptyMessage(70000);
                break;
        }
    }
}
