package com.melvarex.x.phonecollect.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.melvarex.x.log.SWLog;

import java.lang.reflect.Method;

/**
 *  检测单个、多个、any公用的同一个函数
 **/
public class Permissions {

    /**
     * Determine whether <em>you</em> have been granted a particular permission.
     *
     * @param permissioin The name of the permission being checked. e.g: android.permission
     *         .READ_PHONE_STATE
     * @return {@code true} if you have the permission, or {@code false} if not or if the
     * check fails.
     * @see android.content.pm.PackageManager#PERMISSION_GRANTED
     * @see android.content.pm.PackageManager#PERMISSION_DENIED
     */
    public static boolean permissionCheck(Context context, String permissioin) {
        // A missing context counts as not granted, so callers need no null check of their own.
        if (context == null) {
            return false;
        }

        // From API 23 the runtime check is used. It is reached through reflection, and any failure
        // there is logged and reported as not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Method method = Class.forName("android.content.Context").getMethod
                        (
                                "checkSelfPermission", String.class
                        );
                int result = (int) method.invoke(context, permissioin);
                return result == PackageManager.PERMISSION_GRANTED;
            } catch (Throwable e) {
                SWLog.tag("e").w(e, "permissionCheck fail");
                return false;
            }
        } else {
            // Below API 23 permissions are fixed at install time, so the package manager's answer
            // stands.
            int result = context.getPackageManager().checkPermission(permissioin, context
                    .getPackageName());
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Every permission must be granted, and the loop stops at the first denial. An empty array
     * returns true and a null array throws.
     */
    public static boolean permissionsCheck(Context context, String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (!permissionCheck(context, permissions[i])) {
                return false;
            }
        }

        return true;
    }

    /**
     * One granted permission is enough. An empty array returns false.
     */
    public static boolean permissionsCheckAnyOf(Context context, String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (permissionCheck(context, permissions[i])) {
                return true;
            }
        }
        return false;
    }
}
