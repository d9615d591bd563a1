/*
 * Lists saved accounts for a login picker and shows at most four rows. Each row is inflated from a
 * layout looked up by name through ResourceUtil, and a view holder kept in the view's tag lets
 * recycled rows be reused. The first row gets a label marking it as the frequent login. Each row's
 * clear button gets a RemoveAccountListener that deletes that account and refreshes the list.
 */
package cn.draritro.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.entry.Account2;
import cn.draritro.sdk.util.ResourceUtil;

import java.util.List;

public class AccountAdapter extends BaseAdapter {
	Context context = null;
	List accounts;

	public AccountAdapter(Context ctx, List accounts) {
		this.context = ctx;
		this.accounts = accounts;
	}


	@Override
	public int getCount() {
		if (null == accounts)
			return 0;
		// at most 4 accounts are listed
		int size = accounts.size();
		// For example, with 6 accounts only 4 rows are reported, so getView only ever sees
		// positions 0 to 3.
		if(size <= 4) {
			return accounts.size();
		}
		return 4;
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        Account2 account = (Account2)accounts.get(position);
		AccountViewHolder holder = null;
		if (convertView == null) {
			// The row is inflated with a null parent, so it is not attached to the list here.
			convertView = LayoutInflater.from(context).inflate(ResourceUtil.getResourceId(this.context, "layout", "kkk_login_select_item") , null);
			holder = new AccountViewHolder(this);
			holder.clearButton = (ImageView) convertView.findViewById(ResourceUtil.getResourceId(this.context, "id", "kkk_login_select_account_clear"));
			holder.usernameView = (TextView) convertView.findViewById(ResourceUtil.getResourceId(this.context, "id", "kkk_login_select_account_username"));
			convertView.setTag(holder);
		} else {
			holder = (AccountViewHolder) convertView.getTag();
		}
		// Only position 0 is labelled, so the first account in the list is the one shown as
		// frequent.
		if(position == 0) {
			holder.usernameView.setText(account.getUserName() + " (经常登录)");
		} else {
			holder.usernameView.setText(account.getUserName());
		}
		// A new listener is attached on every bind, because a recycled row can now stand for a
		// different position.
		holder.clearButton.setOnClickListener(new RemoveAccountListener(this, position));
		return convertView;
	}

}
