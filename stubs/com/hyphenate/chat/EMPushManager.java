// Small working replacement for Easemob's EMPushManager: the nickname the in-process chat service keeps for
// the logged-in user.
package com.hyphenate.chat;

import android.text.TextUtils;

public class EMPushManager {
    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /** false when no one is logged in or the nickname is empty. */
    public boolean updatePushNickname(String nickname) {
        String user = client.getCurrentUser();
        if (user == null || TextUtils.isEmpty(nickname)) {
            return false;
        }
        ChatCloud.setNickname(user, nickname);
        return true;
    }

    public EMPushConfigs getPushConfigs() {
        String user = client.getCurrentUser();
        return new EMPushConfigs(user == null ? null : ChatCloud.nickname(user));
    }
}
