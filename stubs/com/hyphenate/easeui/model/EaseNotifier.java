// Small working replacement for EaseUI's EaseNotifier: shows a status-bar notification for new chat messages
// (the sender and the text, with the count since the last reset) and takes it away on reset.
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.ralritor.R;

public class EaseNotifier {
    protected static final int NOTIFY_ID = 0x155;
    protected static final String CHANNEL_ID = "chat";

    protected Context appContext;
    protected NotificationManager notificationManager;
    protected int notifyCount;

    public EaseNotifier init(Context context) {
        appContext = context.getApplicationContext();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    appContext.getString(R.string.ease_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return this;
    }

    /**
     * Posts the notification without playing a tone or vibrating, unlike EaseUI's notifier, which
     * also plays a tone and vibrates for a new message; before init it returns and drops the
     * message.
     */
    public synchronized void onNewMsg(EMMessage message) {
        if (appContext == null) {
            return;
        }
        notifyCount++;
        EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
        String from = user != null && user.getNickname() != null ? user.getNickname() : message.getFrom();
        String text = message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        Intent intent = getLaunchIntent(message);
        if (intent == null) {
            intent = new Intent();
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(appContext.getString(R.string.ease_new_messages, notifyCount))
                .setContentText(from + ": " + text)
                .setNumber(notifyCount)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    public synchronized void reset() {
        notifyCount = 0;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }

    /** What a tap on the notification opens: the app's launcher screen. */
    protected Intent getLaunchIntent(EMMessage message) {
        return appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
    }
}
