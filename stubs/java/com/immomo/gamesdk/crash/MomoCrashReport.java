/* Stand-in for the Momo SDK's crash reporter (com.immomo.gamesdk.crash): reports nothing. */
package com.immomo.gamesdk.crash;

import android.content.Context;

public class MomoCrashReport {

    private static final MomoCrashReport instance = new MomoCrashReport();

    public static MomoCrashReport getInstance() {
        return instance;
    }

    public void initCrashReport(Context context) {
    }
}
