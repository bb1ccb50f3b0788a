// Stand-in for AMap's ride on one line inside a transit step (part of the search server stand-in).
package com.amap.api.services.route;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteBusLineItem extends BusLineItem {

    private final BusStationItem departureBusStation;
    private final BusStationItem arrivalBusStation;
    private final List<LatLonPoint> polyline;

    RouteBusLineItem(String busLineId, String busLineName, BusStationItem departure, BusStationItem arrival,
                     List<LatLonPoint> polyline) {
        super(busLineId, busLineName, departure.getBusStationName(), arrival.getBusStationName());
        departureBusStation = departure;
        arrivalBusStation = arrival;
        this.polyline = polyline;
    }

    public BusStationItem getDepartureBusStation() { return departureBusStation; }
    public BusStationItem getArrivalBusStation() { return arrivalBusStation; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}
