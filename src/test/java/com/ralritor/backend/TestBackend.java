package com.ralritor.backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ralritor.base.AppPrefs;
import com.ralritor.base.ReportCacheManager;
import com.ralritor.network.ApiClient;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * One backend stand-in for the whole test run, on free ports of 127.0.0.1, the app pointed at it. Call
 * {@link #start()} from a {@code @BeforeClass}, before the application's first connection: ApiClient builds its
 * HTTP base once and SocketClient keeps its session, so the stand-in lives until the JVM ends.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer().start(0, 0);
            System.setProperty(ApiClient.BACKEND_PROPERTY, server.property());
        }
        return server;
    }

    /** The stand-in's data, for the readers of what it holds (lock it while reading). */
    static Store store() {
        try {
            return start().store;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The access logs the stand-in was sent (command 42): {device no, module, url, time} each. */
    public static List<String[]> accessLogs() throws Exception {
        Store store = store();
        synchronized (store) {
            return new ArrayList<>(store.accessLogs);
        }
    }

    /** Idles the main looper (where replies are handed to the app) until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            wake();
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    /**
     * Undoes what the end of an earlier test can leave behind in this JVM: Robolectric empties the main looper
     * after each test, so a reply EventBus had just handed to it is dropped, and EventBus, still waiting for that
     * message, would hand the main thread nothing more (it is sent again); and a ButterKnife click not yet idled
     * keeps every later ButterKnife click switched off.
     */
    public static void wake() {
        Handler poster = ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster");
        synchronized (poster) {
            if ((boolean) ReflectionHelpers.getField(poster, "handlerActive") && !poster.hasMessages(0)) {
                poster.sendMessage(poster.obtainMessage());
            }
        }
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * For a {@code @Before}, a phone as after a fresh install: every subscriber but this test's application taken off
     * EventBus (screens an earlier test left open would answer this test's replies), and the preferences that
     * AppPrefs keeps from the run's first application (login, versions, temp data ...) emptied, and
     * ReportCacheManager made anew on this application's database.
     */
    public static void freshStart() {
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            if (subscriber != RuntimeEnvironment.getApplication()) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        for (Class<?> prefs : AppPrefs.class.getDeclaredClasses()) {
            for (Field field : prefs.getDeclaredFields()) {
                if (field.getType() == SharedPreferences.class && Modifier.isStatic(field.getModifiers())) {
                    ((SharedPreferences) ReflectionHelpers.getStaticField(field)).edit().clear().commit();
                }
            }
        }
        ReflectionHelpers.setStaticField(ReportCacheManager.class, "instance", null);
    }
}
