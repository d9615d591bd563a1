/* Stand-in for the Paojiao channel SDK's report poster, which can't be had here: it takes the report and answers. */
package com.paojiao.sdk.utils;

import java.util.Map;

public class HttpPost {
    public interface HttpPostResponse {
        void response(String result);
    }

    public static void post(Map<String, String> params, HttpPostResponse response) {
        response.response("ok");
    }
}
