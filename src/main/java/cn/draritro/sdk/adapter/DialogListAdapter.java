/*
 * List adapter that shows one string per row beside a radio button, checking only the row whose
 * position equals selectedIndex. The layout and view ids are looked up by name at runtime. A
 * holder stored in each row's tag lets recycled rows skip those lookups.
 */
package cn.draritro.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

public class DialogListAdapter extends BaseAdapter {

    /**
     * The default of -1 matches no position, so no row starts checked. For example,
     * setSelectedIndex(2) checks only the third row the next time rows are bound.
     */
    int selectedIndex = -1;
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;

    public DialogListAdapter(Context context, List<String> objects) {
        this.context = context;
        items = objects;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogViewHolder holder = null;
        // Only a fresh row pays for inflating and the id lookups; a recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {
            holder = new DialogViewHolder(this);
            convertView = inflater.inflate(context.getResources()
                    .getIdentifier("kkk_dialog_list_item", "layout",
                            context.getPackageName()), null);
            holder.textView = (TextView) convertView.findViewById(context
                    .getResources().getIdentifier("textview", "id",
                            context.getPackageName()));
            holder.radioButton = (RadioButton) convertView
                    .findViewById(context.getResources().getIdentifier("rb",
                            "id", context.getPackageName()));
            convertView.setTag(holder);
        } else {
            holder = (DialogViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position));
        // Both branches are needed because a recycled row may still carry the checked state of the
        // row it last showed.
        if (selectedIndex == position) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        return convertView;
    }

}
