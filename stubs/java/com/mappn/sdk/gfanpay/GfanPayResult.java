/* Stand-in for the Gfan (JiFeng) channel SDK's payment result, which can't be had here. */
package com.mappn.sdk.gfanpay;

public class GfanPayResult {
    public enum StatusCode { Success, Fail, UserBreak }

    private final StatusCode statusCode;

    public GfanPayResult(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
