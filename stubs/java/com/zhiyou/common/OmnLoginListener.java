/* Stand-in for the Zhiyou (指游, huanliu) SDK's OmnLoginListener (com.zhiyou.common). */
package com.zhiyou.common;

public interface OmnLoginListener {
    void onFinished(int flag, String msg);
}
