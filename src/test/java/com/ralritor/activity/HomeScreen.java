package com.ralritor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.ralritor.R;
import com.ralritor.backend.TestBackend;
import com.ralritor.model.MenuItem;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.socket.MessageEvent;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The main screen as the launcher starts it, and taps on its menu grid. */
public final class HomeScreen {

    /** What the app asks for at its start, for {@link #launch} where the user has given it. */
    public static final String[] START_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    public final ActivityController<MainActivity> controller;
    public final MainActivity main;
    private boolean menuRead;
    private int newsAsked;
    private int newsPages;
    private volatile boolean menuSent;

    private HomeScreen(boolean fresh, String... given) throws InterruptedException {
        if (fresh) {
            TestBackend.freshStart();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(given);
        EventBus.getDefault().register(this);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher);
        main = controller.get(); // replies come while it starts
        controller.create();
        // as when the network is quicker than the first location fix: the menu's reply waits beside the fix
        for (long end = System.currentTimeMillis() + 10000; !menuSent && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        controller.start().postCreate(null).resume().visible();
        try {
            // the stand-in's menu (command 64) is in and its first item open; the news, when that is the item, show
            // their first page as often as it was asked for (command 62: on opening, and anew when the menu came)
            TestBackend.idleUntil(() -> {
                RecyclerView news = main.findViewById(R.id.traffic_news_list_view);
                return menuRead && fragment() != null && (news == null || newsPages >= newsAsked && news.getChildCount() > 0);
            });
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Launches MainActivity after a fresh install (TestBackend.freshStart), these permissions given beforehand. */
    public static HomeScreen launch(String... given) throws InterruptedException {
        return new HomeScreen(true, given);
    }

    /** Launches MainActivity again on the phone as the last start left it. */
    public static HomeScreen restart() throws InterruptedException {
        return new HomeScreen(false);
    }

    /**
     * Heard before the main screen (registered first): the menu is in, and the main screen will open its first item
     * anew, over what the first fix opened just before (the news when it made no trip page; its page maybe not in yet).
     */
    public void onEventMainThread(MessageEvent event) {
        if (event.getCode() == 41) {
            menuRead = true;
            boolean newsOpened = ReflectionHelpers.getField(main, "currentFragment") == null
                    && "TrafficNews".equals(main.menuItems.get(0).getCode());
            newsAsked = newsOpened ? 2 : 1;
        }
    }

    public void onEventMainThread(SocketAppPacket packet) {
        newsPages += packet.getCommandId() == 62 ? 1 : 0;
    }

    /** Heard on the socket's thread, just before the main screen's handler queues the same reply for the main thread. */
    public void onEvent(SocketAppPacket packet) {
        menuSent |= packet.getCommandId() == 64;
    }

    /** The page the container shows (the menu item last opened there). */
    public Fragment fragment() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the menu item (title or code) and waits for the page it opens in the container: that page. */
    public <F extends Fragment> F open(String item, Class<F> page) throws InterruptedException {
        tap(main, item);
        TestBackend.idleUntil(() -> fragment() != null && fragment().getClass() == page);
        return page.cast(fragment());
    }

    public void close() {
        controller.pause().stop().destroy();
    }

    /** Taps the grid item with this title or code (on whichever page it is), as a user does. */
    public static void tap(MainActivity home, String item) {
        ViewPager pager = home.findViewById(R.id.vpager);
        PagerAdapter pages = pager.getAdapter();
        for (int p = 0; p < pages.getCount(); p++) {
            GridView grid = ((View) pages.instantiateItem(pager, p)).findViewById(R.id.vgv);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                MenuItem menuItem = (MenuItem) grid.getAdapter().getItem(i);
                if (item.equals(menuItem.getTitle()) || item.equals(menuItem.getCode())) {
                    grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** The first activity of this type the screen started (all it started taken), or null. */
    public static Intent started(Activity screen, Class<?> type) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                found = found == null ? intent : found;
            }
        }
        return found;
    }
}
