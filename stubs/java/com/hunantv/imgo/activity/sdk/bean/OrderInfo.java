/* Stand-in for the Mango (hunantv) channel SDK, which cannot be had here: only what MangoSdkAdapter calls. */
package com.hunantv.imgo.activity.sdk.bean;

public class OrderInfo {
}
