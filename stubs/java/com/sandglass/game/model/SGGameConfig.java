/* Stand-in for the Linyou (sandglass) SDK's settings (com.sandglass.game.model). */
package com.sandglass.game.model;

import android.os.Bundle;

public class SGGameConfig {
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSignKey(String v) {
    }

    public void setDebugState(boolean v) {
    }

    public void setLocation(String v) {
    }

    public void setorientation(int v) {
    }

    public void setAdvertiseId(String v) {
    }

    public void setChannelParameter(Bundle v) {
    }
}
