/*
 * Drives the home screen's menu through HomeScreen and checks which page each web screen is told
 * to load, read from the shadow WebView's last loaded URL and its counts of reload and goBack
 * calls. TestBackend is started once for the class, and each test gets a freshly launched home
 * screen that is closed afterwards. Activities the app starts are not run by themselves: a test
 * takes the started intent from HomeScreen.started and builds that activity with its own
 * controller, then tears it down. The cases cover back-key history, app bar buttons, location
 * prompts, the login gate and the camera map.
 */
package com.ralritor.activity;

import static com.ralritor.activity.ScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.ralritor.R;
import com.ralritor.backend.TestBackend;
import com.ralritor.base.AppPrefs;
import com.ralritor.fragment.WebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** J47–J50: the web pages the home menu opens (a WebView loads nothing here: the URL it is given shows the job). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Created before every test and closed after it; its main activity receives the menu taps.
     */
    private HomeScreen home;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Static and run once, before any test's HomeScreen.launch.
        TestBackend.start();
    }

    @Before
    public void openHome() throws Exception {
        home = HomeScreen.launch();
    }

    @After
    public void closeHome() {
        home.close();
    }

    private static ShadowWebView web(android.app.Activity screen) {
        // Casts the view found under web_view to WebView before taking its shadow, so a screen
        // whose web_view is another widget fails here with a ClassCastException.
        return shadowOf((WebView) screen.findViewById(R.id.web_view));
    }

    @Test
    public void aType2MenuItemShowsItsPageOnTheHomeScreenAndBackWalksItsHistory() {
        HomeScreen.tap(home.main, "交通路况");
        // Runs queued main-thread work so the fragment transaction the tap posted has committed
        // before the container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // A type-2 item replaces the home screen's fragment container in place rather than
        // starting a new activity.
        WebViewFragment page = (WebViewFragment) home.main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ShadowWebView web = shadowOf((WebView) page.getView().findViewById(R.id.web_view));
        assertEquals("http://traffic.example/videoRoad/appRoad", web.getLastLoadedUrl());

        // While the page can go back, the back key is spent on WebView.goBack, which the count of
        // 1 confirms.
        web.setCanGoBack(true);
        home.main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        // Once the page has no history, the same key falls through to the main screen's exit
        // prompt toast.
        web.setCanGoBack(false);
        home.main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aType3MenuItemOpensItsPageWithRefreshAndHomeButtons() {
        HomeScreen.tap(home.main, "长途购票");
        // Robolectric records the start instead of running it, so the test builds WebViewActivity
        // from the recorded intent.
        Intent start = HomeScreen.started(home.main, WebViewActivity.class);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, start).setup();
        WebViewActivity screen = controller.get();
        assertEquals("https://bus.cqyukexing.com/#/carTicket/Home", web(screen).getLastLoadedUrl());
        // The app bar title repeats the menu label, and the back text shows "首页".
        assertEquals("长途购票", text(screen, R.id.app_bar_title));
        assertEquals("首页", text(screen, R.id.app_bar_back_text));

        // The app bar's ok button reloads the page rather than leaving it.
        screen.findViewById(R.id.app_bar_ok).performClick();
        assertEquals(1, web(screen).getReloadInvocations());
        // Back here goes home by starting MainActivity and finishing this screen.
        screen.findViewById(R.id.app_bar_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void realTimeBusAsksForLocationAndLoadsEvenWithoutIt() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With the network provider off, the screen shows its location-mode dialog as soon as it
        // is set up.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        HomeScreen.tap(home.main, "实时公交");
        Intent start = HomeScreen.started(home.main, WebViewActivity.class);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, start).setup();
        WebViewActivity screen = controller.get();
        assertEquals("请将定位模式设置为网络定位模式", dialogMessage());
        // The same request code is passed back below, so the denial reaches the screen's own
        // permission branch.
        assertEquals(2352, shadowOf(screen).getLastRequestedPermission().requestCode);

        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // Answers with two denials, one for each of the two permissions in the results array.
        screen.onRequestPermissionsResult(2352, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("不开启定位权限，定位不可用或不准", dialogMessage());
        // Even with both permissions denied, the page still loads the url extra unchanged.
        assertEquals(start.getStringExtra("url"), web(screen).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }

    private static String dialogMessage() {
        // Reads the message from the custom message_view of the latest dialog, not from an
        // AlertDialog message; this throws if no dialog has been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_view)).getText().toString();
    }

    @Test
    public void onlineServiceAsksAGuestToLogIn() {
        // An empty phone makes the user a guest, which triggers the login prompt.
        AppPrefs.LoginUserPrefs.setPhone(RuntimeEnvironment.getApplication(), "");
        HomeScreen.tap(home.main, "在线客服");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("使用该功能前您必须先登录以便客服人员能够及时联系您", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before checking that LoginActivity was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(HomeScreen.started(home.main, LoginActivity.class));
    }

    @Test
    public void onlineServiceOpensTheServicePageForTheUser() {
        // setPhone takes a context, but setUserName does not.
        AppPrefs.LoginUserPrefs.setPhone(RuntimeEnvironment.getApplication(), "13900001601");
        // The name contains '&'. Since getQueryParameter decodes, reading the name back whole
        // shows the screen encoded it instead of letting it split the query.
        AppPrefs.LoginUserPrefs.setUserName("小王&小李");
        HomeScreen.tap(home.main, "在线客服");
        Intent start = HomeScreen.started(home.main, WebViewActivity.class);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, start).setup();
        WebViewActivity screen = controller.get();
        Uri page = Uri.parse(web(screen).getLastLoadedUrl());
        // Only scheme, authority and path are compared here, and each query parameter is checked
        // on its own.
        assertEquals("http://service.example/others/appOnline", page.getScheme() + "://" + page.getAuthority() + page.getPath());
        // openId is "app" followed by the stored phone.
        assertEquals("app13900001601", page.getQueryParameter("openId"));
        assertEquals("小王&小李", page.getQueryParameter("userName"));
        // the open page loads the page a new intent names
        controller.newIntent(new Intent(start).putExtra("url", "http://service.example/others/appOnline?openId=app2"));
        // newIntent reaches the same open activity, which loads the new url without being rebuilt.
        assertEquals("http://service.example/others/appOnline?openId=app2", web(screen).getLastLoadedUrl());
        assertEquals("返回", text(screen, R.id.app_bar_back_text));

        // back walks the service page's history, then leaves
        web(screen).setCanGoBack(true);
        // The app bar back button walks the page history like the key does, then finishes once
        // there is no history left.
        screen.findViewById(R.id.app_bar_back).performClick();
        assertEquals(1, web(screen).getGoBackInvocations());
        web(screen).setCanGoBack(false);
        screen.findViewById(R.id.app_bar_back).performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void trafficScreenshotsOpenTheCameraPageAndItsMapOfCameras() {
        HomeScreen.tap(home.main, "交通截图");
        // This menu item starts MapWebViewActivity, not WebViewActivity.
        Intent start = HomeScreen.started(home.main, MapWebViewActivity.class);
        ActivityController<MapWebViewActivity> pageController = Robolectric.buildActivity(MapWebViewActivity.class, start).setup();
        MapWebViewActivity page = pageController.get();
        assertEquals("http://traffic.example/videoImg/listapp", web(page).getLastLoadedUrl());
        pageController.newIntent(new Intent(start).putExtra("url", "http://traffic.example/videoImg/nextList"));
        assertEquals("http://traffic.example/videoImg/nextList", web(page).getLastLoadedUrl());

        // On this screen the app bar's ok button opens MapActivity instead of reloading.
        page.findViewById(R.id.app_bar_ok).performClick();
        Intent map = HomeScreen.started(page, MapActivity.class);
        // The page is torn down before the map activity is built from its recorded intent.
        pageController.pause().stop().destroy();
        ActivityController<MapActivity> mapController = Robolectric.buildActivity(MapActivity.class, map).setup();
        AMap cameras = ((MapView) mapController.get().findViewById(R.id.map)).getMap();
        // All 8 camera markers must be on screen.
        assertEquals(8, cameras.getMapScreenMarkers().size());
        Marker station = null;
        for (Marker marker : cameras.getMapScreenMarkers()) {
            // Keeps the last marker with this title.
            station = "重庆汽车北站".equals(marker.getTitle()) ? marker : station;
        }
        // Clicking a marker starts a camera page, recorded on the map activity.
        cameras.performMarkerClick(station);
        Intent camera = HomeScreen.started(mapController.get(), WebViewActivity.class);
        // The url extra carries the marker's query parameters, with parentName percent-encoded as
        // UTF-8.
        assertEquals("http://www.roadcam.example/videoImg/nextList?parentId=2028&type=3&parentName=%E6%B1%9F%E5%8C%97%E5%8C%BA&openId=",
                camera.getStringExtra("url"));
        assertEquals("重庆汽车北站", camera.getStringExtra("title"));
        // type travels as the string "2", not as an int extra.
        assertEquals("2", camera.getStringExtra("type"));
        mapController.pause().stop().destroy();
    }
}
