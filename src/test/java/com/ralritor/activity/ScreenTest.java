package com.ralritor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.backend.TestBackend;
import com.ralritor.backend.TestUsers;
import com.ralritor.base.AppPrefs.LoginUserPrefs;


import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Screens opened as the app opens them, against the backend stand-in; each test's screens are closed after it. Its
 * taps and reads (the public ones) serve the other screen tests too.
 */
public abstract class ScreenTest {

    private static int phones = 0;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void freshStart() {
        TestBackend.freshStart();
    }

    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** A phone number no other test of this run uses. */
    protected static String newPhone() {
        return String.format("1370%03d%04d", ProcessHandle.current().pid() % 1000, ++phones);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The next screen the app started, past the main screen's permission requests; null when none. */
    protected static Intent nextScreen(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Opens the next screen the app started, as the system would. */
    protected <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = nextScreen(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return openAmong(screens, type, next);
    }

    /**
     * The host's part in opening a screen over these (oldest first): where the manifest gives the screen a launch
     * mode that keeps one (singleTask, or singleTop when it is on top) and one is open, that one gets the intent
     * (those above a singleTask one closed); else a new one opens and joins them.
     */
    static <T extends Activity> T openAmong(List<ActivityController<?>> screens, Class<T> type, Intent intent) {
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        List<ActivityController<?>> stack = new ArrayList<>();
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                stack.add(screen);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = stack.get(i);
            if (screen.get().getClass() == type && !screen.get().isFinishing()
                    && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1)) {
                screen.pause().newIntent(intent).resume();
                for (ActivityController<?> above : stack.subList(i + 1, stack.size())) {
                    above.pause().stop().destroy();
                    screens.remove(above);
                }
                return type.cast(screen.get());
            }
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, and the main looper idled (the screens' ButterKnife listeners take no second tap until then). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static CharSequence error(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getError();
    }

    protected static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Signs in on the login screen and waits for the reply; true when it logged in. */
    protected static boolean signIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.username, phone);
        type(login, R.id.password, password);
        click(login, R.id.btn_sign_in);
        TestBackend.idleUntil(() -> LoginUserPrefs.isLogin() || error(login, R.id.password) != null);
        return LoginUserPrefs.isLogin();
    }

    /** A new user logged in from the main screen's avatar: the main screen the login returns to. */
    protected MainActivity loggedInMain(String phone) throws Exception {
        TestUsers.add(phone, "secret1");
        LoginUserPrefs.setLogin(false);
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.ico_user);
        LoginActivity login = openNext(main, LoginActivity.class);
        signIn(login, phone, "secret1");
        assertSame("the login returns to the one main screen", main, openNext(login, MainActivity.class));
        return main;
    }
}
