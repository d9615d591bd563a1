/* Stand-in for the ZenGame platform SDK's request listener (outside code that can't be had here). */
package com.zengame.platform.common;

import com.zengame.platform.exception.ZenException;

public interface RequestListener {
    void onComplete(String response);

    void onError(ZenException e);
}
