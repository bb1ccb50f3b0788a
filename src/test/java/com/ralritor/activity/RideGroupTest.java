/*
 * Walks the group-ride chat flow through real screens: each step opens the activity whose intent
 * the previous screen started, and it waits on TestBackend and the in-process chat service for
 * replies. The opened list holds the state the tests share: open records every controller, and
 * closeAll drains pending main-looper work and then destroys them, both after each test and before
 * each new sign-in, so replies meant for one user never reach another user's screens. The helpers
 * build on one another: enterGroupChat signs in and taps the button, createGroup and joinWith
 * build groups on top of it, groupMap and manage reach a group's screens, and TestUsers.room
 * exposes the server's record of a group so results can be checked.
 */
package com.ralritor.activity;

import static com.ralritor.activity.ScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.ralritor.PhoneContent;
import com.ralritor.R;
import com.ralritor.model.db.ChatGroup;
import com.ralritor.backend.TestBackend;
import com.ralritor.backend.TestUsers;
import com.ralritor.base.AppPrefs;
import com.ralritor.chat.ui.ChatActivity;
import com.ralritor.service.EaseRideUploadLocationService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J22–J27: entering group chat from the ride map home (chat account 68, chat login), creating a group and
 * sharing its password (69), joining it by the password and listing my groups (70, 71), the group map and chat
 * (72, 73), managing the group (75, 77, 21, 79, 74, 76) and the chat main screen, as each screen opens the
 * next, against the backend stand-in and the in-process chat service.
 */
