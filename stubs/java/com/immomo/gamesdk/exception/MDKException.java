/* Stand-in for the Momo SDK's error (com.immomo.gamesdk.exception). */
package com.immomo.gamesdk.exception;

public class MDKException extends Exception {
    public MDKException(String message) {
        super(message);
    }
}
