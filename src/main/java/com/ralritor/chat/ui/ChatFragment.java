package com.ralritor.chat.ui;

import android.view.View;

import com.hyphenate.easeui.ui.EaseChatFragment;

import de.greenrobot.event.EventBus;

/**
 * The app's chat panel. A tap on its title bar folds the map away (the chat takes the screen) or brings it
 * back; the screen hears it as a ChatVisibilityEvent.
 */
public class ChatFragment extends EaseChatFragment {
    private boolean mapVisible = true;

    public static class ChatVisibilityEvent {
        private final boolean mapVisible;

        public ChatVisibilityEvent(boolean mapVisible) {
            this.mapVisible = mapVisible;
        }

        public boolean isMapVisible() {
            return mapVisible;
        }
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapVisible = !mapVisible;
                EventBus.getDefault().post(new ChatVisibilityEvent(mapVisible));
            }
        });
    }
}
