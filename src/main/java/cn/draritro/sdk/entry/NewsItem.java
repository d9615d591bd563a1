/*
 * Builds NewsItem objects from a JSON text with a "list" array of entries that carry title, time,
 * read_count and url strings. The fields are public and are set only by parseList.
 */
package cn.draritro.sdk.entry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsItem
{
  public String title;
  public String readNum;
  public String datetime;
  public String url;

  /**
   * Null input returns null, and so does any failure, including a missing key in one entry, which
   * discards the items already read. A missing "list" key gives an empty list, and array order is
   * kept.
   */
  public static List<NewsItem> parseList(String json)
  {
    List list = null;
    if (json != null)
      try {
        JSONObject object = new JSONObject(json);
        list = new ArrayList();
        if (object.has("list")) {
          JSONArray array = object.getJSONArray("list");

          for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            NewsItem items = new NewsItem();
            items.title = jsonObject.getString("title");
            items.datetime = jsonObject.getString("time");
            items.readNum = jsonObject.getString("read_count");
            items.url = jsonObject.getString("url");
            list.add(items);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        list = null;
      }
    return list;
  }

  @Override
  public String toString()
  {
    return "GongLue [title=" + this.title + ", readNum=" + this.readNum + ", " + "datetime=" + this.datetime + ", url=" + this.url + "]";
  }
}
