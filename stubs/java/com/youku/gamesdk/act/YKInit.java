/* Stand-in for the Youku game SDK's initialiser, which can't be had here: init reports done. */
package com.youku.gamesdk.act;

import android.content.Context;

import com.youku.gamesdk.data.Bean;

public class YKInit {
    public YKInit(Context context) {
    }

    public void init(YKCallBack callBack) {
        callBack.onSuccess(new Bean());
    }
}
