/* Stand-in for the Lewan SDK's exit prompt (com.lewanduo.sdk.util): the player confirms at once (onExit). */
package com.lewanduo.sdk.util;

import android.app.Activity;

public class PromptManager {

    public interface ExitClickListener {
        void onExit();

        void onCancer();

        void onmore();
    }

    public static void showExitSystem(Activity activity, ExitClickListener listener) {
        listener.onExit();
    }
}
