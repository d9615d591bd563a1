/* Stand-in for the MuZhiWan channel SDK's order (outside code that can't be had here). */
package com.muzhiwan.sdk.service;

public class MzwOrder {
    private double money;
    private String productname;
    private String productdesc;
    private String extern;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getExtern() {
        return extern;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }
}
