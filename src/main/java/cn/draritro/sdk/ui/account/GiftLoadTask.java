package cn.draritro.sdk.ui.account;

import android.os.AsyncTask;

import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.entry.GiftInfo;

class GiftLoadTask extends AsyncTask<Void, Void, GiftInfo> {
	
    GiftLoadTask(GiftPanel giftPanel) {
        this.giftPanel = giftPanel;
    }

    protected GiftInfo fetchEntry(Void... params) {
        ServerApi client = ServerApi.createHttpClient(giftPanel.getContext());
        String entry = client.getPackages();
        return GiftInfo.parseGiftInfo(entry);
    }

    @Override
    protected GiftInfo doInBackground(Void... params) {
        return fetchEntry(params);
    }

    protected void onEntryLoaded(GiftInfo giftInfo) {
        if (giftInfo == null) {
            giftPanel.showNoData(giftPanel.getContext());
        } else {
            boolean isDetailsEmpty = true;
            boolean isCodesEmpty = true;
            if (giftInfo.codes != null) {
                isCodesEmpty = (giftInfo.codes.size() == 0);
            }
            if (giftInfo.details != null) {
                isDetailsEmpty = (giftInfo.details.size() == 0);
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
