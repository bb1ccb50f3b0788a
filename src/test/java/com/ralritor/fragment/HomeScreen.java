package com.ralritor.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.ralritor.R;
import com.ralritor.activity.MainActivity;
import com.ralritor.backend.TestBackend;
import com.ralritor.model.MenuItem;
import com.ralritor.socket.MessageEvent;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's main screen as a user has it: started, its first location fix taken, a home menu item tapped. */
public final class HomeScreen {
    final ActivityController<MainActivity> controller;
    final MainActivity main;
    private boolean menuRead;

    HomeScreen() throws InterruptedException {
        TestBackend.freshStart();
        EventBus.getDefault().register(this);
        // the user has given what the app asks for at its start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // the menu (command 64) has come and opened its first item; the start-up fix came before it
        TestBackend.idleUntil(() -> menuRead && fragment() != null);
    }

    public void onEventMainThread(MessageEvent event) {
        menuRead |= event.getCode() == 41;
    }

    Fragment fragment() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the home menu item with this code (on whichever page of the grid it is). */
    void tap(String code) {
        ViewPager pager = main.findViewById(R.id.vpager);
        for (int page = 0; page < pager.getChildCount(); page++) {
            GridView grid = pager.getChildAt(page).findViewById(R.id.vgv);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (code.equals(((MenuItem) grid.getAdapter().getItem(i)).getCode())) {
                    grid.performItemClick(grid.getChildAt(i), i, i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + code);
    }

    void close() {
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
    }
}
