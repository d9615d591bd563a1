/* Stand-in for the FF (xscm) channel SDK's settings class, which can't be had here: the signed-in user's token. */
package com.ff.gamesdk.config;

public class Config {
    public static String TOKEN;
}
