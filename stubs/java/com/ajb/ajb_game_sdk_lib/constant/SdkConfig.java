/* Stand-in for the AJB game SDK's request and result codes (com.ajb.ajb_game_sdk_lib.constant). */
package com.ajb.ajb_game_sdk_lib.constant;

public class SdkConfig {
    public static final int GAME_AUTHORIZATION_REQUEST = 1001;
    public static final int GAME_AUTHORIZATION_RESULT_SUCCESS = 1002;
    public static final int GAME_SECONDARY_AUTHORIZATION_RESULT_SUCCESS = 1003;
    public static final int GAME_AUTHORIZATION_RESULT_FAIL = 1004;
}
