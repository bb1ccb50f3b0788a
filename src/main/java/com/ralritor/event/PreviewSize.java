package com.ralritor.event;

import android.hardware.Camera;

/**
 * A camera size chosen by the preview (see CustomCameraActivity for which list it belongs to).
 */
public class PreviewSize {
    private Camera.Size size;

    public PreviewSize(Camera.Size size) {
        this.size = size;
    }

    public Camera.Size getSize() {
        return size;
    }
}
