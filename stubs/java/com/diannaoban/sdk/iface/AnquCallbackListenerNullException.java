/* Stand-in for the AnQu channel SDK's error for a call made without a listener (outside code that can't be had here). */
package com.diannaoban.sdk.iface;

public class AnquCallbackListenerNullException extends Exception {
}
