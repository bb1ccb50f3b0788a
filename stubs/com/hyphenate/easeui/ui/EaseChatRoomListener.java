// Small working replacement for EaseUI's EaseChatRoomListener: the base of a chat-room listener.
package com.hyphenate.easeui.ui;

import com.hyphenate.EMChatRoomChangeListener;

public abstract class EaseChatRoomListener implements EMChatRoomChangeListener {
}
