/* Stands in for the UC game SDK's call parameters (names to values). */
package cn.uc.gamesdk.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
