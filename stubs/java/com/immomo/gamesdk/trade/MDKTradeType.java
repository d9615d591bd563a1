/* Stand-in for the Momo SDK's trade kinds (com.immomo.gamesdk.trade). */
package com.immomo.gamesdk.trade;

public enum MDKTradeType {
    COMMTRADE
}
