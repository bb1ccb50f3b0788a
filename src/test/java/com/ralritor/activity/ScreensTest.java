/*
 * Opens every activity the manifest declares, one at a time, and collects a line for each that
 * throws, finishes at once or shows an empty content view. The test first runs each service the
 * application start asked for until the service stops itself, because those services fill the
 * database tables that intentFor reads. For each activity, intentFor builds the extras a caller
 * would pass, sets up any state the screen reads, and stubs what it needs. The screen is then
 * driven through its lifecycle while the main looper runs briefly. Failures are gathered into a
 * list rather than thrown, so one broken screen does not hide the others.
 */
package com.ralritor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.amap.api.location.AMapLocation;
import com.lorrito.cqjw.response.GetPagedViolationReportListResponse;
import com.ralritor.R;
import com.ralritor.backend.TestBackend;
import com.ralritor.model.db.ChatGroup;
import com.ralritor.model.db.EaseRideReport;
import com.ralritor.model.db.ViolationReport;
import com.ralritor.model.db.ViolationReportRecord;
import com.ralritor.model.db.ViolationType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;

/** Every activity the manifest declares opens, with the extras its callers give, and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The Robolectric application of this test. The intents and the database are built on it, and
     * its shadow gives the started services and the content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the class, before any screen opens, so that replies are available when a
        // screen's first calls go out.
        TestBackend.start();
    }

    /** The intent a caller builds for the screen (the state it needs set up as the app has it by then). */
    private Intent intentFor(Class<?> screen) {
        // Names the screen explicitly. The cases below add extras to it or replace it.
        Intent intent = new Intent(app, screen);
        // A fixed position that the map screens are handed. Latitude and longitude are set one at
        // a time on an AMapLocation with the "gps" provider.
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(29.557259);
        location.setLongitude(106.577052);
        // Opens the FinalDb database named cqjt.db. The report cases below read its seeded
        // ViolationType rows, and the local detail case saves a report into it.
        FinalDb db = FinalDb.create(app, "cqjt.db", false);
        // Each screen gets a new report, built whatever the case, and most cases use only part of
        // it.
        ViolationReport report = new ViolationReport(); // as the camera and commit screens make it
        report.setTempId("screens-test");
        report.setPlateNumbers("渝A12345");
        report.setColor("蓝色");
        // Takes the first seeded violation type. This works only after the services in the test
        // method have filled the table; with an empty table, get(0) throws, and the catch in the
        // test records that as this screen's failure.
        report.setViolationTypeId(db.findAll(ViolationType.class).get(0).getId());
        report.setReportFile(app.getFilesDir() + "/violation.jpg");
        report.setFileType("1");
        report.setUploadStatus("9010");
        // Chooses by simple class name. Any screen not listed gets the bare intent from the
        // default branch.
        switch (screen.getSimpleName()) {
            case "TrafficNewsWebViewActivity":
                return intent.putExtra("key_news_id", "1").putExtra("type", "2");
            case "VideoPlayActivity":
                return intent.putExtra("videoPath", report.getReportFile()).putExtra("isLandscape", false);
            case "TripMapActivity":
                return TripMapActivity.createIntent(app, new ArrayList<>(), location);
            case "MoreReferencesActivity":
                // Runs the screen's own static starter, but through a wrapper whose startActivity
                // does nothing, so the intent it builds is dropped. Only the starter's other work
                // remains, and the bare intent is returned.
                MoreReferencesActivity.startWithLocation(new ContextWrapper(app) {
                    @Override
                    public void startActivity(Intent started) {
                    }
                }, location);
                return intent;
            case "ViolationReportDetailActivity":
            case "EaseRideReportDetailActivity": // a server record of the report list
                // Builds a list record from a server-style response that has only a plate and a
                // location "lon,lat". The two detail screens read it under the "data" extra.
                ViolationReportRecord record = new ViolationReportRecord().bindData(GetPagedViolationReportListResponse
                        .ViolationReport.newBuilder().setPlateNumbers("渝A12345").setReportLocation("106.57,29.55").build(), db);
                return intent.putExtra("media_type", "01").putExtra("data", record).putExtra("isRewrite", false);
            case "ViolationReportCommitActivity":
                return intent.putExtra("key_violation_report", report);
            case "ViolationReportLocalDetailActivity":
                // Saved first because this screen receives only the tempId and looks the report up
                // in the database.
                db.save(report);
                return intent.putExtra("key_tempid", report.getTempId());
            case "ViolationReportMapActivity":
                return intent.putExtra("key_location_str", "106.57,29.55");
            case "ViolationReportPhotoViewActivity":
                // One photo path. The MD5 list holds one entry as well, so both lists have a
                // single element matching position 0.
                ArrayList<String> paths = new ArrayList<>(Arrays.asList(report.getReportFile()));
                return intent.putExtra("key_data", paths).putExtra("key_md5", new ArrayList<>(Arrays.asList("")))
                        .putExtra("key_selected_data", paths).putExtra("key_max_select_number", 3)
                        .putExtra("key_position", 0).putExtra("key_is_allow_selected", true);
            case "EaseRideSelfFillActivity":
                EaseRideReport rideReport = new EaseRideReport();
                rideReport.setTempId("screens-test");
                return intent.putExtra(EaseRideSelfFillActivity.reportExtraKey, rideReport);
            case "EaseRideSelfFillImagesActivity":
                return intent.putExtra("key_selected_list", new ArrayList<String>());
            case "EaseRideMapSelectPointActivity":
                return intent.putExtra("rommGroup", new ChatGroup());
            case "EaseRideCreateGroupActivity":
                return intent.putExtra("chatType", 2).putExtra("userId", "g1").putExtra("roomPwd", "1234").putExtra("rommGroup", "1234");
            case "EaseRideGroupMapActivity":
                return intent.putExtra("chatType", 2).putExtra("userId", "g1").putExtra("roomName", "一路同行")
                        .putExtra("roomPwd", "1234").putExtra("rommGroup", new ChatGroup());
            case "EaseRideGroupManagerActivity":
                return intent.putExtra("groupId", "g1").putExtra("group", new ChatGroup());
            case "GroupPickContactsActivity": // the phone's contacts
                // Every query on the application's content resolver now returns this one-row
                // cursor. Its columns are name, sort key, contact id and number.
                RoboCursor contacts = new RoboCursor();
                contacts.setColumnNames(Arrays.asList("display_name", "sort_key", "contact_id", "data1"));
                contacts.setResults(new Object[][]{{"张三", "zhang san", 1, "138 0000 0000"}});
                shadowOf(app.getContentResolver()).setCursor(contacts);
                return intent.putExtra("fromWhere", "ViolationInformerActivity");
            default:
                return intent;
        }
    }

    /**
     * The whole sweep is one test, so the services seeded at its start serve every screen in turn.
     */
    @Test
    public void everyDeclaredScreenOpensAndShowsItsLayout() throws Exception {
        // the host runs the services the application started (the lookup tables it seeds)
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            // Builds the service by the class name in its intent, then calls create and a single
            // startCommand with start id 1.
            Service service = Robolectric.buildService(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Service.class), started).create().startCommand(0, 1).get();
            // Waits until the service calls stopSelf, which marks its seeding as done.
            TestBackend.idleUntil(() -> shadowOf(service).isStoppedBySelf());
        }
        // Reads the declared activities from the package manager, in manifest order.
        ActivityInfo[] screens = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : screens) {
            // A declared name that is not an Activity fails here, outside the try, and so ends the
            // whole test.
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            // Throwable is caught so that errors as well as exceptions are recorded, and the loop
            // moves on to the next screen.
            try {
                // Only create runs at first. The VideoView must already exist, and it has to carry
                // a duration before start and resume reach the player.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intentFor(screen)).create();
                if (screen == VideoPlayActivity.class) { // the video's length, as the player reports it once loaded
                    shadowOf((VideoView) controller.get().findViewById(R.id.video_view)).setDuration(60000);
                }
                // The rest of the lifecycle, as far as visible, so that the views are attached to
                // a window.
                controller.start().postCreate(null).resume().visible();
                // Five rounds, each 50 ms of looper time and 20 ms of real time: 250 ms of
                // scheduled posts and 100 ms for background threads to deliver replies.
                for (int i = 0; i < 5; i++) { // the screen's first replies
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(20);
                }
                ViewGroup content = controller.get().findViewById(android.R.id.content);
                // A screen fails if it inflated nothing into android.R.id.content, or if it
                // finished itself.
                if (content.getChildCount() == 0 || controller.get().isFinishing()) {
                    failed.add(info.name + ": shows nothing");
                }
                // Each screen is torn down before the next is built, so no two are alive at once.
                controller.pause().stop().destroy();
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(info.name + ": " + e);
            }
        }
        // Guards against a manifest lookup that returns only a few screens and would pass with
        // nothing checked.
        assertTrue(screens.length > 60);
        // Comparing against an empty list puts every failed screen in the assertion message at
        // once.
        assertEquals(new ArrayList<String>(), failed);
    }
}
