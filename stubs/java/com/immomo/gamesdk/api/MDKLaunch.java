/* Stand-in for the Momo SDK's screen launcher (com.immomo.gamesdk.api). */
package com.immomo.gamesdk.api;

import android.app.Activity;
import android.content.Intent;

public class MDKLaunch {

    public Intent getPersionalCenterActivityIntet(Activity activity) {
        return new Intent("com.immomo.gamesdk.PERSONAL_CENTER");
    }
}
