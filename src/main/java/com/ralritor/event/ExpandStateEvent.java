package com.ralritor.event;

/**
 * 长途站点展开状态 of the row at position: 2 expanded ("更多"), 1 collapsed.
 */
public class ExpandStateEvent {
    private int position;
    private int state;

    public ExpandStateEvent(int position, int state) {
        this.position = position;
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }
}
