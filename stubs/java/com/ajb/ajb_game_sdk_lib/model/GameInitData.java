/* Stand-in for the AJB game SDK's game data (com.ajb.ajb_game_sdk_lib.model). */
package com.ajb.ajb_game_sdk_lib.model;

public class GameInitData {
}
