/*
 * Claims one gift package in the background and reports the result through the owning GiftPanel.
 * doInBackground sends the first GiftInfo's packageId to ServerApi.receivePackage, then
 * onPostExecute hands the reply string to onGiftResponse on the UI thread, which picks a dialog
 * and clears the panel's pending flag.
 */
package cn.draritro.sdk.ui.account;

import android.os.AsyncTask;

import org.json.JSONObject;

import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.entry.GiftInfo;

/**
 * 领取某一个礼包任务
 */
class GiftClaimTask extends AsyncTask<GiftInfo, Void, String> {
    GiftClaimTask(GiftPanel giftPanel) {
        this.giftPanel = giftPanel;
    }

    /**
     * Only params[0] is read; any further GiftInfo arguments are ignored.
     */
    protected String requestGift(GiftInfo... params) {
        ServerApi client = ServerApi.getInstance(giftPanel.getContext());
        return client.receivePackage(params[0].packageId);
    }

    @Override
    protected String doInBackground(GiftInfo... params) {
        return requestGift(params);
    }

    protected void onGiftResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            // An outer code of 0 means success; the reply is then passed through
            // ServerApi.parseJsonData and parsed again to read status and code.
            if (code == 0) {
                // 解析json数据
                JSONObject giftjsonObject = new JSONObject(ServerApi.getInstance(giftPanel.getContext())
                        .parseJsonData(response));
                int status = giftjsonObject.getInt("status");
                // Status 0 shows the new code; any other status shows the same code with the
                // already-received text.
                if (status == 0)
                {
                    String code2 = giftjsonObject.getString("code");
                    giftPanel.showCodeDialog(code2);
                } else {
                    String code3 = giftjsonObject.getString("code");
                    giftPanel.showGiftDialog(code3, "您已经领取过该礼包",
                            "礼包每人只能领取一个哦\n以下是您的礼包码", "复制礼包码");
                }
            } else {
                // 失败
                giftPanel.showGiftDialog("", "礼包领取失败", "当前领取礼包人数比较多\n建议您稍后再试一次",
                        "我知道了");
            }

        } catch (Exception e) {
        } finally {
            // Runs even after a swallowed parse exception, so pending is false once any response
            // is handled.
            giftPanel.pending = false;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        onGiftResponse(response);
    }

    private final GiftPanel giftPanel;
}
