// Stand-in for AMap's marker/line image (part of the map renderer stand-in): remembers where the image
// comes from (resource, bitmap, view or default marker hue); nothing is drawn.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptor {

    final int resourceId;
    final Bitmap bitmap;
    final View view;
    final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, View view, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.view = view;
        this.hue = hue;
    }
}
