/*
 * Unipay payment result listener that holds its owning SdkImpl but ignores every result.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.unicom.dcLoader.Utils;

class PayResultNoop implements Utils.UnipayPayResultListener {

    final SdkImpl owner;

    PayResultNoop(SdkImpl owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void PayResult(String code, int result, int detail, String message) {
    }
}
