/*
 * Shows a ListView in a dialog, filled through a DialogListAdapter that is created on the first
 * setData call and kept afterwards. Later setData calls append to the list that was passed to the
 * adapter without notifying it, so callers refresh the view with notifyDataSetChanged.
 * setSelectPosition hands the index to the adapter and redraws, so it needs setData to have run
 * first.
 */
package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.draritro.sdk.adapter.DialogListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends Dialog {

	private ListView listView;
	private List datas = null;
	private Context mContext;
	private DialogListAdapter adapter;
	/**
	 * -1 means no row is selected until setSelectPosition is called.
	 */
	private int selectPosition = -1;

	public ListDialog(Context context) {
		super(context, context.getResources().getIdentifier("kkk_gift_dialog", "style", context.getPackageName()));
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		setContentView(context.getResources().getIdentifier("kkk_dialog_list", "layout", context.getPackageName()));
		listView = (ListView) findViewById(context.getResources().getIdentifier("listview", "id", getContext()
				.getPackageName()));
	}

	public void setData(List listData) {
		if (datas == null) {
			datas = new ArrayList();
		}
		// A null list adds nothing, but the adapter is still created over the empty list.
		if(listData != null){
			datas.addAll(listData);
		}
		if (adapter == null) {
			adapter = new DialogListAdapter(mContext, datas);
			listView.setAdapter(adapter);
		}
	}

	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
		adapter.setSelectedIndex(this.selectPosition);
		adapter.notifyDataSetChanged();
	}
	
	public void notifyDataSetChanged(){
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		listView.setOnItemClickListener(onItemClickListener);
	}
}
