package com.ralritor.activity.personalcenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.activity.GuideActivity;
import com.ralritor.activity.HomeScreen;
import com.ralritor.activity.LoginActivity;
import com.ralritor.activity.MainActivity;
import com.ralritor.activity.MainActivityTest;
import com.ralritor.activity.ScreenTest;
import com.ralritor.backend.StandInData;
import com.ralritor.backend.TestBackend;
import com.ralritor.base.AppPrefs;
import com.ralritor.util.VideoCacheUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The settings side: the settings rows, the home menu's custom sort, version info and the manual update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ScreenTest {

    /**
     * The Robolectric application, used to build explicit intents and read string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so two calls in a row give
     * two different starts, not the same one twice.
     */
    private static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Whether the window shows the text (a snackbar's, say). */
    private static boolean shows(View view, String text) {
        // The tree is searched depth first. A TextView with the text counts only if isShown, so it
        // and every ancestor must be visible; a hidden match gives false and the loop goes on to
        // its siblings.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void touch(View view, int action, float x, float y, long downTime) {
        // Every event of one gesture carries the same downTime, so the views read the moves and
        // the release as part of that press. The event is recycled once dispatched and is not
        // kept.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aReorderedMenuIsKept() throws Exception {
        HomeScreen home = HomeScreen.launch();
        MainActivity main = home.main;
        click(main, R.id.ly_header_left);
        click(main, R.id.ly_left_setting);
        SettingsActivity settings = open(SettingsActivity.class, started(main));
        click(settings, R.id.ly_custom_menu);
        CustomSortMenuActivity sort = open(CustomSortMenuActivity.class, started(settings));

        // long-press 交通新闻 (after the page header) and drag it past the middle of 出行服务
        RecyclerView grid = sort.findViewById(R.id.activity_drag_recycler);
        // Child 0 is the page header, so children 1 and 2 are the first two menu items,
        // SERVER_MENU's entries 0 and 1.
        View first = grid.getChildAt(1);
        View second = grid.getChildAt(2);
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(grid, MotionEvent.ACTION_DOWN, first.getLeft() + first.getWidth() / 2f, y, down);
        // Holding the press for a second lets the long-press timeout pass before any move, so the
        // moves drag instead of scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int step = 1; step <= 15; step++) {
            // Each step moves a tenth of the column distance, and 15 steps end half a column past
            // the second item's centre. With a 200 px spacing the finger goes +20, +40 … +300 from
            // the first centre.
            float x = first.getLeft() + first.getWidth() / 2f + step * (second.getLeft() - first.getLeft()) / 10f;
            touch(grid, MotionEvent.ACTION_MOVE, x, y, down);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Released at the second item's right edge, so the drop lands beyond its middle.
        touch(grid, MotionEvent.ACTION_UP, second.getRight(), y, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(sort, R.id.app_bar_ok);

        List<String> reordered = new ArrayList<>(MainActivityTest.SERVER_MENU);
        // Removing index 1 and inserting it at 0 swaps the first two: [A, B, C] becomes [A, C] and
        // then [B, A, C].
        reordered.add(0, reordered.remove(1));
        // Waiting until the sort screen finishes gives the home menu time to take the new order
        // before its titles are read.
        TestBackend.idleUntil(sort::isFinishing);
        assertEquals(reordered, MainActivityTest.titles(main));
        // kept: the next start shows it too
        home.close();
        // A restart reads the order back from what was kept, not from the running screen.
        home = HomeScreen.restart();
        assertEquals(reordered, MainActivityTest.titles(home.main));

        // on the home grid's second page: 上报路况 long-pressed, dragged onto the fourth slot and dropped there
        ((ViewPager) home.main.findViewById(R.id.vpager)).setCurrentItem(1, false);
        GridView page = MainActivityTest.pages(home.main).get(1);
        View window = home.main.getWindow().getDecorView();
        // Window coordinates are used because the events go to the decor view, whose coordinate
        // space is the whole window.
        float[] from = centre(page.getChildAt(1));
        float[] onto = centre(page.getChildAt(3));
        down = SystemClock.uptimeMillis();
        touch(window, MotionEvent.ACTION_DOWN, from[0], from[1], down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Ten steps of a tenth each end exactly on the fourth slot's centre.
        for (int step = 1; step <= 10; step++) {
            touch(window, MotionEvent.ACTION_MOVE, from[0] + step * (onto[0] - from[0]) / 10, from[1], down);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        touch(window, MotionEvent.ACTION_UP, onto[0], onto[1], down);
        shadowOf(Looper.getMainLooper()).idle();
        // A drag copy is shown as a separate window view; any ImageView still attached after the
        // drop would be that floating icon.
        for (View shown : ((ShadowWindowManagerImpl) Shadow.extract(home.main.getWindowManager())).getViews()) {
            assertFalse("the dragged icon stays", shown instanceof ImageView);
        }
        // Moving index 9 to 11 shifts the two after it back by one: P, Q, R at 9, 10, 11 become Q,
        // R, P.
        reordered.add(11, reordered.remove(9));
        assertEquals(reordered, MainActivityTest.titles(home.main));
        home.close();
        home = HomeScreen.restart();
        assertEquals(reordered, MainActivityTest.titles(home.main));
        home.close();
    }

    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    @Test
    public void theSettingsRowsOpenTheirScreensAndClearTheCaches() throws Exception {
        // Logged out, the change-password row leads to the login screen instead.
        AppPrefs.LoginUserPrefs.setLogin(false);
        SettingsActivity settings = open(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        // rows and targets are parallel arrays; the click at index i must start the class at index
        // i.
        int[] rows = {R.id.ly_modify_pwd, R.id.ly_custom_menu, R.id.ly_proposed_feedback, R.id.ly_version_info};
        Class<?>[] targets = {LoginActivity.class, CustomSortMenuActivity.class, PropersedFeedbackActivity.class,
                VersionInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            assertEquals(targets[i].getName(), started(settings).getComponent().getClassName());
        }

        // The file stands in for a cached video, so clearing the cache must delete it and show the
        // success snackbar.
        File cached = new File(VideoCacheUtils.getVideoCacheDir(app), "0123456789abcdef.mp4");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(settings, R.id.ly_clear_cache);
        assertFalse(cached.exists());
        assertTrue(shows(settings.getWindow().getDecorView(), "缓存清除成功！"));

        // The version screen is opened directly, without going through the settings row.
        VersionInfoActivity version = open(VersionInfoActivity.class, new Intent(app, VersionInfoActivity.class));
        click(version, R.id.ll_bbsm);
        Intent notes = started(version);
        assertEquals(GuideActivity.class.getName(), notes.getComponent().getClassName());
        GuideActivity guide = open(GuideActivity.class, notes);
        // The release-notes row opens the guide screen titled with the bbsm string.
        assertEquals(app.getString(R.string.bbsm), ((TextView) guide.findViewById(R.id.app_bar_title)).getText().toString());
        click(version, R.id.ll_gywm);
        assertEquals(AboutUsActivity.class.getName(), started(version).getComponent().getClassName());
    }

    @Test
    public void theManualUpdateCheckSaysThereIsNoNewerVersionOrDownloadsTheNewerOne() throws Exception {
        VersionInfoActivity version = open(VersionInfoActivity.class, new Intent(app, VersionInfoActivity.class));
        assertEquals("当前版本号：1.0", ((TextView) version.findViewById(R.id.curr_version)).getText().toString());

        click(version, R.id.ll_bbgx);
        TestBackend.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // a newer release: 下载 fetches its file into the phone's storage and asks the installer for it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // releaseVersion hands back the version it replaced. The finally block puts it back even
        // if the wait for the dialog times out.
        String release = StandInData.releaseVersion("1.1");
        try {
            click(version, R.id.ll_bbgx);
            TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dlg_btn_right) != null);
        } finally {
            StandInData.releaseVersion(release);
        }
        // The dialog's right-hand button starts the download; the installer intent follows only
        // once the file is written.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dlg_btn_right));
        TestBackend.idleUntil(() -> shadowOf(version).peekNextStartedActivity() != null);
        Intent installer = started(version);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The APK must land at this path under external storage and match the stub release byte
        // for byte.
        File apk = new File(Environment.getExternalStorageDirectory(), "com.ralritor/imagecache/cqjt.apk");
        assertEquals(apk.getPath(), installer.getData().getPath());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/com/ralritor/backend/release.apk")), Files.readAllBytes(apk.toPath()));
    }
}
