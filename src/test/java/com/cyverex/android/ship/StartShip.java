package com.cyverex.android.ship;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testutil.Robo;
import testutil.StandIns;

/** The start (README): launches the game activity Ship with the stand-in servers running and prints the SDK's log. */
@RunWith(RobolectricTestRunner.class)
public class StartShip {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        StandIns.start();
        Robolectric.buildActivity(Ship.class).setup();
        Robo.settle(2000);
    }
}
