/*
 * Image helpers for picked photos: EXIF-based rotation, saving bitmaps as PNG, shrinking or
 * copying files into the app's cache folder, and in-memory JPEG quality reduction. File-producing
 * methods write into cacheDir, which prefers external cache and falls back to internal. Most
 * failures are logged and answered with the untouched source or null rather than an exception, and
 * streams are closed through the shared close helper.
 */
package com.ralritor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.ralritor.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    /**
     * 压缩后的最长边 (px)
     */
    private static final int MAX_SIDE = 1280;

    /**
     * compressBitmap 的目标大小 (bytes)
     */
    private static final int MAX_BYTES = 100 * 1024;

    /**
     * 旋转图片: turns the bitmap upright by the EXIF orientation of the image it was cut from.
     */
    public static Bitmap adjustBitmap(Bitmap bitmap, Uri source) {
        if (bitmap == null || source == null) {
            return bitmap;
        }
        int degrees = 0;
        InputStream in = null;
        try {
            in = BaseApplication.getInstance().getContentResolver().openInputStream(source);
            if (in != null) {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                // Only the three pure rotations are handled; flipped or transposed orientations
                // leave degrees at 0, and the bitmap is returned as is.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    degrees = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    degrees = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    degrees = 270;
                }
            }
        } catch (IOException e) {
            LogUtil.logWarning(TAG, "读取图片方向失败：" + source);
        } finally {
            close(in);
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A new bitmap is returned and the input is left alone. For 90 or 270 degrees width and
        // height swap, so 4000x3000 becomes 3000x4000, and filtering smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存图片 as dirPath/fileName.png.
     *
     * @return the file's path, null when it could not be written
     */
    public static String saveBitmap(Bitmap bitmap, String dirPath, String fileName) {
        // Neither bitmap nor dirPath is checked; a null dirPath makes new File throw
        // NullPointerException.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName + ".png");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // A false result from compress gives null, the same as an IO error; PNG is lossless,
            // so the quality value has no effect.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            LogUtil.logWarning(TAG, "保存图片失败：" + file);
            return null;
        } finally {
            close(out);
        }
    }

    /**
     * 压缩图片: a copy named newName in the cache folder, at most 1280px a side.
     */
    public static File compressToFile(Context context, File source, String newName) {
        return compressImage(context, source, newName);
    }

    /**
     * 压缩图片: a copy named name in the cache folder, at most 1280px a side (PNG for a .png name,
     * else JPEG). The source itself is returned when it does not decode.
     */
    public static File compressImage(Context context, File source, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the size is read here, and no pixels are allocated. An unreadable file reports a
        // size of -1, the loop below stops at 1, and the full decode returns null.
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sampleSize = 1;
        // The sample size doubles until both sides fit. For 4000x3000, 4000/2=2000 is still above
        // 1280 but 4000/4=1000 fits, so sampleSize is 4 and the decode is about 1000x750. A long
        // side above 1280 ends roughly between 640 and 1280.
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        // An existing file of the same name in the cache folder is overwritten.
        File target = new File(cacheDir(context), name);
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            // The file name's extension picks the format; JPEG at 80 trades some quality for a
            // smaller file.
            if (name.toLowerCase().endsWith(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return target;
        } catch (IOException e) {
            LogUtil.logWarning(TAG, "压缩图片失败：" + source);
            return source;
        } finally {
            close(out);
        }
    }

    /**
     * 复制图片 under a new name in the cache folder; the source itself when the copy fails.
     */
    public static File copyImage(Context context, File source, String newName) {
        // This is the same cache folder compressImage uses, and an existing file named newName is
        // overwritten.
        File target = new File(cacheDir(context), newName);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            // Copies in 8 KB chunks. read returns -1 at end of stream and may fill less than the
            // buffer, so only n bytes are written each time.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (IOException e) {
            LogUtil.logWarning(TAG, "复制图片失败：" + source);
            return source;
        } finally {
            close(in);
            close(out);
        }
    }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 质量压缩 (JPEG) until about 100KB; null for no bitmap.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops by 10 from 100 while the JPEG is over 100 KB, stopping at 10 even if still
        // larger. For example, 180 KB at 100 and 120 KB at 90 give 95 KB at 80, which ends the
        // loop.
        while (out.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            // reset drops the earlier bytes, so size() measures only the latest attempt.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The result is a new bitmap decoded from the JPEG bytes, so it has the compression
        // artefacts and no alpha; its pixel size is unchanged.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }

    private static File cacheDir(Context context) {
        // getExternalCacheDir may return null when external storage is unavailable, hence the
        // internal fallback.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Close errors are swallowed so cleanup in finally blocks never replaces the method's own
     * result.
     */
    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
