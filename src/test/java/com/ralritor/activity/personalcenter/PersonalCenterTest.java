/*
 * Runs the personal centre jobs from the main screen's left menu for a freshly made, logged-in
 * phone user. Each test drives the real screens by clicks and typing, and polls
 * TestBackend.idleUntil until an asynchronous reply shows up as a toast, dialog or started intent.
 * It then checks what TestUsers stored on the server side, or what the app stored locally. Pickers
 * and croppers never run: answer pulls the screen's recorded request and delivers a result to it.
 * shown lays out a RecyclerView so its rows can be read.
 */
package com.ralritor.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralritor.PhoneContent;
import com.ralritor.R;
import com.ralritor.activity.BoundCarInfoActivity;
import com.ralritor.activity.HomeScreen;
import com.ralritor.activity.MainActivity;
import com.ralritor.activity.ScreenTest;
import com.ralritor.activity.WebViewActivity;
import com.ralritor.backend.TestBackend;
import com.ralritor.backend.TestUsers;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.AppPrefs.LoginUserPrefs;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.message.MessageItem;
import com.ralritor.model.message.PagerItem;

import com.lorrito.cqjw.response.ErrorMessageResponse;
import com.lorrito.cqjw.response.InstallTotalResponse;

import de.greenrobot.event.EventBus;

