/* Stand-in for the Gionee (Jinli) account SDK's login listener, which can't be had here. */
package com.gionee.gsp.service.account.sdk.listener;

import org.json.JSONObject;

public interface IGnUiListener {
    void onComplete(JSONObject result);

    void onError(Exception e);

    void onCancel();
}
