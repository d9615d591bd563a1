package com.peltetra.framework.java;

import com.peltetra.framework.InterfaceIAP;
import com.peltetra.framework.InterfaceUser;
import com.peltetra.framework.PluginWrapper;

/** Test helper: the debug user and pay plugins in place of the shipped ones (UserKKKWan, IAPOnlineKKKWan). */
public final class DebugPlugins {

    private DebugPlugins() {
    }

    public static void use() {
        InterfaceUser user = (InterfaceUser) PluginWrapper.initPlugin("com.peltetra.framework.UserDebug");
        InterfaceIAP iap = (InterfaceIAP) PluginWrapper.initPlugin("com.peltetra.framework.IAPDebug");
        RSDKUser.getInstance().mPlugins.clear();
        RSDKUser.getInstance().mPlugins.put(user.getPluginId(), user);
        RSDKIAP.getInstance().mPlugins.clear();
        RSDKIAP.getInstance().mPlugins.put(iap.getPluginId(), iap);
    }
}
