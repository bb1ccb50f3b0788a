package com.ralritor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.ralritor.R;
import com.ralritor.backend.TestBackend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** 上报路况: a road condition with a photo, uploaded and reported to the stand-in's road-report service. */
@RunWith(RobolectricTestRunner.class)
public class ReportedRoadConditionsFragmentTest {

    /** The gallery: the one picture it holds, with its file path. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private HomeScreen home;
    private ReportedRoadConditionsFragment report;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void open() throws Exception {
        home = new HomeScreen();
        home.tap("ReportedRoad");
        TestBackend.idleUntil(() -> home.fragment() instanceof ReportedRoadConditionsFragment);
        report = (ReportedRoadConditionsFragment) home.fragment();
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
        Gallery.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "road.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.buildContentProvider(Gallery.class).create("gallery.test");

        // the "add" cell opens the gallery; the picture chosen is uploaded before it shows
        GridView photos = report.gv_img;
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.upload_file).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home.main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(home.main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        TestBackend.idleUntil(() -> photos.getAdapter().getCount() == 2);
        assertEquals("1/2", report.img_num.getText().toString());

        fill("寸滩立交往机场方向拥堵");
        report.btn_commit.performClick();
        TestBackend.idleUntil(() -> "路况提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", report.input_description.getText().toString());
        assertEquals(1, photos.getAdapter().getCount());
    }

    @Test
    public void aReportWithoutADescriptionIsRefused() throws Exception {
        fill("");
        report.btn_commit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("至少输入4个字", report.input_description.getError().toString());
        assertNull(report.input_name.getError());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
