package cn.draritro.sdk.util;

import android.content.Context;
import android.view.View;

public class ResourceUtil {
    public static int getResourceId(Context context, String type, String name) {
        int resourceId = context.getResources().getIdentifier(name, type, context.getPackageName());
        return resourceId;
    }

    public static View findViewByName(View root, Context context, String name, String type) {
        int viewId = getResourceId(context, type, name);
        View foundView = root.findViewById(viewId);
        return foundView;
    }
}
