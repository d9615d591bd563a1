/* Stand-in for the Zhiyou SDK's payment order (com.zhiyou.common). */
package com.zhiyou.common;

public class PayData {
    public void setAppName(String v) {
    }

    public void setAppNickName(String v) {
    }

    public void setCustomTradeNum(String v) {
    }

    public void setProductId(String v) {
    }

    public void setProductName(String v) {
    }

    public void setMoneyAmount(String v) {
    }

    public void setGoodsNum(String v) {
    }

    public void setExchangeRate(String v) {
    }

    public void setMoneyUnit(String v) {
    }

    public void setSubChannel(String v) {
    }

    public void setServerId(String v) {
    }

    public void setAppExt(String v) {
    }
}
