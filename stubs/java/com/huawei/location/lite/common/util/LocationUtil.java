/*
 * Stand-in for Huawei location-lite's LocationUtil (not served): a(context) gives the folder the
 * kit keeps its plug-in files in, under the app's files folder ("" without a context).
 */
package com.huawei.location.lite.common.util;

import android.content.Context;

import java.io.File;

public final class LocationUtil {
    public static String a(Context context) {
        return context == null ? "" : new File(context.getFilesDir(), "location").getPath();
    }
}
