package com.ralritor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查: a screen that opts in (shouldCheckPermissions) asks, each time it comes to the front,
 * for the runtime permissions the home screen needs and does not hold yet: location for the map
 * and the trip pages, storage for the head image and caches, phone state for the device id. A
 * refusal is answered once with a dialog that leads to the app's settings page.
 */
public abstract class CheckPermissionsActivity extends BaseActivity {

    private static final int PERMISSION_REQUEST_CODE = 0;

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Cleared after a refusal, so the screen doesn't ask again on every return to the front.
     */
    private boolean isNeedCheck = true;

    /**
     * Whether this screen asks for the permissions; a screen opts in by returning true.
     */
    protected boolean shouldCheckPermissions() {
        return false;
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldCheckPermissions() && isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    private void checkPermissions(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(this, permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isNeedCheck = false;
                    showMissingPermissionDialog();
                    break;
                }
            }
        }
    }

    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.check_permissions_title)
                .setMessage(R.string.check_permissions_message)
                .setNegativeButton(R.string.check_permissions_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.check_permissions_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(PermissionUtils.PermissionSettingsIntent.build());
                    }
                })
                .setCancelable(false)
                .show();
    }
}
