// Stand-in for AMap's traffic state of a driving stretch (part of the search server stand-in).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TMC {

    private final String status;
    private final List<LatLonPoint> polyline;

    TMC(String status, List<LatLonPoint> polyline) {
        this.status = status;
        this.polyline = polyline;
    }

    /** "畅通", "缓行", "拥堵", "严重拥堵" or "未知". */
    public String getStatus() { return status; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}
