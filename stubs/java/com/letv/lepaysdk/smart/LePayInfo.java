/* Stand-in for the LeTV pay SDK's order (outside code that can't be had here). */
package com.letv.lepaysdk.smart;

public class LePayInfo {
    private String userId;
    private String orderNo;
    private String price;

    public void setLetv_user_access_token(String token) {
    }

    public void setLetv_user_id(String userId) {
        this.userId = userId;
    }

    public String getLetv_user_id() {
        return userId;
    }

    public void setNotify_url(String url) {
    }

    public void setCooperator_order_no(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCooperator_order_no() {
        return orderNo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_name(String name) {
    }

    public void setProduct_desc(String desc) {
    }

    public void setPay_expire(String expire) {
    }

    public void setProduct_id(String id) {
    }

    public void setCurrency(String currency) {
    }

    public void setProduct_urls(String urls) {
    }

    public void setExtro_info(String info) {
    }
}
