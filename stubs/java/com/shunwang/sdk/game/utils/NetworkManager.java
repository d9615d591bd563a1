/* Stand-in for the Shunwang SDK's HTTP helper (com.shunwang.sdk.game.utils): a GET of the URL, the answer's body, or null. */
package com.shunwang.sdk.game.utils;

import java.io.InputStream;
import java.net.URL;

public class NetworkManager {
    public InputStream sendRequest(String url, String body, String type) {
        try {
            return new URL(url).openStream();
        } catch (Exception e) {
            return null;
        }
    }
}
