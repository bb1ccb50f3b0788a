// Small replacement for PictureSelector's PictureMimeType: the kinds of media the gallery lists,
// as LocalMedia.getMimeType() reports them.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() { }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
