/* Stand-in for the Downjoy (Dangle) SDK's init listener (outside code that can't be had here). */
package com.downjoy;

public interface InitListener {
    void onInitComplete();
}
