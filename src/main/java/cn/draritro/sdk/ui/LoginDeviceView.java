/*
 * Custom RelativeLayout that shows the current device model with an icon, followed by the list of
 * devices that have logged in. Every constructor ends in init, which inflates the layout into this
 * view, caches child views and both icon drawables in package fields, labels the local model, and
 * finally starts a LoadLoginDeviceData task. That task reads those fields and calls pareJson and
 * isAppleDevice, so every field it uses must be set before execute is called.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//登录设备信息
public class LoginDeviceView extends RelativeLayout {

    /**
     * Kept so the async task can inflate list rows later.
     */
    LayoutInflater layoutInflater;
    /**
     * Container that receives one inflated row per parsed device.
     */
    LinearLayout layout;
    /**
     * Hidden by the task when the list is null or empty.
     */
    LinearLayout llMore;
    TextView currentDeviceView;
    Drawable drApple, drAndroid;
    int color = 0;

    public LoginDeviceView(Context context) {
        super(context);
        init(context);
    }

    public LoginDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginDeviceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        layoutInflater = LayoutInflater.from(getContext());
        // Inflates with this view as the root, so the layout's children become children of this
        // view.
        layoutInflater.inflate(getResources().getIdentifier("kkk_login_device", "layout", getContext().getPackageName()), this);
        currentDeviceView = (TextView) findViewById(getResources().getIdentifier("kkk_current_device", "id", getContext().getPackageName()));
        layout = (LinearLayout) findViewById(getResources().getIdentifier("kkk_parent", "id", getContext().getPackageName()));
        llMore = (LinearLayout) findViewById(getResources().getIdentifier("kkk_ll_more", "id", getContext().getPackageName()));
        drApple = context.getResources().getDrawable(getResources().getIdentifier("kkk_login_device_iphone", "drawable", getContext().getPackageName()));
        drAndroid = context.getResources().getDrawable(getResources().getIdentifier("kkk_login_device_android", "drawable", getContext().getPackageName()));

        // The current device's icon uses the same Apple/Android choice as the list rows.
        ImageView icon = (ImageView) findViewById(getResources().getIdentifier("kkk_drvice_icon", "id", getContext().getPackageName()));
        String model = DeviceInfo.getModel();
        boolean isApple = isAppleDevice(model);
        if (isApple) {
            icon.setImageDrawable(drApple);
        } else {
            icon.setImageDrawable(drAndroid);
        }

        currentDeviceView.setText(model);
        // Started last, once every field the task reads is assigned; each new instance triggers
        // its own fetch.
        LoadLoginDeviceData ld = new LoadLoginDeviceData(this);
        ld.execute();
    }

    /**
     * Matches only the exact substrings "iphone" and "iPhone", so "IPHONE X" returns false and
     * gets the Android icon.
     */
    final boolean isAppleDevice(String deviceName) {
        if (deviceName.contains("iphone") || deviceName.contains("iPhone")) {
            return true;
        }
        return false;
    }

    /**
     * Expects a JSON array of objects with "name" and "time" keys; "[]" yields an empty list, and
     * null input yields null.
     */
    public List pareJson(String data) {
        List mylist = null;
        if (data != null) {
            try {
                mylist = new ArrayList<>();
                JSONArray array = new JSONArray(data);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    MyDevice device = new MyDevice(LoginDeviceView.this);
                    device.name = obj.getString("name");
                    device.time = obj.getString("time");
                    mylist.add(device);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as a missing key, discards entries parsed so far, so callers
                // get null rather than a partial list.
                mylist = null;
            }
        }
        return mylist;
    }
}
