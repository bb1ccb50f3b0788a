/*
 * Tests the app's launch and home screen under Robolectric against the test backend. Each test
 * starts MainActivity with HomeScreen.launch, which returns once the server menu and the first
 * page are in. The tests then drive the menu grid, the left drawer, the back key and the trip page
 * through view clicks and looper idling. SERVER_MENU is the expected grid order; pages, menu and
 * titles read the grid back, while started and confirm consume started intents and accept dialogs.
 * The update test plays DownloadManager's part by hand, and the trip test relaunches at positions
 * set through system properties.
 */
package com.ralritor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.backend.StandInData;
import com.ralritor.backend.TestBackend;
import com.ralritor.base.AppPrefs;
import com.ralritor.fragment.HighwayFeesFragment;
import com.ralritor.fragment.ReportedRoadConditionsFragment;
import com.ralritor.fragment.TrafficNewsFragment;
import com.ralritor.fragment.TripAbsentRangeFragment;
import com.ralritor.fragment.TripFragment;
import com.ralritor.fragment.TripLocationErrorFragment;
import com.ralritor.fragment.WebViewFragment;
import com.ralritor.model.MenuItem;
import com.ralritor.service.DownloadAPKService;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start: the manifest's launcher with the manifest's application, its home menu and left menu, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The stand-in's menu (seed.json), in its order, and the custom-sort entry the app appends. */
    public static final List<String> SERVER_MENU = Arrays.asList("交通新闻", "出行服务", "实时公交", "违法举报", "交通截图", "交通路况",
            "失物招领", "长途购票", "出行攻略", "上报路况", "高速路费", "油轮购票", "旅游巴士", "违法查询", "安心乘车", "IC卡查询",
            "ETC查询", "在线客服", "服务评价", "自定义");

    /**
     * Shared by the permission, preference and database calls below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each test; cleared by close so a relaunch inside a test starts clean.
     */
    private HomeScreen home;
    private MainActivity main;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /**
     * Also called by travelServiceAt before each relaunch, hence the null check and the reset.
     */
    @After
    public void close() {
        if (home != null) {
            home.close();
            home = null;
        }
    }

    /** The grid pages in order (all pages laid out). */
    public static List<GridView> pages(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vpager);
        // Raising the offscreen limit to the page count makes the pager create every page, so
        // grids on pages other than the current one and its neighbours are present as children.
        pager.setOffscreenPageLimit(pager.getAdapter().getCount());
        // Lets the pager lay out the pages it was just told to keep.
        shadowOf(Looper.getMainLooper()).idle();
        List<GridView> grids = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            grids.add(pager.getChildAt(i).findViewById(R.id.vgv));
        }
        return grids;
    }

    /** The items the home grid shows, page by page. */
    static List<MenuItem> menu(MainActivity main) {
        List<MenuItem> items = new ArrayList<>();
        for (GridView grid : pages(main)) {
            // Reads the adapter's items rather than visible views, so items scrolled out of a grid
            // still count.
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                items.add((MenuItem) grid.getAdapter().getItem(i));
            }
        }
        return items;
    }

    public static List<String> titles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        for (MenuItem item : menu(main)) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * Each call takes the next intent from the shadow's started-activity queue, so successive
     * calls see successive starts; null once the queue is empty.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    private static void confirm(AlertDialog dialog) {
        // Idling afterwards runs whatever the button's click handler posted, such as the next
        // dialog or activity start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLauncherShowsTheHomeMenuAndOpensItsFirstItem() throws Exception {
        // releaseVersion returns the previous value, which the finally block puts back so other
        // tests see the original release.
        String release = StandInData.releaseVersion("1.1"); // the stand-in holds a newer release than the app's 1.0
        try {
            home = HomeScreen.launch();
        } finally {
            StandInData.releaseVersion(release);
        }
        main = home.main;

        assertEquals(SERVER_MENU, titles(main));
        // The first menu item opens asynchronously, so the test waits for the news page rather
        // than asserting at once.
        TestBackend.idleUntil(() -> home.fragment() instanceof TrafficNewsFragment);
        // start-up: the install is reported, the push service's channel id reaches the app's push settings
        TestBackend.idleUntil(() -> !AppPrefs.isInstallReportPending(app));
        assertFalse(AppPrefs.PushPrefs.getPushConfig(app)[2].isEmpty());

        // the newer release: 下载更新 (off Wi-Fi, 土豪继续) starts the download service, the phone's DownloadManager
        // fetches the file, and the installer is asked for it
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本:1.1", shadowOf(update).getTitle().toString());
        // Clears earlier services so the next started service read below is the one the update
        // dialogs start.
        shadowOf(app).clearStartedServices();
        confirm(update);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadAPKService.class.getName(), service.getComponent().getClassName());
        // The service is created and started by hand with flags 0 and start id 1, because the
        // started-service intent is only recorded, not run.
        Robolectric.buildService(DownloadAPKService.class, service).create().startCommand(0, 1);
        // Drops earlier activity starts so the next one read is the installer request.
        shadowOf(main).clearNextStartedActivities();
        downloadManagerCompletes();
        Intent installer = started();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer receives a content URI under the app's provider authority rather than a
        // file path.
        assertEquals("content://com.ralritor.provider/update_apk/cqjtupdate.apk", installer.getDataString());
        // The file written by the download must match the release file the backend serves byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/com/ralritor/backend/release.apk")),
                Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "cqjtupdateapk/cqjtupdate.apk").toPath()));
    }

    /** The phone's DownloadManager does its work: fetches each request's URL into its destination and says so. */
    private void downloadManagerCompletes() throws Exception {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Each row of an unfiltered query is one queued request; the cursor is closed by
        // try-with-resources.
        try (Cursor queue = manager.query(new DownloadManager.Query())) {
            while (queue.moveToNext()) {
                long id = queue.getLong(queue.getColumnIndex(DownloadManager.COLUMN_ID));
                // The shadow keeps each request by id, and its URI and destination tell where to
                // fetch from and write to.
                ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
                try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                    // REPLACE_EXISTING lets a file left by an earlier run be overwritten instead
                    // of failing the copy.
                    Files.copy(in, Paths.get(request.getDestination().getPath()), StandardCopyOption.REPLACE_EXISTING);
                }
                // The completion broadcast carries the id so the app's receiver can match it to
                // its own request.
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
        }
        // Runs the receiver's posted work, which asks for the installer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theServerMenuReplacesTheDefaultOne() throws Exception {
        home = HomeScreen.launch();
        main = home.main;

        // the default menu has no 服务评价; the server's, stored with its icons and version, has
        List<MenuItem> stored = FinalDb.create(app, "cqjt.db", false).findAll(MenuItem.class, "customSort ASC");
        // Only the first 19 titles are stored; the custom-sort entry is appended by the app and is
        // not in the table.
        assertEquals(SERVER_MENU.subList(0, 19), titlesOf(stored));
        // Icon paths point at the local test backend's address.
        assertTrue(stored.get(0).getIconPath().startsWith("http://127.0.0.1:"));
        assertEquals(SERVER_MENU, titles(main));
        HomeScreen.tap(main, "服务评价");
        assertEquals(ServiceEvaluationActivity.class.getName(), started().getComponent().getClassName());
    }

    private static List<String> titlesOf(List<MenuItem> items) {
        List<String> titles = new ArrayList<>();
        for (MenuItem item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void everyHomeMenuItemOpensItsTarget() throws Exception {
        home = HomeScreen.launch();
        main = home.main;
        // Location permission and an enabled network provider let the travel service item get a
        // fix instead of stopping at a permission or provider prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Clears starts made during launch so each started call below sees only the start caused
        // by the current tap.
        shadowOf(main).clearNextStartedActivities();

        // Taps items in grid order, so fragment items replace each other in the container while
        // activity items only queue intents.
        for (MenuItem item : menu(main)) {
            HomeScreen.tap(main, item.getTitle());
            String code = item.getCode();
            switch (code) {
                case "TrafficNews":
                    assertTrue(home.fragment() instanceof TrafficNewsFragment);
                    break;
                case "TravelService": // location, then the pivot reply: the hubs around (none near the default position)
                    TestBackend.idleUntil(() -> home.fragment() instanceof TripAbsentRangeFragment);
                    break;
                case "ReportedRoad":
                    assertTrue(home.fragment() instanceof ReportedRoadConditionsFragment);
                    break;
                case "HighwayFees":
                    assertTrue(home.fragment() instanceof HighwayFeesFragment);
                    break;
                case "TrafficCondition":
                case "LostGot":
                case "GoRaiders":
                    assertTrue(code, home.fragment() instanceof WebViewFragment);
                    assertEquals(item.getUrl(), home.fragment().getArguments().getString("url"));
                    break;
                case "ViolationReport":
                    AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
                    if (notice != null && notice.isShowing()) { // once a run: the reporting notice
                        confirm(notice);
                    }
                    assertEquals(ViolationReportActivity.class.getName(), started().getComponent().getClassName());
                    break;
                case "OnlineService": // logged out: asks to log in first
                    confirm(ShadowAlertDialog.getLatestAlertDialog());
                    assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
                    break;
                // The remaining codes start an activity; the url extra is compared only for those
                // that pass one.
                default:
                    Intent intent = started();
                    assertEquals(code, targetOf(code), intent.getComponent().getClassName());
                    if (intent.hasExtra("url")) {
                        assertEquals(code, item.getUrl(), intent.getStringExtra("url"));
                    }
            }
        }
        // back on the news from another page, each time: the list starts again at its first page
        for (int i = 0; i < 2; i++) {
            // Opening another page first makes the news page come back new, so its list must load
            // its first page again.
            HomeScreen.tap(main, "上报路况");
            HomeScreen.tap(main, "交通新闻");
            // Waits for the first row's title view, which exists only once the first page has
            // arrived and been bound.
            TestBackend.idleUntil(() -> home.fragment() instanceof TrafficNewsFragment && home.fragment().getView() != null
                    && home.fragment().getView().findViewById(R.id.title_view) != null);
            assertEquals("主城区部分路段今晚起分时段交通管制",
                    ((TextView) home.fragment().getView().findViewById(R.id.title_view)).getText().toString());
        }
    }

    /**
     * Maps each activity-starting menu code to the activity class it is expected to start.
     */
    private static String targetOf(String code) {
        switch (code) {
            case "TrafficScreenshots":
                return MapWebViewActivity.class.getName();
            case "EaseRide":
                return EaseRideHelpActivity.class.getName();
            case "NfcQuery":
                return com.wellenix.xnfc.NfcCardActivity.class.getName();
            case "ServiceEvaluation":
                return ServiceEvaluationActivity.class.getName();
            case "CustomSort":
                return com.ralritor.activity.personalcenter.CustomSortMenuActivity.class.getName();
            default: // RealTimeBus, LongDistanceTicket, CruiseTicket, TourBus, ViolationQuery, ETCQuery
                return WebViewActivity.class.getName();
        }
    }

    /** Starts the app at a position (the location stand-in's settings) and taps 出行服务. */
    private void travelServiceAt(String lat, String lng, String cityCode, String adCode) throws Exception {
        // The position is set before launch because the first fix is taken while the screen
        // starts.
        System.setProperty("amap.location.lat", lat);
        System.setProperty("amap.location.lng", lng);
        System.setProperty("amap.location.cityCode", cityCode);
        System.setProperty("amap.location.adCode", adCode);
        try {
            // The previous launch is torn down first, so each position gets a fresh MainActivity.
            close();
            home = HomeScreen.launch();
            main = home.main;
            HomeScreen.tap(main, "出行服务");
        } finally {
            // Clearing the properties in finally leaves later launches at the default position
            // even if this one fails.
            for (String name : new String[]{"lat", "lng", "cityCode", "adCode"}) {
                System.clearProperty("amap.location." + name);
            }
        }
    }

    @Test
    public void theLocationStartChoosesTheTripPage() throws Exception {
        // at a hub: its page; in the city away from the hubs: the hubs around; elsewhere: the location error page
        travelServiceAt("29.6079", "106.5514", "023", "500112");
        // Compares the exact class, so a subclass of TripFragment would not satisfy this wait.
        TestBackend.idleUntil(() -> home.fragment() != null && home.fragment().getClass() == TripFragment.class);
        // its 刷新定位 asks for a fix; a pause before the fix comes (as a system prompt gives) doesn't lose it
        Dialog loading = ReflectionHelpers.getField(main, "loadingDialog");
        main.findViewById(R.id.refresh_location).performClick();
        assertTrue(loading.isShowing());
        // A pause and resume between the request and the fix mimic a system prompt appearing in
        // between.
        home.controller.pause().resume();
        TestBackend.idleUntil(() -> !loading.isShowing());
        travelServiceAt("29.5573", "106.5771", "023", "500103");
        TestBackend.idleUntil(() -> home.fragment() != null && home.fragment().getClass() == TripAbsentRangeFragment.class);
        travelServiceAt("39.9042", "116.4074", "010", "110101");
        // There is nothing to wait for, so the loop idles ten times with 20 ms sleeps, about 200
        // ms, to let any late reply arrive before the assertion.
        for (int i = 0; i < 10; i++) { // no hub is asked for
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(TripLocationErrorFragment.class, home.fragment().getClass());

        // in 大足 the start opens its own transport page over the location error page
        travelServiceAt("29.7077", "105.7218", "023", "500111");
        // The 大足 page is started as an activity while the container keeps the location error page.
        Intent dazu = started();
        assertEquals(WebViewActivity.class.getName(), dazu.getComponent().getClassName());
        assertEquals("大足交通", dazu.getStringExtra("title"));
        assertTrue(home.fragment() instanceof TripLocationErrorFragment);
    }

    @Test
    public void backClosesTheLeftMenuThenAsksForASecondPressToExit() throws Exception {
        home = HomeScreen.launch();
        main = home.main;
        main.findViewById(R.id.ly_header_left).performClick();
        // A second of clock time lets the drawer's open animation finish so isShown reflects the
        // open drawer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.findViewById(R.id.ly_left_setting).isShown());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only closes the drawer and does not reach the exit prompt.
        assertFalse(main.findViewById(R.id.ly_left_setting).isShown());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing()); // a second press within 2 s ends the process
    }

    @Test
    public void theLeftMenuOpensItsScreens() throws Exception {
        home = HomeScreen.launch();
        main = home.main;
        shadowOf(main).clearNextStartedActivities();

        // Entries and targets are parallel arrays: a click on entries[i] must start targets[i];
        // logged out, the user, info and points entries lead to LoginActivity.
        int[] entries = {R.id.ico_user, R.id.ly_left_info, R.id.ly_left_message, R.id.ly_left_points,
                R.id.ly_left_bound_car_info, R.id.ly_left_setting};
        Class<?>[] targets = {LoginActivity.class, LoginActivity.class,
                com.ralritor.activity.personalcenter.MessageCenterActivity.class, LoginActivity.class,
                BoundCarInfoActivity.class, com.ralritor.activity.personalcenter.SettingsActivity.class};
        // The drawer is opened once, before the loop, and each entry is clicked from it in turn.
        main.findViewById(R.id.ly_header_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(targets[i].getName(), started().getComponent().getClassName());
        }
    }
}
