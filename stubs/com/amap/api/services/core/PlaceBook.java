// Part of the AMap search server stand-in (not an AMap class): the server's own data, the places it has
// named in its answers (name -> point). A name it has never placed gets a fixed point derived from the name,
// within about 10 km of the app's home-area centre, and keeps it.
package com.amap.api.services.core;

import java.util.HashMap;
import java.util.Map;

public final class PlaceBook {

    public static final double HOME_LAT = 29.557259;
    public static final double HOME_LNG = 106.577052;
    public static final String HOME_AD_CODE = "500103";

    private static final Map<String, LatLonPoint> PLACES = new HashMap<>();

    private PlaceBook() {
    }

    public static synchronized void remember(String name, LatLonPoint point) {
        PLACES.put(name, point);
    }

    public static synchronized LatLonPoint pointOf(String name) {
        LatLonPoint point = PLACES.get(name);
        if (point == null) {
            int h = name.hashCode();
            double dLat = ((h & 0xffff) / 65535.0 - 0.5) * 0.18;
            double dLng = (((h >>> 16) & 0xffff) / 65535.0 - 0.5) * 0.18;
            point = new LatLonPoint(HOME_LAT + dLat, HOME_LNG + dLng);
            PLACES.put(name, point);
        }
        return point;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
