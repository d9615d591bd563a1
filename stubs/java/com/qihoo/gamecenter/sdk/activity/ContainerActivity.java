/* Stand-in for the 360 game-centre SDK's screen (outside code that can't be had here); Matrix answers the
   intents addressed to it. */
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
