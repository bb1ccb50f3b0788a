// Stand-in for AMap's trace-correction callback (part of the trace server stand-in).
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {

    void onRequestFailed(int lineId, String errorInfo);

    void onTraceProcessing(int lineId, int index, List<LatLng> segment);

    void onFinished(int lineId, List<LatLng> points, int distance, int waitingTime);
}
