/* Stand-in for the Kaopu SDK's payment order (com.kaopu.supersdk.model.params); the stand-in SDK keeps none of it. */
package com.kaopu.supersdk.model.params;

public class PayParams {
    public void setAmount(double v) {
    }

    public void setGamename(String v) {
    }

    public void setGameserver(String v) {
    }

    public void setRolename(String v) {
    }

    public void setOrderid(String v) {
    }

    public void setGoodsId(String v) {
    }

    public void setGoodsCount(int v) {
    }

    public void setCustomPrice(boolean v) {
    }

    public void setCustomText(String v) {
    }
}
