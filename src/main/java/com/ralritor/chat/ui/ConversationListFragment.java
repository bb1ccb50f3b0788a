/*
 * Shows the chat client's conversations that have at least one message, with the newest last
 * message first. refresh rebuilds the shared conversations list on every resume and notifies the
 * inner ConversationAdapter, which reads its rows directly from that list. A tap maps the
 * conversation's type to an EaseUI chat type and opens ChatActivity with the conversation id.
 */
package com.ralritor.chat.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.ralritor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The logged-in user's conversations, newest first, with their last message and unread count; a tap opens
 * the chat.
 */
public class ConversationListFragment extends Fragment {
    /**
     * Shared by refresh and the adapter. Every entry has a non-null last message, and both the
     * sort and getView depend on that.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;
    /**
     * Visible only while the list is empty; refresh is the only place that updates it.
     */
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment_conversations, container, false);
        ListView listView = (ListView) view.findViewById(R.id.chat_conversation_list);
        emptyView = (TextView) view.findViewById(R.id.chat_conversation_empty);
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                EMConversation conversation = adapter.getItem(position);
                // Single chat is the default. Group and chat-room conversations get their own
                // types, and any other type opens as a single chat.
                int chatType = EaseConstant.CHATTYPE_SINGLE;
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    chatType = EaseConstant.CHATTYPE_GROUP;
                } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    chatType = EaseConstant.CHATTYPE_CHATROOM;
                }
                ChatActivity.start(getActivity(), chatType, conversation.conversationId());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations with no last message are skipped, because the comparator and getView
            // both dereference getLastMessage().
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are swapped to sort by time in descending order: times 100 and 200
                // put the 200 conversation first. Long.compare avoids the overflow that an int
                // cast of a subtraction could cause.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        // onCreateView assigns emptyView together with the adapter, so this null check covers
        // both.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so they change when refresh reorders the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given. Every view below is set on each call, so
            // nothing from the previous row shows through.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_row_conversation, parent, false);
            }
            EMConversation conversation = getItem(position);
            TextView name = (TextView) convertView.findViewById(R.id.chat_conversation_name);
            TextView message = (TextView) convertView.findViewById(R.id.chat_conversation_message);
            TextView unread = (TextView) convertView.findViewById(R.id.chat_conversation_unread);
            // One-to-one chats show the peer's nickname. Other conversations look up the group by
            // id and show the raw id when the group is not known locally.
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                EaseUserUtils.setUserNick(conversation.conversationId(), name);
            } else {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(conversation.conversationId());
                name.setText(group != null ? group.getGroupName() : conversation.conversationId());
            }
            EMMessage last = conversation.getLastMessage();
            // Only text bodies give a preview; any other body type leaves the line blank.
            message.setText(last.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            int count = conversation.getUnreadMsgCount();
            unread.setText(String.valueOf(count));
            // INVISIBLE keeps the badge's space in the layout, unlike GONE, so the row's layout
            // does not depend on the count.
            unread.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
