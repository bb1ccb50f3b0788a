// Small working replacement for Easemob's EMChatRoomManager: keeps the chat-room listeners the app registers;
// the in-process chat service holds no chat rooms, so none is told of a removed room.
package com.hyphenate.chat;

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
}
