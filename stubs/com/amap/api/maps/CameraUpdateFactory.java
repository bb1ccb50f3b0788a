// Stand-in for AMap's camera move factory (part of the map renderer stand-in). Bounds are fitted with the
// Web Mercator projection (256-pixel tiles), as a tiled map does.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, clamp(zoom), current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double x1 = AMap.worldX(bounds.southwest.longitude);
                double x2 = AMap.worldX(bounds.northeast.longitude);
                double y1 = AMap.worldY(bounds.northeast.latitude);
                double y2 = AMap.worldY(bounds.southwest.latitude);
                LatLng centre = new LatLng(AMap.latitudeOf((y1 + y2) / 2), AMap.longitudeOf((x1 + x2) / 2));
                double spanX = Math.abs(x2 - x1) * 256;
                double spanY = Math.abs(y2 - y1) * 256;
                double scale = Math.min(fit(width - 2 * padding, spanX), fit(height - 2 * padding, spanY));
                float zoom = (float) (Math.log(scale) / Math.log(2));
                return new CameraPosition(centre, clamp(zoom), current.tilt, current.bearing);
            }
        };
    }

    /** How many times a span of the given world pixels (at zoom 0) fits into room pixels. */
    private static double fit(int room, double span) {
        return span == 0 ? Double.MAX_VALUE : Math.max(1, room) / span;
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
