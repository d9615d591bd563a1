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
    GetZone(UserInfoUpdateView paramUserInfoUpdateView) {
        this.userInfoView = paramUserInfoUpdateView;
    }

    final UserInfoUpdateView userInfoView;

    protected String doInBackground(Void[] paramArrayOfVoid) {
        String response1 = ServerApi.getInstance(userInfoView.getContext()).getZone();
        return ServerApi.getInstance(userInfoView.getContext()).parseJsonData(response1);
    }

    protected void onPostExecute(String content) {
        if (content == null) {
            ToastUitl.ToastMessage(userInfoView.getContext(), "获取地区列表出错");
        } else {
            try {
                JSONArray provinceJsonArray = new JSONArray(content);
                ArrayList<Zone> provinces = new ArrayList<Zone>();
                ArrayList<ArrayList<Zone>> cities = new ArrayList<ArrayList<Zone>>();
                for (int i = 0; i < provinceJsonArray.length(); i++) {
                    StringBuffer localStringBuffer = new StringBuffer();
                    JSONObject jSONObjZone = provinceJsonArray.getJSONObject(i);
                    String zoneName = jSONObjZone.getString("province");
                    String str = "province:" + zoneName;
                    localStringBuffer.append(str);
                    Zone zone = new Zone(userInfoView);
                    zone.name = zoneName;
                    if (jSONObjZone.has("city")) {
                        ArrayList<Zone> list = new ArrayList<Zone>();
                        JSONArray cityJsonArray = jSONObjZone.getJSONArray("city");
                        for (int j = 0; j < cityJsonArray.length(); j++) {
                            String cityName = cityJsonArray.getString(j);
                            Zone cityZone = new Zone(userInfoView);
                            cityZone.name = cityName;
                            list.add(cityZone);
                        }
                        cities.add(list);
                    } else {
                        cities.add(new ArrayList<Zone>());
                        String str2 = "\t sub province:" + zoneName;
                        localStringBuffer.append(str2);
                    }
                    provinces.add(zone);
                }
                UserInfoUpdateView.item1.clear(); // 静态列表, 每次打开页面都会重新加载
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
