/*
 * Loads the login-device list off the UI thread and shows one row per device inside the owning
 * LoginDeviceView. doInBackground asks the server API for a JSON string and hands it to the
 * owner's pareJson; onPostExecute then builds a row for each parsed device from the owner's
 * inflater, drawables and container fields. When no device comes back, it hides the owner's "more"
 * section and its divider instead.
 */
package cn.draritro.sdk.ui;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.api.ServerApi;

import java.util.List;

class LoadLoginDeviceData extends AsyncTask<Void, Void, List> {

    final LoginDeviceView owner;

    LoadLoginDeviceData(LoginDeviceView owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected List doInBackground(Void... params) {
        // Runs on a worker thread; the string may be null, and pareJson turns null or unparsable
        // data into a null list.
        ServerApi sa = ServerApi.getInstance(owner.getContext());
        String data = sa.getLoginDevices();
        return owner.pareJson(data);
    }

    @Override
    protected void onPostExecute(List list) {
        // A null list (no data or a parse failure) and an empty list both fall through to hiding
        // the "more" section; the return at the end of the loop skips that once rows were added.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                LayoutInflater mInflater = owner.layoutInflater;
                View view = mInflater.inflate(owner.getResources().getIdentifier("kkk_login_device_item", "layout", owner.getContext().getPackageName()), null);
                TextView hint_Device = (TextView) view.findViewById(owner.getResources().getIdentifier("kkk_hint_device", "id", owner.getContext().getPackageName()));
                TextView hint_time = (TextView) view.findViewById(owner.getResources().getIdentifier("kkk_hint_time", "id", owner.getContext().getPackageName()));
                ImageView icon = (ImageView) view.findViewById(owner.getResources().getIdentifier("kkk_icon", "id", owner.getContext().getPackageName()));
                hint_Device.setText(((MyDevice) list.get(i)).name);
                hint_time.setText(((MyDevice) list.get(i)).time);
                // A name such as "iPhone 12" gets the Apple icon, and "Pixel 7" gets the Android
                // one; both drawables are shared by every row.
                boolean isApple = owner.isAppleDevice(((MyDevice) list.get(i)).name);
                if (isApple) {
                    icon.setImageDrawable(owner.drApple);
                } else {
                    icon.setImageDrawable(owner.drAndroid);
                }
                owner.layout.addView(view);
            }
            return;
        }

        //没有更多的取消显示更多选择
        owner.llMore.setVisibility(View.GONE);
        // The divider is found on the owner view, not on an inflated row.
        owner.findViewById(owner.getResources().getIdentifier("kkk_line_more", "id", owner.getContext().getPackageName())).setVisibility(View.GONE);
    }
}
