package com.ralritor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lorrito.cqjw.request.AppVersionRequest;
import com.ralritor.R;
import com.ralritor.activity.ViolationReportTipActivity;
import com.ralritor.backend.TestBackend;
import com.ralritor.model.SocketAppPacket;

import de.greenrobot.event.EventBus;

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
    private boolean replied;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void open() {
        controller = Robolectric.buildActivity(ViolationReportTipActivity.class).setup();
        screen = controller.get();
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        controller.destroy();
    }

    public void onEventMainThread(SocketAppPacket packet) {
        replied |= packet.getCommandId() == 1;
    }

    /** Asks for the latest version as MainActivity's start-up check does, for the given app version. */
    private void checkAppVersion(String appVersion) throws Exception {
        AppVersionRequest.AppVersionRequestMessage request = AppVersionRequest.AppVersionRequestMessage.newBuilder()
                .setVersion("1.0").setAppVersion(appVersion).setPlatform(AppConstants.platformName)
                .setPhoneType("AndroidPhone").build();
        screen.sendPacketWithTip(1, request.toByteArray(), false, request.toString());
        TestBackend.idleUntil(() -> replied);
    }

    @Test
    public void theScreenShowsItsLayoutUnderTheAppBar() {
        View tip = screen.findViewById(R.id.tip_view);
        View parent = (View) tip.getParent();
        while (parent.getId() != R.id.root_view) {
            parent = (View) parent.getParent();
        }
        assertEquals("温馨提示", ((TextView) screen.findViewById(R.id.app_bar_title)).getText().toString());
        assertTrue(((TextView) tip).getText().toString().contains("举报注意事项"));
    }

    @Test
    public void anOlderAppIsOfferedTheNewVersion() throws Exception {
        checkAppVersion("0.9");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本:" + AppConstants.appName, shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void theCurrentAppIsOfferedNothing() throws Exception {
        checkAppVersion(AppConstants.appName);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
