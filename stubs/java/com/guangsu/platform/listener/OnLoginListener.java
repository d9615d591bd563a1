/* Stand-in for the Guangsu SDK's OnLoginListener (outside code that can't be had here). */
package com.guangsu.platform.listener;

import com.guangsu.platform.model.GSUserInfo;

public interface OnLoginListener {
    void loginCallback(int statusCode, GSUserInfo userInfo);
}
