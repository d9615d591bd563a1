/* Stand-in for the AnQu channel SDK's payment arguments (outside code that can't be had here). */
package com.diannaoban.sdk.bean;

public class PayArgs {
    public float amount;
    public String customerorderId;
    public String productname;
    public String body;
}
