package com.ralritor.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * Logs the chat client in with the account the backend handed out. The same user already logged in
 * succeeds at once; another user is logged out first.
 */
public class ChatLoginHelper {

    public static void login(String userName, String password, EMCallBack callback) {
        EMClient client = EMClient.getInstance();
        if (client.isLoggedInBefore()) {
            if (client.getCurrentUser().equals(userName)) {
                callback.onSuccess();
                return;
            }
            ChatManager.getInstance().logout(false, new EMCallBack() {
                @Override
                public void onSuccess() {
                    EMClient.getInstance().login(userName, password, callback);
                }

                @Override
                public void onError(int code, String error) {
                    callback.onError(code, error);
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
            return;
        }
        client.login(userName, password, callback);
    }
}