@RunWith(RobolectricTestRunner.class)
public class RideGroupTest {
    /**
     * Every controller opened by the open helper, kept so closeAll can destroy them in order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /** Lets replies on their way arrive, then closes the screens (a later reply would reach them all). */
    @After
    public void closeAll() throws Exception {
        // Five rounds of a 20 ms sleep followed by a looper idle let replies from background
        // threads post their work and run it before the screens are destroyed.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Cleared so that closing a second time does not touch destroyed controllers.
        opened.clear();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, resume and visible; the idle that follows runs whatever those
        // steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The screen the activity starts next, once the reply that starts it has come. */
    private static Intent next(Activity activity) throws Exception {
        // Peeking does not consume the intent, so the wait can check it repeatedly;
        // getNextStartedActivity then consumes it.
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in (the screens of whoever used the phone before are closed) and taps 一路同行 on the map home: the screen that opens. */
    private Activity enterGroupChat(String phone, String name) throws Exception {
        // Previous screens are closed before the next user signs in.
        closeAll();
        TestUsers.signIn(phone, name);
        EaseRideActivity home = open(EaseRideActivity.class, new Intent(RuntimeEnvironment.getApplication(), EaseRideActivity.class));
        // The loop body is empty on purpose: each call consumes one queued intent until none
        // remain, so next(home) sees only the one the tap starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the closed ones started
        }
        click(home, R.id.btn_go_together);
        Intent intent = next(home);
        // The screen class is read from the intent, because the tap opens either the no-group or
        // the have-group screen depending on the server's reply.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Creates a group from the no-group screen: its create screen. */
    private EaseRideCreateGroupActivity createGroup(String phone, String name) throws Exception {
        Activity noGroup = enterGroupChat(phone, name);
        click(noGroup, R.id.create_group);
        return open(EaseRideCreateGroupActivity.class, next(noGroup));
    }

    /** Types the password in the join dialog the button opens and confirms it: the dialog. */
    private static Dialog joinWith(Activity screen, int button, String password) {
        click(screen, button);
        // The latest dialog is the join dialog that the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_pwd)).setText(password);
        dialog.findViewById(R.id.enter).performClick();
        return dialog;
    }

    private static String code(EaseRideCreateGroupActivity create) {
        // The create screen's launch intent carries the group password under roomPwd.
        return create.getIntent().getStringExtra("roomPwd");
    }

    @Test
    public void goTogetherSignsIntoChatAndOpensTheNoGroupScreen() throws Exception {
        TestUsers.add("13614000001", "secret1");
        // Marking the user as signed out makes the tap go to the login screen.
        AppPrefs.LoginUserPrefs.setLogin(false);
        EaseRideActivity home = open(EaseRideActivity.class, new Intent(RuntimeEnvironment.getApplication(), EaseRideActivity.class));
        click(home, R.id.btn_go_together);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginScreen = open(LoginActivity.class, login);
        assertTrue(ScreenTest.signIn(loginScreen, "13614000001", "secret1"));
        // the login returns to the one ride map home, where 一路同行 opens one group screen
        Intent back = shadowOf(loginScreen).getNextStartedActivity();
        // openAmong returns the home already in opened, and assertSame proves the login did not
        // create a second one.
        assertSame(home, ScreenTest.openAmong(opened, EaseRideActivity.class, back));
        click(home, R.id.btn_go_together);
        assertEquals(EaseRideNoGroupActivity.class.getName(), next(home).getComponent().getClassName());
        closeAll();
        // After closeAll, the home has started nothing further beyond the one group screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("13614000001", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void createGroupShowsItsPasswordAndSharesIt() throws Exception {
        EaseRideCreateGroupActivity create = createGroup("13614000002", "乙");
        String code = code(create);
        // Index 3 of the room record holds the member phones separated by commas; here that is
        // only the creator.
        assertEquals("13614000002", TestUsers.room(code)[3]);
        // The pw6 field shows the characters of the code from index 5 onward.
        assertEquals(code.substring(5), ((TextView) create.findViewById(R.id.pw6)).getText().toString());
        click(create, R.id.shareShortMsg);
        assertTrue(shadowOf(create).getNextStartedActivity().getStringExtra("sms_body").contains("进群口令" + code));
        click(create, R.id.shareWeixin);
        click(create, R.id.into_group_view);
        Intent map = shadowOf(create).getNextStartedActivity();
        // Index 0 of the room record is the group id, which the map receives as userId.
        assertEquals(TestUsers.room(code)[0], map.getStringExtra("userId"));
        TextView title = open(EaseRideGroupMapActivity.class, map).findViewById(R.id.app_bar_title);
        String shown = title.getText().toString();
        // The title includes the join code in parentheses.
        assertTrue(shown.contains("(口令:" + code + ")"));
        // the map's periodic refresh rebuilds the same title
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(shown, title.getText().toString());
    }

    @Test
    public void aWrongGroupPasswordShowsTheServersError() throws Exception {
        // This code is not expected to match any group, so the server returns an error.
        Dialog dialog = joinWith(enterGroupChat("13614000004", "丁"), R.id.into_group_chat, "000000x");
        TestBackend.idleUntil(() -> "口令错误或群组已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is still showing after the error toast.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void joinByPasswordThenListMyGroups() throws Exception {
        String code = code(createGroup("13614000005", "戊"));
        Activity noGroup = enterGroupChat("13614000006", "己");
        joinWith(noGroup, R.id.into_group_chat, code);
        Intent map = next(noGroup);
        assertEquals("加入聊天室成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(TestUsers.room(code)[0], map.getStringExtra("userId"));
        // After the join, the member list holds the creator and the joiner, in that order.
        assertEquals("13614000005,13614000006", TestUsers.room(code)[3]);

        Activity haveGroup = enterGroupChat("13614000006", "己");
        // Signing in again now lands on the have-group screen, because the user belongs to a
        // group.
        assertTrue(haveGroup instanceof EaseRideHaveGroupActivity);
        ListView list = haveGroup.findViewById(R.id.listView);
        TestBackend.idleUntil(() -> list.getAdapter().getCount() > 1);
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.groupName);
        // Row 0 is titled with the creator's name followed by the member count, two here.
        assertEquals("戊的群[2人]", name.getText().toString());
    }

    /** Enters group chat as a member and opens the map and chat of the first of my groups. */
    private EaseRideGroupMapActivity groupMap(String phone, String name) throws Exception {
        Activity haveGroup = enterGroupChat(phone, name);
        ListView list = haveGroup.findViewById(R.id.listView);
        TestBackend.idleUntil(() -> list.getAdapter().getCount() > 1);
        // Clicking row 0 opens that group's map, which also holds its chat.
        list.performItemClick(null, 0, 0);
        return open(EaseRideGroupMapActivity.class, shadowOf(haveGroup).getNextStartedActivity());
    }

    /** A group of two, the first of whom has said something in its chat. */
    private String groupWithAMessage(String first, String second, String text) throws Exception {
        // Names are prefixed with the phone so each call to this helper creates distinct users.
        String code = code(createGroup(first, "甲" + first));
        joinWith(enterGroupChat(second, "乙" + second), R.id.into_group_chat, code);
        EaseRideGroupMapActivity map = groupMap(first, "甲" + first);
        ((EditText) map.findViewById(R.id.ease_chat_input)).setText(text);
        click(map, R.id.ease_chat_send);
        // The group id is returned for tests that compare it with chat intents.
        return TestUsers.room(code)[0];
    }

    @Test
    public void aMessageInTheGroupReachesTheOtherMembersChatScreen() throws Exception {
        groupWithAMessage("13614000007", "13614000008", "出发了");
        ListView messages = groupMap("13614000008", "乙13614000008").findViewById(R.id.ease_message_list);
        // The second member's chat shows exactly the one message the first member sent.
        assertEquals(1, messages.getAdapter().getCount());
        TextView text = messages.getAdapter().getView(0, null, messages).findViewById(R.id.ease_message_text);
        assertEquals("出发了", text.getText().toString());
    }

    @Test
    public void theChatMainScreenListsTheGroupConversationAndItsMembers() throws Exception {
        String roomId = groupWithAMessage("13614000015", "13614000016", "我到了");
        enterGroupChat("13614000016", "乙13614000016");
        EaseRideChatActivity chat = open(EaseRideChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), EaseRideChatActivity.class));
        // The second user sees one unread message from the group.
        assertEquals("1", ((TextView) chat.findViewById(R.id.unread_msg_number)).getText().toString());
        ListView conversations = chat.findViewById(R.id.chat_conversation_list);
        View row = conversations.getAdapter().getView(0, null, conversations);
        assertEquals("我到了", ((TextView) row.findViewById(R.id.chat_conversation_message)).getText().toString());
        conversations.performItemClick(row, 0, 0);
        Intent open = shadowOf(chat).getNextStartedActivity();
        // The click may start other screens first, so intents are skipped until the one for
        // ChatActivity.
        while (!open.getComponent().getClassName().equals(ChatActivity.class.getName())) {
            open = shadowOf(chat).getNextStartedActivity();
        }
        assertEquals(roomId, open.getStringExtra("userId"));

        click(chat, R.id.btn_address_list);
        ListView contacts = chat.findViewById(R.id.chat_contact_list);
        assertTrue(contacts.isShown());
        // The contact list's first entry is the group's other member.
        assertEquals("13614000015", ((EaseUser) contacts.getAdapter().getItem(0)).getUsername());
    }

    @Test
    public void theGroupMapSharesMyLocationSetsTheDestinationAndRoutesThere() throws Exception {
        EaseRideCreateGroupActivity create = createGroup("13614000009", "壬");
        String code = code(create);
        click(create, R.id.into_group_view);
        EaseRideGroupMapActivity map = open(EaseRideGroupMapActivity.class, shadowOf(create).getNextStartedActivity());
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // onResume started the upload service (command 72); the map shows the members every 5 s
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Services are started in some order, so intents are skipped until the upload service's
        // intent is found.
        while (!upload.getComponent().getClassName().equals(EaseRideUploadLocationService.class.getName())) {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        ServiceController<EaseRideUploadLocationService> service =
                Robolectric.buildService(EaseRideUploadLocationService.class, upload).create().startCommand(0, 1);
        TestBackend.idleUntil(() -> {
            // Each round of the wait moves the looper forward 5 s, one marker refresh, until a
            // marker appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return !aMap.getMapScreenMarkers().isEmpty();
        });
        // The first marker's object is tagged "self", the user's own position.
        assertEquals("self", aMap.getMapScreenMarkers().get(0).getObject());
        // Index 4 holds the uploaded position as longitude,latitude.
        assertEquals("106.577052,29.557259", TestUsers.room(code)[4]);
        // the upload's reply refreshes the stored group without losing its join code
        assertEquals(code, DataSupport.where("groupId = ?", TestUsers.room(code)[0]).findFirst(ChatGroup.class).getPassword());

        click(map, R.id.map_point_last);
        // The search is started for a result, and that result is handed back by hand below.
        Intent searchIntent = shadowOf(map).getNextStartedActivityForResult().intent;
        EaseRidePoiKeywordSearchActivity search = open(EaseRidePoiKeywordSearchActivity.class, searchIntent);
        ((EditText) search.findViewById(R.id.poi_keyword)).setText("解放碑");
        click(search, R.id.poi_search);
        ((ListView) search.findViewById(R.id.poi_list)).performItemClick(null, 0, 0);
        TestBackend.idleUntil(search::isFinishing);
        assertTrue(TestUsers.room(code)[2].contains(","));
        // Robolectric does not deliver the result by itself, so it is passed to the map here.
        shadowOf(map).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        click(map, R.id.see_route);
        // Choosing the route dialog's first option draws a route, checked as at least one
        // polyline.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(aMap.getPolylines().isEmpty());

        // a tap on the chat's title folds the map away
        click(map, R.id.ease_chat_title);
        assertEquals(View.GONE, map.findViewById(R.id.ly_map).getVisibility());
        // The service is not in opened, so it is destroyed here.
        service.destroy();
    }

    /** Opens the manager of the user's first group from the my-groups list. */
    private EaseRideGroupManagerActivity manage(String phone, String name) throws Exception {
        Activity haveGroup = enterGroupChat(phone, name);
        ListView list = haveGroup.findViewById(R.id.listView);
        TestBackend.idleUntil(() -> list.getAdapter().getCount() > 1);
        // The row's detail button opens the manager for a result.
        list.getAdapter().getView(0, null, list).findViewById(R.id.detail).performClick();
        EaseRideGroupManagerActivity manager = open(EaseRideGroupManagerActivity.class,
                shadowOf(haveGroup).getNextStartedActivityForResult().intent);
        GridView members = manager.findViewById(R.id.group_members);
        // The manager is returned only after its member grid has loaded more than one cell.
        TestBackend.idleUntil(() -> members.getAdapter().getCount() > 1);
        return manager;
    }

    /** Types into the latest dialog's field and presses its positive button. */
    private static void answer(String text) throws Exception {
        // The dialog's custom view is the EditText that the answer is typed into.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOwnerRenamesAnnouncesInvitesAndDissolvesTheGroup() throws Exception {
        String code = code(createGroup("13614000010", "癸"));
        String roomId = TestUsers.room(code)[0];
        joinWith(enterGroupChat("13614000011", "子"), R.id.into_group_chat, code);
        EaseRideGroupManagerActivity manager = manage("13614000010", "癸");
        // With two members, the grid shows three cells.
        assertEquals(3, ((GridView) manager.findViewById(R.id.group_members)).getAdapter().getCount());
        TextView name = manager.findViewById(R.id.group_name);
        click(manager, R.id.group_name);
        // The rename is saved on the server as index 1 of the room record and is also shown in the
        // field.
        answer("周末同行");
        TestBackend.idleUntil(() -> "周末同行".equals(name.getText().toString()));
        assertEquals("周末同行", TestUsers.room(code)[1]);
        click(manager, R.id.groupAnnouncement);
        answer("八点出发");
        // The announcement is checked on the chat client's copy of the group.
        assertEquals("八点出发", EMClient.getInstance().groupManager().getGroup(roomId).getAnnouncement());

        // Provides one contact row for the contacts provider, so the picker lists a phone that is
        // not in the group.
        PhoneContent.serve(ContactsContract.AUTHORITY, new Object[] {"朋友136 1400 9912", "peng you", 1, "136 1400 9912"});
        click(manager, R.id.inviteFriends);
        Intent pickIntent = shadowOf(manager).getNextStartedActivityForResult().intent;
        GroupPickContactsActivity pick = open(GroupPickContactsActivity.class, pickIntent);
        ListView contacts = pick.findViewById(R.id.list);
        contacts.performItemClick(contacts.getAdapter().getView(0, null, contacts), 0, 0);
        click(pick, R.id.app_bar_ok);
        // The picked contacts are handed back to the manager by hand, which sends the invitation.
        shadowOf(manager).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        TestBackend.idleUntil(() -> !TestUsers.pushes("13614009912").isEmpty());
        // The invitee receives a push message containing the join code.
        assertTrue(TestUsers.pushes("13614009912").get(0).contains(code));

        click(manager, R.id.exit_group);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // When the owner exits, the group is dissolved: the manager finishes with RESULT_OK, and
        // the server record and the chat client's group are both gone.
        TestBackend.idleUntil(manager::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        assertNull(TestUsers.room(code));
        assertNull(EMClient.getInstance().groupManager().getGroup(roomId));
    }

    @Test
    public void aMemberSetsHisNicknameAndLeavesTheGroup() throws Exception {
        String code = code(createGroup("13614000013", "丑"));
        joinWith(enterGroupChat("13614000014", "寅"), R.id.into_group_chat, code);
        EaseRideGroupManagerActivity manager = manage("13614000014", "寅");
        TextView nickname = manager.findViewById(R.id.groupNickName);
        // The nickname field starts with the name the member signed in with.
        assertEquals("寅", nickname.getText().toString());
        click(manager, R.id.groupNickName);
        answer("老寅");
        TestBackend.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("老寅", TestUsers.name("13614000014"));
        // The manager is removed from opened before it is destroyed, so closeAll does not destroy
        // it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy(); // closed and opened again: the new nickname
        EaseRideGroupManagerActivity reopened = open(EaseRideGroupManagerActivity.class, manager.getIntent());
        assertEquals("老寅", ((TextView) reopened.findViewById(R.id.groupNickName)).getText().toString());

        TextView exit = reopened.findViewById(R.id.exit_group);
        // A non-owner sees the leave label rather than a dissolve option.
        assertEquals("退出群组", exit.getText().toString());
        click(reopened, R.id.exit_group);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(reopened::isFinishing);
        // After the member leaves, the group's member list holds only the creator.
        assertEquals("13614000013", TestUsers.room(code)[3]);
    }
}
