// Small replacement for PictureSelector's LocalMedia: one picture or video file the gallery
// returns (its path, its kind as PictureMimeType gives it, its MIME type text).
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;
    private String compressPath;
    private String cutPath;
    private String pictureType;
    private int mimeType;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Where a compressed copy is; none is made here, so null. */
    public String getCompressPath() {
        return compressPath;
    }

    /** Where a cropped copy is; none is made here, so null. */
    public String getCutPath() {
        return cutPath;
    }

    /** The MIME type text, e.g. "image/jpeg". */
    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    /** PictureMimeType.ofImage() or ofVideo(). */
    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }
}
