/*
 * Exercises the chat layer, ChatManager and ChatLoginHelper over the Hyphenate EMClient API, with
 * groups made directly through ChatCloud. Each test first inits ChatManager with the plain
 * Application and logs out afterwards, and each instance names its own group. login turns the
 * callback into a string by idling the main looper. The tests then check the client's
 * conversations, unread count, notifications and local broadcasts.
 */
package com.ralritor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.ChatCloud;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.ralritor.R;
import com.ralritor.chat.ui.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** J22/J25: chat login, a message in a ride group, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * nanoTime keeps the group id new for every test instance, so messages and members from
     * another test are not found in it.
     */
    private final String group = "room" + System.nanoTime();

    @Before
    public void setUp() {
        ChatManager.getInstance().init(app);
    }

    @After
    public void tearDown() {
        ChatManager.getInstance().logout(false, null);
    }

    /** "ok" or the error code. */
    private String login(String user, String password) {
        // A one-slot array lets the anonymous callback hand its result out; it stays null if
        // neither callback ran while the looper idled.
        final String[] result = new String[1];
        ChatLoginHelper.login(user, password, new EMCallBack() {
            @Override public void onSuccess() { result[0] = "ok"; }

            @Override public void onError(int code, String error) { result[0] = String.valueOf(code); }

            @Override public void onProgress(int progress, String status) {}
        });
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    private EMConversation groupConversation() {
        // The false argument asks not to create the conversation, so this gives null when the
        // logged-in user has none for the group.
        return EMClient.getInstance().chatManager().getConversation(group, EMConversation.EMConversationType.GroupChat, false);
    }

    @Test
    public void aMessageSentInTheGroupReachesTheOtherMemberWhenHeLogsIn() {
        // what the backend does for a new room (69) and a member joining it (70)
        ChatCloud.createGroup(group, "同行群", "alice");
        ChatCloud.joinGroup(group, "bob");
        assertEquals("ok", login("alice", "pw1"));

        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("chatType", 2).putExtra("userId", group)).setup();
        ((EditText) chat.get().findViewById(R.id.ease_chat_input)).setText("我在路口等你");
        chat.get().findViewById(R.id.ease_chat_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我在路口等你", ((EMTextMessageBody) groupConversation().getLastMessage().getBody()).getMessage());
        // One row in the list: the sent message shows in the open chat as well as in the
        // conversation.
        assertEquals(1, ((ListView) chat.get().findViewById(R.id.ease_message_list)).getAdapter().getCount());
        // The chat screen is closed before bob logs in, so the notification below arrives while no
        // chat screen is open.
        chat.pause().stop().destroy();

        assertEquals("ok", login("bob", "pw2"));
        assertEquals("alice", groupConversation().getLastMessage().getFrom());
        // bob has not opened the conversation, so alice's message counts as the one unread
        // message.
        assertEquals(1, EMClient.getInstance().chatManager().getUnreadMsgsCount());
        // ChatManager's message listener put it in a notification
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        // The notification text joins sender and body as "sender: body".
        assertEquals("alice: 我在路口等你", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aNewMemberInMyGroupIsBroadcastAsAGroupChange() {
        ChatCloud.createGroup(group, "同行群", "erin");
        assertEquals("ok", login("erin", "pw"));
        final int[] heard = {0};
        // Counts each local broadcast with the group-changed action from the point where erin is
        // logged in, so the join below must give exactly one.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { heard[0]++; }
        }, new IntentFilter("action_group_changed"));
        ChatCloud.joinGroup(group, "frank");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard[0]);
    }

    @Test
    public void logoutClearsTheLoginState() {
        assertEquals("ok", login("carol", "pw"));
        assertEquals("carol", EMClient.getInstance().getCurrentUser());
        final boolean[] done = {false};
        ChatManager.getInstance().logout(false, new EMCallBack() {
            @Override public void onSuccess() { done[0] = true; }

            @Override public void onError(int code, String error) {}

            @Override public void onProgress(int progress, String status) {}
        });
        // Checked without idling the looper: the callback has to run before logout returns.
        assertTrue(done[0]);
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void loginWithoutPasswordFails() {
        assertEquals(String.valueOf(EMError.INVALID_PASSWORD), login("dave", ""));
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }
}
