/* Stand-in for the AJB SDK's payment screen (com.ajb.game.sdk.pay): unpaid (no result data) unless a test set paid,
   then result 0 with the order it was given. */
package com.ajb.game.sdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayMentActivity extends Activity {

    private static boolean paid;

    public static void setPaid(boolean paid) {
        PayMentActivity.paid = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (paid) {
            setResult(0, new Intent().putExtra("userDefined", getIntent().getStringExtra("userDefined")));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
