// Stand-in for AMap's image factory (part of the map renderer stand-in): wraps the source; decodes nothing.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptorFactory {

    public static final float HUE_RED = 0.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_AZURE = 210.0f;
    public static final float HUE_BLUE = 240.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null, null, -1);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap, null, -1);
    }

    /**
     * Keeps the view itself, whereas AMap draws the view into a bitmap when the descriptor is
     * made.
     */
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(0, null, view, -1);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, null, null, hue);
    }
}
