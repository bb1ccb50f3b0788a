// Stand-in for AMap's "my location" provider hook (part of the map renderer stand-in): the map activates the
// app's source when the location layer is enabled and keeps the fixes the source hands it.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
