/*
 * Runs NfcCardActivity under Robolectric with IsoDep shadowed by TransitCard. Opened from the home
 * screen, the resumed screen holds foreground dispatch with NfcTagReader's tech lists. A tag
 * delivered as a new intent fills the balance and the two transaction rows, and the app bar button
 * opens the top-up page. Two more tests cover a phone without NFC and one with NFC off; there the
 * settings button starts wireless settings for a result, and the screen rechecks NFC when that
 * result comes back.
 */
package com.wellenix.xnfc;

import static com.ralritor.activity.ScreenTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.ralritor.R;
import com.ralritor.activity.HomeScreen;
import com.ralritor.activity.WebViewActivity;
import com.ralritor.backend.TestBackend;
import com.wellenix.xnfc.reader.NfcTagReader;
import com.wellenix.xnfc.reader.NfcTagReaderTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

/** J46: the transit card read by NFC, the card being the stand-in tag of NfcTagReaderTest (12.50 yuan, two transactions). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NfcTagReaderTest.TransitCard.class)
public class NfcCardActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /** The phone has an NFC controller, switched on, unless a test says otherwise. */
    @Before
    public void nfcPhone() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        nfc().setEnabled(true);
    }

    private static ShadowNfcAdapter nfc() {
        return shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aCardHeldToThePhoneShowsItsBalanceAndRecords() throws Exception {
        HomeScreen home = HomeScreen.launch();
        HomeScreen.tap(home.main, "IC卡查询");
        // started returns the intent the tap launched, which is reused to build the card screen
        // once the home screen is closed.
        Intent start = HomeScreen.started(home.main, NfcCardActivity.class);
        home.close();

        // setup runs the screen through create, start and resume, so foreground dispatch is
        // already on.
        ActivityController<NfcCardActivity> controller = Robolectric.buildActivity(NfcCardActivity.class, start).setup();
        NfcCardActivity screen = controller.get();
        assertEquals("请将IC卡贴近手机背面…", text(screen, R.id.anc_remark));
        assertEquals(View.GONE, screen.findViewById(R.id.rest).getVisibility());
        // while resumed, transit cards come to this screen
        assertSame(screen, nfc().getEnabledActivity());
        assertArrayEquals(NfcTagReader.techLists, nfc().getTechLists());

        // The static flag is shared with NfcTagReaderTest, whose test ends with it off, so it is
        // set again here.
        NfcTagReaderTest.TransitCard.hasTransitApp = true;
        // A mock tag with id 01 02 03 04, only IsoDep among its technologies, one empty extras
        // bundle and service handle 0.
        Tag card = Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.ISO_DEP}, new Bundle[]{new Bundle()}, 0L);
        // The intent is delivered between pause and resume, as Android does for an activity that
        // is already on top.
        controller.pause().newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card)).resume();
        // Idling runs work the screen posted to the main looper before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.rest).getVisibility());
        assertEquals("交通联合卡 31040000000012345678", text(screen, R.id.anc_address));
        assertEquals("12.50", text(screen, R.id.anc_remain_sum));
        // The regexes allow any spacing between columns; the newest transaction, serial 18, comes
        // first.
        assertTrue(text(screen, R.id.anc_exchange_record1), text(screen, R.id.anc_exchange_record1).matches(" *2024\\.01\\.02 +08:30 +消费 +2\\.00 +\\[0018\\] *"));
        assertTrue(text(screen, R.id.anc_exchange_record2), text(screen, R.id.anc_exchange_record2).matches(" *2023\\.12\\.31 +19:05 +充值 +50\\.00 +\\[0017\\] *"));

        // the app bar's button lists the top-up points
        screen.findViewById(R.id.app_bar_ok).performClick();
        Intent points = HomeScreen.started(screen, WebViewActivity.class);
        assertEquals("http://wechat.cardservice.example/#!/server/server-address", points.getStringExtra("url"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aPhoneWithoutNfcSaysSo() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        ActivityController<NfcCardActivity> controller = Robolectric.buildActivity(NfcCardActivity.class).setup();
        NfcCardActivity screen = controller.get();
        assertEquals("您的手机不支持NFC，无法读取IC卡。", text(screen, R.id.anc_remark));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hintImg).getVisibility());
        // With no hardware there is nothing to switch on, so the settings button stays hidden
        // while the hint image shows.
        assertEquals(View.GONE, screen.findViewById(R.id.anc_setting).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void withNfcOffTheSettingsButtonOpensTheWirelessSettings() {
        nfc().setEnabled(false);
        ActivityController<NfcCardActivity> controller = Robolectric.buildActivity(NfcCardActivity.class).setup();
        NfcCardActivity screen = controller.get();
        assertEquals("NFC功能未开启，请点击下方按钮打开NFC。", text(screen, R.id.anc_remark));
        screen.findViewById(R.id.anc_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen is started for a result, which the test hands back below.
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());

        // back from the settings with NFC on, the screen waits for a card
        nfc().setEnabled(true);
        // The result is RESULT_CANCELED, so the screen must recheck NFC on any result rather than
        // trust the code.
        shadowOf(screen).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        assertEquals("请将IC卡贴近手机背面…", text(screen, R.id.anc_remark));
        assertEquals(View.GONE, screen.findViewById(R.id.anc_setting).getVisibility());
        controller.pause().stop().destroy();
    }
}
