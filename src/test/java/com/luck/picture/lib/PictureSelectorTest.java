package com.luck.picture.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The gallery returns the files the user ticks the way the report screens read them back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PictureSelectorTest {

    /** The device's picture store: three pictures, newest first. */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String[][] rows = {{"/sdcard/DCIM/c.jpg", "image/jpeg"}, {"/sdcard/DCIM/b.png", "image/png"},
                    {"/sdcard/DCIM/a.gif", "image/gif"}};
            for (String[] row : rows) {
                cursor.addRow(row); // the gallery asks for the path, then the MIME type
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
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

    @Test
    public void tickedPicturesComeBackInOrderAfterThoseChosenBefore() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity report = Robolectric.buildActivity(Activity.class).setup().get();
        LocalMedia before = new LocalMedia();
        before.setPath("/data/report/old.jpg");
        before.setMimeType(PictureMimeType.ofImage());

        // as EaseRideSelfFillImagesActivity opens it
        PictureSelector.create(report).openGallery(PictureMimeType.ofImage()).maxSelectNum(3).imageSpanCount(4)
                .selectionMode(2).isGif(true).selectionMedia(Collections.singletonList(before)).forResult(188);
        ShadowActivity.IntentForResult started = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(188, started.requestCode);

        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = find(gallery.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(3, grid.getAdapter().getItemCount());
        click(grid, 2);
        click(grid, 0);
        click(grid, 1); // a fourth file is over the limit of 3
        TextView done = findText(gallery.getWindow().getDecorView(), "已完成(3/3)");
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity result = shadowOf(gallery);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        Intent data = result.getResultIntent();
        List<LocalMedia> chosen = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
        assertEquals(3, chosen.size());
        assertEquals("/data/report/old.jpg", chosen.get(0).getPath());
        assertEquals("/sdcard/DCIM/a.gif", chosen.get(1).getPath());
        assertEquals("/sdcard/DCIM/c.jpg", chosen.get(2).getPath());
        for (LocalMedia media : chosen) {
            assertEquals(PictureMimeType.ofImage(), media.getMimeType());
        }
        assertTrue(gallery.isFinishing());
    }

    private static void click(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
