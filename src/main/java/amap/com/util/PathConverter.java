package amap.com.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads back the stored trip text that EaseRideHelpActivity writes (points joined by ';', each point
 * "latitude,longitude,provider,time,speed,bearing"), and turns fixes into map points and trace
 * correction points.
 */
public class PathConverter {

    /**
     * A null or empty text gives an empty list.
     */
    public static List<AMapLocation> parsePathLine(String pathLine) {
        List<AMapLocation> locations = new ArrayList<>();
        if (pathLine == null || pathLine.length() == 0) {
            return locations;
        }
        for (String point : pathLine.split(";")) {
            AMapLocation location = parseLocation(point);
            if (location != null) {
                locations.add(location);
            }
        }
        return locations;
    }

    /**
     * One point; null for a null, empty or incomplete text.
     */
    public static AMapLocation parseLocation(String point) {
        if (point == null) {
            return null;
        }
        String[] fields = point.split(",");
        if (fields.length < 6) {
            return null;
        }
        AMapLocation location = new AMapLocation(fields[2]);
        location.setLatitude(Double.parseDouble(fields[0]));
        location.setLongitude(Double.parseDouble(fields[1]));
        location.setTime(Long.parseLong(fields[3]));
        location.setSpeed(Float.parseFloat(fields[4]));
        location.setBearing(Float.parseFloat(fields[5]));
        return location;
    }

    public static List<LatLng> toLatLngs(List<AMapLocation> locations) {
        List<LatLng> latLngs = new ArrayList<>();
        for (AMapLocation location : locations) {
            latLngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        return latLngs;
    }

    public static List<TraceLocation> toTraceLocations(List<AMapLocation> locations) {
        List<TraceLocation> traceLocations = new ArrayList<>();
        for (AMapLocation location : locations) {
            traceLocations.add(toTraceLocation(location));
        }
        return traceLocations;
    }

    /**
     * The trace service takes the speed in km/h; a fix holds it in m/s.
     */
    public static TraceLocation toTraceLocation(AMapLocation location) {
        return new TraceLocation(location.getLatitude(), location.getLongitude(),
                location.getSpeed() * 3.6f, location.getBearing(), location.getTime());
    }
}
