package com.ralritor.chat.data;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * The count on the contacts tab: messages from contacts (one-to-one chats) not read yet.
 */
public class ContactUnreadCounter {
    public ContactUnreadCounter(Context context) {
    }

    public int getUnreadCount() {
        int count = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }
}
