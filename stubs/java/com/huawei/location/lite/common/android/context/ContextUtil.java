/*
 * Stand-in for Huawei location-lite's ContextUtil (not served): a() gives the context the location
 * kit was started with; nothing here starts the kit, so it is null until one is set.
 */
package com.huawei.location.lite.common.android.context;

import android.content.Context;

public final class ContextUtil {
    private static Context context;

    public static Context a() {
        return context;
    }
}
