/* Stand-in for the ShouMeng channel SDK's payment request (outside code that can't be had here). */
package com.sdklm.entity;

public class SDKPaymentInfo {
    public void setCpOrderId(String cpOrderId) {
    }

    public void setExtStr(String extStr) {
    }

    public void setGameGold(String gameGold) {
    }

    public void setMoney(int money) {
    }

    public void setPayType(int payType) {
    }

    public void setProductName(String productName) {
    }

    public void setRate(int rate) {
    }

    public void setRoleId(String roleId) {
    }

    public void setRoleName(String roleName) {
    }
}
