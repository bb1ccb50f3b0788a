// Small working replacement for Easemob's EMChatManager: the logged-in user's conversations in the in-process
// chat service; sends messages and hands received ones to the message listeners on the main looper.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The conversations live in memory already: nothing to load. */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Sends at once; the message's status then says SUCCESS or FAIL. */
    public void sendMessage(EMMessage message) {
        deliver(ChatCloud.send(message, client.getCurrentUser()));
    }

    /** null when no one is logged in, or the conversation doesn't exist and createIfNotExists is false. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        return user == null ? null : ChatCloud.conversation(user, id, type, createIfNotExists);
    }

    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return Collections.emptyMap();
        }
        synchronized (ChatCloud.class) {
            return new LinkedHashMap<>(ChatCloud.conversationsOf(user));
        }
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    void deliver(List<EMMessage> messages) {
        if (messages.isEmpty()) {
            return;
        }
        final List<EMMessage> list = new ArrayList<>(messages);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : listeners) {
                    listener.onMessageReceived(list);
                }
            }
        });
    }
}
