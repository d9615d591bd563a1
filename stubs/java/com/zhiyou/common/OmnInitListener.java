/* Stand-in for the Zhiyou (指游, huanliu) SDK's OmnInitListener (com.zhiyou.common). */
package com.zhiyou.common;

public interface OmnInitListener {
    void onFinished(int code);

    void onSwitchAccount();
}
