package com.ralritor.event;

import android.hardware.Camera;

import java.util.List;

/**
 * The camera sizes the preview offers (see CustomCameraActivity for which list they fill).
 */
public class PictureSizes {
    private List<Camera.Size> sizes;

    public PictureSizes(List<Camera.Size> sizes) {
        this.sizes = sizes;
    }

    public List<Camera.Size> getSizes() {
        return sizes;
    }
}
