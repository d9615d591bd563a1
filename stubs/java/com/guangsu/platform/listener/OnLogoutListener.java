/* Stand-in for the Guangsu SDK's OnLogoutListener (outside code that can't be had here). */
package com.guangsu.platform.listener;

public interface OnLogoutListener {
    void logoutCallback(int code);
}