import net.tsz.afinal.FinalDb;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The personal centre's jobs from the main screen's left menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest extends ScreenTest {

    /** Answers the screen's request of that action (past the main screen's permission requests), as the picker would. */
    private static void answer(Activity screen, String action, Intent result) {
        // Requests for a result are popped in the order they were made.
        IntentForResult started;
        do {
            started = shadowOf(screen).getNextStartedActivityForResult();
        } while (started.intent.getComponent() == null && !action.equals(started.intent.getAction()));
        assertEquals(action, started.intent.getAction());
        // Delivers RESULT_OK with the given data to the screen's onActivityResult, matched by the
        // recorded intent.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);
        // Lets the screen finish the work the result posts, such as starting a crop or an upload,
        // before the next answer.
        idle();
    }

    @Test
    public void editMyProfileAndPickANewAvatar() throws Exception {
        String phone = newPhone();
        MainActivity main = loggedInMain(phone);
        click(main, R.id.ly_left_info);
        MyInfomationActivity info = openNext(main, MyInfomationActivity.class);
        // The account field shows the login phone, which cannot be typed over.
        assertEquals(phone, text(info, R.id.account));

        // head_edit switches the form into edit mode so the fields accept typing.
        click(info, R.id.head_edit);
        type(info, R.id.nick_name, "小李");
        type(info, R.id.mail, "xiaoli@mail.example.cn");
        type(info, R.id.address, "渝中区");
        click(info, R.id.btn_modify_ensure); // 男, as shown checked
        // Polls the backend and the looper until the success toast appears, so the server has
        // stored the profile before it is read back.
        TestBackend.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小李", TestUsers.get(phone, "name"));
        assertEquals("男", TestUsers.get(phone, "sex"));
        assertEquals("xiaoli@mail.example.cn", TestUsers.get(phone, "email"));
        // The sex read takes a context, while the user name read does not.
        assertEquals("男", LoginUserPrefs.getSex(info));
        assertEquals("小李", LoginUserPrefs.getUserName());

        click(info, R.id.ico_user);
        // The first item of the avatar dialog leads to the picker request answered below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        answer(info, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(PhoneContent.picture("me.png"))));
        // The crop result carries its image as a 150×150 bitmap in the "data" extra, which the
        // screen then uploads.
        answer(info, "com.android.camera.action.CROP",
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        TestBackend.idleUntil(() -> "头像修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The upload is stored under a fixed file name, and the main screen's icon now holds a
        // BitmapDrawable.
        assertEquals("user_head.png", TestUsers.lastFileName());
        assertTrue(((ImageView) main.findViewById(R.id.ico_user)).getDrawable() instanceof BitmapDrawable);
    }

    /** Taps 积分 on the main screen: it asks for the user's points (command 22), whose reply opens the points screen. */
    private MyPointsActivity openPoints(MainActivity main) throws Exception {
        HomeScreen.started(main, Activity.class); // the screens started before
        // A one-element array lets the polling lambda keep the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        click(main, R.id.ly_left_points);
        // The points screen starts only once the reply to command 22 arrives, so the wait ends
        // when its intent appears.
        TestBackend.idleUntil(() -> (next[0] = HomeScreen.started(main, MyPointsActivity.class)) != null);
        return open(MyPointsActivity.class, next[0]);
    }

    @Test
    public void myPointsDrawTheLotteryThenOpenTheDiscountAndOrderPages() throws Exception {
        String phone = newPhone();
        MainActivity main = loggedInMain(phone);
        // Set before the points screen opens, so that the first draw is a win.
        TestUsers.nextDrawWins();
        MyPointsActivity points = openPoints(main);

        Intent[] page = new Intent[1];
        click(points, R.id.lotterydraw);
        // Waits for the prize dialog. Its full message is not fixed, so only the prefix is
        // matched.
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("恭喜您抽中10元话费"));
        // The negative button opens the prize page. Its url is checked with contains because the
        // code value is not known here.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        TestBackend.idleUntil(() -> (page[0] = HomeScreen.started(points, WebViewActivity.class)) != null);
        assertTrue(page[0].getStringExtra("url").contains("/ty/prize?phone=" + phone + "&code="));

        click(points, R.id.experience);
        // The experience button opens the sale page for the same phone.
        TestBackend.idleUntil(() -> (page[0] = HomeScreen.started(points, WebViewActivity.class)) != null);
        assertTrue(page[0].getStringExtra("url").contains("/ty/sale?phone=" + phone));

        // drawn today: the points screen opens the order page in its place
        MyPointsActivity again = openPoints(main);
        // The second draw on the same day opens the order page instead of drawing.
        click(again, R.id.lotterydraw);
        TestBackend.idleUntil(() -> (page[0] = HomeScreen.started(again, WebViewActivity.class)) != null);
        assertTrue(page[0].getStringExtra("url").contains("/ty/order?phone=" + phone));
        click(again, R.id.header_left_ll); // the header's back area
        assertTrue(again.isFinishing());
    }

    @Test
    public void bindMyVehicleWithThePlateDialogs() throws Exception {
        String phone = newPhone();
        MainActivity main = loggedInMain(phone);
        click(main, R.id.ly_left_bound_car_info);
        BoundCarInfoActivity car = openNext(main, BoundCarInfoActivity.class);

        click(car, R.id.abci_province);
        // The province dialog's RecyclerView has no child rows until it is measured and laid out,
        // so it gets a fixed 1000×2000 area.
        RecyclerView provinces = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        provinces.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        provinces.layout(0, 0, 1000, 2000);
        // Row 1 is the province the assertion expects, "川".
        provinces.getChildAt(1).performClick();
        idle();
        assertEquals("川", text(car, R.id.abci_province));

        View number = car.findViewById(R.id.abci_et_carNo);
        long now = SystemClock.uptimeMillis();
        // A touch-up on the number field opens the app's own keyboard dialog instead of the system
        // input method.
        number.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        Dialog keyboard = ShadowDialog.getLatestDialog();
        assertTrue(keyboard.isShowing());
        // Read by reflection, because KeyboardView exposes its action listener only through a
        // protected getter.
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(
                keyboard.findViewById(R.id.keyboard_view), "getOnKeyboardActionListener");
        for (char key : "A12345".toCharArray()) {
            // Each character is sent as its own key code, as the keyboard would send it.
            keys.onKey(key, null);
        }
        // -4 is Keyboard.KEYCODE_DONE, which closes the keyboard dialog.
        keys.onKey(-4, null);
        assertFalse(keyboard.isShowing());
        click(car, R.id.abci_btn_yellow_view);
        click(car, R.id.isPushInfor);
        click(car, R.id.btnSave);
        TestBackend.idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored plate is the province followed by the typed number, the colour is the yellow
        // button's label, and the push flag is stored as "1".
        assertEquals("川A12345", TestUsers.get(phone, "plate"));
        assertEquals("黄色", TestUsers.get(phone, "plateColour"));
        assertEquals("1", TestUsers.get(phone, "isPush"));

        click(main, R.id.ly_left_bound_car_info);
        BoundCarInfoActivity again = openNext(main, BoundCarInfoActivity.class);
        // A reopened screen fills itself from the backend's reply, so the test waits until the
        // number shows before checking the province and colour.
        TestBackend.idleUntil(() -> text(again, R.id.abci_et_carNo).equals("A12345"));
        assertEquals("川", text(again, R.id.abci_province));
        assertTrue(((RadioButton) again.findViewById(R.id.abci_btn_yellow_view)).isChecked());
    }

    @Test
    public void sendFeedbackWithAPictureThenSeeItPublished() throws Exception {
        String phone = newPhone();
        MainActivity main = loggedInMain(phone);
        click(main, R.id.ly_left_setting);
        SettingsActivity settings = openNext(main, SettingsActivity.class);
        click(settings, R.id.ly_proposed_feedback);
        PropersedFeedbackActivity feedback = openNext(settings, PropersedFeedbackActivity.class);
        // The contact phone is prefilled from the logged-in user.
        assertEquals(phone, text(feedback, R.id.input_phone));

        GridView images = feedback.findViewById(R.id.gv_img);
        // The first grid cell's upload_file button starts the picture picker.
        images.getChildAt(0).findViewById(R.id.upload_file).performClick();
        answer(feedback, Intent.ACTION_PICK, new Intent().setData(PhoneContent.galleryPicture("road.png")));
        // The grid reaches two cells once the picked picture is added, and the counter then reads
        // "1/2".
        TestBackend.idleUntil(() -> images.getAdapter().getCount() == 2);
        assertEquals("1/2", text(feedback, R.id.img_num));

        // Appending the phone makes the advice text unique to this user.
        String advice = "路口红绿灯时间太短 " + phone;
        type(feedback, R.id.input_advice, advice);
        click(feedback, R.id.btn_commit);
        // The screen finishes itself after a successful submit.
        TestBackend.idleUntil(feedback::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The stored feedback holds the phone, the advice and the picture's file name, in that
        // order.
        String[] stored = TestUsers.lastFeedback();
        assertEquals(phone, stored[0]);
        assertEquals(advice, stored[1]);
        assertEquals("road.png", stored[2]);

        FeedbackListActivity list = open(FeedbackListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for the list reply to set an adapter with at least one row.
        TestBackend.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(advice, shown(rows).get(0));
        // The loading dialog is dismissed once the list has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // another command's failed reply (the install report's, command 5) is not read as the list
        SocketAppPacket other = new SocketAppPacket(null);
        other.setCommandId(5);
        // Builds an error reply for command 5 and posts it on the default EventBus, the same way
        // socket replies arrive.
        other.setCommandData(InstallTotalResponse.InstallTotalResponseMessage.newBuilder().setErrorMsg(
                ErrorMessageResponse.ErrorMessage.newBuilder().setErrorCode(1).setErrorMsg("上报失败")).build().toByteArray());
        EventBus.getDefault().post(other);
        idle();
        // The latest toast is still the earlier success, so the list screen showed nothing for the
        // other command's error.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callCustomerServiceFromTheFeedbackPage() {
        PropersedFeedbackActivity feedback = open(PropersedFeedbackActivity.class, null);
        TextView service = feedback.findViewById(R.id.service_phone);
        Spanned text = (Spanned) service.getText();
        // The service phone text carries a clickable span, and its first span places the call.
        ClickableSpan call = text.getSpans(0, text.length(), ClickableSpan.class)[0];

        call.onClick(service);
        // Without CALL_PHONE, the first tap only requests the permission.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(feedback).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the same tap starts ACTION_CALL with a tel: uri.
        call.onClick(service);
        Intent dial = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:023 - 96096", dial.getData().toString());
    }

    @Test
    public void myMessagesAreThePushLogOfMyPushChannel() throws Exception {
        String phone = newPhone();
        MainActivity main = loggedInMain(phone);
        // Element 2 of the push config is the channel id. It must be non-empty and equal to the
        // one the backend stored for this user at login.
        String channel = AppPrefs.PushPrefs.getPushConfig(main)[2];
        assertFalse(channel.isEmpty());
        assertEquals(channel, TestUsers.get(phone, "channelId"));
        TestUsers.push(phone, "群组邀请", "邀请您加入 " + phone);
        TestUsers.push(phone, "路况提醒", "渝中区拥堵 " + phone);

        click(main, R.id.ly_left_message);
        MessageCenterActivity messages = openNext(main, MessageCenterActivity.class);
        assertEquals("您的百度推送channelid为:" + channel, text(messages, R.id.show_channelid));
        // Opens the same local database file as the app, to check the stored messages directly.
        FinalDb db = FinalDb.create(messages, "cqjt.db", false);
        View page = null;
        for (Fragment fragment : messages.getSupportFragmentManager().getFragments()) {
            // Picks the view of the fragment whose PagerItem type is 0, the page that lists these
            // pushes.
            page = ((PagerItem) fragment.getArguments().getParcelable("data")).getType() == 0 ? fragment.getView() : page;
        }
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        TextView none = page.findViewById(R.id.id_text_msg);
        // Waits until both the database and the list hold the two pushes.
        TestBackend.idleUntil(() -> db.findAll(MessageItem.class).size() == 2 && shown(rows).size() == 2);
        // The list shows the newest push first, the reverse of the order they were sent.
        assertEquals(Arrays.asList("渝中区拥堵 " + phone, "邀请您加入 " + phone), shown(rows));
        assertEquals(View.GONE, none.getVisibility());

        // Deleting the top row removes the newer message from both the list and the database.
        click(rows.getChildAt(0).findViewById(R.id.del));
        assertEquals(Arrays.asList("邀请您加入 " + phone), shown(rows));
        assertEquals("邀请您加入 " + phone, db.findAll(MessageItem.class).get(0).getContent());
        assertEquals(View.GONE, none.getVisibility());
        // Deleting the last row empties the list and the database, and shows the empty-list text.
        click(rows.getChildAt(0).findViewById(R.id.del));
        assertEquals(0, shown(rows).size());
        assertEquals(0, db.findAll(MessageItem.class).size());
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    /** The contents the list shows, laid out as on a screen (a message list is refilled 1 ms after a change). */
    private static List<String> shown(RecyclerView rows) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Measures and lays out the list in a fixed 1000×2000 area, so only rows that fit there
        // become child views and are counted.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row's text is read from its content TextView.
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.content)).getText().toString());
        }
        return texts;
    }
}
