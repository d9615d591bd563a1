/*
 * Holds one hotspot row's date, title and cover image views plus its container and cover layouts,
 * and keeps a reference to the owning adapter.
 */
package cn.draritro.sdk.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HotspotViewHolder {

    final HotspotListAdapter adapter;

    HotspotViewHolder(HotspotListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView dateText;
    TextView titleText;
    ImageView coverImage;
    LinearLayout containerLayout;
    RelativeLayout coverLayout;
}
