/* Stand-in for the Kaopu SDK's exit callback (com.kaopu.supersdk.callback). */
package com.kaopu.supersdk.callback;

public interface KPExitCallBack {
    void exitSuccess();
}
