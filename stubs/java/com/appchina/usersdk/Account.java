/* Stand-in for the AppChina (Yingyonghui) SDK's signed-in account (outside code that can't be had here). */
package com.appchina.usersdk;

public class Account {
    public int userId;
    public String openName;
}
