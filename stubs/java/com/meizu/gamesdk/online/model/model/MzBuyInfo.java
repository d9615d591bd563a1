/* Stand-in for the Meizu game SDK's paid order, which can't be had here: read back from the order bundle. */
package com.meizu.gamesdk.online.model.model;

import android.os.Bundle;

public class MzBuyInfo {
    private String orderId;

    public static MzBuyInfo fromBundle(Bundle bundle) {
        MzBuyInfo info = new MzBuyInfo();
        info.orderId = bundle.getString("cp_order_id");
        return info;
    }

    @Override
    public String toString() {
        return "MzBuyInfo{orderId=" + orderId + "}";
    }
}
