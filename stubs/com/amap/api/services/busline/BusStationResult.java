// Stand-in for AMap's bus station answer (part of the search server stand-in).
package com.amap.api.services.busline;

import java.util.List;

public class BusStationResult {

    private final BusStationQuery query;
    private final List<BusStationItem> busStations;

    BusStationResult(BusStationQuery query, List<BusStationItem> busStations) {
        this.query = query;
        this.busStations = busStations;
    }

    public List<BusStationItem> getBusStations() { return busStations; }
}
