// Small working replacement for Easemob's EMChatRoomChangeListener: chat-room events of the in-process chat
// service, delivered on the main looper to the rooms' members.
package com.hyphenate;

public interface EMChatRoomChangeListener {
    void onChatRoomDestroyed(String roomId, String roomName);
}
