/* Stand-in for the EWan (益玩) super SDK's init listener (outside code that can't be had here). */
package cn.ewan.supersdk.open;

public interface SuperInitListener {
    void onSuccess();

    void onFail(String msg);
}
