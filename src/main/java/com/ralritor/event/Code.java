package com.ralritor.event;

/**
 * 出行列表: the group (by position) to collapse.
 */
public class Code {
    private int code;

    public Code(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
