// Small working replacement for EaseUI's EaseCommonUtils: the class name of the app's top activity.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.util.EasyUtils;

public class EaseCommonUtils {
    public static String getTopActivity(Context context) {
        return EasyUtils.getTopActivityName(context);
    }
}
