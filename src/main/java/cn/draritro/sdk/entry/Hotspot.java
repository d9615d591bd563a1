/*
 * Turns a JSON text whose "list" array holds entries with a "time" string, a "parent" object and
 * an optional "child" array into Hotspot objects, and each child becomes a nested Hotspot.
 * parseList is the only place the fields are filled. The getters then expose them read-only, and
 * there are no setters.
 */
package cn.draritro.sdk.entry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Hotspot
{
  private int id;
  private String date;
  private String title;
  private String cover;
  private String url;
  private String desc;
  private List<Hotspot> subHotspots;

  /**
   * Returns null for null input. Otherwise each parsed entry is inserted at index 0, so entries A,
   * B, C in the array come back as C, B, A. A JSONException, such as a missing key or a wrong
   * type, ends parsing but keeps the entries already added, so a failure on C yields [B, A].
   */
  public static List<Hotspot> parseList(String json)
  {
    List list = null;
    if (json != null) {
      list = new ArrayList();
      try {
        JSONObject object = new JSONObject(json);
        JSONArray array = object.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
          Hotspot hotspot = new Hotspot();
          JSONObject jsonObject = array.getJSONObject(i);
          hotspot.date = jsonObject.getString("time");
          hotspot.title = jsonObject.getJSONObject("parent").getString("title");
          hotspot.cover = jsonObject.getJSONObject("parent").getString("image");
          hotspot.desc = jsonObject.getJSONObject("parent").getString("desc");
          hotspot.url = jsonObject.getJSONObject("parent").getString("url");
          // Children fill only title, cover and url. Without a "child" key, subHotspots stays null
          // rather than empty.
          if (jsonObject.has("child")) {
            JSONArray subArray = jsonObject.getJSONArray("child");

            List subList = new ArrayList();
            for (int j = 0; j < subArray.length(); j++) {
              Hotspot subHotspot = new Hotspot();
              JSONObject subJsonObject = subArray.getJSONObject(j);
              subHotspot.title = subJsonObject.getString("title");
              subHotspot.cover = subJsonObject.getString("image");
              subHotspot.url = subJsonObject.getString("url");
              subList.add(subHotspot);
            }
            hotspot.subHotspots = subList;
          }
          list.add(0, hotspot);
        }
      }
      catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return list;
  }

  public String getTitle() {
    return this.title;
  }

  public String getCover() {
    return this.cover;
  }

  public List<Hotspot> getSubHotspots() {
    return this.subHotspots;
  }

  public String getDate() {
    return this.date;
  }

  public String getUrl() {
    return this.url;
  }

  @Override
  public String toString()
  {
    return "Hotspot [id=" + this.id + ", date=" + this.date + ", title=" + this.title + ", cover=" + this.cover + ", url=" + this.url + ", desc=" + this.desc + ", subHotspots=" + this.subHotspots + "]";
  }
}
