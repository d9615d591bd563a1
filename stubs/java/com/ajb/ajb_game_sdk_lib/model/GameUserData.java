/* Stand-in for the AJB game SDK's user data with its wallet (com.ajb.ajb_game_sdk_lib.model); a new account holds nothing. */
package com.ajb.ajb_game_sdk_lib.model;

public class GameUserData {

    public static class Wallet {
        public int getPresent_total() {
            return 0;
        }
    }

    private final Wallet wallet = new Wallet();

    public Wallet getWallet() {
        return wallet;
    }
}
