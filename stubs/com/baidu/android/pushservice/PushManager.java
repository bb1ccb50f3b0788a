// Stand-in for Baidu push's PushManager (a push service): startWork binds at once, with no server,
// and hands the app its ids as the app's bind receiver keeps them (the "PushConfig" preferences
// that AppPrefs.PushPrefs reads: app id, user id, channel id, request id). The channel and user ids
// are made once per install and kept, like a real binding's. Nothing is ever pushed.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class PushManager {

    private static final Map<Integer, CustomPushNotificationBuilder> BUILDERS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Binds with an API key or an access token; without one the binding fails and nothing is stored. */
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
        app.getSharedPreferences("PushConfig", 0).edit()
                .putString("bd_app_id", appId)
                .putString("bd_user_id", userId)
                .putString("bd_channel_id", channelId)
                .putString("bd_req_id", requestId)
                .commit();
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
