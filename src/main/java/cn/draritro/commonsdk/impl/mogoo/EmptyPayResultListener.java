package cn.draritro.commonsdk.impl.mogoo;

import com.unicom.dcLoader.Utils;

final class EmptyPayResultListener implements Utils.UnipayPayResultListener {

    @Override
    public void PayResult(String arg0, int arg1, int arg2, String arg3) {
    }
}
