// Small working replacement for Easemob's EMContactManager: keeps the contact listener (the in-process chat
// service has no contact requests, so it is never called).
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;

public class EMContactManager {
    private EMContactListener listener;

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }
}
