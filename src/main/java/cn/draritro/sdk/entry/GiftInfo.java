/*
 * Builds a GiftInfo from a JSON body that may hold sdk_package and sq_package arrays. Each array
 * entry becomes a child GiftInfo, and all of them are collected on one wrapper object in
 * sdkPackages or sqPackages. Each date field passes through normalizeDate, which rewrites text
 * that parses as yyyy-MM-dd and returns any other text unchanged. The result is null for a null
 * body, for malformed JSON, for a required key that is missing or of the wrong type, or when
 * neither array is present.
 */
package cn.draritro.sdk.entry;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftInfo {

    public String endTime;
    public String startTime;
    public String name;
    public String price;
    /**
     * Filled from the get_end key and normalized the same way as the start and end times.
     */
    public String getEndTime;
    public String packageId;

    /**
     * Set only for sdk_package entries; sq_package entries keep the default 0.
     */
    public int status;
    public int leftCount;
    public int totalCount;

    public String getDesc;
    /**
     * Set only for sq_package entries, while packageId is set only for sdk_package entries.
     */
    public String url;
    public String content;

    /**
     * Stays null when the key is absent; an empty array still gives an empty, non-null list.
     */
    public List<GiftInfo> sqPackages;
    public List<GiftInfo> sdkPackages;

    public static GiftInfo parseJson(String body) {
        if(body == null) {
            return null;
        }

        try {
            JSONObject e = new JSONObject(body);
            GiftInfo info = new GiftInfo();
            // One counter serves both loops; each loop resets it to 0 before use.
            int i;
            if(e.has("sdk_package")) {
                JSONArray list = e.getJSONArray("sdk_package");
                ArrayList elementlist = new ArrayList();

                for(i = 0; i < list.length(); ++i) {
                    JSONObject gift = list.getJSONObject(i);
                    GiftInfo gift1 = new GiftInfo();
                    gift1.packageId = gift.getString("id");
                    gift1.name = gift.getString("name");
                    gift1.content = gift.getString("content");
                    gift1.getDesc = gift.getString("get_desc");
                    gift1.price = gift.getString("price");
                    // getString and getInt throw JSONException when a key is missing, so one
                    // incomplete entry turns the whole parse into null.
                    gift1.totalCount = gift.getInt("total_count");
                    gift1.leftCount = gift.getInt("left_count");
                    gift1.status = gift.getInt("status");
                    gift1.startTime = normalizeDate(gift.getString("start_time"));
                    gift1.endTime = normalizeDate(gift.getString("end_time"));
                    gift1.getEndTime = normalizeDate(gift.getString("get_end"));
                    elementlist.add(gift1);
                }

                info.sdkPackages = elementlist;
            }

            if(e.has("sq_package")) {
                JSONArray array = e.getJSONArray("sq_package");
                ArrayList list1 = new ArrayList();

                for(i = 0; i < array.length(); ++i) {
                    JSONObject gift2 = array.getJSONObject(i);
                    GiftInfo gift3 = new GiftInfo();
                    gift3.name = gift2.getString("name");
                    gift3.content = gift2.getString("content");
                    gift3.getDesc = gift2.getString("get_desc");
                    gift3.price = gift2.getString("price");

                    // total_count is optional only for sq entries; when it fails, the catch lets
                    // parsing go on and the count stays 0.
                    try {
                        gift3.totalCount = gift2.getInt("total_count");
                    } catch (Exception  ex) {
                        ex.printStackTrace();
                    }

                    gift3.leftCount = gift2.getInt("left_count");
                    gift3.startTime = normalizeDate(gift2.getString("start_time"));
                    gift3.endTime = normalizeDate(gift2.getString("end_time"));
                    gift3.getEndTime = normalizeDate(gift2.getString("get_end"));
                    gift3.url = gift2.getString("url");
                    list1.add(gift3);
                }

                info.sqPackages = list1;
            }

            // Both lists can be null only when neither key exists, so a body with one array, even
            // an empty one, still returns the wrapper.
            if(info.sqPackages == null && info.sdkPackages == null) {
                return null;
            } else {
                return info;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String formatDate(Date date) {
        SimpleDateFormat pattern = new SimpleDateFormat("yyyy-MM-dd");
        return pattern.format(date);
    }

    /**
     * Text with extra characters after a valid date, such as a time, comes back as the date part
     * alone. This happens because parsing with a ParsePosition stops at the end of the pattern and
     * ignores the rest.
     */
    public static String normalizeDate(String value) {
        Date date = parseDate(value);
        if(date == null) {
            return value;
        }
        return formatDate(date);
    }

    /**
     * Returns null instead of throwing when the text does not start with the pattern. Parsing is
     * lenient, so out-of-range numbers roll over: a month of 13 becomes January of the next year.
     */
    public static Date parseDate(String value) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        return sdf.parse(value, pos);
    }

}
