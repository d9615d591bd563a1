/* Stand-in for the 37wan (SQwan) SDK's result listener (com.sqwan.msdk.api). */
package com.sqwan.msdk.api;

import android.os.Bundle;

public interface SQResultListener {
    void onSuccess(Bundle bundle);

    void onFailture(int code, String msg);
}
