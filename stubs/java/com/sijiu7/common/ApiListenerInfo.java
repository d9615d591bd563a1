/* Stand-in for the 49You channel SDK's result listener, a class the game overrides (outside code that can't be had here). */
package com.sijiu7.common;

public class ApiListenerInfo {
    public void onSuccess(Object object) {
    }
}
