package com.ralritor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;

/**
 * What a test puts on the phone besides the app: a picture on its storage, and a content provider of the phone (its
 * gallery, its contacts) that answers every query with the rows given, in the columns the query asks for.
 */
public class PhoneContent extends ContentProvider {

    private Object[][] rows = {};

    /** Serves these rows under the authority (the gallery's, the contacts' ...) for the rest of the test. */
    public static void serve(String authority, Object[]... rows) {
        Robolectric.setupContentProvider(PhoneContent.class, authority).rows = rows;
    }

    /** A 40×30 PNG picture of that name on the phone's storage. */
    public static File picture(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Such a picture, the one in the phone's gallery: the Uri the gallery hands back when the user picks it. */
    public static Uri galleryPicture(String name) throws IOException {
        serve(MediaStore.AUTHORITY, new Object[] {picture(name).getPath()});
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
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
