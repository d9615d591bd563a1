/* Stand-in for the 07073 game SDK's callback (outside code that can't be had here). */
package sy07073.mobile.game.sdk;

public interface SDKCallBack {
    void callback(String result);
}
