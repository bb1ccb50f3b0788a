// Small working replacement for Easemob's EMGroupManager: the groups of the in-process chat service as the
// logged-in user sees them, and their changes told to the group change listeners on the main looper.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final EMClient client;
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** The groups live in memory already: nothing to load. */
    public void loadAllGroups() {
    }

    public EMGroup getGroup(String groupId) {
        return ChatCloud.group(groupId);
    }

    /** The groups the logged-in user is a member of. */
    public List<EMGroup> getAllGroups() {
        String user = client.getCurrentUser();
        return user == null ? new ArrayList<EMGroup>() : ChatCloud.groupsOf(user);
    }

    /** Only the group's owner or an admin may change it. Reports on the calling thread. */
    public void asyncUpdateGroupAnnouncement(String groupId, String announcement, EMCallBack callback) {
        String user = client.getCurrentUser();
        int error = user == null ? EMError.USER_NOT_LOGIN : ChatCloud.updateAnnouncement(user, groupId, announcement);
        if (error == 0) {
            callback.onSuccess();
        } else {
            callback.onError(error, error == EMError.GROUP_INVALID_ID ? "group not found" : "permission denied");
        }
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** kind: 0 a member joined, 1 a member left, 2 the group is gone. */
    void notifyChange(final int kind, final String groupId, final String name) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EMGroupChangeListener listener : listeners) {
                    if (kind == 0) {
                        listener.onMemberJoined(groupId, name);
                    } else if (kind == 1) {
                        listener.onMemberExited(groupId, name);
                    } else {
                        listener.onGroupDestroyed(groupId, name);
                    }
                }
            }
        });
    }
}
