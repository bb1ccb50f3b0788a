/*
 * Walks the ease-ride report jobs through their screens: ride help with auto recording, the
 * self-fill report with its photo, audio, video and trip pickers, the record list and the detail
 * screen. Every screen is built through open, which keeps its controller in screens so tearDown
 * can destroy what is still alive, newest first. Robolectric does not run started services by
 * itself; runServices pulls each start intent and runs the recorder or report service. The test
 * registers on the EventBus and collects reply command ids in replies, which tests wait on with
 * TestBackend.idleUntil. Results are read from the LitePal tables and from TestEaseRide's record
 * of received reports.
 */
package com.ralritor.activity;

import static com.ralritor.activity.ScreenTest.click;
import static com.ralritor.activity.ScreenTest.idle;
import static com.ralritor.activity.ScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import amap.com.android_path_record.RecordActivity;
import amap.com.android_path_record.RecordShowActivity;
import amap.com.repository.TraceRecordRepository;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Polyline;
import com.luck.picture.lib.PictureSelectorActivity;
import com.ralritor.PhoneContent;
import com.ralritor.R;
import com.ralritor.backend.TestBackend;
import com.ralritor.backend.TestEaseRide;
import com.ralritor.backend.TestUsers;
import com.ralritor.base.AppPrefs;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.EaseRideReport;
import com.ralritor.model.db.EaseRideReportAudioFile;
import com.ralritor.model.db.EaseRideReportFile;
import com.ralritor.model.db.TraceRecord;
import com.ralritor.model.db.ViolationReportRecord;
import com.ralritor.service.EaseRideAudioRecordService;
import com.ralritor.service.EaseRideReportService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The ease-ride (ride help) report jobs, from the home menu item through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EaseRideJobsTest {

    /**
     * Command ids of every SocketAppPacket posted since setUp. It is a set, so a repeated reply
     * counts once, and a test clears it or removes an id before it waits for that id again.
     */
    private final Set<Integer> replies = new HashSet<>();
    /**
     * Every controller built through open, in opening order; tearDown walks it backwards.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * The one audio record service instance. It is created on the first start intent and reused
     * for later ones, so its state carries across starts. It stays null in tests that never start
     * recording.
     */
    private ServiceController<EaseRideAudioRecordService> recorder;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void setUp() {
        // Registering before any screen opens means no reply packet can arrive unseen.
        EventBus.getDefault().register(this);
        // Granting these permissions up front lets the screens record and read files without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the device's player finds each recording 15 s long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        // Tests start with auto recording off; the first test turns it on itself before opening
        // ride help.
        AppPrefs.AutoRecordPrefs.setAutoRecord(false);
    }

    @After
    public void tearDown() {
        // Destroys screens newest first and skips any that close or the test has already
        // destroyed, then the recorder service, and finally unregisters from the bus.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        if (recorder != null) {
            recorder.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers each SocketAppPacket to this method on the main thread because of its name
     * and parameter type; only the command id is kept.
     */
    public void onEventMainThread(SocketAppPacket packet) {
        replies.add(packet.getCommandId());
    }

    @Test
    public void rideHelpFromTheHomeMenuRecordsAudioAndTheRouteUntilSwitchedOff() throws Exception {
        AppPrefs.AutoRecordPrefs.setAutoRecord(true); // left on after the last ride
        // The main screen is built, its home item is tapped, and the intent that the tap started
        // is later given to ride help. The main screen is destroyed first, so only ride help stays
        // alive.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        HomeScreen.tap(main.get(), "EaseRide");
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy();
        EaseRideHelpActivity help = open(EaseRideHelpActivity.class, started).get();
        CheckBox auto = help.findViewById(R.id.help_auto_switch);
        assertTrue(auto.isChecked());
        assertEquals("当前正在记录您的录音和GPS定位", text(help, R.id.message_show_txt));
        // With auto record on, opening ride help started the recorder service, and runServices
        // delivers that start here; the recorder field is read just below.
        runServices();
        // Advances the main looper by 45 s in three steps. The path line checked below has four
        // points, the first at 29.557259,106.577052.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)); // a fix every 15 s
        }
        // the recorder reaches its 15 s limit
        MediaRecorder mic = ReflectionHelpers.getField(recorder.get(), "recorder");
        shadowOf(mic).getInfoListener().onInfo(mic, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);

        // Unticks auto record and delivers whatever service starts that causes; the stored flag is
        // then false.
        click(auto);
        runServices();
        assertEquals("当前未记录您的录音和GPS定位,请打开", text(help, R.id.message_show_txt));
        assertFalse(AppPrefs.AutoRecordPrefs.isAutoRecord());
        close(help);

        // One trip and one clip are stored. The clip's 15000 ms duration is the value that setUp's
        // media info provider gives every recording.
        List<TraceRecord> trips = DataSupport.findAll(TraceRecord.class);
        assertEquals(1, trips.size());
        assertEquals(4, trips.get(0).getPathline().split(";").length);
        assertTrue(trips.get(0).getPathline().startsWith("29.557259,106.577052,"));
        assertEquals("渝中区", trips.get(0).getStartPoiName());
        List<EaseRideReportAudioFile> clips = DataSupport.findAll(EaseRideReportAudioFile.class);
        assertEquals(1, clips.size());
        assertTrue(new File(clips.get(0).getPath()).isFile());
        assertEquals(15000, clips.get(0).getDuration());
    }

    @Test
    public void rideHelpOffersTheOnlinePageAPhoneCallAndFriends() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Gives the phone a readable device id. For a user not logged in, the online page's openId
        // is app followed by this id and userName is the URL-encoded 游客, where AccountTest's
        // logged-in case uses the phone number instead.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("860000000000013");
        EaseRideHelpActivity help = open(EaseRideHelpActivity.class, null).get();

        click(help.findViewById(R.id.help_report_online));
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://service.example/others/appOnline?openId=app860000000000013&userName=" + Uri.encode("游客"), page.getStringExtra("url"));
        // The page is started with type 3 as a string extra.
        assertEquals("3", page.getStringExtra("type"));

        click(help.findViewById(R.id.help_report_phone));
        // The call button asks first. Its button_3_view leads to an ACTION_DIAL intent, which
        // opens the dialer with the number without placing the call.
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("确定要拨打 000-00000 吗?", ((TextView) call.findViewById(R.id.message_view)).getText().toString());
        click(call.findViewById(R.id.button_3_view));
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000", dial.getData().toString());

        click(help.findViewById(R.id.help_friends));
        EaseRideHelpFromFriendsActivity friends = open(EaseRideHelpFromFriendsActivity.class,
                shadowOf(help).getNextStartedActivity()).get();
        assertEquals("向朋友求助", text(friends, R.id.app_bar_title));
    }

    @Test
    public void aSelfFilledReportWithAPhotoAndAnAudioClipIsUploadedPieceByPiece() throws Exception {
        // The gallery provider answers any query with this one row, made of the photo's path and
        // its MIME type.
        PhoneContent.serve(MediaStore.AUTHORITY, new Object[] {file("DCIM/bus.jpg", "photo of the bus"), "image/jpeg"});
        // A finished clip saved straight into the table is listed at position 0 of the audio
        // screen later on.
        EaseRideReportAudioFile clip = new EaseRideReportAudioFile(); // recorded on the ride
        clip.setPath(file("cqjt/ease_ride/ride/audio/1.3gp", "the driver shouting"));
        clip.setRecordFinish(true);
        clip.save();
        EaseRideSelfFillActivity fill = openSelfFill();

        // when it happened: a day earlier on the date wheel
        String now = text(fill, R.id.time_view);
        click(fill.findViewById(R.id.select_time_view));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Turning the day wheel one row makes the picked time differ from the preset one, which is
        // checked just below.
        dragOneRowDown(picker.findViewById(R.id.day_pv));
        click(picker.findViewById(R.id.tv_select));
        String picked = text(fill, R.id.time_view);
        assertNotEquals(now, picked);
        // Position 3 of the colour list is the one then shown as 蓝色.
        click(fill.findViewById(R.id.carno_color));
        RecyclerView colours = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        click(colours.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("蓝色", text(fill, R.id.carno_color));

        click(fill.findViewById(R.id.upload_image_view));
        // The image screen was started for a result; it is opened from that intent, and
        // returnResult later feeds its result back to fill.
        EaseRideSelfFillImagesActivity images = openStartedForResult(fill, EaseRideSelfFillImagesActivity.class);
        click(images.findViewById(R.id.select_image_from_album));
        // With the single gallery item ticked, the done label reads 1 of a maximum of 9.
        pickFromGallery(images, "已完成(1/9)");
        click(images.findViewById(R.id.upload_view));
        returnResult(fill, images);
        assertEquals("已选择 1 张照片", text(fill, R.id.selected_image_count_view));

        click(fill.findViewById(R.id.upload_audio_view));
        EaseRideSelfFillAudioActivity audios = openStartedForResult(fill, EaseRideSelfFillAudioActivity.class);
        RecyclerView recordings = audios.findViewById(R.id.recorded_list_view);
        // Ticks the clip saved above, which is row 0 of the recordings list.
        click(recordings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selected_flag_view));
        click(audios.findViewById(R.id.upload_view));
        returnResult(fill, audios);
        assertEquals("已选择 1 段录音", text(fill, R.id.selected_audio_count_view));

        ((EditText) fill.findViewById(R.id.flowNo)).setText("318");
        ((EditText) fill.findViewById(R.id.materialEditText)).setText("司机开车打电话");
        String phone = "13900001303";
        // submit finishes the form and returns the record-list intent, which is opened here so the
        // list can show the upload state.
        EaseRideReportRecordActivity records = open(EaseRideReportRecordActivity.class, submit(fill, "A12345", phone)).get();
        uploadUntilDone(phone);

        String[] held = TestEaseRide.reports(phone).get(0);
        assertEquals("picture:photo of the bus,voice:the driver shouting", held[3]);
        EaseRideReport saved = DataSupport.findAll(EaseRideReport.class).get(0);
        assertEquals(held[1], saved.getBatchNo());
        assertEquals(held[2], saved.getFlowNo());
        // The plate is stored with 渝 in front of the typed A12345.
        assertEquals("渝A12345", saved.getPlateNumber());
        assertEquals(picked, saved.getOccurrenceTime());
        assertEquals("蓝色", saved.getColor());
        assertEquals("司机开车打电话", saved.getReportInfo());
        assertEquals("上传成功", rowText(records.findViewById(R.id.recyclerView), 0, R.id.state));
    }

    @Test
    public void aSelfFilledReportNeedsAPlateAPhoneAndTheCodeSentToIt() throws Exception {
        EaseRideSelfFillActivity fill = openSelfFill();
        EditText plate = fill.findViewById(R.id.carno_content_view);
        EditText phone = fill.findViewById(R.id.phone_number_view);
        EditText code = fill.findViewById(R.id.imput_valicode);
        // The phone number is valid, so the only failing field is the plate, A12.
        phone.requestFocus();
        phone.setText("13900001304");
        plate.requestFocus(); // typed last
        plate.setText("A12");
        click(fill.findViewById(R.id.upload_view));
        assertEquals("请输入正确的车牌号", plate.getError().toString());

        // a train has no plate to check
        ((Spinner) fill.findViewById(R.id.traffic_tool_view)).setSelection(4);
        // Spinner selection callbacks arrive through the main looper, so the looper is idled
        // before checking that the plate row is hidden.
        idle();
        assertEquals(View.GONE, fill.findViewById(R.id.plateLin).getVisibility());
        phone.requestFocus();
        // A seven-digit number fails the phone check.
        phone.setText("1390000");
        click(fill.findViewById(R.id.upload_view));
        assertEquals("请输入正确的手机号", phone.getError().toString());

        phone.setText("13900001304");
        // With plate and phone now valid, the missing code is the next field to be marked.
        click(fill.findViewById(R.id.upload_view));
        assertEquals("请输入正确的验证码", code.getError().toString());
        click(fill.findViewById(R.id.send_valicode));
        // Waits for the reply with command id 2, the same reply that submit waits for after asking
        // for a code.
        TestBackend.idleUntil(() -> replies.contains(2));
        String sent = TestUsers.smsCode("report", "13900001304");
        code.setText(sent.equals("1234") ? "4321" : "1234");
        // Clears the earlier error so that the assertion below can only see a newly set one.
        code.setError(null);
        click(fill.findViewById(R.id.upload_view));
        assertEquals("请输入正确的验证码", code.getError().toString());

        // Nothing was submitted: the screen stays open and no report row was saved.
        assertFalse(fill.isFinishing());
        assertTrue(DataSupport.findAll(EaseRideReport.class).isEmpty());
    }

    @Test
    public void aVideoPickedFromTheGalleryIsSentWithItsThumbnails() throws Exception {
        String video = file("DCIM/ride.mp4", "video of the ride");
        PhoneContent.serve(MediaStore.AUTHORITY, new Object[] {video, "video/mp4"});
        // what the phone's media reader finds in it: a 4 s 320x240 video
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        // The frame is registered at 2,000,000 µs, that is 2 s, halfway through the 4000 ms
        // duration.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addFrame(video, 2000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        EaseRideSelfFillActivity fill = openSelfFill();
        pickVideo(fill, "ride.mp4");

        String phone = "13900001305";
        EaseRideReportRecordActivity records = open(EaseRideReportRecordActivity.class, submit(fill, "B24680", phone)).get();
        uploadUntilDone(phone);
        // Index 3 reports the video together with its thumbnails.
        assertEquals("video:video of the ride+thumbnails", TestEaseRide.reports(phone).get(0)[3]);
        assertTrue(new File(new File(video).getParent(), "upload_ride.mp4").isFile()); // the compressed copy sent
        // The kept file row points at the original video rather than the upload_ copy, with media
        // type 2 and the same temp id as the report it belongs to.
        EaseRideReportFile kept = DataSupport.findAll(EaseRideReportFile.class).get(0);
        assertEquals(video, kept.getFileUrl());
        assertEquals(2, kept.getMimeType());
        assertEquals(DataSupport.findAll(EaseRideReport.class).get(0).getTempId(), kept.getTempId());
        assertTrue(new File(kept.getThumbnailUrl()).isFile());
        assertEquals("上传成功", rowText(records.findViewById(R.id.recyclerView), 0, R.id.state));

        // a video the phone's media reader finds no length in can't be compressed: its report fails
        PhoneContent.serve(MediaStore.AUTHORITY, new Object[] {file("DCIM/blank.mp4", "unreadable video"), "video/mp4"});
        fill = openSelfFill();
        pickVideo(fill, "blank.mp4");
        String other = "13900001309";
        records = open(EaseRideReportRecordActivity.class, submit(fill, "B13579", other)).get();
        // Unlike uploadUntilDone, this wait looks for status 03, the state this test takes as a
        // failed upload.
        runServices();
        TestBackend.idleUntil(() -> {
            EaseRideReport report = DataSupport.where("reportUserPhone = ?", other).findFirst(EaseRideReport.class);
            return report != null && "03".equals(report.getUploadStatus());
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // a failure reloads the list 500 ms after its event
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        // Rows are scrolled into view one at a time because findViewHolderForAdapterPosition
        // returns a holder only for laid-out rows. The check retries until the 渝B13579 row shows
        // 提交失败.
        TestBackend.idleUntil(() -> {
            for (int i = 0; i < 2; i++) { // the two reports, listed in either order when their times fall in one second
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                if ("渝B13579".equals(rowText(rows, i, R.id.car_num))) {
                    return "提交失败".equals(rowText(rows, i, R.id.state));
                }
            }
            return false;
        });
    }

    /** Picks the gallery's one video on the report's video screen and brings it back to the report. */
    private void pickVideo(EaseRideSelfFillActivity fill, String name) {
        click(fill.findViewById(R.id.upload_video_view));
        EaseRideSelfFillVideosActivity videos = openStartedForResult(fill, EaseRideSelfFillVideosActivity.class);
        click(videos.findViewById(R.id.select_video_from_album));
        // The video picker allows up to 3, and the done label shows the count against that.
        pickFromGallery(videos, "已完成(1/3)");
        // The first row of the video list shows the picked file's name.
        assertEquals(name, rowText(videos.findViewById(R.id.video_list_view), 0, R.id.video_name));
        click(videos.findViewById(R.id.upload_view));
        returnResult(fill, videos);
        assertEquals("已选择 1 段视频", text(fill, R.id.selected_video_count_view));
    }

    @Test
    public void audioClipsAreRecordedPausedReplayedAndPicked() {
        EaseRideSelfFillActivity fill = openSelfFill();
        click(fill.findViewById(R.id.upload_audio_view));
        EaseRideSelfFillAudioActivity audios = openStartedForResult(fill, EaseRideSelfFillAudioActivity.class);
        TextView pause = audios.findViewById(R.id.recording_pause);
        RecyclerView clips = audios.findViewById(R.id.recorded_list_view);
        // Before any recording the toggle shows 开始.
        assertEquals("开始", pause.getText().toString());

        // Each click only requests a service start; runServices delivers that start to the
        // recorder.
        click(pause);
        runServices();
        // After 1.5 s of looper time the progress reads 00:01, showing whole seconds only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:01", text(audios, R.id.progress_time_view));
        click(pause); // pause: the clip so far is kept
        runServices();
        assertEquals("开始", pause.getText().toString());
        assertEquals(1, clips.getAdapter().getItemCount());
        click(pause);
        runServices();
        click(audios.findViewById(R.id.recording_over_view)); // done: kept, and recording goes on
        runServices();
        assertEquals(2, clips.getAdapter().getItemCount());

        // Replaying clip 0 pauses recording, and the toggle goes back to 开始. Sixteen seconds
        // outlast the 15 s that setUp's player reports for every clip, so playback ends and
        // recording resumes, which adds a third clip.
        click(clips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_listen_view));
        runServices(); // replaying pauses the recording
        assertEquals("开始", pause.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        runServices(); // and it goes on when the clip has played
        assertEquals("暂停", pause.getText().toString());
        assertEquals(3, clips.getAdapter().getItemCount());

        click(clips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selected_flag_view));
        click(audios.findViewById(R.id.upload_view));
        returnResult(fill, audios);
        assertEquals("已选择 1 段录音", text(fill, R.id.selected_audio_count_view));
        // Exactly one row is stored as selected, and it carries the temp id of the report that the
        // self-fill screen received in its intent.
        List<EaseRideReportAudioFile> picked = DataSupport.where("isSelected = 1").find(EaseRideReportAudioFile.class);
        assertEquals(1, picked.size());
        assertEquals(fill.getIntent().<EaseRideReport>getParcelableExtra(EaseRideSelfFillActivity.reportExtraKey).getTempId(),
                picked.get(0).getTempId());

        fill.onBackPressed(); // the picked clip is a change: left unsaved, it is freed for the next report
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("是否保存后退出", ((TextView) leave.findViewById(R.id.message_view)).getText().toString());
        // Leaving through this button does not save, and the next report's audio screen still
        // lists all three clips.
        click(leave.findViewById(R.id.button_3_view));
        assertTrue(fill.isFinishing());
        EaseRideSelfFillActivity next = openSelfFill();
        click(next.findViewById(R.id.upload_audio_view));
        audios = openStartedForResult(next, EaseRideSelfFillAudioActivity.class);
        assertEquals(3, ((RecyclerView) audios.findViewById(R.id.recorded_list_view)).getAdapter().getItemCount());
    }

    @Test
    public void aRecordedTripIsShownOriginalAndCorrectedAndSentWithTheReport() throws Exception {
        // One trip whose path line has three points is inserted through the repository before any
        // screen opens.
        new TraceRecordRepository().insertRecord("1000.0", "30.0", "0.03",
                "29.5572,106.577,lbs,1500000000000,1.0,0.0;29.56,106.58,lbs,1500000015000,1.0,0.0;29.565,106.585,gps,1500000030000,1.0,0.0",
                "29.5572,106.577,lbs,1500000000000,1.0,0.0", "29.565,106.585,gps,1500000030000,1.0,0.0",
                "2017-07-14  10:40:00 ", "解放碑", "朝天门");
        EaseRideSelfFillActivity fill = openSelfFill();
        click(fill.findViewById(R.id.upload_stroke_view));
        RecordActivity trips = openStartedForResult(fill, RecordActivity.class);
        ListView list = trips.findViewById(R.id.recordlist);
        // The list row shows the start and end places on two lines.
        assertEquals("起点：解放碑\n终点：朝天门", ((TextView) list.getChildAt(0).findViewById(R.id.record)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);

        RecordShowActivity trip = open(RecordShowActivity.class, shadowOf(trips).getNextStartedActivity()).get();
        List<Polyline> lines = ((MapView) trip.findViewById(R.id.map)).getMap().getPolylines();
        assertEquals(2, lines.size()); // the original, and the corrected one hidden
        assertTrue(lines.get(0).isVisible());
        assertFalse(lines.get(1).isVisible());
        // The corrected line has all three points of the stored path.
        assertEquals(3, lines.get(1).getPoints().size());
        // The grasp radio button swaps which of the two lines is visible.
        click(trip.findViewById(R.id.record_show_activity_grasp_radio_button));
        assertFalse(lines.get(0).isVisible());
        assertTrue(lines.get(1).isVisible());
        // Picking the trip finishes the show screen and marks its row selected in the list.
        click(trip.findViewById(R.id.upload_view));
        assertTrue(trip.isFinishing());
        assertTrue(list.getChildAt(0).findViewById(R.id.selected_flag_view).isSelected());
        // onBackClick(null) returns to the report with the picked trip, and fill then counts one.
        trips.onBackClick(null);
        assertEquals("已选择 1 段行程", text(fill, R.id.selected_stroke_count_view));

        String phone = "13900001307";
        open(EaseRideReportRecordActivity.class, submit(fill, "D13579", phone));
        uploadUntilDone(phone);
        // The trip is sent as a text part built from the stored path line.
        assertTrue(TestEaseRide.reports(phone).get(0)[3].startsWith("text:29.5572,106.577,lbs,"));
        assertTrue(DataSupport.findAll(TraceRecord.class).isEmpty()); // sent trips are removed
    }

    @Test
    public void aTripPickedForASavedReportIsNotSentWithAnother() throws Exception {
        recordTwoTrips();
        EaseRideSelfFillActivity draft = openSelfFill();
        pickTrip(draft, "解放碑");
        ((EditText) draft.findViewById(R.id.carno_content_view)).setText("C24680");
        // Saving the draft keeps its picked trip tied to it, so that trip is not offered for
        // sending with the next report.
        click(draft.findViewById(R.id.save_view));

        EaseRideSelfFillActivity fill = openSelfFill();
        pickTrip(fill, "观音桥");
        assertEquals("已选择 1 段行程", text(fill, R.id.selected_stroke_count_view));
        String phone = "13900001309";
        open(EaseRideReportRecordActivity.class, submit(fill, "D24680", phone));
        uploadUntilDone(phone);
        // Only the second trip's single point is sent.
        assertEquals("text:29.58,106.53,lbs,1500000100000,1.0,0.0", TestEaseRide.reports(phone).get(0)[3]);
        assertEquals("解放碑", DataSupport.findAll(TraceRecord.class).get(0).getStartPoiName()); // the draft's trip is kept
    }

    @Test
    public void twoReportsSubmittedOneAfterTheOtherAreEachSentWithTheirOwnTrip() throws Exception {
        recordTwoTrips();
        EaseRideSelfFillActivity first = openSelfFill();
        pickTrip(first, "解放碑");
        // The first report is submitted but not uploaded before the second one is filled.
        submit(first, "E13579", "13900001310");
        EaseRideSelfFillActivity second = openSelfFill();
        pickTrip(second, "观音桥");
        submit(second, "E24680", "13900001311");
        // the system starts the service for each before the replies come in
        uploadUntilDone("13900001310");
        uploadUntilDone("13900001311");
        // Each report carries only its own trip's single point.
        assertEquals("text:29.5572,106.577,lbs,1500000000000,1.0,0.0", TestEaseRide.reports("13900001310").get(0)[3]);
        assertEquals("text:29.58,106.53,lbs,1500000100000,1.0,0.0", TestEaseRide.reports("13900001311").get(0)[3]);
    }

    /** Two recorded trips, one from 解放碑 and one from 观音桥 (a point each). */
    private static void recordTwoTrips() {
        TraceRecordRepository trips = new TraceRecordRepository();
        // Each trip's path line is a single point, so the text sent for a trip equals that line
        // exactly.
        trips.insertRecord("1000.0", "30.0", "0.03", "29.5572,106.577,lbs,1500000000000,1.0,0.0",
                "29.5572,106.577,lbs,1500000000000,1.0,0.0", "29.565,106.585,gps,1500000030000,1.0,0.0", "2017-07-14  10:40:00 ", "解放碑", "朝天门");
        trips.insertRecord("2000.0", "60.0", "0.03", "29.58,106.53,lbs,1500000100000,1.0,0.0",
                "29.58,106.53,lbs,1500000100000,1.0,0.0", "29.6,106.55,gps,1500000160000,1.0,0.0", "2017-07-14  11:40:00 ", "观音桥", "红旗河沟");
    }

    /** Ticks the trip from the given start in the list the screen's 行程 button opens. */
    private void pickTrip(EaseRideSelfFillActivity fill, String start) {
        click(fill.findViewById(R.id.upload_stroke_view));
        RecordActivity list = openStartedForResult(fill, RecordActivity.class);
        ListView rows = list.findViewById(R.id.recordlist);
        // Ticks every row whose label starts with that place. The rows are the list's child views,
        // so only rows laid out on screen are looked at.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.record)).getText().toString().startsWith("起点：" + start)) {
                click(rows.getChildAt(i).findViewById(R.id.selected_flag_view));
            }
        }
        // onBackClick(null) returns to the report, and idle lets the result reach it.
        list.onBackClick(null);
        idle();
    }

    @Test
    public void myReportsAreListedLocallyAndOnlineReopenedDeletedAndViewed() throws Exception {
        EaseRideSelfFillActivity fill = openSelfFill();
        ((EditText) fill.findViewById(R.id.carno_content_view)).setText("C24680");
        click(fill.findViewById(R.id.save_view)); // a draft
        EaseRideReportRecordActivity records = open(EaseRideReportRecordActivity.class, shadowOf(fill).getNextStartedActivity()).get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("渝C24680", rowText(list, 0, R.id.car_num));
        // A saved draft is listed with the 暂存 state.
        assertEquals("暂存", rowText(list, 0, R.id.state));
        // Clicking the draft reopens it in the self-fill screen with its plate filled in.
        click(list.findViewHolderForAdapterPosition(0).itemView);

        fill = open(EaseRideSelfFillActivity.class, shadowOf(records).getNextStartedActivity()).get();
        assertEquals("C24680", ((EditText) fill.findViewById(R.id.carno_content_view)).getText().toString());
        String phone = "13900001308";
        records = open(EaseRideReportRecordActivity.class, submit(fill, "C24680", phone)).get();
        uploadUntilDone(phone);
        list = records.findViewById(R.id.recyclerView);
        assertEquals("上传成功", rowText(list, 0, R.id.state));

        Spinner source = records.findViewById(R.id.spinner);
        // Selection 1 lists the reports online. replies is cleared first so that the wait for 67
        // can only end on a reply to this request.
        source.setSelection(1);
        replies.clear();
        TestBackend.idleUntil(() -> replies.contains(67));
        assertEquals("渝C24680", rowText(list, 0, R.id.car_num));
        // Rows listed online hide their delete button.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del).getVisibility());

        // Back on the local list, the uploaded report's delete is confirmed with button_2_view,
        // after which the report table is empty.
        source.setSelection(0);
        idle();
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_2_view));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(DataSupport.findAll(EaseRideReport.class).isEmpty());

        // the report on its detail screen, as the screen reads it: past its deadline, so it may be deleted
        String[] held = TestEaseRide.reports(phone).get(0);
        ViolationReportRecord record = new ViolationReportRecord();
        record.setId(Long.parseLong(held[0]));
        record.setViolationTime("2017-07-14 10:40:00");
        record.setReportAddress("重庆市渝中区");
        record.setPlateNumbers("渝C24680");
        record.setColor("白色");
        record.setReportInfo("");
        record.setUserReportStatus("05");
        record.setRepeatCommitEndTime("2017-07-21 10:40:00");
        record.setReportFileList(new ArrayList());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EaseRideReportDetailActivity.class);
        // The detail screen reads these three extras under these keys.
        intent.putExtra("media_type", "01");
        intent.putExtra("data", record);
        intent.putExtra("isRewrite", false);
        EaseRideReportDetailActivity detail = open(EaseRideReportDetailActivity.class, intent).get();
        assertEquals("2017-07-14 10:40:00", text(detail, R.id.violation_time));
        assertEquals("C24680", ((EditText) detail.findViewById(R.id.carno_content_view)).getText().toString());
        assertEquals("退办修改超时", text(detail, R.id.violation_status));
        click(detail.findViewById(R.id.del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_2_view));
        TestBackend.idleUntil(() -> replies.contains(55));
        assertTrue(TestEaseRide.reports(phone).isEmpty());
        // The confirmation is a support-library AlertDialog, and its positive button finishes the
        // detail screen with RESULT_OK.
        android.support.v7.app.AlertDialog done = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(done.getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    /**
     * setup drives the screen through create, start, resume and visible. The controller is kept
     * for tearDown, and queued main-thread work is run before the caller looks at the screen.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        idle();
        return controller;
    }

    /**
     * Destroys the matching controller but leaves it in screens; tearDown then skips it because it
     * is already destroyed.
     */
    private void close(Activity screen) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The self-fill screen as the ride-help screen opens it. */
    private EaseRideSelfFillActivity openSelfFill() {
        // Every call also opens its own ride-help screen, which stays in screens until tearDown.
        EaseRideHelpActivity help = open(EaseRideHelpActivity.class, null).get();
        click(help.findViewById(R.id.help_report_self));
        return open(EaseRideSelfFillActivity.class, shadowOf(help).getNextStartedActivity()).get();
    }

    private <T extends Activity> T openStartedForResult(Activity caller, Class<T> type) {
        idle();
        // Takes the next for-result start of the caller and fails unless it targets the expected
        // screen. Opening from that same intent gives the screen the caller's extras.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent).get();
    }

    /** Hands the finished screen's result to the screen that started it, as the system does. */
    private void returnResult(Activity caller, Activity screen) {
        // Idle first so the screen's setResult and finish have run.
        idle();
        assertTrue(screen.isFinishing());
        // receiveResult finds the request by the screen's intent and hands the caller's
        // onActivityResult the code and data the screen set.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** In the gallery the screen opened: ticks its file and confirms. */
    private void pickFromGallery(Activity screen, String done) {
        PictureSelectorActivity gallery = openStartedForResult(screen, PictureSelectorActivity.class);
        View root = gallery.getWindow().getDecorView();
        // The gallery's views are found by type: its first RecyclerView gives item 0 to tick, then
        // the TextView whose text equals done is clicked.
        click(find(root, RecyclerView.class, null).findViewHolderForAdapterPosition(0).itemView);
        click(find(root, TextView.class, done));
        returnResult(screen, gallery);
    }

    /** Gives plate and phone, types the code the stand-in sent, submits; returns the screen it opens. */
    private Intent submit(EaseRideSelfFillActivity fill, String plate, String phone) throws Exception {
        ((EditText) fill.findViewById(R.id.carno_content_view)).setText(plate);
        ((EditText) fill.findViewById(R.id.phone_number_view)).setText(phone);
        // The send-code button must be showing once a phone number is entered.
        assertEquals(View.VISIBLE, fill.findViewById(R.id.send_valicode).getVisibility());
        // Removing 2 first makes the wait below end only on the reply to this request.
        replies.remove(2);
        click(fill.findViewById(R.id.send_valicode));
        TestBackend.idleUntil(() -> replies.contains(2));
        ((EditText) fill.findViewById(R.id.imput_valicode)).setText(TestUsers.smsCode("report", phone));
        // A valid form finishes the screen, and the next started activity is the record list it
        // opens.
        click(fill.findViewById(R.id.upload_view));
        assertTrue(fill.isFinishing());
        return shadowOf(fill).getNextStartedActivity();
    }

    /** Runs the upload the screen started until the report is stored as uploaded (9030). */
    private void uploadUntilDone(String phone) throws Exception {
        runServices();
        // Polls the table until this phone's report shows 9030.
        TestBackend.idleUntil(() -> {
            EaseRideReport report = DataSupport.where("reportUserPhone = ?", phone).findFirst(EaseRideReport.class);
            return report != null && "9030".equals(report.getUploadStatus());
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list reloads 50 ms after the event
    }

    /** Hands the services the screens started to them, as the system does. */
    private void runServices() {
        idle();
        Intent intent;
        // Drains every pending service start. The recorder is created once and then gets each
        // start through onStartCommand, while each report start builds a fresh IntentService, runs
        // it once and destroys it. Starts for any other service are dropped.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (name.equals(EaseRideAudioRecordService.class.getName())) {
                if (recorder == null) {
                    recorder = Robolectric.buildService(EaseRideAudioRecordService.class, intent).create();
                }
                recorder.get().onStartCommand(intent, 0, 1);
            } else if (name.equals(EaseRideReportService.class.getName())) {
                Robolectric.buildIntentService(EaseRideReportService.class, intent).create().handleIntent().destroy();
            }
        }
        idle();
    }

    /** Turns the wheel one row back, as a finger does. */
    private static void dragOneRowDown(View wheel) {
        // The row height is a seventh of the wheel's height scaled by 1.4, so a 700 px wheel gives
        // 140 px. All three events share one timestamp, and 300 ms of looper time then pass.
        float row = wheel.getHeight() / 7f * 1.4f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10 + row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10 + row, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String file(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file.getPath();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Only rows the RecyclerView has laid out have a holder, which is why the failed-report
        // wait scrolls before reading a row.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The first view of the type (with the text, if given) under root. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        for (T view : found) {
            // With a text given, each match is cast to TextView, so type must then be a TextView
            // kind.
            if (text == null || text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        // Fails the test, naming the type and the text, when nothing matches.
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Depth-first with the parent before its children, so find returns the first match in that
        // order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
