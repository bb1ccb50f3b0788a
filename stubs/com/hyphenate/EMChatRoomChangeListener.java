// Small working replacement for Easemob's EMChatRoomChangeListener: chat-room events (the in-process chat
// service holds no chat rooms, so none comes).
package com.hyphenate;

public interface EMChatRoomChangeListener {
    void onChatRoomDestroyed(String roomId, String roomName);
}
