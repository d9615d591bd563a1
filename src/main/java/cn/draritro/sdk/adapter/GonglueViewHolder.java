/*
 * Holds the title, reader and time text views of one list row for its owning adapter.
 */
package cn.draritro.sdk.adapter;

import android.widget.TextView;

class GonglueViewHolder {

    final GonglueListAdapter adapter;

    GonglueViewHolder(GonglueListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleText;
    TextView readerText;
    TextView timeText;
}
