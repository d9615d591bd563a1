/* Stand-in for the Zhiyou SDK's channel data (com.zhiyou.common). */
package com.zhiyou.common;

public class SdkData {
    public String getChannel() {
        return "huanliu";
    }
}
