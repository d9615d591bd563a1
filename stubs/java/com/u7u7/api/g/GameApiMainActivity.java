/* Stand-in for the YouZi (u7) channel SDK's payment screen, which the game starts by class name (outside code that
   can't be had here): a payment is answered unpaid (RESULT_CANCELED), or paid once a test has called setPaid(true). */
package com.u7u7.api.g;

import android.app.Activity;
import android.os.Bundle;

public class GameApiMainActivity extends Activity {
    private static boolean paid;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(paid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
