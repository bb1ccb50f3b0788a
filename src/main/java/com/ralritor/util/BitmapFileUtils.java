/*
 * Writes a Bitmap to a path as full-quality JPEG, creating missing parent folders first.
 */
package com.ralritor.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileUtils {

    /**
     * 保存图片 as JPEG to filePath (its folders are made as needed).
     *
     * @return true when written
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        if (bitmap == null || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, opening the
            // stream throws, which is caught and answered with false.
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The finally block still closes the stream after this return, and any close error is
            // ignored.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtil.logWarning("BitmapFileUtils", "保存图片失败：" + filePath);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
