/* Stand-in for the YouZi (u7) channel SDK's login screen, which the game starts by class name (outside code that can't
   be had here): it signs in a user made from the app id it was given and gives the name back as "username". */
package com.u7u7.api.g;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GameApiLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int appId = getIntent().getIntExtra("appid", 0);
        setResult(RESULT_OK, new Intent().putExtra("username", "u7" + appId + getIntent().getStringExtra("targetid")));
        finish();
    }
}
