/*
 * Builds two strings once, at class load, from LocationUtil.a(ContextUtil.a()): that value plus a
 * separator, and that prefix plus "libVdr.so".
 */
package com.huawei.location.vdr.util;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.util.LocationUtil;

import java.io.File;

public final class FB {
    public static final String yn = LocationUtil.a(ContextUtil.a()) + File.separator;
    public static final String Vw = LocationUtil.a(ContextUtil.a()) + File.separator + "libVdr.so";
}
