/* Stand-in for the Baidu game SDK, which cannot be had here: only what BaiduSdk and its handlers call. */
package com.baidu.gamesdk;

import android.app.Activity;

/** The ad page shown when the game comes back to the front; it shows nothing here. */
public class ActivityAdPage {
    public interface Listener {
        void onClose();
    }

    public ActivityAdPage(Activity activity, Listener listener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
