/* Stand-in for the Qumeng (QMYX) game SDK's log levels (outside code that can't be had here). */
package com.haobangnet.gamesdk;

public enum QMYXLogLevel {
    DEBUG
}
