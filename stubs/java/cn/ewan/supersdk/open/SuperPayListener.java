/* Stand-in for the EWan super SDK's payment listener (outside code that can't be had here). */
package cn.ewan.supersdk.open;

public interface SuperPayListener {
    void onComplete();

    void onCancel();

    void onFail(String msg);
}
