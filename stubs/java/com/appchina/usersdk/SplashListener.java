/* Stand-in for the AppChina (Yingyonghui) SDK's splash listener (outside code that can't be had here). */
package com.appchina.usersdk;

public interface SplashListener {
    void onAnimOver();
}
