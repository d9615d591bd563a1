/* Stand-in for the Youku game SDK's result base type, which can't be had here. */
package com.youku.gamesdk.data;

public class Bean {
}
