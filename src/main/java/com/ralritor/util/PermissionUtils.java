/*
 * Wraps the support library's runtime-permission calls. A check compares checkSelfPermission with
 * PERMISSION_GRANTED, and a request is handed to ActivityCompat. The nested class builds the
 * intent for this app's system settings page. isGranted and hasPermission give the same answer.
 */
package com.ralritor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.ralritor.base.BaseApplication;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }

    /**
     * The answer comes to the activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Before Android 6.0, ActivityCompat shows no dialog and answers the callback with the
        // current grant state.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 应用权限设置页: the system's details page of this app, where the user grants a refused
     * permission.
     */
    public static class PermissionSettingsIntent {

        public static Intent build() {
            // The package: uri selects this app's details page. Started from a non-Activity
            // context, the intent would also need FLAG_ACTIVITY_NEW_TASK, which is not set here.
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + BaseApplication.getInstance().getPackageName()));
        }

        public static Intent create() {
            return build();
        }
    }
}
