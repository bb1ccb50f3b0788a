// Stand-in for Baidu push's PushManager (a push service): startWork binds at once, with no server,
// and hands the app its ids (app id, user id, channel id, request id) in the bind broadcast that the
// app's PushMessageReceiver gets as onBind. The channel and user ids are made once per install and
// kept, like a real binding's. Nothing is ever pushed.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class PushManager {

    private static final Map<Integer, CustomPushNotificationBuilder> BUILDERS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Binds with an API key or an access token; without one the binding fails and nothing is handed on. */
    public static void startWork(Context context, int loginType, String apiKeyOrToken) {
        if (TextUtils.isEmpty(apiKeyOrToken)) {
            return;
        }
        Context app = context.getApplicationContext();
        SharedPreferences own = app.getSharedPreferences("baidu_push_standin", Context.MODE_PRIVATE);
        String channelId = own.getString("channel_id", null);
        String userId = own.getString("user_id", null);
        if (channelId == null || userId == null) {
            channelId = digits(19);
            userId = digits(18);
            own.edit().putString("channel_id", channelId).putString("user_id", userId).commit();
        }
        String appId = String.valueOf(apiKeyOrToken.hashCode() & 0x7fffffff);
        String requestId = digits(10);
        app.sendBroadcast(new Intent(PushConstants.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_BIND)
                .putExtra(PushConstants.EXTRA_ERROR_CODE, 0)
                .putExtra("app_id", appId)
                .putExtra("user_id", userId)
                .putExtra("channel_id", channelId)
                .putExtra("request_id", requestId));
    }

    /** Keeps the notification style registered under the id. */
    public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
        synchronized (BUILDERS) {
            BUILDERS.put(id, builder);
        }
    }

    private static String digits(int count) {
        StringBuilder sb = new StringBuilder(count);
        sb.append(1 + RANDOM.nextInt(9));
        while (sb.length() < count) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
