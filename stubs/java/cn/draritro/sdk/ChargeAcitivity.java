/* Stand-in for the charge screen of the external billing app cn.kkk5.charge.widget, which SdkCore starts by
   component name and which is not part of this project. It answers at once with the pay broadcast the game's
   receiver reads ("cn.draritro.sdk.pay.action", int extra "result": 0 paid, else not paid): unpaid, unless a
   test has called setPaid(true). */
package cn.draritro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ChargeAcitivity extends Activity {

    private static boolean paid;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent("cn.draritro.sdk.pay.action");
        result.putExtra("result", paid ? 0 : -1);
        sendBroadcast(result);
        finish();
    }
}
