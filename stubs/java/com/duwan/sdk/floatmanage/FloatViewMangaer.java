/* Stand-in for the Duwan SDK's floating button (com.duwan.sdk.floatmanage): there is no button here. */
package com.duwan.sdk.floatmanage;

import android.app.Activity;

public class FloatViewMangaer {

    public FloatViewMangaer(Activity activity) {
    }

    public void createFloatButton() {
    }

    public void showFloatButton(int x, int y) {
    }

    public void removeFloatButton() {
    }
}
