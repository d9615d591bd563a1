/*
 * Callbacks for a hotspot list, one for a whole-item click and one for a sub-item click.
 */
package cn.draritro.sdk.adapter;

import cn.draritro.sdk.entry.Hotspot;

public interface HotspotItemActionListener {

    void onItemClick(Hotspot entry);

    void onSubItemClick(Hotspot entry);
}
