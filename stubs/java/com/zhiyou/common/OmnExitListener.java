/* Stand-in for the Zhiyou (指游, huanliu) SDK's OmnExitListener (com.zhiyou.common). */
package com.zhiyou.common;

public interface OmnExitListener {
    void onFinished();
}
