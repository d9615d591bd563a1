/* Stand-in for the AnGuo (KuaiYong) channel SDK's role description, which can't be had here. */
package com.anguotech.xsdk.bean;

public class AGRolerInfo {
    public void setRole_Id(String id) {
    }

    public void setRole_Name(String name) {
    }

    public void setRole_Grade(String grade) {
    }

    public void setRole_Balance(String balance) {
    }

    public void setRole_Vip(String vip) {
    }

    public void setRole_UserParty(String party) {
    }

    public void setServer_Name(String name) {
    }

    public void setServer_Id(String id) {
    }
}
