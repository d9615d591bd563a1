/* Stand-in for the PPS channel SDK's signed-in user (outside code that can't be had here). */
package com.pps.sdk.services;

public class PPSUser {
    public String uid;
    public String name;
    public String timestamp;
    public String sign;
}
