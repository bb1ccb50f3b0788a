/*
 * Immutable pair of a pushed message's title and content, set in the constructor and read through
 * getters.
 */
package com.ralritor.event;

/**
 * 推送消息 (title and content) that has arrived.
 */
public class MessageEvent {
    private String title;
    private String content;

    public MessageEvent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
