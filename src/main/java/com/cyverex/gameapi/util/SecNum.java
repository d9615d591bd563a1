/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyverex.gameapi.util;

public class SecNum {
	
}
