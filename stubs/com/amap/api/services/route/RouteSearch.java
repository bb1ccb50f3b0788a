// Stand-in for AMap's route planning (a server): every route is the straight line between the two points,
// with its great-circle distance and a duration from a fixed speed (walk 5 km/h, drive 40 km/h, transit
// 20 km/h); a drive also carries a taxi fare (10 元 for the first 3 km, then 2 元 a km) and traffic
// "未知"; a transit route is one ride on an unnamed line between stops at the two points. Async answers
// come on the main looper with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    private static final double WALK_SPEED = 5 / 3.6;
    private static final double DRIVE_SPEED = 40 / 3.6;
    private static final double BUS_SPEED = 20 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this(fromAndTo, 0);
        }

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        /**
         * Waypoints, avoid areas, avoid road and mode are dropped, so every drive is the straight
         * line; AMap plans the route around them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final String city;
        private final int nightFlag;

        /**
         * Mode and night flag are stored but never read, where AMap uses them to choose transit
         * plans; city only becomes the adcode of the two made-up stops.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        FromAndTo ends = checked(query.fromAndTo);
        List<LatLonPoint> line = line(ends);
        double metres = PlaceBook.distance(ends.getFrom(), ends.getTo());
        List<TMC> tmcs = Collections.singletonList(new TMC("未知", line));
        DriveStep step = new DriveStep(instruction(metres), "", "直行", line, tmcs);
        DrivePath path = new DrivePath((float) metres, seconds(metres, DRIVE_SPEED), Collections.singletonList(step));
        double km = metres / 1000;
        // A part kilometre counts as a whole one: 5.2 km gives ceil(2.2) = 3 extra km, so 10 + 6 =
        // 16 元; up to 3 km, or equal ends, gives 10 元.
        float fare = (float) (10 + 2 * Math.max(0, Math.ceil(km - 3)));
        return new DriveRouteResult(ends, Collections.singletonList(path), fare);
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    listener.onDriveRouteSearched(calculateDriveRoute(query), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onDriveRouteSearched(null, 1901);
                }
            }
        });
    }

    private WalkRouteResult walkRoute(WalkRouteQuery query) throws AMapException {
        FromAndTo ends = checked(query.fromAndTo);
        double metres = PlaceBook.distance(ends.getFrom(), ends.getTo());
        WalkStep step = new WalkStep(instruction(metres), "", "直行", line(ends));
        WalkPath path = new WalkPath((float) metres, seconds(metres, WALK_SPEED), Collections.singletonList(step));
        return new WalkRouteResult(ends, Collections.singletonList(path));
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    listener.onWalkRouteSearched(walkRoute(query), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onWalkRouteSearched(null, 1901);
                }
            }
        });
    }

    private BusRouteResult busRoute(BusRouteQuery query) throws AMapException {
        FromAndTo ends = checked(query.fromAndTo);
        double metres = PlaceBook.distance(ends.getFrom(), ends.getTo());
        BusStationItem departure = new BusStationItem("stop-from", "起点", ends.getFrom(), query.city);
        BusStationItem arrival = new BusStationItem("stop-to", "终点", ends.getTo(), query.city);
        RouteBusLineItem ride = new RouteBusLineItem("ride", "", departure, arrival, line(ends));
        BusStep step = new BusStep(null, Collections.singletonList(ride));
        BusPath path = new BusPath((float) metres, seconds(metres, BUS_SPEED), Collections.singletonList(step));
        return new BusRouteResult(ends, Collections.singletonList(path));
    }

    public void calculateBusRouteAsyn(final BusRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    listener.onBusRouteSearched(busRoute(query), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onBusRouteSearched(null, 1901);
                }
            }
        });
    }

    private static FromAndTo checked(FromAndTo ends) throws AMapException {
        if (ends == null || ends.getFrom() == null || ends.getTo() == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        return ends;
    }

    private static List<LatLonPoint> line(FromAndTo ends) {
        List<LatLonPoint> line = new ArrayList<>();
        line.add(ends.getFrom());
        line.add(ends.getTo());
        return line;
    }

    private static long seconds(double metres, double speed) {
        // Rounded to whole seconds: 1000 m at the drive speed of 40/3.6 ≈ 11.11 m/s gives 90 s,
        // and equal ends give 0.
        return Math.round(metres / speed);
    }

    private static String instruction(double metres) {
        return "直行" + Math.round(metres) + "米到达终点";
    }
}
