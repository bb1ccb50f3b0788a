// Stand-in for AMap's bus/subway line (part of the search server stand-in); lines are equal by id.
package com.amap.api.services.busline;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusLineItem {

    private final String busLineId;
    private final String busLineName;
    private final String originatingStation;
    private final String terminalStation;
    private final List<BusStationItem> busStations = new ArrayList<>();
    private Date firstBusTime;
    private Date lastBusTime;

    public BusLineItem(String busLineId, String busLineName, String originatingStation, String terminalStation) {
        this.busLineId = busLineId;
        this.busLineName = busLineName;
        this.originatingStation = originatingStation;
        this.terminalStation = terminalStation;
    }

    public String getBusLineId() { return busLineId; }
    public String getBusLineName() { return busLineName; }
    public String getOriginatingStation() { return originatingStation; }
    public String getTerminalStation() { return terminalStation; }
    public List<BusStationItem> getBusStations() { return busStations; }
    /** Null when the server does not know it. */
    public Date getFirstBusTime() { return firstBusTime; }
    /** Null when the server does not know it. */
    public Date getLastBusTime() { return lastBusTime; }

    @Override
    public boolean equals(Object o) {
        return o instanceof BusLineItem && busLineId.equals(((BusLineItem) o).busLineId);
    }

    @Override
    public int hashCode() {
        return busLineId.hashCode();
    }
}
