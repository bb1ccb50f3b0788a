/*
 * Single instance that holds at most one pending request. requestPermissions stores the callback
 * and the first missing permission; onPermissionsResult takes the callback and clears it. A second
 * request made before the first is answered replaces the first callback. The request code is sent
 * but never checked, so the screen must forward only this request's result.
 */
package com.ralritor.chat.permission;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions the manifest declares that are not granted yet. The screen forwards the answer
 * to onPermissionsResult, which tells the callback: granted, or the first permission denied.
 */
public class PermissionHelper {
    private static final int REQUEST_CODE = 0x21;
    private static PermissionHelper instance;

    private PermissionCallback callback;
    private String firstRequested;

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * When nothing is missing, the callback runs at once on the caller's thread and nothing is
     * stored.
     */
    public void requestPermissions(Activity activity, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    // Every permission the manifest declares is checked; any already granted is
                    // never added to missing.
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // our own package is always there
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        this.callback = callback;
        this.firstRequested = missing.get(0);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        // Clearing the callback before calling it means a repeated or late result finds nothing
        // and returns.
        PermissionCallback pending = callback;
        callback = null;
        if (pending == null) {
            return;
        }
        // Android passes empty arrays when a request is interrupted; the first permission asked
        // for is then reported as denied.
        if (permissions.length == 0 || grantResults.length == 0) {
            pending.onDenied(permissions.length > 0 ? permissions[0] : firstRequested);
            return;
        }
        // Stops at the first refusal: results {granted, denied, denied} report only the second
        // permission.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                pending.onDenied(permissions[i]);
                return;
            }
        }
        pending.onGranted();
    }
}
