// Stand-in for AMap's transit step: a walk (may be null) then the line ridden (part of the search server
// stand-in).
package com.amap.api.services.route;

import java.util.List;

public class BusStep {

    private final RouteBusWalkItem walk;
    private final List<RouteBusLineItem> busLines;

    BusStep(RouteBusWalkItem walk, List<RouteBusLineItem> busLines) {
        this.walk = walk;
        this.busLines = busLines;
    }

    public RouteBusWalkItem getWalk() { return walk; }
    public List<RouteBusLineItem> getBusLines() { return busLines; }
}
