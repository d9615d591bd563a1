/* Stand-in for the AppChina (Yingyonghui) SDK's error (outside code that can't be had here). */
package com.appchina.model;

public class ErrorMsg {
    public int status;
    public String message;
}
