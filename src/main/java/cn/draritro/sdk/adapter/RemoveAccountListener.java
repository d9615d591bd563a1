/*
 * Removes one account on click: deletes its stored record, drops it from the adapter's list at the
 * captured position, then refreshes the list.
 */
package cn.draritro.sdk.adapter;

import android.content.Context;
import android.view.View;

import cn.draritro.sdk.entry.Account2;
import cn.draritro.sdk.util.UserDataStore;

import java.io.File;
import java.util.List;

class RemoveAccountListener implements View.OnClickListener {
    final AccountAdapter adapter;
    final int position;

    RemoveAccountListener(AccountAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // The account is fetched by index before the list removal below, since removing first
        // would shift a different account into this position.
        UserDataStore.getInstance(this.adapter.context.getFilesDir() + File.separator + "kkk_user_info.properties").deleteRecord((Account2)this.adapter.accounts.get(this.position), this.adapter.context);
        this.adapter.accounts.remove(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
