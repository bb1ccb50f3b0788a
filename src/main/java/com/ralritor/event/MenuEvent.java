/*
 * Public, mutable fields carry the kind of change, which has a single value, and the affected menu
 * position.
 */
package com.ralritor.event;

/**
 * 菜单项变更; position -1 means the whole menu.
 */
public class MenuEvent {
    public EventType eventType;
    public int position;

    public MenuEvent(EventType eventType, int position) {
        this.eventType = eventType;
        this.position = position;
    }

    public enum EventType {
        menuChangeEvent
    }
}
