// Stand-in for AMap's trace correction (a server): answers on the main looper with the points it was given,
// unchanged, and their great-circle length in metres (waiting time 0); an empty trace fails.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    public void queryProcessedTrace(final int lineId, List<TraceLocation> locations, int coordType,
                                    final TraceListener listener) {
        final List<LatLng> points = new ArrayList<>();
        for (TraceLocation location : locations) {
            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (points.isEmpty()) {
                    listener.onRequestFailed(lineId, "轨迹点为空");
                    return;
                }
                float distance = 0;
                for (int i = 1; i < points.size(); i++) {
                    distance += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
                }
                listener.onTraceProcessing(lineId, 0, points);
                listener.onFinished(lineId, points, Math.round(distance), 0);
            }
        });
    }
}
