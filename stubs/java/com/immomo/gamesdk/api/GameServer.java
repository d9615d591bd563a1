/* Stand-in for the Momo SDK's game server query (com.immomo.gamesdk.api). */
package com.immomo.gamesdk.api;

public interface GameServer {
    String gameServer();
}
