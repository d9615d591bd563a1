/* Stand-in for the Lenovo SDK's payment request (com.lenovo.lsf.gamesdk). */
package com.lenovo.lsf.gamesdk;

import java.util.HashMap;
import java.util.Map;

public class GamePayRequest {
    final Map<String, Object> params = new HashMap<String, Object>();

    public void addParam(String name, Object value) {
        params.put(name, value);
    }
}
