/* Stand-in for the AJB SDK's sign-in screen (com.ajb.game.sdk): signs the device's account in at once
   (its id made from the app's package name), saves it for GameInterface.getDyId and answers success. */
package com.ajb.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ajb.ajb_game_sdk_lib.constant.SdkConfig;

public class AuthorizationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int dyId = (getPackageName().hashCode() & 0xffff) + 1;
        getSharedPreferences("ajb_sdk", Context.MODE_PRIVATE).edit().putInt("dyid", dyId).commit();
        setResult(SdkConfig.GAME_AUTHORIZATION_RESULT_SUCCESS);
        finish();
    }
}
