/*
 * List adapter that binds each NewsItem to a row showing its title, read count and date time. The
 * layout and view ids are resolved by name through getIdentifier at runtime. A holder kept in the
 * row's tag carries the three text views, so recycled rows skip inflation and lookups.
 */
package cn.draritro.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.draritro.sdk.entry.NewsItem;

import java.util.List;

public class GonglueListAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    List<NewsItem> items;

    public GonglueListAdapter(Context context, List<NewsItem> objects) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = objects;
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
        NewsItem item = items.get(position);
        GonglueViewHolder holder = null;
        // A null convertView means there is no row to reuse. In that case one is inflated with a
        // null parent, and its views are found once and cached.
        if (convertView == null) {
            holder = new GonglueViewHolder(this);
            convertView = inflater.inflate(context.getResources().getIdentifier(
                    "kkk_gonglue_item", "layout", context.getPackageName()), null);
            holder.titleText = (TextView) convertView.findViewById(context
                    .getResources().getIdentifier("kkk_title", "id",
                            context.getPackageName()));
            holder.readerText = (TextView) convertView.findViewById(context
                    .getResources().getIdentifier("kkk_reader", "id",
                            context.getPackageName()));
            holder.timeText = (TextView) convertView.findViewById(context
                    .getResources().getIdentifier("kkk_time", "id",
                            context.getPackageName()));
            convertView.setTag(holder);
        } else {
            holder = (GonglueViewHolder) convertView.getTag();
        }
        // Every text is reset on each bind, so a recycled row keeps nothing from the item it
        // showed before.
        holder.titleText.setText(item.title);
        holder.readerText.setText(item.readNum);
        holder.timeText.setText(item.datetime);

        return convertView;
    }
}
