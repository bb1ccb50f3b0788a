package com.ralritor.util;

import android.util.Log;

/**
 * 日志输出。Socket commands are logged by id: logStatus for a request being sent, logCode for a
 * reply (or its error text). A null tag falls back to the default tag, and a null message is
 * written as "null".
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "LogUtil";
    private static final String REQUEST_TAG = "SocketRequest";
    private static final String RESPONSE_TAG = "SocketResponse";

    public static void logVerbose(String tag, String msg) {
        Log.v(tagOf(tag), String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tagOf(tag), String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public static void logMessage(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    /**
     * 响应日志
     */
    public static void logCode(int commandId, String msg) {
        Log.i(RESPONSE_TAG, "[" + commandId + "] " + msg);
    }

    /**
     * 请求日志
     */
    public static void logStatus(int commandId, String msg) {
        Log.i(REQUEST_TAG, "[" + commandId + "] " + msg);
    }

    private static String tagOf(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }
}
