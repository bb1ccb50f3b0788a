/*
 * Tests the chat screen against the online service: the user's text is sent, the service's log is
 * read back over plain HTTP to confirm it arrived, and a reply is posted as the service account.
 * The test then moves the main looper clock forward until the screen's polling shows the reply.
 * The service helper and the shown helper are the two ways the test observes each side: the
 * server's record and the rows attached to the list.
 */
package com.ralritor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.backend.TestBackend;
import com.ralritor.base.AppPrefs;
import com.ralritor.network.ApiClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J50, the chat screen: messages go to the stand-in's online service over HTTP, the service's answers are polled back. */
@RunWith(RobolectricTestRunner.class)
public class OnlineServiceActivityTest {

    /**
     * One client is shared by all calls, since OkHttpClient is meant to be reused.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /**
     * Sends a GET when json is null and a POST with a JSON body otherwise; it returns the body
     * text, and try-with-resources closes the response.
     */
    private static String service(String path, String json) throws Exception {
        // The path is appended directly to the base from ApiClient.serverUrl, so callers pass it
        // without a leading slash.
        Request.Builder request = new Request.Builder().url(ApiClient.serverUrl("http://service/others/") + path);
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Only the row views currently attached to the RecyclerView are read, not every adapter item,
     * so this reflects what is laid out on screen.
     */
    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.item_msg_tv_msg)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theUserWritesToTheServiceAndSeesItsAnswer() throws Exception {
        // The saved phone is what the sender name is built from: "app" followed by the phone, as
        // the later check expects.
        AppPrefs.LoginUserPrefs.setPhone(RuntimeEnvironment.getApplication(), "13900001602");
        ActivityController<OnlineServiceActivity> controller = Robolectric.buildActivity(OnlineServiceActivity.class).setup();
        OnlineServiceActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.list_view);
        assertEquals("您好，请问有什么可以帮您？", shown(list).get(0));

        ((EditText) screen.findViewById(R.id.et_sendmessage)).setText("高速路况怎么查？");
        screen.findViewById(R.id.btn_sendmessage).performClick();
        // Waits until the service's message log for the day contains the sent text; the checked
        // exception is wrapped because the condition lambda cannot throw it.
        TestBackend.idleUntil(() -> {
            try {
                return service("getMsgOneDay?openid=YOUR_SERVICE_OPEN_ID&bTime=2000-01-01", null).contains("高速路况怎么查？");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The stored message's sender is the app user's name derived from the phone.
        assertTrue(service("getMsgOneDay?openid=YOUR_SERVICE_OPEN_ID&bTime=2000-01-01", null).contains("\"fromUserName\":\"app13900001602\""));

        // The reply is posted as the service account to the app user, so the screen should pick it
        // up on its next poll.
        service("appmes/", "{\"MsgType\":\"text\",\"Content\":\"请点首页的交通路况。\",\"FromUserName\":\"YOUR_SERVICE_OPEN_ID\","
                + "\"ToUserName\":\"app13900001602\"}");
        // the screen asks for new messages every two seconds
        for (long end = System.currentTimeMillis() + 10000; !shown(list).contains("请点首页的交通路况。") && System.currentTimeMillis() < end; ) {
            // Each pass moves the looper clock forward 2 s so that a poll fires, then sleeps 100
            // ms so the HTTP reply can arrive on its own thread; the loop gives up after 10 s of
            // real time and leaves the failure to the assertion.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(100);
        }
        // scrolled to the latest
        assertTrue(shown(list).toString(), shown(list).toString().endsWith("高速路况怎么查？, 请点首页的交通路况。]"));
        controller.pause().stop().destroy();
    }
}
