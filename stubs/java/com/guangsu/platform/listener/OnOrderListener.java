/* Stand-in for the Guangsu SDK's OnOrderListener (outside code that can't be had here). */
package com.guangsu.platform.listener;

import com.guangsu.platform.model.GSOrderInfo;

public interface OnOrderListener {
    void orderCallback(int statusCode, GSOrderInfo order);
}
