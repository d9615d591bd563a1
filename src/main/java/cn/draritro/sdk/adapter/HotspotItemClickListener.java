/*
 * Click handler bound to a single hotspot entry. It forwards that entry to the adapter's listener
 * as a whole-item click.
 */
package cn.draritro.sdk.adapter;

import android.view.View;

import cn.draritro.sdk.entry.Hotspot;

class HotspotItemClickListener implements View.OnClickListener {

    final HotspotListAdapter adapter;
    Hotspot entry;

    public HotspotItemClickListener(HotspotListAdapter adapter, Hotspot entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        // If no listener is set on the adapter, the click is ignored.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(entry);
        }
    }

}
