/* Stand-in for the Baidu game SDK, which cannot be had here: only what BaiduSdk and its handlers call. */
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
