/* Stand-in for the Momo SDK's floating message icon (com.immomo.gamesdk.manager): there is no icon here. */
package com.immomo.gamesdk.manager;

import android.app.Activity;
import android.content.Context;

import com.immomo.gamesdk.util.MDKLogoPlaceType;

public class MsgManager {

    private static final MsgManager instance = new MsgManager();

    public static MsgManager getDefaultMsgManager(Context context) {
        return instance;
    }

    public void showDropzone(Activity activity, MDKLogoPlaceType place) {
    }

    public void hideDropzone() {
    }
}
