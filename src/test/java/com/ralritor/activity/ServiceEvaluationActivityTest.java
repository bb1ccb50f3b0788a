package com.ralritor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.ralritor.R;
import com.ralritor.backend.TestBackend;
import com.ralritor.backend.TestUsers;
import com.ralritor.base.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The service evaluation its home menu item opens: the stars and comment reach the stand-in as feedback (command 19). */
@RunWith(RobolectricTestRunner.class)
public class ServiceEvaluationActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aRatingIsSentAsFeedback() throws Exception {
        // The login preferences are set after launch and before the tap, so the started intent is
        // built for a logged-in account.
        HomeScreen home = HomeScreen.launch();
        AppPrefs.LoginUserPrefs.setLogin(true);
        AppPrefs.LoginUserPrefs.setAccount("13900001603");
        HomeScreen.tap(home.main, "服务评价");
        Intent start = HomeScreen.started(home.main, ServiceEvaluationActivity.class);
        // The home is closed once the intent is captured, and the evaluation screen is built from
        // that intent alone.
        home.close();

        ActivityController<ServiceEvaluationActivity> controller = Robolectric.buildActivity(ServiceEvaluationActivity.class, start).setup();
        ServiceEvaluationActivity screen = controller.get();
        // With no stars set, commit only shows a toast and leaves the screen open.
        screen.findViewById(R.id.evaluation_commit).performClick();
        assertEquals("请先为服务评分", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((RatingBar) screen.findViewById(R.id.evaluation_rating)).setRating(4);
        ((EditText) screen.findViewById(R.id.evaluation_comment)).setText("客服回复很快");
        screen.findViewById(R.id.evaluation_commit).performClick();
        // The screen finishes itself once the reply arrives. The idle below then runs the toast
        // that was posted along with it.
        TestBackend.idleUntil(screen::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("评价成功，感谢您的支持！", ShadowToast.getTextOfLatestToast());
        // The recorded feedback has three fields: the account, the text (the rating in stars
        // followed by the comment), and an empty third field.
        assertArrayEquals(new String[]{"13900001603", "服务评价：4星；客服回复很快", ""}, TestUsers.lastFeedback());
        controller.pause().stop().destroy();
    }
}
