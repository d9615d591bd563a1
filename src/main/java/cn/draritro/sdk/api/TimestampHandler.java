/*
 * Compares the timestamps in a server response with those stored in preferences and tells a
 * ResultCallback which kind of content is newer. The handler runs on the Looper it is given and
 * reads the response from Message.obj. Newer server values are written back, so the same response
 * will not report an update a second time.
 */
package cn.draritro.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.sdk.util.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

class TimestampHandler extends Handler {
    final SdkApi client;
    final ResultCallback callback;
    final Context context;

    TimestampHandler(SdkApi client, Looper looper, ResultCallback callback, Context context) {
        super(looper);
        this.client = client;
        this.callback = callback;
        this.context = context;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String content = (String)msg.obj;
        // Without a callback, nothing is parsed or stored.
        if(this.callback != null) {
            boolean tweetUpdate = false;
            boolean packageUpdate = false;
            // An empty response, such as a failed fetch, reports both flags as false.
            if(TextUtils.isEmpty(content)) {
                this.callback.onResult(tweetUpdate, packageUpdate);
            } else {
                try {
                    JSONObject json = new JSONObject(content);
                    // The response must hold an object keyed by SdkApi.gameId with long fields
                    // tweet and package. Both are read before any comparison, so a parse failure
                    // leaves both flags false.
                    JSONObject child = json.getJSONObject(SdkApi.gameId);
                    long tweet = child.getLong("tweet");
                    long pack = child.getLong("package");
                    long tweetLocal = PrefsHelper.getLong2(this.context, "tweet_time");
                    long packageLocal = PrefsHelper.getLong2(this.context, "package_time");
                    // Only a strictly greater value counts. For example, server tweet 120 against
                    // a stored 120 is no update, while server package 95 against a stored 90 sets
                    // packageUpdate and stores 95.
                    if(tweet > tweetLocal) {
                        tweetUpdate = true;
                        PrefsHelper.putLong2(this.context, "tweet_time", tweet);
                    }

                    if(pack > packageLocal) {
                        packageUpdate = true;
                        PrefsHelper.putLong2(this.context, "package_time", pack);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The callback runs even after a JSON error, with the flags it has so far.
                this.callback.onResult(tweetUpdate, packageUpdate);
            }
        }

    }
}
