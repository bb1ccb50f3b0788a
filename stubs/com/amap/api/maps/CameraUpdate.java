// Stand-in for AMap's camera move (part of the map renderer stand-in): a change applied to the camera the
// map keeps.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

    /** The camera after this move, from the current one, for a map of width x height pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
