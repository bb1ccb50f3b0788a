package com.ralritor.activity;

import static com.ralritor.activity.ScreenTest.click;
import static com.ralritor.activity.ScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.inputmethodservice.KeyboardView;
import android.location.LocationManager;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lorrito.cqjw.request.SaveViolationReportRequest;
import com.ralritor.PhoneContent;
import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.backend.TestBackend;
import com.ralritor.backend.TestReports;
import com.ralritor.backend.TestUsers;
import com.ralritor.fragment.ShowImageDialogFragment;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.HighwayStation;
import com.ralritor.model.db.ProvinceCode;
import com.ralritor.model.db.ViolationReport;
import com.ralritor.model.db.ViolationType;
import com.ralritor.service.ViolationReportService;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.Md5Util;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import net.tsz.afinal.FinalDb;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

/** The violation-report jobs, from the home menu item, through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ViolationReportJobsTest.PhotoCamera.class, ViolationReportJobsTest.VideoRecorder.class}, qualifiers = "w360dp-h2000dp")
public class ViolationReportJobsTest {

    /** Robolectric's camera, its JPEG callback handed a small picture (its own gives an empty one). */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Grows by one with each picture, so each JPEG has a different width: the first is 16x12,
         * the next 17x12, and so on. No two pictures in a run share bytes or an MD5.
         */
        private static int shots;
        /**
         * The real Camera being shadowed. It is handed back to the JPEG callback as a device would
         * hand it.
         */
        @RealObject
        private Camera camera;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 90 gives a JPEG with real, non-empty bytes.
            Bitmap.createBitmap(16 + shots++, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** Robolectric's recorder, the file it was given filled on stop as a short 320x240 video (its own writes nothing). */
    @Implements(MediaRecorder.class)
    public static class VideoRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // The parent's stop runs first. The output path it was given with setOutputFile is
            // read afterwards.
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                // The nanoTime suffix makes each recording's bytes, and so its MD5, different.
                out.write(("video " + System.nanoTime()).getBytes());
            } catch (IOException e) {
                // Turned into an unchecked exception because stop cannot declare IOException.
                throw new IllegalStateException(e);
            }
            ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
            ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
            // The duration is 4000 ms. The frame below sits at 2,000,000 µs, which is two seconds
            // in, the unit MediaMetadataRetriever frame times use.
            ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
            ShadowMediaMetadataRetriever.addFrame(getOutputPath(), 2000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
    }

    // Holds the command ids of the SocketAppPacket replies seen so far. It is a set, so a repeated
    // reply counts once, and an id stays in it until a test removes it. JUnit makes a new instance
    // for each test, so each test starts with it empty.
    private final Set<Integer> replies = new HashSet<>();
    private Application app;
    private FinalDb db;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granting these permissions up front means no screen stops at a runtime permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.RECEIVE_SMS);
        // The screens store photos and video on external storage, which they need to find mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        db = FinalDb.create(app, "cqjt.db", false);
        TestBackend.freshStart();
        // Registers this instance so that onEventMainThread below receives the socket replies.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering matters: otherwise every earlier test instance would stay subscribed on
        // the shared default bus.
        EventBus.getDefault().unregister(this);
    }

    // The greenrobot EventBus calls this by its name on the main thread, so an id appears only
    // once the main looper has been idled.
    public void onEventMainThread(SocketAppPacket packet) {
        replies.add(packet.getCommandId());
    }

    private static void touch(View view, int action) {
        // Dispatches a single event straight to the view, at coordinates 0,0 with times 0. A shot
        // is a DOWN then an UP, and recording is started or stopped by an UP alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** The report home, once its base data is in the tables. */
    private ActivityController<ViolationReportActivity> openHome() throws Exception {
        // With no intent, the report home is set up as from a plain start.
        ActivityController<ViolationReportActivity> home = Robolectric.buildActivity(ViolationReportActivity.class).setup();
        TestBackend.idleUntil(() -> db.findAll(ViolationType.class).size() == 3 && db.findAll(HighwayStation.class).size() == 8);
        return home;
    }

    /** The camera screen from a screen's 拍照 button. */
    private static ActivityController<CustomCameraActivity> openCamera(Activity from) {
        click(from, R.id.ll_photo);
        // The intent goes through parceled, the same as every hand-off in this class, so that
        // extras which do not survive a Parcel fail here.
        ActivityController<CustomCameraActivity> camera =
                Robolectric.buildActivity(CustomCameraActivity.class, parceled(shadowOf(from).getNextStartedActivity())).setup();
        // Runs what the camera screen posted during setup, such as opening the camera.
        idle();
        return camera;
    }

    /** n single shots, each waited for until the shutter comes back. */
    private static void shoot(CustomCameraActivity camera, int n) throws Exception {
        // The view that serves as the shutter button.
        ImageView shutter = camera.findViewById(R.id.button_recording);
        for (int i = 0; i < n; i++) {
            touch(shutter, MotionEvent.ACTION_DOWN);
            touch(shutter, MotionEvent.ACTION_UP);
            // A shot counts as done once the shutter image is back to its normal drawable. Only
            // then does the next DOWN make a new shot.
            TestBackend.idleUntil(() -> shadowOf(shutter.getDrawable()).getCreatedFromResId() == R.drawable.camera_capture_normal);
        }
    }

    /** From a screen's 拍照 button: n single shots, then 完成; the commit screen the camera screen opened. */
    private ActivityController<ViolationReportCommitActivity> reportWithPhotos(Activity from, int n) throws Exception {
        ActivityController<CustomCameraActivity> camera = openCamera(from);
        shoot(camera.get(), n);
        // Command 54 must be among the replies before 完成 is tapped.
        TestBackend.idleUntil(() -> replies.contains(54));
        click(camera.get(), R.id.ok);
        Intent next = shadowOf(camera.get()).getNextStartedActivity();
        // The camera screen is destroyed before the commit screen is built, so only one of the two
        // is alive.
        camera.pause().stop().destroy();
        assertEquals(ViolationReportCommitActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the camera started, so the commit screen sees the photo list the
        // camera handed on.
        ActivityController<ViolationReportCommitActivity> commit = Robolectric.buildActivity(ViolationReportCommitActivity.class, parceled(next)).setup();
        idle();
        return commit;
    }

    /** The intent as another screen receives it on a phone: its extras copied through a parcel. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // Flags 0 writes the intent with its extras; setDataPosition(0) then rewinds, so that the
        // read starts at the first byte written.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy owns its own extras, so recycling the parcel does not affect it.
        parcel.recycle();
        return copy;
    }

    /** The message of the latest dialog, null if it has none. */
    private static String dialogMessage() {
        // Dialogs with a custom layout have no android.R.id.message view; that case gives null
        // rather than an exception.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The text of the latest snackbar on the screen, null if none. */
    private static String snackbar(Activity screen) {
        List<View> found = new ArrayList<>();
        // Searches the whole decor view. A snackbar is attached under it, not under the activity's
        // content.
        collect(screen.getWindow().getDecorView(), android.support.design.R.id.snackbar_text, found);
        // Collection runs depth first in tree order, so the last match is taken as the most recent
        // snackbar. Example: two snackbars give the text of the second one found.
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    // A preorder walk: the view itself, then each child in index order, down through every nested
    // ViewGroup.
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The plate keyboard's keys, as its view hands them on. */
    private static KeyboardView.OnKeyboardActionListener keys(Dialog keyboard) throws Exception {
        // getOnKeyboardActionListener is protected on KeyboardView, so it is reached by reflection
        // with its access check turned off.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        return (KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard.findViewById(R.id.keyboard_view));
    }

    /** Types a plate on the commit screen's keyboard and closes it. */
    private static void typePlate(ViolationReportCommitActivity commit, int row, String text) throws Exception {
        View plate = ((ViewGroup) commit.findViewById(R.id.che_pai_container_view)).getChildAt(row);
        // An UP on the plate's text view opens the plate keyboard, which is a dialog and so
        // becomes the latest dialog after the idle.
        touch(plate.findViewById(R.id.carno_content_view), MotionEvent.ACTION_UP);
        idle();
        KeyboardView.OnKeyboardActionListener keys = keys(ShadowDialog.getLatestDialog());
        for (char c : text.toCharArray()) {
            // Each character is sent as its own key code. For example, 'A' is sent as 65.
            keys.onKey(c, null);
        }
        // -4 is Keyboard.KEYCODE_DONE, which closes the keyboard dialog.
        keys.onKey(-4, null);
        idle();
    }

    /** Fills the commit screen's first plate (typed as text), its colour, a new phone and the code texted to it. */
    private void fillIn(ViolationReportCommitActivity commit, String plate, int colour) throws Exception {
        ((EditText) ((ViewGroup) commit.findViewById(R.id.che_pai_container_view)).getChildAt(0)
                .findViewById(R.id.carno_content_view)).setText(plate);
        // The colour is given as the id of one of the plate-colour radio views.
        click(commit, colour);
        // Eleven digits, 1360000 followed by 1000 to 9999. For example, nanoTime % 9000 = 345
        // gives 13600001345, which varies the number from call to call.
        String phone = "1360000" + (System.nanoTime() % 9000 + 1000);
        ((EditText) commit.findViewById(R.id.phone_number_view)).setText(phone);
        // The old id 2 is cleared first, so the wait below sees the reply to this send and not an
        // earlier one.
        replies.remove(2);
        click(commit, R.id.send_valicode);
        TestBackend.idleUntil(() -> replies.contains(2));
        ((EditText) commit.findViewById(R.id.imput_valicode)).setText(TestUsers.smsCode("report", phone));
    }

    /** A report as the commit screen stores it: three photos with their MD5s, a plate, ready to upload. */
    private ViolationReport storedReport(String plate, String violationTime) throws Exception {
        // A new folder under the external Pictures directory, named by nanoTime, so each report's
        // photos sit apart. The delete test relies on this when it checks that the folder is gone.
        File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "com.ralritor/" + System.nanoTime());
        assertTrue(dir.mkdirs());
        String files = "";
        String md5s = "";
        for (int i = 0; i < 3; i++) {
            File photo = new File(dir, "IMG_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Widths 16, 17 and 18 give three different JPEGs, and so three different MD5s.
                Bitmap.createBitmap(16 + i, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Paths are joined by commas with no leading comma:
            // "…/IMG_0.jpg,…/IMG_1.jpg,…/IMG_2.jpg". The split(",") calls in the tests depend on
            // this.
            files += (i > 0 ? "," : "") + photo.getPath();
            // MD5s are in the same order as the files. An upload compares each file with the MD5
            // at the same position.
            md5s += (i > 0 ? "," : "") + Md5Util.getFileMd5(photo.getPath());
        }
        ViolationReport report = new ViolationReport();
        // A random UUID, so stored reports never share a tempId. Every lookup here, in FinalDb and
        // in TestReports, goes by this value.
        report.setTempId(UUID.randomUUID().toString());
        report.setSession("");
        report.setReportUserChannelid("");
        report.setBatchNo("");
        report.setViolationTime(violationTime);
        report.setViolationTypeId(1);
        report.setPlateNumbers(plate);
        report.setColor("蓝色");
        report.setReportInfo("占用应急车道");
        report.setReportFrom("app");
        report.setReportUserPhone("13900000001");
        report.setVersion("1.0");
        report.setPlatform("Android");
        report.setDeviceNo(DeviceUtils.getDeviceNo(app));
        // Written longitude first, then latitude. The map screen test reads 106.577052 and
        // 29.557259 back from the marker.
        report.setReportLocation("106.577052,29.557259");
        report.setReportAddress("重庆市渝中区");
        report.setFileType("1");
        report.setReportFile(files);
        report.setReportFileMd5(md5s);
        // Same status value the commit screen's report is built with (see ScreensTest), not one of
        // the upload outcomes the tests wait for.
        report.setUploadStatus("9010");
        // Written straight into FinalDb, so no commit screen runs; the tests that follow start
        // from storage.
        db.save(report);
        return report;
    }

    /** A violation time that many minutes ago (a local report expires after a day). */
    private static String minutesAgo(int minutes) {
        // minutes * 60000L is computed as a long, so large inputs do not overflow int. For
        // example, 5 gives a time 300000 ms earlier, formatted "yyyy-MM-dd HH:mm:ss".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    private static String heldStatus(String tempId) {
        try {
            return TestReports.status(tempId);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String uploadStatus(String tempId) {
        // Takes the first row with this tempId, and fails if no row exists.
        return db.findAllByWhere(ViolationReport.class, "tempId = '" + tempId + "'").get(0).getUploadStatus();
    }

    /** Hands a stored report to the upload service as the commit screen does, and waits until it has the status. */
    private void upload(String tempId, String status) throws Exception {
        // Only records a service start on the shadow application; the service itself runs when
        // built below.
        ViolationReportService.startUpload(app, tempId);
        // startedUpload drains the queue of started services, so it returns the upload just asked
        // for.
        ServiceController<ViolationReportService> service = Robolectric.buildService(ViolationReportService.class, startedUpload());
        service.create().startCommand(0, 1);
        // Polls the stored row, which is reread on each check, until the service writes the
        // expected status.
        TestBackend.idleUntil(() -> status.equals(uploadStatus(tempId)));
        service.destroy();
    }

    /** The online list, and the detail its first row opens. */
    private static ActivityController<ViolationReportDetailActivity> openOnlineDetail(
            ActivityController<ViolationReportRecordActivity> records, String row) throws Exception {
        // Waits until the list shows exactly this text, so the first child clicked is that
        // report's row.
        TestBackend.idleUntil(() -> shown(rows(records.get())).equals(row));
        ((RecyclerView) records.get().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        idle();
        // The detail is started for a result. The list's next result-less start is not where it is
        // recorded.
        Intent detail = shadowOf(records.get()).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ViolationReportDetailActivity.class, parceled(detail)).setup();
    }

    /** The record list from the home's 举报记录, switched to the online reports. */
    private static ActivityController<ViolationReportRecordActivity> onlineList(Activity home) {
        // The tap starts the record list, and the intent it started is read from the home's
        // shadow.
        click(home, R.id.reported_records);
        ActivityController<ViolationReportRecordActivity> records =
                Robolectric.buildActivity(ViolationReportRecordActivity.class, parceled(shadowOf(home).getNextStartedActivity())).setup();
        ((Spinner) records.get().findViewById(R.id.spinner)).setSelection(1);
        return records;
    }

    /** The record list's rows as shown: {plate, status text}. */
    private static List<String[]> rows(ViolationReportRecordActivity records) {
        RecyclerView list = records.findViewById(R.id.recyclerView);
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children without a car_num view are skipped, so they add no row.
            if (row.findViewById(R.id.car_num) != null) {
                rows.add(new String[] {((TextView) row.findViewById(R.id.car_num)).getText().toString(),
                        ((TextView) row.findViewById(R.id.state)).getText().toString()});
            }
        }
        return rows;
    }

    private static String shown(List<String[]> rows) {
        // Each row adds "plate status;". Two rows give "渝A12345 上传成功;渝B54321 暂存;", and no rows
        // give the empty string.
        String text = "";
        for (String[] row : rows) {
            text += row[0] + " " + row[1] + ";";
        }
        return text;
    }

    /** The last upload the app asked ViolationReportService for. */
    private Intent startedUpload() {
        Intent upload = null;
        // Drains every started service, keeping the last one for ViolationReportService whose
        // action ends in "Upload". Starts of other services or actions are dropped along the way.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(ViolationReportService.class.getName())
                    && started.getAction().endsWith("Upload")) {
                upload = started;
            }
        }
        // Fails the test when no upload was asked for since the last drain.
        assertNotNull(upload);
        return upload;
    }

    @Test
    public void theHomeMenuItemOpensTheReportHomeWithMyCountsAndTheBaseData() throws Exception {
        // With the network provider enabled, the screens can ask for a location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // the first-entry tip shows once a process
        ReflectionHelpers.setStaticField(MainActivity.class, "violationFirstEntry", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        GridView grid = main.get().findViewById(R.id.vpager).findViewById(R.id.vgv);
        // The report job is the fourth item, at position 3, in the grid of the home's first page.
        grid.performItemClick(null, 3, 0);
        idle();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the first-entry tip starts the report home.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ViolationReportActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ViolationReportActivity> home = Robolectric.buildActivity(ViolationReportActivity.class, parceled(started)).setup();
        TextView counts = home.get().findViewById(R.id.report_info);
        TestBackend.idleUntil(() -> !counts.getText().toString().contains("--"));
        // The line break is stripped before comparing the two counts.
        assertEquals("举报0起成功举报0起", counts.getText().toString().replace("\n", ""));
        TestBackend.idleUntil(() -> db.findAll(ViolationType.class).size() == 3 && db.findAll(HighwayStation.class).size() == 8);
        assertEquals(3, db.findAll(com.ralritor.model.db.ViolationCommentType.class).size());
        // The province codes are read through LitePal, not FinalDb, in the form the screens keep
        // them.
        assertEquals(31, DataSupport.findAll(ProvinceCode.class).size());
        home.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void threePhotosFilledInAndSubmittedAreUploadedAndListed() throws Exception {
        // a member of the highway teams (as their login stores) may text the owners
        AppPrefs.LoginUserPrefs.setType(app, "1");
        try {
            submitThreePhotos();
        } finally {
            AppPrefs.LoginUserPrefs.setType(app, "");
        }
    }

    private void submitThreePhotos() throws Exception {
        ActivityController<ViolationReportActivity> home = openHome();
        ActivityController<ViolationReportCommitActivity> controller = reportWithPhotos(home.get(), 3);
        ViolationReportCommitActivity commit = controller.get();

        // The first option of each group of radio buttons.
        click(commit, R.id.rb1);
        click(commit, R.id.rb_son1);
        typePlate(commit, 0, "A12345");
        // Reply 78 has arrived, and its vehicle list dialog is the latest dialog.
        TestBackend.idleUntil(() -> replies.contains(78));
        // two registered vehicles carry that plate: the user picks one
        ListView vehicles = ShadowDialog.getLatestDialog().findViewById(R.id.dwt_lv_carinfo);
        vehicles.performItemClick(null, 0, 0);
        idle();
        click(commit, R.id.che_pai_yan_se_blue_view);
        // This box is what leads to the text to the owner checked below (reply 79).
        click(commit, R.id.avrc_cb_sendmsg);
        String phone = "1390000" + (System.nanoTime() % 9000 + 1000);
        ((EditText) commit.findViewById(R.id.phone_number_view)).setText(phone);
        ((EditText) commit.findViewById(R.id.violation_reason_input)).setText("占用应急车道超车");
        click(commit, R.id.send_valicode);
        TestBackend.idleUntil(() -> replies.contains(2));
        ((EditText) commit.findViewById(R.id.imput_valicode)).setText(TestUsers.smsCode("report", phone));
        // Upload first opens a confirm dialog. Its button_3_view stores the report, asks for the
        // upload service and starts the record list.
        click(commit, R.id.upload_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_3_view).performClick();
        idle();

        // Read before the list intent, but from a separate queue: the services queue is drained
        // here, and the activity queue is left untouched.
        Intent upload = startedUpload();
        Intent list = shadowOf(commit).getNextStartedActivity();
        assertEquals(ViolationReportRecordActivity.class.getName(), list.getComponent().getClassName());
        // The only stored report, so get(0) is the one just submitted.
        ViolationReport saved = db.findAll(ViolationReport.class).get(0);
        String tempId = saved.getTempId();

        ActivityController<ViolationReportRecordActivity> records = Robolectric.buildActivity(ViolationReportRecordActivity.class, parceled(list)).setup();
        // Built from the intent the commit screen asked for, so the service uploads this tempId.
        ServiceController<ViolationReportService> service = Robolectric.buildService(ViolationReportService.class, upload);
        service.create().startCommand(0, 1);
        TestBackend.idleUntil(() -> "9030".equals(db.findAllByWhere(ViolationReport.class, "tempId = '" + tempId + "'").get(0).getUploadStatus()));

        SaveViolationReportRequest.SaveViolationReportRequestMessage held = TestReports.violation(tempId);
        assertNotNull(held);
        assertEquals("渝A12345", held.getPlateNumbers());
        assertEquals("蓝色", held.getColor());
        assertEquals(phone, held.getReportUserPhone());
        assertEquals("占用应急车道超车", held.getReportInfo());
        assertEquals(1, held.getViolationTypeId());
        assertTrue(held.getApiTime().length() > 0);
        assertEquals(3, TestReports.violationFiles(tempId));
        // the owner of the vehicle picked was texted, about the report
        TestBackend.idleUntil(() -> replies.contains(79));
        boolean texted = false;
        for (String[] sms : TestReports.sms()) {
            // Each entry is {number, text}. 13800000001 is the owner of the first vehicle in the
            // list.
            texted |= sms[0].equals("13800000001") && sms[1].startsWith("您好，你的车辆渝A12345被举报");
        }
        assertTrue(texted);

        RecyclerView rows = records.get().findViewById(R.id.recyclerView);
        // Waits for the row to show the state the list gives an uploaded report.
        TestBackend.idleUntil(() -> rows.getChildCount() > 0
                && "上传成功".equals(((TextView) rows.getChildAt(0).findViewById(R.id.state)).getText().toString()));
        assertEquals("渝A12345", ((TextView) rows.getChildAt(0).findViewById(R.id.car_num)).getText().toString());
        records.pause().stop().destroy();
        controller.pause().stop().destroy();
        home.pause().stop().destroy();
        service.destroy();
    }

    @Test
    public void aReportIsRefusedWithoutThreePhotosOrWithAMissingOrBadPlateColourPhoneOrCode() throws Exception {
        ActivityController<ViolationReportActivity> home = openHome();
        ActivityController<CustomCameraActivity> camera = openCamera(home.get());
        // Two shots are one fewer than the three that 完成 requires.
        shoot(camera.get(), 2);
        click(camera.get(), R.id.ok);
        assertEquals("至少要拍 3 张照片", ShadowToast.getTextOfLatestToast());
        camera.pause().stop().destroy();
        // Four shots pass the camera's check, but leave the commit screen to pick three of them.
        ActivityController<ViolationReportCommitActivity> controller = reportWithPhotos(home.get(), 4);
        ViolationReportCommitActivity commit = controller.get();
        EditText plate = ((ViewGroup) commit.findViewById(R.id.che_pai_container_view)).getChildAt(0).findViewById(R.id.carno_content_view);
        EditText phone = commit.findViewById(R.id.phone_number_view);
        EditText code = commit.findViewById(R.id.imput_valicode);

        // Each tap below meets the next unmet check, in this order: plate, plate form, colour,
        // phone, phone form, code, code match, photos. Checks that show a toast are read through
        // ShadowToast, the others through the snackbar.
        click(commit, R.id.upload_view);
        assertEquals("请填写车牌号", snackbar(commit));
        // Digits alone are refused as a plate.
        plate.setText("12345");
        click(commit, R.id.upload_view);
        assertEquals("车牌输入不合法，请重试！", snackbar(commit));
        plate.setText("B54321");
        click(commit, R.id.upload_view);
        assertEquals("请选择车牌颜色", ShadowToast.getTextOfLatestToast());
        click(commit, R.id.che_pai_yan_se_yellow_view);
        click(commit, R.id.upload_view);
        assertEquals("请填写手机号", snackbar(commit));
        // Seven digits are refused as a phone number.
        phone.setText("1390000");
        click(commit, R.id.upload_view);
        assertEquals("非法手机号", snackbar(commit));
        String number = "1370000" + (System.nanoTime() % 9000 + 1000);
        phone.setText(number);
        click(commit, R.id.upload_view);
        assertEquals("需要填写手机验证码", snackbar(commit));
        click(commit, R.id.send_valicode);
        TestBackend.idleUntil(() -> replies.contains(2));
        String sent = TestUsers.smsCode("report", number);
        // Picks a code certain to differ from the one sent: "2222" when the sent code is "1111",
        // otherwise "1111".
        code.setText("1111".equals(sent) ? "2222" : "1111");
        click(commit, R.id.upload_view);
        assertEquals("请填写正确的验证码", snackbar(commit));
        code.setText(sent);
        click(commit, R.id.upload_view);
        // Every field now passes, and only the photo check remains: four were taken and none
        // picked.
        assertEquals("请选择 3 张图片", ShadowToast.getTextOfLatestToast());

        // nothing was stored or sent
        assertTrue(db.findAll(ViolationReport.class).isEmpty());
        controller.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void aReportWhosePhotoChangedAfterCaptureFailsToUploadAndIsListedFailed() throws Exception {
        ViolationReport report = storedReport("渝A12345", minutesAgo(5));
        // Appends one byte to the second photo, so its MD5 no longer matches the one stored.
        try (FileOutputStream out = new FileOutputStream(report.getReportFile().split(",")[1], true)) {
            out.write(1);
        }
        // showType 1 opens the list straight on the locally stored reports.
        ActivityController<ViolationReportRecordActivity> records = Robolectric.buildActivity(ViolationReportRecordActivity.class,
                new Intent(app, ViolationReportRecordActivity.class).putExtra("showType", 1)).setup();

        // The upload ends with status "03", the code this test waits for after the changed photo.
        upload(report.getTempId(), "03");
        assertEquals("文件被修改无法上传！", db.findAll(ViolationReport.class).get(0).getErroMsg());
        assertEquals(null, TestReports.violation(report.getTempId()));
        // the list reloads half a second after the failure
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("渝A12345 提交失败;", shown(rows(records.get())));
        assertEquals("上传失败！", snackbar(records.get()));
        records.pause().stop().destroy();
    }

    @Test
    public void reportsLeftUploadingAreResumedAtTheStartPastOneWhosePhotoChanged() throws Exception {
        ViolationReport changed = storedReport("渝A12345", minutesAgo(5));
        ViolationReport next = storedReport("渝B67890", minutesAgo(4));
        for (ViolationReport report : new ViolationReport[] {changed, next}) {
            // Both reports are put in the state an interrupted upload leaves, so the start-up
            // check picks up both.
            report.setUploadStatus("9020"); // as an upload the app stopped in leaves it
            db.update(report);
        }
        try (FileOutputStream out = new FileOutputStream(changed.getReportFile().split(",")[1], true)) {
            out.write(1);
        }
        // Clears earlier starts, so the next started service is the check asked for below.
        shadowOf(app).clearStartedServices();
        ViolationReportService.startCheckNotCompleted(app); // as the app's start does
        ServiceController<ViolationReportService> service = Robolectric.buildService(ViolationReportService.class,
                shadowOf(app).getNextStartedService());
        service.create().startCommand(0, 1);
        // The second report still reaches "9030" after the first one fails, so one failure does
        // not stop the queue.
        TestBackend.idleUntil(() -> "9030".equals(uploadStatus(next.getTempId())));
        assertEquals("03", uploadStatus(changed.getTempId()));
        service.destroy();
    }

    @Test
    public void myReportsAreListedLocallyAndOnlineAndALocalOneIsDeletedWithItsPhotos() throws Exception {
        ViolationReport uploaded = storedReport("渝A12345", minutesAgo(5));
        // Only the first report is uploaded. The second stays local, shown as 暂存 in the list
        // below.
        upload(uploaded.getTempId(), "9030");
        storedReport("渝B54321", minutesAgo(10));
        ActivityController<ViolationReportActivity> home = openHome();
        click(home.get(), R.id.reported_records);
        ActivityController<ViolationReportRecordActivity> records =
                Robolectric.buildActivity(ViolationReportRecordActivity.class, parceled(shadowOf(home.get()).getNextStartedActivity())).setup();
        // Local list order: the uploaded report, then the stored one.
        TestBackend.idleUntil(() -> shown(rows(records.get())).equals("渝A12345 上传成功;渝B54321 暂存;"));

        // the uploaded one is deleted here, with its photos
        RecyclerView list = records.get().findViewById(R.id.recyclerView);
        // The delete button of the first row, which is the uploaded report.
        list.getChildAt(0).findViewById(R.id.del).performClick();
        idle();
        // button_2_view is the confirm button of the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_2_view).performClick();
        TestBackend.idleUntil(() -> db.findAll(ViolationReport.class).size() == 1);
        // The folder made by storedReport is removed along with the photos.
        assertTrue(!new File(uploaded.getReportFile().split(",")[0]).getParentFile().exists());
        TestBackend.idleUntil(() -> shown(rows(records.get())).equals("渝B54321 暂存;"));

        // online: the stand-in still holds it, in process
        ((Spinner) records.get().findViewById(R.id.spinner)).setSelection(1);
        TestBackend.idleUntil(() -> shown(rows(records.get())).equals("渝A12345 处理中;"));
        assertTrue(((TextView) records.get().findViewById(R.id.report_info)).getText().toString().contains("举报1起"));
        // the home behind hears of the new counts
        assertTrue(((TextView) home.get().findViewById(R.id.report_info)).getText().toString().startsWith("举报1起"));
        records.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void aReturnedReportIsCorrectedAndResubmittedFromItsOnlineDetail() throws Exception {
        ViolationReport report = storedReport("渝A12345", minutesAgo(5));
        upload(report.getTempId(), "9030");
        // A return with a deadline 86400000 ms, one day, ahead, so the report can still be
        // resubmitted.
        TestReports.audit(report.getTempId(), "04", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + 86400000L)));
        ActivityController<ViolationReportActivity> home = openHome();
        ActivityController<ViolationReportRecordActivity> records = onlineList(home.get());
        ActivityController<ViolationReportDetailActivity> controller = openOnlineDetail(records, "渝A12345 举报退办;");
        ViolationReportDetailActivity detail = controller.get();
        // Waits for reply 54 before the detail is checked.
        TestBackend.idleUntil(() -> replies.contains(54));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.commit).getVisibility());

        // province from the picker, the rest from the plate keyboard, another colour
        click(detail, R.id.carno_province);
        RecyclerView provinces = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Gives the province picker 100 ms to lay out its rows before the second row is tapped.
        // That row gives 川 in the plate checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        provinces.getChildAt(1).performClick();
        idle();
        touch(detail.findViewById(R.id.carno_content_view), MotionEvent.ACTION_UP);
        idle();
        KeyboardView.OnKeyboardActionListener keys = keys(ShadowDialog.getLatestDialog());
        for (int i = 0; i < 6; i++) {
            // -5 is Keyboard.KEYCODE_DELETE. Six presses clear the six characters of "A12345".
            keys.onKey(-5, null);
        }
        for (char c : "B54321".toCharArray()) {
            keys.onKey(c, null);
        }
        keys.onKey(-4, null);
        click(detail, R.id.che_pai_yan_se_yellow_view);
        click(detail, R.id.commit);
        TestBackend.idleUntil(() -> "00".equals(heldStatus(report.getTempId())));
        // the reply comes after the stand-in has changed the status
        TestBackend.idleUntil(() -> "您的举报已提交成功！".equals(dialogMessage()));
        SaveViolationReportRequest.SaveViolationReportRequestMessage held = TestReports.violation(report.getTempId());
        assertEquals("川B54321", held.getPlateNumbers());
        assertEquals("黄色", held.getColor());
        // With the success dialog showing, commit closes the detail with RESULT_OK.
        click(detail, R.id.commit);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
        controller.pause().stop().destroy();
        records.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void aReturnedReportPastItsDeadlineLapsesAndIsThenDeletedFromItsDetail() throws Exception {
        ViolationReport report = storedReport("渝A12345", minutesAgo(5));
        upload(report.getTempId(), "9030");
        // A deadline already past, so opening the detail lapses the return.
        TestReports.audit(report.getTempId(), "04", "2020-01-01 00:00:00");
        ActivityController<ViolationReportActivity> home = openHome();
        ActivityController<ViolationReportRecordActivity> records = onlineList(home.get());
        ActivityController<ViolationReportDetailActivity> returned = openOnlineDetail(records, "渝A12345 举报退办;");
        // Opening the detail moves the held report to status "05", and the commit button is
        // hidden.
        TestBackend.idleUntil(() -> "05".equals(heldStatus(report.getTempId())));
        assertEquals(View.GONE, returned.get().findViewById(R.id.commit).getVisibility());
        assertEquals("该退办记录已经超过重新提交截止时间，已失效。", ((TextView) returned.get().findViewById(R.id.tip_timeout)).getText().toString());
        returned.pause().stop().destroy();
        records.pause().stop().destroy();

        // A fresh list, so the row shows the lapsed state.
        ActivityController<ViolationReportRecordActivity> list = onlineList(home.get());
        ActivityController<ViolationReportDetailActivity> lapsed = openOnlineDetail(list, "渝A12345 退办修改超时;");
        click(lapsed.get(), R.id.del);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_2_view).performClick();
        TestBackend.idleUntil(() -> heldStatus(report.getTempId()) == null);
        TestBackend.idleUntil(() -> "您的举报已删除！".equals(dialogMessage()));
        // button1 is the positive button of the platform AlertDialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(lapsed.get()).getResultCode());
        // back on the list, which reloads the online reports
        shadowOf(list.get()).receiveResult(new Intent(app, ViolationReportDetailActivity.class), Activity.RESULT_OK, null);
        // No online reports are left.
        TestBackend.idleUntil(() -> shown(rows(list.get())).isEmpty());
        lapsed.pause().stop().destroy();
        list.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void anUploadedReportOpensReadOnlyWithItsMapAndPhotos() throws Exception {
        ViolationReport report = storedReport("渝A12345", minutesAgo(5));
        upload(report.getTempId(), "9030");
        ActivityController<ViolationReportActivity> home = openHome();
        click(home.get(), R.id.reported_records);
        ActivityController<ViolationReportRecordActivity> records =
                Robolectric.buildActivity(ViolationReportRecordActivity.class, parceled(shadowOf(home.get()).getNextStartedActivity())).setup();
        TestBackend.idleUntil(() -> shown(rows(records.get())).equals("渝A12345 上传成功;"));
        ((RecyclerView) records.get().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        idle();
        ActivityController<ViolationReportLocalDetailActivity> controller = Robolectric.buildActivity(
                ViolationReportLocalDetailActivity.class, parceled(shadowOf(records.get()).getNextStartedActivity())).setup();
        ViolationReportLocalDetailActivity detail = controller.get();

        View plate = ((ViewGroup) detail.findViewById(R.id.che_pai_container_view)).getChildAt(0);
        assertEquals("渝", ((TextView) plate.findViewById(R.id.carno_province)).getText().toString());
        assertEquals("A12345", ((TextView) plate.findViewById(R.id.carno_content_view)).getText().toString());
        // The stored colour "蓝色" shows as the blue radio button checked.
        assertTrue(((RadioButton) plate.findViewById(R.id.che_pai_yan_se_blue_view)).isChecked());
        // The plate field is disabled, so an uploaded report cannot be edited here.
        assertTrue(!plate.findViewById(R.id.carno_content_view).isEnabled());
        assertEquals("重庆市渝中区", ((TextView) detail.findViewById(R.id.violation_location_address_view)).getText().toString());

        // the marker opens the map screen on the report's position
        AMap map = ((MapView) detail.findViewById(R.id.mapView)).getMap();
        // The map shows one marker, at the report's position.
        map.performMarkerClick(map.getMapScreenMarkers().get(0));
        Intent toMap = shadowOf(detail).getNextStartedActivity();
        ActivityController<ViolationReportMapActivity> mapScreen = Robolectric.buildActivity(ViolationReportMapActivity.class, parceled(toMap)).setup();
        LatLng shownAt = ((MapView) mapScreen.get().findViewById(R.id.mapView)).getMap().getMapScreenMarkers().get(0).getPosition();
        assertEquals(29.557259, shownAt.latitude, 1e-6);
        assertEquals(106.577052, shownAt.longitude, 1e-6);
        mapScreen.pause().stop().destroy();

        // a photo opens the photo pager at that photo
        GridView photos = detail.findViewById(R.id.grid_view);
        // Photo 1 is the second of three, so the pager opens on "2/3".
        photos.getAdapter().getView(1, null, photos).performClick();
        Intent toPhotos = shadowOf(detail).getNextStartedActivity();
        ActivityController<ViolationReportPhotoViewActivity> pager = Robolectric.buildActivity(ViolationReportPhotoViewActivity.class, parceled(toPhotos)).setup();
        assertEquals("2/3", ((TextView) pager.get().findViewById(R.id.app_bar_title)).getText().toString());
        pager.pause().stop().destroy();
        controller.pause().stop().destroy();
        records.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void theExposureBoardOpensFromTheHomeAndShowsAPagesPhotos() throws Exception {
        ActivityController<ViolationReportActivity> home = openHome();
        click(home.get(), R.id.exposure_platform);
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        ActivityController<ViolationReportExposureTableActivity> controller =
                Robolectric.buildActivity(ViolationReportExposureTableActivity.class, parceled(started)).setup();
        ViolationReportExposureTableActivity board = controller.get();
        WebView page = board.findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/appcms/baoguangtai/list.jsp?"));
        // The device number goes into the board URL as deviceNo.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("deviceNo=" + DeviceUtils.getDeviceNo(app)));
        // pages over plain HTTP, the home's and the board's, get no access to the phone's files
        assertFalse(((WebView) home.get().findViewById(R.id.web_view)).getSettings().getAllowFileAccess());
        assertFalse(page.getSettings().getAllowFileAccess());

        // the page hands two photos to the app, the second to be shown first
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        Method showImage = bridge.getClass().getDeclaredMethod("showImage", String.class, int.class);
        // Reflection finds the method even when it is not public.
        showImage.setAccessible(true);
        // Two photos and index 1, so the dialog opens on the second: "2/2".
        showImage.invoke(bridge, "[{\"thumbnailPath\":\"a_s.jpg\",\"imgPath\":\"http://127.0.0.1/a.jpg\"},"
                + "{\"thumbnailPath\":\"b_s.jpg\",\"imgPath\":\"http://127.0.0.1/b.jpg\"}]", 1);
        idle();
        ShowImageDialogFragment shown = null;
        // If several dialogs are present, the last one in the list is kept.
        for (Fragment fragment : board.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShowImageDialogFragment) {
                shown = (ShowImageDialogFragment) fragment;
            }
        }
        assertNotNull(shown);
        assertEquals("2/2", ((TextView) shown.getView().findViewById(R.id.curr_page)).getText().toString());
        controller.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void withoutAFixTheSectionAndStationsArePickedTheRewardContactChosenAndTheReportKeptAsADraft() throws Exception {
        // Set for the whole test and cleared in finally, so the value does not carry into later
        // tests.
        System.setProperty("amap.location.errorCode", "12");
        try {
            ActivityController<ViolationReportActivity> home = openHome();
            ActivityController<ViolationReportCommitActivity> controller = reportWithPhotos(home.get(), 3);
            ViolationReportCommitActivity commit = controller.get();
            // The section picker appears on the commit screen when no position is found.
            TestBackend.idleUntil(() -> commit.findViewById(R.id.section_container_view).getVisibility() == View.VISIBLE);
            assertEquals("定位失败，请手动选择路段", ShadowToast.getTextOfLatestToast());

            // the road section, found by its pinyin
            click(commit, R.id.select_section_view);
            Intent toSections = shadowOf(commit).getNextStartedActivityForResult().intent;
            ActivityController<HighwayLineSelectForViolationReportCommitActivity> sections =
                    Robolectric.buildActivity(HighwayLineSelectForViolationReportCommitActivity.class, parceled(toSections)).setup();
            ((EditText) sections.get().findViewById(R.id.txt_search)).setText("lanhai");
            ListView sectionList = sections.get().findViewById(R.id.listView);
            assertEquals(1, sectionList.getAdapter().getCount());
            sectionList.performItemClick(null, 0, 0);
            // The picker's result intent is handed back to the commit screen through a Parcel, as
            // the platform would return it.
            shadowOf(commit).receiveResult(toSections, Activity.RESULT_OK, parceled(shadowOf(sections.get()).getResultIntent()));
            idle();
            assertEquals("75G75兰海高速", ((TextView) commit.findViewById(R.id.select_section_content_view)).getText().toString());
            sections.pause().stop().destroy();

            // its first and last toll stations
            int[][] picks = {{R.id.select_start_line_view, 0}, {R.id.select_end_line_view, 1}};
            for (int[] pick : picks) {
                click(commit, pick[0]);
                ActivityController<HighwayStationSelectActivity> stations =
                        Robolectric.buildActivity(HighwayStationSelectActivity.class, parceled(shadowOf(commit).getNextStartedActivity())).setup();
                ListView stationList = stations.get().findViewById(R.id.listView);
                assertEquals(2, stationList.getAdapter().getCount());
                stationList.performItemClick(null, pick[1], 0);
                idle();
                stations.pause().stop().destroy();
            }
            assertEquals("界石", ((TextView) commit.findViewById(R.id.select_start_content_view)).getText().toString());
            assertEquals("綦江", ((TextView) commit.findViewById(R.id.select_end_content_view)).getText().toString());

            // the reward contact, taken from the phone's contacts
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
            // The contacts query is served these two rows. Row 1 in the picker is 张三, and his
            // number "138 0000 1111" comes back without spaces.
            PhoneContent.serve(ContactsContract.AUTHORITY, new Object[] {"李四", "li si", 2, "139 0000 2222"},
                    new Object[] {"张三", "zhang san", 1, "138 0000 1111"});
            click(commit, R.id.lin_gt);
            Intent toInformer = shadowOf(commit).getNextStartedActivityForResult().intent;
            ActivityController<ViolationInformerActivity> informer = Robolectric.buildActivity(ViolationInformerActivity.class, parceled(toInformer)).setup();
            ((TextView) informer.get().findViewById(R.id.avi_et_phone)).setText("12345");
            ((TextView) informer.get().findViewById(R.id.avi_et_phone_again)).setText("12345");
            click(informer.get(), R.id.avi_btn_sure);
            assertEquals("非法手机号", ShadowToast.getTextOfLatestToast());
            click(informer.get(), R.id.avi_img_phone);
            Intent toContacts = shadowOf(informer.get()).getNextStartedActivityForResult().intent;
            ActivityController<GroupPickContactsActivity> contacts = Robolectric.buildActivity(GroupPickContactsActivity.class, parceled(toContacts)).setup();
            ListView people = contacts.get().findViewById(R.id.list);
            // The view is passed to performItemClick because the picker reads the tapped row's
            // view.
            people.performItemClick(people.getAdapter().getView(1, null, people), 1, 1);
            click(contacts.get(), R.id.app_bar_ok);
            shadowOf(informer.get()).receiveResult(toContacts, Activity.RESULT_OK, parceled(shadowOf(contacts.get()).getResultIntent()));
            idle();
            assertEquals("13800001111", ((TextView) informer.get().findViewById(R.id.avi_et_phone)).getText().toString());
            click(informer.get(), R.id.avi_btn_sure);
            // The informer's result goes back to the commit screen, which shows the phone below.
            shadowOf(commit).receiveResult(toInformer, Activity.RESULT_OK, parceled(shadowOf(informer.get()).getResultIntent()));
            idle();
            assertEquals("13800001111", ((TextView) commit.findViewById(R.id.avrc_gt_mobile)).getText().toString());
            contacts.pause().stop().destroy();
            informer.pause().stop().destroy();

            // kept as a draft, which the list reopens with what was picked
            click(commit, R.id.save_view);
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            ViolationReport draft = db.findAll(ViolationReport.class).get(0);
            // The draft stores the codes of the section and station picked, not their names.
            assertEquals("75", draft.getViolationRoadSectionCode());
            assertEquals("7502", draft.getEndFeesStationCode());
            assertEquals("13800001111", draft.getRewardPhoneNumber());
            ActivityController<ViolationReportRecordActivity> records =
                    Robolectric.buildActivity(ViolationReportRecordActivity.class, parceled(shadowOf(commit).getNextStartedActivity())).setup();
            // No plate was typed, so the row shows only the province.
            TestBackend.idleUntil(() -> shown(rows(records.get())).equals("渝 暂存;"));
            ((RecyclerView) records.get().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
            idle();
            ActivityController<ViolationReportCommitActivity> reopened = Robolectric.buildActivity(
                    ViolationReportCommitActivity.class, parceled(shadowOf(records.get()).getNextStartedActivity())).setup();
            assertEquals("界石", ((TextView) reopened.get().findViewById(R.id.select_start_content_view)).getText().toString());
            // The reopened draft shows the section name without the "75" prefix that the picker's
            // result showed.
            assertEquals("G75兰海高速", ((TextView) reopened.get().findViewById(R.id.select_section_content_view)).getText().toString());
            reopened.pause().stop().destroy();
            records.pause().stop().destroy();
            controller.pause().stop().destroy();
            home.pause().stop().destroy();
        } finally {
            System.clearProperty("amap.location.errorCode");
        }
    }

    @Test
    public void aShortVideoIsRecordedSubmittedAndPlayedBackThroughTheCache() throws Exception {
        // Gives camera 0 a 480P profile, so the recording setup finds one to use.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                8, CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30,
                720, 480, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        ActivityController<ViolationReportActivity> home = openHome();
        click(home.get(), R.id.ll_video);
        ActivityController<CustomCameraActivity> camera =
                Robolectric.buildActivity(CustomCameraActivity.class, parceled(shadowOf(home.get()).getNextStartedActivity())).setup();
        idle();
        ImageView shutter = camera.get().findViewById(R.id.button_recording);
        // An UP alone starts recording. The second UP below stops it, and stopping is when
        // VideoRecorder writes the file.
        touch(shutter, MotionEvent.ACTION_UP);
        // the shutter comes back after three seconds of recording
        TestBackend.idleUntil(() -> shutter.getVisibility() == View.VISIBLE && replies.contains(54));
        touch(shutter, MotionEvent.ACTION_UP);
        idle();
        ActivityController<ViolationReportCommitActivity> controller = Robolectric.buildActivity(
                ViolationReportCommitActivity.class, parceled(shadowOf(camera.get()).getNextStartedActivity())).setup();
        camera.pause().stop().destroy();
        ViolationReportCommitActivity commit = controller.get();
        assertEquals(View.VISIBLE, commit.findViewById(R.id.video_line_view).getVisibility());

        // Leaves the draft screen with a white plate and a verified phone, ready for upload.
        fillIn(commit, "B54321", R.id.che_pai_yan_se_white_view);
        click(commit, R.id.upload_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_3_view).performClick();
        idle();
        String tempId = db.findAll(ViolationReport.class).get(0).getTempId();
        ServiceController<ViolationReportService> service = Robolectric.buildService(ViolationReportService.class, startedUpload());
        service.create().startCommand(0, 1);
        TestBackend.idleUntil(() -> "9030".equals(uploadStatus(tempId)));
        service.destroy();
        // A video report carries one file.
        assertEquals(1, TestReports.violationFiles(tempId));
        controller.pause().stop().destroy();

        // online, the video plays through the cache, and full screen
        ActivityController<ViolationReportRecordActivity> records = onlineList(home.get());
        // The online list now holds only this report, still 处理中.
        ActivityController<ViolationReportDetailActivity> detail = openOnlineDetail(records, "渝B54321 处理中;");
        VideoView video = detail.get().findViewById(R.id.video_view);
        // Set before playback, because the screen reads the length from the VideoView.
        shadowOf(video).setDuration(4000);
        click(detail.get(), R.id.ly_video_thumbnails);
        ImageView cached = detail.get().findViewById(R.id.cacheStatusImageView);
        // The cache icon changes to ic_cloud_done once the video is cached.
        TestBackend.idleUntil(() -> shadowOf(cached.getDrawable()).getCreatedFromResId() == R.drawable.ic_cloud_done);
        // Called by hand, as the player would call it once ready.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        click(detail.get(), R.id.view_zoom);
        Intent full = shadowOf(detail.get()).getNextStartedActivityForResult().intent;
        // Only create runs here. The duration must be on the full-screen view before start and
        // resume.
        ActivityController<VideoPlayActivity> player = Robolectric.buildActivity(VideoPlayActivity.class, parceled(full)).create();
        VideoView fullScreen = player.get().findViewById(R.id.video_view);
        shadowOf(fullScreen).setDuration(4000);
        player.start().resume().visible();
        // The full-screen player is handed a file: path, the cached copy.
        assertTrue(shadowOf(fullScreen).getVideoPath().startsWith("file:"));
        player.pause().stop().destroy();
        detail.pause().stop().destroy();
        records.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void aReportIsContinuedWithAnotherPhotoAndThreeArePickedInTheGridAndThePager() throws Exception {
        ActivityController<ViolationReportActivity> home = openHome();
        ActivityController<ViolationReportCommitActivity> first = reportWithPhotos(home.get(), 3);
        // Continuing opens the camera again. The first commit screen is destroyed, and the
        // camera's next commit screen carries all four photos.
        click(first.get(), R.id.btn_over_camera);
        ActivityController<CustomCameraActivity> camera =
                Robolectric.buildActivity(CustomCameraActivity.class, parceled(shadowOf(first.get()).getNextStartedActivity())).setup();
        first.pause().stop().destroy();
        idle();
        shoot(camera.get(), 1);
        click(camera.get(), R.id.ok);
        ActivityController<ViolationReportCommitActivity> controller = Robolectric.buildActivity(
                ViolationReportCommitActivity.class, parceled(shadowOf(camera.get()).getNextStartedActivity())).setup();
        camera.pause().stop().destroy();
        ViolationReportCommitActivity commit = controller.get();
        GridView photos = commit.findViewById(R.id.grid_view);
        assertEquals(4, photos.getAdapter().getCount());

        // two ticked in the grid, the fourth in the full-screen pager
        for (int i = 0; i < 2; i++) {
            // Ticks photos 0 and 1 with their check buttons in the grid.
            photos.getAdapter().getView(i, null, photos).findViewById(R.id.check_image_view).performClick();
        }
        // A tap on the photo itself opens the pager at position 3, shown as "4/4".
        photos.getAdapter().getView(3, null, photos).performClick();
        ActivityController<ViolationReportPhotoViewActivity> pager = Robolectric.buildActivity(
                ViolationReportPhotoViewActivity.class, parceled(shadowOf(commit).getNextStartedActivity())).setup();
        assertEquals("4/4", ((TextView) pager.get().findViewById(R.id.app_bar_title)).getText().toString());
        for (Fragment page : pager.get().getSupportFragmentManager().getFragments()) {
            // Each pager fragment carries its position, so the page for the fourth photo is found
            // by key_position 3.
            if (page.getArguments().getInt("key_position") == 3) {
                page.getView().findViewById(R.id.check_image_view).performClick();
            }
        }
        idle();
        pager.pause().stop().destroy();

        fillIn(commit, "A12345", R.id.che_pai_yan_se_blue_view);
        click(commit, R.id.upload_view);
        assertEquals("您的举报车牌信息为：\n\"渝A12345, 蓝色\"\n请确认是否提交？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_view)).getText().toString());
        // Three of the four photos are stored, in the order picked.
        String[] files = db.findAll(ViolationReport.class).get(0).getReportFile().split(",");
        assertEquals(3, files.length);
        // the photo taken on continuing is among them
        assertTrue(!new File(files[2]).getParent().equals(new File(files[0]).getParent()));
        controller.pause().stop().destroy();
        home.pause().stop().destroy();
    }
}
