// Stand-in for AMap's driving route answer (part of the search server stand-in).
package com.amap.api.services.route;

import java.util.List;

public class DriveRouteResult extends RouteResult {

    private final List<DrivePath> paths;
    private final float taxiCost;

    DriveRouteResult(RouteSearch.FromAndTo fromAndTo, List<DrivePath> paths, float taxiCost) {
        super(fromAndTo);
        this.paths = paths;
        this.taxiCost = taxiCost;
    }

    public List<DrivePath> getPaths() { return paths; }
    public float getTaxiCost() { return taxiCost; }
}
