package com.ralritor.chat.permission;

/**
 * The answer to PermissionHelper.requestPermissions.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
