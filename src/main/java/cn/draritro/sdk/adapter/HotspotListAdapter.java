/*
 * List adapter for Hotspot entries. Each row shows a date, a title and a cover image, followed by
 * one divider and one inflated sub-row per sub-hotspot. Layouts, ids and colors are resolved by
 * name at runtime. The fixed views are cached in a holder in the row's tag, and the sub-rows are
 * rebuilt on every bind. Cover clicks go to a HotspotItemClickListener made per bind. Sub-row
 * clicks reach the listener set through setListener by way of HotspotSubItemClickListener.
 */
package cn.draritro.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.entry.Hotspot;

import java.util.List;

public class HotspotListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<Hotspot> items;

    /**
     * May stay null. Sub-row handlers read this field at click time, so a listener set later still
     * reaches rows that are already bound.
     */
    HotspotItemActionListener listener;

    public HotspotListAdapter(Context context, List<Hotspot> objects) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = objects;
    }

    public void setListener(HotspotItemActionListener listener) {
        this.listener = listener;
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
        Hotspot item = items.get(position);
        HotspotViewHolder holder = null;
        // The holder caches only the fixed views; sub-rows are not cached and are rebuilt below on
        // every bind.
        if (convertView == null) {
            holder = new HotspotViewHolder(this);
            convertView = inflater.inflate(context.getResources().getIdentifier(
                    "kkk_hotspot_item", "layout", context.getPackageName()), null);
            // init view
            holder.dateText = (TextView) convertView.findViewById(context
                    .getResources()
                    .getIdentifier("kkk_tv_date", "id", context.getPackageName()));
            holder.titleText = (TextView) convertView.findViewById(context
                    .getResources()
                    .getIdentifier("kkk_tv_title", "id", context.getPackageName()));
            holder.coverImage = (ImageView) convertView.findViewById(context
                    .getResources()
                    .getIdentifier("kkk_iv_cover", "id", context.getPackageName()));
            holder.containerLayout = (LinearLayout) convertView.findViewById(context
                    .getResources().getIdentifier("kkk_ll_container", "id",
                            context.getPackageName()));
            holder.coverLayout = (RelativeLayout) convertView.findViewById(context
                    .getResources()
                    .getIdentifier("kkk_rl_cover", "id", context.getPackageName()));
            convertView.setTag(holder);
        } else {
            holder = (HotspotViewHolder) convertView.getTag();
        }
        holder.dateText.setText(item.getDate());
        holder.titleText.setText(item.getTitle());
        // A failed image load is swallowed, so the row still binds with its date and title.
        try {
            // load image
            SdkApi.getInstance(context).loadImage(item.getCover(), holder.coverImage);
        } catch (Exception e) {
        }
        // A new listener is made on each bind, so a recycled row's cover clicks refer to the
        // current item and not the one it showed before.
        holder.coverLayout.setOnClickListener(new HotspotItemClickListener(
                HotspotListAdapter.this, item));
        // Clearing first is required: a recycled row still holds the sub-rows of its previous
        // item, and new ones would pile up beside them.
        holder.containerLayout.removeAllViews();
        // sub view
        if (item.getSubHotspots() != null) {
            // Each sub-hotspot adds two children, a one-pixel-high divider and its body. So an
            // item with 3 sub-hotspots yields 6 children, and a null list adds none.
            for (int i = 0; i < item.getSubHotspots().size(); i++) {
                Hotspot subItem = item.getSubHotspots().get(i);
                View divider = new View(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                divider.setLayoutParams(params);
                // The divider color comes from a color resource found by name at runtime.
                divider.setBackgroundColor(context
                        .getResources()
                        .getColor(
                                context.getResources().getIdentifier("kkk_line",
                                        "color", context.getPackageName())));
                holder.containerLayout.addView(divider);
                // The body is inflated with a null parent and added to the container afterwards.
                // The click target is its inner sub container, not the whole body.
                View body = inflater.inflate(context.getResources()
                        .getIdentifier("kkk_hotspot_item_subitem", "layout",
                                context.getPackageName()), null);
                TextView subTitleText = (TextView) body.findViewById(context
                        .getResources().getIdentifier("kkk_tv_sub_title", "id",
                                context.getPackageName()));
                ImageView subIconImage = (ImageView) body
                        .findViewById(context
                                .getResources()
                                .getIdentifier("kkk_iv_sub_icon", "id",
                                        context.getPackageName()));
                LinearLayout subContainerLayout = (LinearLayout) body
                        .findViewById(context
                                .getResources()
                                .getIdentifier("kkk_ll_sub", "id",
                                        context.getPackageName()));
                subTitleText.setText(subItem.getTitle());
                subContainerLayout.setOnClickListener(new HotspotSubItemClickListener(
                        HotspotListAdapter.this, subItem));
                try {
                    // load image
                    SdkApi.getInstance(context)
                            .loadImage(subItem.getCover(), subIconImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.containerLayout.addView(body);
            }
        }

        return convertView;
    }

}
