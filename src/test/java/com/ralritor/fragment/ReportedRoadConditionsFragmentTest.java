package com.ralritor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.ralritor.PhoneContent;
import com.ralritor.R;
import com.ralritor.activity.HomeScreen;
import com.ralritor.backend.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** 上报路况: a road condition with a photo, uploaded and reported to the stand-in's road-report service. */
@RunWith(RobolectricTestRunner.class)
public class ReportedRoadConditionsFragmentTest {

    private HomeScreen home;
    private ReportedRoadConditionsFragment report;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void open() throws Exception {
        home = HomeScreen.launch(HomeScreen.START_PERMISSIONS);
        report = home.open("ReportedRoad", ReportedRoadConditionsFragment.class);
    }

    @After
    public void close() {
        home.close();
    }

    private void fill(String description) {
        report.input_name.setText("张三");
        report.input_phone.setText("13923456781");
        report.input_description.setText(description);
    }

    @Test
    public void aReportWithAPhotoIsUploadedAndSent() throws Exception {
        // galleryPicture supplies the Uri that is handed back below as the picked picture.
        Uri picture = PhoneContent.galleryPicture("road.png");

        // the "add" cell opens the gallery; the picture chosen is uploaded before it shows
        GridView photos = report.gv_img;
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.upload_file).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home.main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result goes back to home.main, the activity that made the request, with the
        // picture's Uri as its data, as a gallery picker would return it.
        shadowOf(home.main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // A count of 2 is the picture plus the add cell; the count reaches 2 only after the
        // upload, hence the wait.
        TestBackend.idleUntil(() -> photos.getAdapter().getCount() == 2);
        assertEquals("1/2", report.img_num.getText().toString());

        fill("寸滩立交往机场方向拥堵");
        report.btn_commit.performClick();
        TestBackend.idleUntil(() -> "路况提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", report.input_description.getText().toString());
        // After a successful submit, the description is cleared and the grid is back to one cell.
        assertEquals(1, photos.getAdapter().getCount());
    }

    @Test
    public void aReportWithoutADescriptionIsRefused() throws Exception {
        fill("");
        report.btn_commit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("至少输入4个字", report.input_description.getError().toString());
        assertNull(report.input_name.getError());
        // No toast at all, so the field error is the form's only feedback.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
