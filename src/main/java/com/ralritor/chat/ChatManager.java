/*
 * Single instance that wires the chat SDK and EaseUI to the app. init registers the profile
 * provider, installs ChatNotifier and adds one message listener and one group listener. Chat
 * screens call pushActivity when they come to the front and popActivity when they leave. The
 * message listener reads that shared list to decide whether to raise notifications. logout clears
 * the cached profile and notifier state only once the SDK reports success.
 */
package com.ralritor.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.ralritor.chat.data.ChatNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide chat helper: starts the chat client and EaseUI, keeps the chat screens that are in front (a new
 * message is shown as a notification only while none is), the current user's profile, and logs out. A change
 * to the user's groups goes out as the local broadcast "action_group_changed" for the chat screens.
 */
public class ChatManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ChatManager instance;

    private Context appContext;
    private final ProfileManager profileManager = new ProfileManager();
    private final List<Activity> activityList = new ArrayList<>();

    /**
     * Synchronized so two first calls on different threads cannot make two instances.
     */
    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public synchronized void init(Context context) {
        // A repeat init with the same application returns here, so the listeners are not added
        // twice. If they were, each message would notify twice. A different application context
        // runs the whole setup again.
        if (appContext == context.getApplicationContext()) {
            return;
        }
        appContext = context.getApplicationContext();
        EaseUI.getInstance().init(appContext);
        EaseUI.getInstance().setUserProfileProvider(profileManager);
        // The constructor registers itself with EaseUI, so no reference is kept here.
        new ChatNotifier(appContext);
        // The listeners are added after the notifier is installed, so the first message already
        // finds ChatNotifier.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().groupManager().addGroupChangeListener(groupListener);
    }

    public ProfileManager getProfileManager() {
        return profileManager;
    }

    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    /** callback may be null. */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        // On error the profile and notifier state are left as they were; only the callback hears
        // about it.
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                profileManager.reset();
                getNotifier().reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    public synchronized void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            // Added at the front and only once, so pushing the same screen again never counts it
            // twice. One popActivity then removes it.
            activityList.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Locked like push and pop, so the list is not read while another thread changes it.
     */
    private synchronized boolean hasForegroundActivities() {
        return !activityList.isEmpty();
    }

    /**
     * Only received messages are acted on; the other callbacks do nothing.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // A chat screen in front tells the user itself.
            if (!hasForegroundActivities()) {
                for (EMMessage message : messages) {
                    getNotifier().onNewMsg(message);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * These three changes send the same broadcast with no group id, so receivers cannot tell which
     * group changed.
     */
    private final EMGroupChangeListener groupListener = new EMGroupChangeListener() {
        @Override
        public void onMemberJoined(String groupId, String member) {
            broadcastGroupChanged();
        }

        @Override
        public void onMemberExited(String groupId, String member) {
            broadcastGroupChanged();
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            broadcastGroupChanged();
        }
    };

    private void broadcastGroupChanged() {
        // appContext is always set here, because this listener is only added inside init after
        // appContext is assigned.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("action_group_changed"));
    }

    /**
     * The logged-in user's profile (user name and the nickname the chat client keeps for them), which the
     * chat widgets show instead of the bare user name.
     */
    public static class ProfileManager implements EaseUI.EaseUserProfileProvider {
        private EaseUser currentUser;

        /**
         * Rebuilds the cached profile from the SDK's current user; with no user logged in, it
         * clears the cache instead.
         */
        public synchronized void syncUserInfo() {
            String userName = EMClient.getInstance().getCurrentUser();
            if (userName == null) {
                currentUser = null;
                return;
            }
            EaseUser user = new EaseUser(userName);
            // The nickname comes from the SDK's push settings for this user.
            user.setNickname(EMClient.getInstance().pushManager().getPushConfigs().getDisplayNickname());
            currentUser = user;
        }

        @Override
        public synchronized EaseUser getUser(String username) {
            // Only the logged-in user gets a profile; any other name gets null.
            return currentUser != null && currentUser.getUsername().equals(username) ? currentUser : null;
        }

        synchronized void reset() {
            // Package-private: only logout calls it, after the SDK confirms.
            currentUser = null;
        }
    }
}
