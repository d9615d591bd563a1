/*
 * Resolves resource IDs by name and type within the calling app's own package, and finds a view
 * under a given root by that ID.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.view.View;

public class ResourceUtil {
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static View findViewByName(View root, Context context, String name, String type) {
        int viewId = getResourceId(context, type, name);
        return root.findViewById(viewId);
    }
}
