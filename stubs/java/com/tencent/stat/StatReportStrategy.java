/* Stand-in for Tencent MTA statistics (com.tencent.stat), which cannot be had here: only what YsdkChannel calls. */
package com.tencent.stat;

public enum StatReportStrategy {
    APP_LAUNCH
}
