// Small working replacement for Easemob's EMChatRoom: a chat room of the in-process chat service.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatRoom {
    private final String id;
    private final String name;
    private final String description;
    final List<String> members = new ArrayList<>();

    EMChatRoom(String id, String name, String description, String owner) {
        this.id = id;
        this.name = name;
        this.description = description;
        members.add(owner);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
