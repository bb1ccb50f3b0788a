package com.ralritor.event;

/**
 * A text (an image path) with a flag (checked or not).
 */
public class TextFlag {
    private String text;
    private boolean flag;

    public TextFlag(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    public String getText() {
        return text;
    }

    public boolean isFlag() {
        return flag;
    }
}
