/*
 * Decides where a tap on a new-message notification leads. It maps the message's chat type to the
 * EaseUI constant and opens ChatActivity on that message's conversation.
 */
package com.ralritor.chat.data;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.ralritor.chat.ui.ChatActivity;

/**
 * The app's new-message notifier: made, it becomes the one EaseUI uses; a tap on its notification opens the
 * message's conversation.
 */
public class ChatNotifier extends EaseNotifier {

    public ChatNotifier(Context context) {
        // Initialized before it is handed to EaseUI, so EaseUI never holds an uninitialized
        // notifier.
        init(context);
        EaseUI.getInstance().setNotifier(this);
    }

    @Override
    protected Intent getLaunchIntent(EMMessage message) {
        // The single-chat default covers every type other than group and chat room.
        int chatType = EaseConstant.CHATTYPE_SINGLE;
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            chatType = EaseConstant.CHATTYPE_GROUP;
        } else if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            chatType = EaseConstant.CHATTYPE_CHATROOM;
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from an application context,
        // not an activity.
        return new Intent(appContext, ChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EaseConstant.EXTRA_CHAT_TYPE, chatType)
                .putExtra(EaseConstant.EXTRA_USER_ID, message.conversationId());
    }
}
