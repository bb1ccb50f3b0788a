/*
 * Hosts one ChatFragment and passes the launching intent's extras to it unchanged as its
 * arguments, so the chat type and user id that start() puts there reach the fragment. A static
 * instance field points at the activity from onCreate to onDestroy. The activity is registered
 * with ChatManager on each resume and unregistered on each stop.
 */
package com.ralritor.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hyphenate.easeui.EaseConstant;
import com.ralritor.R;
import com.ralritor.chat.ChatManager;

/**
 * One-to-one or group chat screen: the ChatFragment over the intent's "chatType" and "userId".
 */
public class ChatActivity extends AppCompatActivity {
    /**
     * Holds the most recently created ChatActivity; onDestroy of any instance resets it to null.
     */
    public static ChatActivity instance = null;

    private ChatFragment chatFragment;

    public static void start(Context context, int chatType, String userId) {
        context.startActivity(new Intent(context, ChatActivity.class)
                .putExtra(EaseConstant.EXTRA_CHAT_TYPE, chatType)
                .putExtra(EaseConstant.EXTRA_USER_ID, userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_chat);
        instance = this;
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.chat_container, chatFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatManager.getInstance().pushActivity(this);
    }

    @Override
    protected void onStop() {
        ChatManager.getInstance().popActivity(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first, then super.onBackPressed finishes the activity.
        chatFragment.onBackPressed();
        super.onBackPressed();
    }
}
