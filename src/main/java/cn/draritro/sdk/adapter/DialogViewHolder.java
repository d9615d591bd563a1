/*
 * Holds the text label and radio button of one dialog list row, bound to its owning adapter.
 */
package cn.draritro.sdk.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class DialogViewHolder {
    
    final DialogListAdapter adapter;

    DialogViewHolder(DialogListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView textView;
    RadioButton radioButton;
}
