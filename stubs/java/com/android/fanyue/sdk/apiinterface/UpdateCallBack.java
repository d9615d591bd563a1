/* Stand-in for the 65 channel SDK's update check callback (outside code that can't be had here). */
package com.android.fanyue.sdk.apiinterface;

import com.android.fanyue.sdk.bean.update.UpdateMessage;

public interface UpdateCallBack {
    void success(UpdateMessage message);

    void noUpdate();

    void faile(String description);
}
