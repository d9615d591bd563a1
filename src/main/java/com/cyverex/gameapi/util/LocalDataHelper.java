/*
 * Keeps key/value data in an in-memory JSONObject cache backed by a private SharedPreferences file
 * named "RayLocalData" plus the package name. Values are persisted as JSON strings of the form
 * {"data": value}. getData reads the cache and unwraps a stored string only on a cache miss, while
 * saveData and deleteData update both stores and commit synchronously.
 */
package com.cyverex.gameapi.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalDataHelper {
		
	private final String SHARED_PREFRENCE_KEY = "RayLocalData";
	private JSONObject cache = new JSONObject();
	private static LocalDataHelper _instance = null;
	
	private LocalDataHelper()
	{}
	
	/**
	 * Returns "" when put rejects the value, such as a non-finite double, and getData then reads
	 * that empty string as null.
	 */
	private String formatDataToLocalString(Object data)
	{
		JSONObject obj = new JSONObject();
		try {
			obj.put("data", data);
		} catch (JSONException e) {
			return "";
		}
		return obj.toString();
	}
	
	private Object formatLocalStringToData(String data)
	{
		Object value = null;
		JSONObject jo;
		try {
			// A parse failure or a missing "data" entry yields null.
			jo = new JSONObject(data);
			value = jo.get("data");
		} catch (JSONException e) {
			value = null;
		}
		return value;
	}
	
	public static LocalDataHelper instance()
	{
		if (_instance == null)
		{
			_instance = new LocalDataHelper();
		}
		return _instance;
	}
	
	public void deleteData(String key,Context ctx)
	{
		cache.remove(key);
		SharedPreferences pre = ctx.getSharedPreferences(SHARED_PREFRENCE_KEY+ctx.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
		editor.remove(key);
		editor.commit();
	}
	
	public Object getData(String key,Context ctx)
	{
		Object value = null;
		try {
			// An absent key throws JSONException here, which selects the preferences fallback; the
			// loaded value is not added to the cache.
			value = cache.get(key);
		} catch (JSONException e) {
			SharedPreferences pre = ctx.getSharedPreferences(SHARED_PREFRENCE_KEY+ctx.getPackageName(), Context.MODE_PRIVATE);
			String data = pre.getString(key, "");
			if (data.isEmpty())
			{
				value = null;
			}
			else
			{
				value = formatLocalStringToData(data);
			}
		}
		return value;
	}
	
	public void saveData(String key,Object data,Context ctx)
	{
		try {
			cache.putOpt(key, data);
		} catch (JSONException e) {}
		SharedPreferences pre = ctx.getSharedPreferences(SHARED_PREFRENCE_KEY+ctx.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
		String d = formatDataToLocalString(data);
		editor.putString(key, d);
		editor.commit();
	}
}
