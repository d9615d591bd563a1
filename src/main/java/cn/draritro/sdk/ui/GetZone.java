/*
 * Downloads the zone list in the background and, on the main thread, turns it into two parallel
 * lists of Zone objects: the provinces, and at the same index each province's cities. Both are
 * copied into the view's static item1 and item2 before the view's handler gets its message, so the
 * handler reads complete lists.
 */
package cn.draritro.sdk.ui;

import android.os.AsyncTask;

import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.ToastUitl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetZone
        extends AsyncTask<Void, Void, String>
{
    GetZone(UserInfoUpdateView userInfoView) {
        this.userInfoView = userInfoView;
    }

    final UserInfoUpdateView userInfoView;

    /**
     * parseJsonData's result may be null, which onPostExecute reports with a toast instead of
     * parsing.
     */
    protected String doInBackground(Void[] params) {
        String response = ServerApi.getInstance(userInfoView.getContext()).getZone();
        return ServerApi.getInstance(userInfoView.getContext()).parseJsonData(response);
    }

    protected void onPostExecute(String content) {
        if (content == null) {
            ToastUitl.ToastMessage(userInfoView.getContext(), "获取地区列表出错");
        } else {
            try {
                JSONArray provinceJsonArray = new JSONArray(content);
                ArrayList<Zone> provinces = new ArrayList<Zone>();
                ArrayList<ArrayList<Zone>> cities = new ArrayList<ArrayList<Zone>>();
                // Each element must be an object with a province string; a missing key or wrong
                // type throws JSONException and drops the whole update, and the static lists are
                // left as they were because they are only cleared after this loop.
                for (int i = 0; i < provinceJsonArray.length(); i++) {
                    StringBuffer buffer = new StringBuffer();
                    JSONObject zoneJson = provinceJsonArray.getJSONObject(i);
                    String zoneName = zoneJson.getString("province");
                    String provinceText = "province:" + zoneName;
                    buffer.append(provinceText);
                    Zone zone = new Zone(userInfoView);
                    zone.name = zoneName;
                    if (zoneJson.has("city")) {
                        ArrayList<Zone> list = new ArrayList<Zone>();
                        JSONArray cityJsonArray = zoneJson.getJSONArray("city");
                        for (int j = 0; j < cityJsonArray.length(); j++) {
                            String cityName = cityJsonArray.getString(j);
                            Zone cityZone = new Zone(userInfoView);
                            cityZone.name = cityName;
                            list.add(cityZone);
                        }
                        cities.add(list);
                    } else {
                        // An empty list is still added so that cities stays index-aligned with
                        // provinces, e.g. the third province's cities are always cities.get(2).
                        cities.add(new ArrayList<Zone>());
                        String subProvinceText = "\t sub province:" + zoneName;
                        buffer.append(subProvinceText);
                    }
                    provinces.add(zone);
                }
                UserInfoUpdateView.item1.clear(); // 静态列表, 每次打开页面都会重新加载
                // Clearing before addAll replaces whatever an earlier load left in the lists
                // instead of appending to it.
                UserInfoUpdateView.item2.clear();
                UserInfoUpdateView.item1.addAll(provinces);
                UserInfoUpdateView.item2.addAll(cities);
                // tell the view that the zone lists are ready
                userInfoView.handler.sendEmptyMessage(291);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
