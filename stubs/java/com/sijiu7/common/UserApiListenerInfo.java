/* Stand-in for the 49You channel SDK's user listener, a class the game overrides (outside code that can't be had here). */
package com.sijiu7.common;

public class UserApiListenerInfo {
    public void onLogout(Object object) {
    }
}
