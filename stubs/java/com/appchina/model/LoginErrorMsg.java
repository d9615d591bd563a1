/* Stand-in for the AppChina (Yingyonghui) SDK's login error (outside code that can't be had here). */
package com.appchina.model;

public class LoginErrorMsg extends ErrorMsg {
}
