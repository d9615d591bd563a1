/* Stand-in for the Ledi (44755) channel SDK, which cannot be had here: only what LediSdkImpl and its callbacks call. */
package com.ledi.util;

public class Conet {
    /** The server the SDK signed in to. */
    public static String sid;
}
