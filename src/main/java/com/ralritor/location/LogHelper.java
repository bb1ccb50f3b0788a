/*
 * Static pass-throughs: warn and debug forward the tag and message unchanged to LogUtil.
 */
package com.ralritor.location;

import com.ralritor.util.LogUtil;

/**
 * 定位相关日志, written through LogUtil.
 */
public class LogHelper {

    public static void warn(String tag, String msg) {
        LogUtil.logWarning(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtil.logDebug(tag, msg);
    }
}
