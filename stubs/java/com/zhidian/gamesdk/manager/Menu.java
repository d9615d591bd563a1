/* Stand-in for the ZhiDian game SDK's floating menu items (outside code that can't be had here). */
package com.zhidian.gamesdk.manager;

public enum Menu {
    CENTER, FORUM, CUSTOMSERVER, PAYHISTORY, STRATEGY, PURSE
}
