/*
 * Maps Android API levels 24 to 30 to release-name strings through an unmodifiable table built
 * once at class load; levels 24/25 and 26/27 share a name.
 */
package com.huawei.location.vdr.util;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

public final class Vw {
    private static final Map<Integer, String> yn;

    static {
        HashMap hashMap = new HashMap();
        hashMap.put(29, "Android10");
        hashMap.put(30, "Android11");
        hashMap.put(28, "Android9");
        hashMap.put(26, "Android8");
        hashMap.put(27, "Android8");
        hashMap.put(24, "Android7");
        hashMap.put(25, "Android7");
        yn = Collections.unmodifiableMap(hashMap);
    }

    /**
     * An unlisted level, such as 23 or 31, returns null rather than throwing.
     */
    public static String a(int apiLevel) {
        return yn.get(apiLevel);
    }
}
