/*
 * Static helpers for local files and images: deleting a file tree, reading a file or a Bitmap into
 * bytes, turning a picker's result Intent into a File, probing and decoding images, and formatting
 * a percentage. The methods share no state. Each stream or cursor they open is closed in a finally
 * block. A failed read in readFileBytes and a failed path lookup in getFileFromIntent are logged
 * through LogUtil and give back an empty array or null.
 */
package com.ralritor.util;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * 缩略图边长 (dp) for readBitmap(.., true)
     */
    private static final int THUMBNAIL_SIZE_DP = 100;

    /**
     * 删除文件或目录 (with everything in it).
     *
     * @return true when it was deleted
     */
    public static boolean deleteFileOrDirectory(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted first because File.delete fails on a directory that is not empty.
        // listFiles gives null for a plain file, which skips the loop. If any child survives, the
        // parent stays non-empty and the final delete returns false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDirectory(child);
            }
        }
        return file.delete();
    }

    /**
     * 读取文件内容; an empty array when the file cannot be read.
     */
    public static byte[] readFileBytes(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The file is read in 8 KB chunks until read returns -1. A read may fill less than the
            // buffer, so only the first n bytes are copied each time.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            LogUtil.logWarning(TAG, "读取文件失败：" + path);
            return new byte[0];
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 图片转字节 (JPEG, full quality)
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is JPEG's highest setting, but the output is still lossy and any alpha
        // channel is dropped.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * The index-th file a picker returned (a file:// or media content:// uri), null when there is
     * none or it has no local path.
     */
    public static File getFileFromIntent(Context context, Intent data, int index) {
        if (data == null) {
            return null;
        }
        Uri uri = null;
        ClipData clipData = data.getClipData();
        // A multi-pick result carries its uris in ClipData. When index is past the clip's count,
        // getData is tried only for index 0. For example, with a clip of 2 items, index 2 ends
        // with a null uri and the method returns null.
        if (clipData != null && index < clipData.getItemCount()) {
            uri = clipData.getItemAt(index).getUri();
        } else if (index == 0) {
            uri = data.getData();
        }
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    return path == null ? null : new File(path);
                }
            } catch (RuntimeException e) {
                LogUtil.logWarning(TAG, "无法读取文件路径：" + uri);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Other schemes, an empty cursor and a failed query all end here with null.
        return null;
    }

    /**
     * 是否图片: the file decodes as an image.
     */
    public static boolean isImageFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the header without allocating pixels. A file that does not
        // decode leaves outWidth and outHeight non-positive, so the check fails.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * 读取图片; as a thumbnail (sampled down to about 100dp a side) when thumbnail is true.
     */
    public static Bitmap readBitmap(Context context, File file, boolean thumbnail) {
        if (!thumbnail) {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The target side in pixels, for example 300 at a density of 3.0.
        int target = (int) (THUMBNAIL_SIZE_DP * context.getResources().getDisplayMetrics().density);
        int sampleSize = 1;
        // The sample size doubles while the image at the next size still covers the target on both
        // sides. Example: a 4000x3000 image with target 300 goes 1→2→4→8 and stops because 4000/16
        // = 250 < 300, giving a 500x375 bitmap. An unreadable file leaves the sample size at 1,
        // and the decode returns null.
        while (options.outWidth / (sampleSize * 2) >= target && options.outHeight / (sampleSize * 2) >= target) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * 百分比, e.g. "45%"; "0%" while the total is unknown.
     */
    public static String formatPercent(long current, long total) {
        // This guards the division below against a zero total.
        if (total <= 0) {
            return "0%";
        }
        // The product is a long and integer division truncates, so 449 of 1000 gives "44%".
        return (current * 100 / total) + "%";
    }
}
