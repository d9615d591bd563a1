/* Stand-in for the Zhiyou (指游, huanliu) SDK's OmnResumeListener (com.zhiyou.common). */
package com.zhiyou.common;

public interface OmnResumeListener {
    void onFinished();
}
