/* Stand-in for the JD (ASYX) game SDK's LoadingListener (outside code that can't be had here). */
package com.asyx.jdsdk;

public interface LoadingListener {
    void loadingFinsh();
}
