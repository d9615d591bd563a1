/* Stand-in for the AnGuo (KuaiYong) channel SDK's payment description, which can't be had here. */
package com.anguotech.sdk.bean;

public class PayInfo {
    public void setGame(String game) {
    }

    public void setDealSeq(String dealSeq) {
    }

    public void setFee(int fee) {
    }

    public void setSubject(String subject) {
    }

    public void setGameUserServer(String server) {
    }
}
