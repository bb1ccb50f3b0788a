// Small working replacement for EaseUI's EaseChatFragment: shows one conversation's messages (arguments
// "chatType" and "userId" = the user, group or room id), sends what is typed, and keeps the conversation read
// while it is shown.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.ralritor.R;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;

    protected TextView titleView;
    protected ListView listView;
    protected EditText inputView;
    protected View sendButton;
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        chatType = args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = args.getString(EaseConstant.EXTRA_USER_ID);
        titleView = (TextView) view.findViewById(R.id.ease_chat_title);
        listView = (ListView) view.findViewById(R.id.ease_message_list);
        inputView = (EditText) view.findViewById(R.id.ease_chat_input);
        sendButton = view.findViewById(R.id.ease_chat_send);
        listView.setAdapter(adapter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString();
                if (!TextUtils.isEmpty(content.trim())) {
                    sendTextMessage(content);
                    inputView.setText("");
                }
            }
        });
        // No chat room is joined here, unlike EaseUI's fragment, which joins the room when its
        // view is created for a chat-room conversation.
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            EaseUserUtils.setUserNick(toChatUsername, titleView);
        } else {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            titleView.setText(group != null ? group.getGroupName() : toChatUsername);
        }
        setUpView();
    }

    /** For subclasses: called once the views are set up. */
    protected void setUpView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /** Hides the keyboard before the screen closes. */
    public void onBackPressed() {
        // Only hides the keyboard and leaves the activity open, unlike EaseUI's fragment, whose
        // onBackPressed also finishes the activity.
        if (inputView != null && getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    private EMConversation.EMConversationType conversationType() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /** Shows the conversation as it is now and marks it read. */
    protected void refresh() {
        if (conversation == null) {
            conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        }
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            adapter.messages = conversation.getAllMessages();
        }
        adapter.notifyDataSetChanged();
        if (listView != null && adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.conversationId().equals(toChatUsername)) {
                    refresh();
                    return;
                }
            }
        }

        @Override public void onCmdMessageReceived(List<EMMessage> messages) {}

        @Override public void onMessageRead(List<EMMessage> messages) {}

        @Override public void onMessageDelivered(List<EMMessage> messages) {}

        @Override public void onMessageChanged(EMMessage message, Object change) {}
    };

    private class MessageAdapter extends BaseAdapter {
        List<EMMessage> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ease_row_message, parent, false);
            }
            EMMessage message = getItem(position);
            TextView from = (TextView) convertView.findViewById(R.id.ease_message_from);
            TextView text = (TextView) convertView.findViewById(R.id.ease_message_text);
            EaseUserUtils.setUserNick(message.getFrom(), from);
            // Only text bodies are drawn and any other body shows as empty text, where EaseUI's
            // fragment has its own rows for images, voice, files and locations.
            String content = message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            if (message.status() == EMMessage.Status.FAIL) {
                content = content + parent.getContext().getString(R.string.ease_send_fail);
            }
            text.setText(content);
            ((LinearLayout) convertView).setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            return convertView;
        }
    }
}
