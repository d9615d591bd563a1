package cn.draritro.sdk.api;

/**
 * Receives whether the server's tweet and package timestamps were newer than the stored ones.
 */
public interface ResultCallback {
    void onResult(boolean tweetUpdated, boolean packageUpdated);
}
