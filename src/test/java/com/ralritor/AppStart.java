/*
 * Runs the app's start-up in a plain JVM and reports its first screen on the console. main diverts
 * standard output and error to a log file and runs start through JUnit, so that the Robolectric
 * runner supplies the Android environment. start launches the activity, runs the services it
 * starts until they stop, and waits until the opened content stops changing. It then prints from
 * the settled screen. A failure prints its trace to the console and sets a non-zero exit code.
 */
package com.ralritor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ralritor.activity.MainActivity;
import com.ralritor.backend.TestBackend;
import com.ralritor.base.AppPrefs;
import com.ralritor.model.MenuItem;
import com.ralritor.network.ApiClient;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command, not a test (its name is outside Surefire's patterns): starts the backend stand-in on
 * free ports of 127.0.0.1 and, under Robolectric, the manifest's launcher activity with the manifest's application,
 * as a phone starts the app, and prints what the first screen shows. The app's own log goes to target/start.log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) throws Exception {
        // Set before the runner starts, so it holds for the whole run.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        PrintStream console = System.out;
        // The stream flushes automatically, so the log is complete even when System.exit ends the
        // run.
        PrintStream log = new PrintStream(new FileOutputStream("target/start.log"), true, "UTF-8");
        System.setOut(log);
        System.setErr(log);
        // Failures come back in the Result instead of being thrown, so each trace can be written
        // to the saved console.
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            console.println(failure.getTrace());
        }
        console.flush();
        // The exit code is 0 only when the run passed; exit also ends any threads that are still
        // running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Writes to the process's own standard output, since System.out now goes to the log.
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        ShadowLog.stream = System.out; // the app's android.util.Log output, into the log file
        TestBackend.start();
        out.println("Backend stand-in: " + ApiClient.BACKEND_PROPERTY + "=" + System.getProperty(ApiClient.BACKEND_PROPERTY));

        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved from the manifest; its component names the activity
        // class to build.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        out.println("Application: " + app.getClass().getName() + ", launcher: " + screen.getName());
        // setup drives the activity through create, start and resume, as a launch would.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, launcher).setup();
        // the host runs the services the application started
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Service service = Robolectric.buildService(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Service.class), started).create().startCommand(0, 1).get();
            TestBackend.idleUntil(() -> shadowOf(service).isStoppedBySelf());
        }
        MainActivity main = (MainActivity) controller.get();
        // the server's menu is in, and the first item shows its content (once nothing changes for half a second)
        TestBackend.idleUntil(() -> "1".equals(AppPrefs.ApiVersionPrefs.getMenuVersion()) && content(main) != null);
        // Each pass runs 100 ms of main-looper time and then compares the shown texts with the
        // previous pass. The first pass never matches, since shown is null. The loop ends at the
        // first two equal snapshots, taken 500 ms apart.
        for (List<String> shown = null; ; Thread.sleep(500)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // replies, then a frame's layout
            if (texts(content(main)).equals(shown)) {
                break;
            }
            shown = texts(content(main));
        }

        out.println("Title: " + ((TextView) main.findViewById(R.id.head_title_tv)).getText());
        ViewPager pager = main.findViewById(R.id.vpager);
        // Raising the limit to the page count makes the pager create every page, so each grid is a
        // child and all the titles can be read.
        pager.setOffscreenPageLimit(pager.getAdapter().getCount());
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = pager.getChildAt(i).findViewById(R.id.vgv);
            // Titles follow page order, then grid order.
            for (int j = 0; j < grid.getAdapter().getCount(); j++) {
                titles.add(((MenuItem) grid.getAdapter().getItem(j)).getTitle());
            }
        }
        out.println("Home menu (" + titles.size() + " items on " + pager.getChildCount() + " pages): " + String.join(" | ", titles));
        Fragment first = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // titles.get(0) needs at least one menu item.
        out.println("First item opened: " + titles.get(0) + " -> " + first.getClass().getSimpleName() + ", showing:");
        for (String text : texts(first.getView())) {
            out.println("  " + text);
        }
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                out.println("Over it: " + fragment.getClass().getSimpleName() + " " + fragment.getArguments()
                        .get("dailog_type") + ", showing: " + String.join(" / ", texts(fragment.getView())));
            }
        }
        // Takes the activity down through pause, stop and destroy.
        controller.pause().stop().destroy();
    }

    private static View content(MainActivity main) {
        Fragment first = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return first == null ? null : first.getView();
    }

    /** The texts a view shows, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only visible, non-empty TextViews count, subclasses such as buttons included; a null
        // view, or a hidden or empty TextView, adds nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Children are visited depth first, in index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
