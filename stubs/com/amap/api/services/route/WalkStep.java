// Stand-in for AMap's walking step (part of the search server stand-in).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Holds only instruction, road, action and polyline, set once when built; AMap's WalkStep also
 * reports distance and duration.
 */
public class WalkStep {

    private final String instruction;
    private final String road;
    private final String action;
    private final List<LatLonPoint> polyline;

    WalkStep(String instruction, String road, String action, List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.road = road;
        this.action = action;
        this.polyline = polyline;
    }

    public String getInstruction() { return instruction; }
    public String getRoad() { return road; }
    public String getAction() { return action; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}
