/* Stand-in for the Jodo SDK's payment order (com.jodo.paysdk.model). */
package com.jodo.paysdk.model;

public class JodoPayInfo {
    private String cporderid;

    public String getCporderid() {
        return cporderid;
    }

    public void setCporderid(String cporderid) {
        this.cporderid = cporderid;
    }

    public void setServerid(String v) {
    }

    public void setServername(String v) {
    }

    public void setRolename(String v) {
    }

    public void setRolelevel(int v) {
    }

    public void setPriceFixed(boolean v) {
    }

    public void setPrice(int v) {
    }

    public void setExt(String v) {
    }
}
