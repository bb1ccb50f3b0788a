// The chat service behind the EMClient replacement, held in memory for the whole process (no network):
// users' nicknames, groups with their members, and each user's conversations (no chat rooms: a chat-room
// message reaches no one). The public methods are what the chat cloud's server side offers (a backend creates,
// fills and removes the groups it hands out); the rest serves EMClient. A message sent to a user who is not logged in waits for the login.
package com.hyphenate.chat;

import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatCloud {
    private static final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private static final Map<String, List<EMMessage>> waiting = new HashMap<>();
    private static final Map<String, String> nicknames = new HashMap<>();

    private ChatCloud() {
    }

    /** Creates the group with its owner as first member; an existing group is returned as it is. */
    public static synchronized EMGroup createGroup(String groupId, String groupName, String owner) {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId, groupName, owner);
            groups.put(groupId, group);
        }
        return group;
    }

    /** Adds a member (the logged-in other members hear of it); false when there is no such group. */
    public static synchronized boolean joinGroup(String groupId, String username) {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            return false;
        }
        if (!group.members.contains(username)) {
            group.members.add(username);
            tellMember(group, 0, username, username);
        }
        return true;
    }

    public static synchronized void leaveGroup(String groupId, String username) {
        EMGroup group = groups.get(groupId);
        if (group != null && group.members.remove(username)) {
            group.admins.remove(username);
            tellMember(group, 1, username, username);
        }
    }

    public static synchronized void destroyGroup(String groupId) {
        EMGroup group = groups.remove(groupId);
        if (group != null) {
            tellMember(group, 2, group.getGroupName(), null);
        }
    }

    /** Tells the logged-in user, unless it is the one who came or went, of a change to a group they are in. */
    private static void tellMember(EMGroup group, int kind, String name, String mover) {
        EMClient client = EMClient.getInstance();
        String user = client.getCurrentUser();
        if (user != null && !user.equals(mover) && group.members.contains(user)) {
            client.groupManager().notifyChange(kind, group.getGroupId(), name);
        }
    }

    // ---- for EMClient

    /** Logs a user in: the messages that waited for them. */
    static synchronized List<EMMessage> login(String username) {
        List<EMMessage> list = waiting.remove(username);
        return list == null ? Collections.<EMMessage>emptyList() : list;
    }

    static synchronized Map<String, EMConversation> conversationsOf(String username) {
        Map<String, EMConversation> map = conversations.get(username);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(username, map);
        }
        return map;
    }

    static synchronized EMConversation conversation(String username, String id, EMConversation.EMConversationType type,
                                                    boolean create) {
        Map<String, EMConversation> map = conversationsOf(username);
        EMConversation conversation = map.get(id);
        if (conversation == null && create) {
            conversation = new EMConversation(id, type);
            map.put(id, conversation);
        }
        return conversation;
    }

    static synchronized EMGroup group(String groupId) {
        return groups.get(groupId);
    }

    static synchronized List<EMGroup> groupsOf(String username) {
        List<EMGroup> list = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            if (group.members.contains(username)) {
                list.add(group);
            }
        }
        return list;
    }

    /** 0, or the EMError code that refused the change. */
    static synchronized int updateAnnouncement(String username, String groupId, String announcement) {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            return EMError.GROUP_INVALID_ID;
        }
        if (!group.getOwner().equals(username) && !group.admins.contains(username)) {
            return EMError.GROUP_PERMISSION_DENIED;
        }
        group.announcement = announcement;
        return 0;
    }

    static synchronized void setNickname(String username, String nickname) {
        nicknames.put(username, nickname);
    }

    static synchronized String nickname(String username) {
        return nicknames.get(username);
    }

    /**
     * Keeps a message in its sender's conversation and hands a copy to each receiver: the other user of a
     * one-to-one chat, or the group's other members. A sender outside the group, or no
     * sender, fails the message and it reaches no one. Returns the receivers that are logged in.
     */
    static List<EMMessage> send(EMMessage message, String loggedIn) {
        List<EMMessage> now = new ArrayList<>();
        synchronized (ChatCloud.class) {
            String from = message.getFrom();
            List<String> receivers = null;
            if (from != null) {
                if (message.getChatType() == EMMessage.ChatType.Chat) {
                    receivers = Collections.singletonList(message.getTo());
                } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    EMGroup group = groups.get(message.getTo());
                    receivers = group == null ? null : new ArrayList<>(group.members);
                }
            }
            if (receivers == null || (message.getChatType() != EMMessage.ChatType.Chat && !receivers.contains(from))) {
                message.setStatus(EMMessage.Status.FAIL);
            } else {
                message.setStatus(EMMessage.Status.SUCCESS);
                receivers.remove(from);
            }
            EMConversation.EMConversationType type = EMConversation.typeOf(message.getChatType());
            if (from != null) {
                conversation(from, message.conversationId(), type, true).add(message, false);
            }
            if (message.status() == EMMessage.Status.FAIL) {
                return now;
            }
            for (String receiver : receivers) {
                EMMessage copy = message.received();
                conversation(receiver, copy.conversationId(), type, true).add(copy, true);
                if (receiver.equals(loggedIn)) {
                    now.add(copy);
                } else {
                    List<EMMessage> list = waiting.get(receiver);
                    if (list == null) {
                        list = new ArrayList<>();
                        waiting.put(receiver, list);
                    }
                    list.add(copy);
                }
            }
        }
        return now;
    }
}
