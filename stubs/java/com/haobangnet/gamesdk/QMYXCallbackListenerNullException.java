/* Stand-in for the Qumeng (QMYX) game SDK's "no listener given" error (outside code that can't be had here). */
package com.haobangnet.gamesdk;

public class QMYXCallbackListenerNullException extends Exception {
    public QMYXCallbackListenerNullException() {
        super("callback listener is null");
    }
}
