/*
 * Reads an Android system property by calling the static SystemProperties.get(key, default)
 * through reflection, and falls back to the caller's default when the call fails.
 */
package com.ta.utdid2.a.a;

import android.os.SystemProperties;

import com.ta.a.c.f_2;

public class e_2 {
    public static String get(String key, String defaultValue) {
        // Preset to the default so that any reflection exception still returns it.
        String value = defaultValue;
        try {
            value = (String) SystemProperties.class.getMethod("get", new Class[]{
                    java.lang.String.class, java.lang.String.class
            }).invoke(SystemProperties.class, new Object[]{
                    key, defaultValue
            });
        } catch (Exception exception) {
            f_2.b("", exception, new Object[0]);
        }
        return value;
    }
}
