/* Stand-in for the YL super SDK's payment order (com.ylwl.supersdk.model.params); the stand-in SDK keeps none of it. */
package com.ylwl.supersdk.model.params;

public class PayParams {
    public void setUsername(String v) {
    }

    public void setAmount(double v) {
    }

    public void setOrderid(String v) {
    }

    public void setRolename(String v) {
    }

    public void setProductname(String v) {
    }

    public void setGameserver(String v) {
    }

    public void setExtra(String v) {
    }
}
