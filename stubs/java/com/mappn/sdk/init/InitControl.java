/* Stand-in for the Gfan (JiFeng) channel SDK's init listener type, which can't be had here. */
package com.mappn.sdk.init;

public class InitControl {
    public interface Listener {
    }
}
