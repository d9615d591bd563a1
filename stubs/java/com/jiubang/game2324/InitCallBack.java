/* Stand-in for the 3G (Jiubang game2324) channel SDK's callback InitCallBack, which can't be had here. */
package com.jiubang.game2324;

public interface InitCallBack {
    void callback(int status);
}
