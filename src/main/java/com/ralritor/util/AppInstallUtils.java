/*
 * Checks whether a package is installed by asking PackageManager for its info. The
 * NameNotFoundException thrown for an absent package becomes false.
 */
package com.ralritor.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallUtils {

    /**
     * 是否安装了某应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
