/* Stand-in for the Umipay channel SDK's payment request (outside code that can't be had here). */
package net.ouwan.umipay.android.api;

public class UmipaymentInfo {
    public void setServiceType(int serviceType) {
    }

    public void setAmount(int amount) {
    }

    public void setSinglePayMode(boolean singlePayMode) {
    }

    public void setMinFee(int minFee) {
    }

    public void setPayMoney(int payMoney) {
    }

    public void setDesc(String desc) {
    }

    public void setTradeno(String tradeno) {
    }

    public void setRoleGrade(String roleGrade) {
    }

    public void setRoleId(String roleId) {
    }

    public void setRoleName(String roleName) {
    }

    public void setServerId(String serverId) {
    }

    public void setCustomInfo(String customInfo) {
    }
}
