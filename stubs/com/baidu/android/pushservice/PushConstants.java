// Stand-in for Baidu push's PushConstants (a push service): the login types startWork takes, and the broadcast
// that hands the bind result to the app's PushMessageReceiver.
package com.baidu.android.pushservice;

public class PushConstants {
    public static final int LOGIN_TYPE_API_KEY = 0;
    public static final int LOGIN_TYPE_ACCESS_TOKEN = 1;

    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    static final String EXTRA_METHOD = "method";
    static final String METHOD_BIND = "method_bind";
    static final String EXTRA_ERROR_CODE = "error_code";
}
