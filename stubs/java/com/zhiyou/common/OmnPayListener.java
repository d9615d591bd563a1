/* Stand-in for the Zhiyou (指游, huanliu) SDK's OmnPayListener (com.zhiyou.common). */
package com.zhiyou.common;

public interface OmnPayListener {
    void onFinished(int flag, String msg);
}
