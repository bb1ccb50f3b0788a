package com.ralritor.baidu.push;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.ralritor.base.AppPrefs;
import com.ralritor.util.LogUtil;

/**
 * 百度推送接收: keeps the ids the push service binds this install with (AppPrefs.PushPrefs); the
 * channel id goes with logins, reports and message requests.
 */
public class PushReceiver extends PushMessageReceiver {

    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
        LogUtil.logInfo(PushLog.TAG, "onBind errorCode=" + errorCode + " channelId=" + channelId);
        if (errorCode == 0) {
            AppPrefs.PushPrefs.savePushConfig(context, appid, userId, channelId, requestId);
        }
    }
}
