/*
 * Immutable event value with a command id, a message and a tag. getCode, getErrorMessage and
 * getTempId are second names for the same three fields.
 */
package com.ralritor.socket;

/**
 * socket请求失败或本地通知的事件：commandId（即code）、提示信息和请求方的自定义标签（上传举报时即tempId）。
 */
public class MessageEvent {

    private int commandId;
    private String message;
    private String tag;

    /**
     * Nothing is checked, so message and tag may be null.
     */
    public MessageEvent(int commandId, String message, String tag) {
        this.commandId = commandId;
        this.message = message;
        this.tag = tag;
    }

    public int getCommandId() {
        return commandId;
    }

    public int getCode() {
        return commandId;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }

    public String getTempId() {
        return tag;
    }
}
