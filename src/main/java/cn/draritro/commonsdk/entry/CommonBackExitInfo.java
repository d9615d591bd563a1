/*
 * Holds a numeric choice and a text label read from a JSON object, and can write them back as
 * JSON-shaped text.
 */
package cn.draritro.commonsdk.entry;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonBackExitInfo {
	public int which;
	public String label;

	/**
	 * Returns null for null, empty or malformed input. A missing or non-numeric "which" becomes 0,
	 * and a missing "label" becomes an empty string.
	 */
	public static CommonBackExitInfo parseJson(String jsonString){
		CommonBackExitInfo info = null;
		if(!TextUtils.isEmpty(jsonString)){
			try {
				JSONObject poJson = new JSONObject(jsonString);
				int which = poJson.optInt("which",0);
				String label = "";
				if(poJson.has("label")) {
					label = poJson.getString("label");
				}
				info = new CommonBackExitInfo();
				info.which = which;
				info.label = label;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return info;
	}
	
	@Override
	public String toString() {
		// Writes which as a quoted string, so which=2 with label ok gives { "which" : "2" ,
		// "label" : "ok"}. parseJson still reads 2 back, because optInt accepts numeric strings.
		return "{ \"which\" : \""+which+"\" , \"label\" : \""+label+"\"}";
	}
}
