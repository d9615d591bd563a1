/* Stand-in for the Xiaomi game-centre SDK's screen orientations, which can't be had here. */
package com.xiaomi.gamecenter.sdk.entry;

public enum ScreenOrientation { horizontal, vertical }
