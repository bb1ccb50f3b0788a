// Stand-in for AMap's walk inside a transit step (part of the search server stand-in).
package com.amap.api.services.route;

import java.util.List;

public class RouteBusWalkItem extends WalkPath {

    RouteBusWalkItem(float distance, long duration, List<WalkStep> steps) {
        super(distance, duration, steps);
    }
}
