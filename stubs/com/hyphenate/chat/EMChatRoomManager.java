// Small working replacement for Easemob's EMChatRoomManager: tells its listeners, on the main looper, when the
// in-process chat service removes a room the logged-in user is in.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMChatRoomChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    void notifyDestroyed(final String roomId, final String roomName) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EMChatRoomChangeListener listener : listeners) {
                    listener.onChatRoomDestroyed(roomId, roomName);
                }
            }
        });
    }
}
