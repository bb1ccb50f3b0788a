package com.ralritor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.Message;
import com.lorrito.cqjw.request.AppVersionRequest;
import com.lorrito.cqjw.request.InstallTotalRequest;
import com.ralritor.R;
import com.ralritor.activity.ViolationReportTipActivity;
import com.ralritor.backend.StandInData;
import com.ralritor.backend.TestBackend;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.service.DownloadAPKService;
import com.ralritor.util.DeviceUtils;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A screen on BaseActivity, under the manifest's application, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private ActivityController<ViolationReportTipActivity> controller;
    private ViolationReportTipActivity screen;
    /**
     * Command ids of the replies seen by this instance; JUnit makes a new instance for each test,
     * so ids do not carry over between tests.
     */
    private final Set<Integer> replies = new HashSet<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void open() {
        controller = Robolectric.buildActivity(ViolationReportTipActivity.class).setup();
        screen = controller.get();
        // Subscribing is what routes replies into onEventMainThread; close unregisters before the
        // screen is destroyed, so a finished test stops collecting ids.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        controller.destroy();
    }

    /**
     * EventBus calls this on the main thread for each SocketAppPacket posted, which is why send
     * waits with TestBackend.idleUntil instead of checking once.
     */
    public void onEventMainThread(SocketAppPacket packet) {
        replies.add(packet.getCommandId());
    }

    /** Sends as the screens do and idles until the reply has been handed out. */
    private void send(int command, Message request) throws Exception {
        screen.sendPacketWithTip(command, request.toByteArray(), false, request.toString());
        // The wait matches on the request's command number, so it relies on the reply carrying the
        // same id: 1 for the version check, 5 for the install report.
        TestBackend.idleUntil(() -> replies.contains(command));
    }

    /** Asks for the latest version as MainActivity's start-up check does, for the given app version. */
    private void checkAppVersion(String appVersion) throws Exception {
        AppVersionRequest.AppVersionRequestMessage request = AppVersionRequest.AppVersionRequestMessage.newBuilder()
                .setVersion("1.0").setAppVersion(appVersion).setPlatform(AppConstants.platformName)
                .setPhoneType("AndroidPhone").build();
        send(1, request);
    }

    @Test
    public void theScreenShowsItsLayoutUnderTheAppBar() {
        View tip = screen.findViewById(R.id.tip_view);
        View parent = (View) tip.getParent();
        // Climbs from the tip's view to root_view; if the tip were not inside that layout, the
        // walk would run out of parents and fail with an exception rather than an assertion.
        while (parent.getId() != R.id.root_view) {
            parent = (View) parent.getParent();
        }
        assertEquals("温馨提示", ((TextView) screen.findViewById(R.id.app_bar_title)).getText().toString());
        assertTrue(((TextView) tip).getText().toString().contains("举报注意事项"));
    }

    @Test
    public void anOlderAppIsOfferedTheNewVersion() throws Exception {
        // updateLog hands back the log it replaces, and the finally block puts it back, so a
        // failing check cannot leave the changed update text for later tests.
        String log = StandInData.updateLog("修复了100%的已知问题");
        try {
            checkAppVersion("0.9");
        } finally {
            StandInData.updateLog(log);
        }

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getTitle().toString().startsWith("新版本:"));
        assertEquals("修复了100%的已知问题", shadowOf(dialog).getMessage().toString());

        // on a mobile network (Robolectric's) it asks once more before the download service starts
        shadowOf(screen).clearStartedServices();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前连接网络不是WIFI，是否继续下载？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(screen).getNextStartedService();
        assertEquals(DownloadAPKService.class.getName(), download.getComponent().getClassName());
    }

    @Test
    public void theCurrentAppIsOfferedNothing() throws Exception {
        checkAppVersion(AppConstants.appName);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewInstallIsReportedUntilTheReplyTakesIt() throws Exception {
        // A fresh install starts with the report pending; the reply to command 5 is what clears
        // it.
        assertTrue(AppPrefs.isInstallReportPending(screen));

        // MainActivity's start-up report
        send(5, InstallTotalRequest.InstallTotalRequestMessage.newBuilder().setVersion("1.0")
                .setPlatform(AppConstants.platformName).setDeviceId(DeviceUtils.getDeviceId(screen))
                .setDeviceSerialNumber(DeviceUtils.getSerialNumber(screen)).setUuid("" + DeviceUtils.getUuid(screen))
                .setPhoneModel(DeviceUtils.getPhoneModel()).build());

        assertFalse(AppPrefs.isInstallReportPending(screen));
    }

}
