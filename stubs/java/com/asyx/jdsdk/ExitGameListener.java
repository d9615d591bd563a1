/* Stand-in for the JD (ASYX) game SDK's ExitGameListener (outside code that can't be had here). */
package com.asyx.jdsdk;

public interface ExitGameListener {
    void exitGameSuccess();

    void exitGameFail();
}
