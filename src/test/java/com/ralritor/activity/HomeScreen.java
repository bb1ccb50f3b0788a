package com.ralritor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.ralritor.R;
import com.ralritor.backend.TestBackend;
import com.ralritor.model.MenuItem;
import com.ralritor.socket.MessageEvent;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen as the launcher starts it, and taps on its menu grid. */
public final class HomeScreen {

    private boolean menuUpdated;

    private HomeScreen() {
    }

    public void onEventMainThread(MessageEvent event) {
        menuUpdated |= event.getCode() == 41;
    }

    /** Launches MainActivity and idles until the stand-in's menu is in and the news page shows its first items. */
    public static ActivityController<MainActivity> launch() throws InterruptedException {
        TestBackend.freshStart();
        HomeScreen menu = new HomeScreen();
        EventBus.getDefault().register(menu);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        try {
            TestBackend.idleUntil(() -> {
                RecyclerView news = controller.get().findViewById(R.id.traffic_news_list_view);
                return menu.menuUpdated && news != null && news.getChildCount() > 0;
            });
        } finally {
            EventBus.getDefault().unregister(menu);
        }
        return controller;
    }

    /** Taps the grid item with this title, as a user does. */
    public static void tap(MainActivity home, String title) {
        ViewPager pager = home.findViewById(R.id.vpager);
        PagerAdapter pages = pager.getAdapter();
        for (int p = 0; p < pages.getCount(); p++) {
            GridView grid = ((View) pages.instantiateItem(pager, p)).findViewById(R.id.vgv);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (title.equals(((MenuItem) grid.getAdapter().getItem(i)).getTitle())) {
                    grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The last activity of this type the screen started, or null. */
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
