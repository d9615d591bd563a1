/*
 * Unipay payment result listener whose callback does nothing, ignoring every result.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.unicom.dcLoader.Utils;

final class EmptyPayResultListener implements Utils.UnipayPayResultListener {

    @Override
    public void PayResult(String code, int result, int detail, String message) {
    }
}
