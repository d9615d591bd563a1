/* Stand-in for the Youai (Shouyoubang) SDK's event listener (outside code that can't be had here). */
package com.youai.sdk;

import android.content.Intent;

public interface YouaiSDKEventsListener {
    void onEventDispatch(int eventCode, Intent data);
}
