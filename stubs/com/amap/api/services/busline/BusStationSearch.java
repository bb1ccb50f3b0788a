// Stand-in for AMap's bus station search (a server): answers with one station named as asked, at the
// server's point for that name (where its POI answers put it), served by one line named after the station
// ("<station>线(<station>--<station>)") whose only stop it is; first/last bus times unknown (null).
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.List;

public class BusStationSearch {

    private final BusStationQuery query;

    public BusStationSearch(Context context, BusStationQuery query) {
        this.query = query;
    }

    public BusStationResult searchBusStation() throws AMapException {
        String name = query.getQueryString();
        if (name == null || name.trim().length() == 0) {
            throw new AMapException("请求参数非法");
        }
        String id = Integer.toHexString(name.hashCode());
        BusStationItem station = new BusStationItem("station-" + id, name, PlaceBook.pointOf(name), query.getCity());
        BusLineItem line = new BusLineItem("line-" + id, name + "线(" + name + "--" + name + ")", name, name);
        line.getBusStations().add(station);
        station.getBusLineItems().add(line);
        List<BusStationItem> stations = new ArrayList<>();
        stations.add(station);
        return new BusStationResult(query, stations);
    }
}
