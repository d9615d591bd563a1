/* Stand-in for the Momo SDK's icon places (com.immomo.gamesdk.util). */
package com.immomo.gamesdk.util;

public enum MDKLogoPlaceType {
    MDKLogoPlaceLeftLower
}
