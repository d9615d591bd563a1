/* Stand-in for the LiuLian channel SDK's error for a call made without a listener (outside code that can't be had here). */
package com.cd.ll.game.sdk;

public class SDKCallbackListenerNullException extends Exception {
}
