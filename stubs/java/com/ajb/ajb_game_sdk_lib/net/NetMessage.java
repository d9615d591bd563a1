/* Stand-in for the AJB game SDK's error message (com.ajb.ajb_game_sdk_lib.net). */
package com.ajb.ajb_game_sdk_lib.net;

public class NetMessage {

    private final String text;

    public NetMessage(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
