// Stand-in for AMap's bus/subway station (part of the search server stand-in).
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class BusStationItem {

    private final String busStationId;
    private final String busStationName;
    private final LatLonPoint latLonPoint;
    private final String adCode;
    private final List<BusLineItem> busLineItems = new ArrayList<>();

    public BusStationItem(String busStationId, String busStationName, LatLonPoint latLonPoint, String adCode) {
        this.busStationId = busStationId;
        this.busStationName = busStationName;
        this.latLonPoint = latLonPoint;
        this.adCode = adCode;
    }

    public String getBusStationId() { return busStationId; }
    public String getBusStationName() { return busStationName; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public List<BusLineItem> getBusLineItems() { return busLineItems; }
}
