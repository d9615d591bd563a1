/*
 * Debug logger that formats any object, expanding arrays element by element, and writes it to the
 * Android debug log while DEBUG is on. One overload uses the fixed "kkk_sdk" tag; the other takes
 * the tag from the caller.
 */
package cn.draritro.sdk.util;

import android.util.Log;

import java.lang.reflect.Array;

public class Logger {

	/**
	 * Public and mutable: setting it to false at runtime silences both overloads.
	 */
	public static boolean DEBUG = true;

	private static final String TAG = "kkk_sdk";

	public static void d(Object obj) {
		if (DEBUG) {
			String log;
			if (obj == null) {
				log = "null";
			} else {
				Class<?> c = obj.getClass();
				// Reflection renders primitive arrays too, so int[]{1,2} logs as "int[] [ 1, 2 ]";
				// nested arrays fall back to their default toString.
				if (c.isArray()) {
					StringBuilder r = new StringBuilder(c.getSimpleName());
					r.append(" [ ");
					for (int i = 0, length = Array.getLength(obj); i < length; i++) {
						if (i != 0)
							r.append(", ");
						Object val = Array.get(obj, i);
						r.append(val);
					}
					r.append(" ]");
					log = r.toString();
				} else {
					log = "" + obj;
				}
			}
			Log.d(TAG, log);
		}
	}
	/**
	 * Same formatting as above; the TAG parameter shadows the static constant.
	 */
	public static void d(Object obj, String TAG) {
		if (DEBUG) {
			String log;
			if (obj == null) {
				log = "null";
			} else {
				Class<?> c = obj.getClass();
				if (c.isArray()) {
					StringBuilder r = new StringBuilder(c.getSimpleName());
					r.append(" [ ");
					for (int i = 0, length = Array.getLength(obj); i < length; i++) {
						if (i != 0)
							r.append(", ");
						Object val = Array.get(obj, i);
						r.append(val);
					}
					r.append(" ]");
					log = r.toString();
				} else {
					log = "" + obj;
				}
			}
			Log.d(TAG, log);
		}
	}

}
