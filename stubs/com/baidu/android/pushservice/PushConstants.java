// Stand-in for Baidu push's PushConstants (a push service): the login types startWork takes.
package com.baidu.android.pushservice;

public class PushConstants {
    public static final int LOGIN_TYPE_API_KEY = 0;
    public static final int LOGIN_TYPE_ACCESS_TOKEN = 1;
}
