package com.ralritor.baidu.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ralritor.util.LogUtil;

/**
 * 百度推送辅助: reads the push settings the manifest carries.
 */
public class PushLog {

    public static final String TAG = "BaiduPush";

    /**
     * The value of the application's &lt;meta-data android:name=key&gt;, or null when it has none.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logError(TAG, e.getMessage());
        }
        return null;
    }
}
