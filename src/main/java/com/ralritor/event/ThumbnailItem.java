package com.ralritor.event;

import android.graphics.Bitmap;

/**
 * 拍照缩略图 of the last photo; index 1001 marks the end of a single shot.
 */
public class ThumbnailItem {
    private int index;
    private Bitmap bitmap;

    public ThumbnailItem(int index, Bitmap bitmap) {
        this.index = index;
        this.bitmap = bitmap;
    }

    public int getIndex() {
        return index;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
