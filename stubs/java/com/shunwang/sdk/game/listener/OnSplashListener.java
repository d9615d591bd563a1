/* Stand-in for the Shunwang SDK's OnSplashListener (com.shunwang.sdk.game.listener). */
package com.shunwang.sdk.game.listener;

public interface OnSplashListener {
}
