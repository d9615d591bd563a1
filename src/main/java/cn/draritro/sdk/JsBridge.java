/*
 * JavaScript interface registered as KKKSDK; it holds its page activity and declares no methods.
 */
package cn.draritro.sdk;

public class JsBridge{
    final WebviewPageActivity activity;

    public JsBridge(WebviewPageActivity activity){
        this.activity = activity;
    }
}
