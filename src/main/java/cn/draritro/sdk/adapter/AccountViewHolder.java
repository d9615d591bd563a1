/*
 * Caches a row's clear button and username view so recycled rows skip repeated view lookups.
 */
package cn.draritro.sdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AccountViewHolder {
    ImageView clearButton;
    TextView usernameView;
    final AccountAdapter adapter;

    AccountViewHolder(AccountAdapter adapter) {
        this.adapter = adapter;
    }
}
