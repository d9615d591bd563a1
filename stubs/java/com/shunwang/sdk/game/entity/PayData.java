/* Stand-in for the Shunwang SDK's payment order (com.shunwang.sdk.game.entity). */
package com.shunwang.sdk.game.entity;

public class PayData {
    public void setGameId(String v) {
    }

    public void setGuid(String v) {
    }

    public void setGameCallback(String v) {
    }

    public void setRegion(String v) {
    }

    public void setMemberId(String v) {
    }

    public void setSiteId(String v) {
    }

    public void setPrice(int v) {
    }

    public void setGameCoin(int v) {
    }

    public void setGameCoinMes(String v) {
    }

    public void setRsaKey(String v) {
    }
}
