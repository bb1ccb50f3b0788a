// Small working replacement for Easemob's EMChatRoom: the chat room the app lists (the in-process chat service
// hands none out).
package com.hyphenate.chat;

public class EMChatRoom {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
