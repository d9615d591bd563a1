/* Stand-in for Tencent YSDK, which cannot be had here: only what YsdkChannel and its helpers call. */
package com.tencent.ysdk.module.pay;

public class PayRet {
    public int ret;
    public int flag;
    public int platform;
    public int payChannel;
    public int payState;
    public int provideState;
    public int realSaveNum;
    public String msg;
    public String extendInfo;
}
