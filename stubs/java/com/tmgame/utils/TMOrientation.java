/* Stand-in for the Tianwan (tmgame) channel SDK's screen orientations, which can't be had here. */
package com.tmgame.utils;

public enum TMOrientation { LANDSCAPE, PORTRAIT }
