/*
 * Persists a session in the background. It stores the user info through SdkApi, then saves the
 * session through the SdkManager2 instance for the client's context.
 */
package cn.draritro.sdk.api;

import cn.draritro.sdk.db.SdkManager2;
import cn.draritro.sdk.entry.Session;

class EntryDispatchTask implements Runnable {
    final SdkApi client;
    final Session entry;

    EntryDispatchTask(SdkApi client, Session entry) {
        this.client = client;
        this.entry = entry;
    }

    public void run() {
        SdkManager2 sdkManager = SdkManager2.getInstance(this.client.context);
        this.client.saveUserInfo(this.entry);
        sdkManager.saveSession(this.entry);
    }
}
