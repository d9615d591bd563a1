/* Stand-in for the AppChina (Yingyonghui) floating tool bar (outside code that can't be had here). */
package com.appchina.usersdk;

import android.app.Activity;

public class YYHToolBar {

    public static YYHToolBar getInstance(Activity activity, int gravity, int y, int orientation, boolean a,
            AccountCenterListener listener, boolean b, Object extra, boolean c) {
        return new YYHToolBar();
    }

    public void show() {
    }
}
