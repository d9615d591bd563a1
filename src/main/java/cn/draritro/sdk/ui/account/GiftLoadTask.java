/*
 * Loads the gift list off the UI thread. doInBackground fetches the packages string from ServerApi
 * and parses it into a GiftInfo. onPostExecute then hands the result to the panel, which shows
 * either the gift info or a no-data view.
 */
package cn.draritro.sdk.ui.account;

import android.os.AsyncTask;

import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.entry.GiftInfo;

class GiftLoadTask extends AsyncTask<Void, Void, GiftInfo> {
	
    GiftLoadTask(GiftPanel giftPanel) {
        this.giftPanel = giftPanel;
    }

    protected GiftInfo fetchEntry(Void... params) {
        ServerApi client = ServerApi.getInstance(giftPanel.getContext());
        String entry = client.getPackages();
        return GiftInfo.parseJson(entry);
    }

    @Override
    protected GiftInfo doInBackground(Void... params) {
        return fetchEntry(params);
    }

    /**
     * A null result, or both lists null or empty, counts as no data. For example, sdkPackages with
     * 2 items and sqPackages null gives isCodesEmpty false, so the gift info is shown.
     */
    protected void onEntryLoaded(GiftInfo giftInfo) {
        if (giftInfo == null) {
            giftPanel.showNoData(giftPanel.getContext());
        } else {
            boolean isDetailsEmpty = true;
            boolean isCodesEmpty = true;
            if (giftInfo.sdkPackages != null) {
                isCodesEmpty = (giftInfo.sdkPackages.size() == 0);
            }
            if (giftInfo.sqPackages != null) {
                isDetailsEmpty = (giftInfo.sqPackages.size() == 0);
            }

            if (isCodesEmpty && isDetailsEmpty)
                giftPanel.showNoData(giftPanel.getContext());
            else {
                giftPanel.showGiftInfo(giftPanel.getContext(), giftInfo);
            }
        }
    }

    @Override
    protected void onPostExecute(GiftInfo giftInfo) {
        onEntryLoaded(giftInfo);
    }

    private final GiftPanel giftPanel;
}
