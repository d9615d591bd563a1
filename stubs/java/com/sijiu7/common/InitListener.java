/* Stand-in for the 49You (49游) channel SDK's init listener (outside code that can't be had here). */
package com.sijiu7.common;

public interface InitListener {
    void Success(String msg);

    void fail(String msg);
}
