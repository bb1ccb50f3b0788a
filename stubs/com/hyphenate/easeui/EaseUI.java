// Small working replacement for EaseUI's EaseUI: holds the new-message notifier and the app's user-profile
// provider, and starts the chat client.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    /** Tells the widgets a user's nickname. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static EaseUI instance;

    private EaseNotifier notifier = new EaseNotifier();
    private EaseUserProfileProvider userProvider;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public synchronized void init(Context context) {
        EMClient.getInstance().init(context);
        notifier.init(context);
    }

    public synchronized EaseNotifier getNotifier() {
        return notifier;
    }

    public synchronized void setNotifier(EaseNotifier notifier) {
        this.notifier = notifier;
    }

    public synchronized void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public synchronized EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
