/*
 * Checks a recorded trip from end to end under Robolectric. A path stored through the repository
 * is read back as location points and converted for the map and for the trace service. A walking
 * route between the trip's first and last points is then searched, drawn and removed. The second
 * test checks that empty, null or incomplete stored text yields no points.
 */
package amap.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ralritor.route.WalkRouteOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import amap.com.record.PathRecordItem;
import amap.com.repository.TraceRecordRepository;
import amap.com.util.PathConverter;

/**
 * A recorded trip as EaseRideHelpActivity stores it through TraceRecordRepository (points "lat,lng,provider,time,speed,bearing"
 * joined by ';') read back into a record, its path shown, and a walking route from its start to its
 * end drawn on the map and taken off again.
 */
@RunWith(RobolectricTestRunner.class)
public class TripRecordTest {

    /**
     * START and END repeat the first and last entries of PATH, so the record's start and end match
     * the ends of its path.
     */
    private static final String START = "29.557259,106.577052,lbs,1500000000000,1.5,90.0";
    private static final String PATH = START + ";29.5581,106.5789,lbs,1500000015000,2.0,45.0;"
            + "29.5612,106.5823,gps,1500000030000,0.0,0.0";
    private static final String END = "29.5612,106.5823,gps,1500000030000,0.0,0.0";

    @Test
    public void storedTripIsShownAndRoutedOnTheMap() {
        Context context = RuntimeEnvironment.getApplication();
        TraceRecordRepository repository = new TraceRecordRepository();
        // Of the stored values, this test checks only the start name, the path and the start and
        // end points.
        long id = repository.insertRecord("650", "30", "2.2", PATH, START, END, "2017-07-14 10:40:00", "起点", "终点");
        PathRecordItem record = repository.findById(id);
        assertEquals("起点", record.getStartPoiName());

        List<AMapLocation> path = record.getPathLine();
        // PATH joins three entries with ';', hence three points. Fields are read by position: the
        // third point's provider is gps, and the second point's time is 1500000015000 and its
        // speed 2.0.
        assertEquals(3, path.size());
        assertEquals("gps", path.get(2).getProvider());
        assertEquals(1500000015000L, path.get(1).getTime());
        assertEquals(2.0f, path.get(1).getSpeed(), 0f);
        assertEquals(new LatLng(29.5581, 106.5789), PathConverter.toLatLngs(path).get(1));
        // the trace service is given km/h
        assertEquals(5.4f, PathConverter.toTraceLocations(path).get(0).getSpeed(), 0.001f);

        AMap aMap = new MapView(context).getMap();
        // A one-element array lets the anonymous listener pass the result out, since it can
        // capture only final locals.
        final WalkRouteResult[] answer = new WalkRouteResult[1];
        RouteSearch search = new RouteSearch(context);
        search.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            public void onWalkRouteSearched(WalkRouteResult result, int rCode) { answer[0] = result; }
            public void onDriveRouteSearched(DriveRouteResult result, int rCode) { }
            public void onBusRouteSearched(BusRouteResult result, int rCode) { }
            public void onRideRouteSearched(RideRouteResult result, int rCode) { }
        });
        LatLonPoint from = new LatLonPoint(record.getStartLocation().getLatitude(), record.getStartLocation().getLongitude());
        LatLonPoint to = new LatLonPoint(record.getEndLocation().getLatitude(), record.getEndLocation().getLongitude());
        search.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(from, to)));
        // The search answers asynchronously; idling the main looper delivers onWalkRouteSearched
        // before answer[0] is read.
        shadowOf(Looper.getMainLooper()).idle();

        WalkRouteOverlay overlay = new WalkRouteOverlay(context, aMap, answer[0].getPaths().get(0),
                answer[0].getStartPos(), answer[0].getTargetPos());
        overlay.addToMap();
        overlay.zoomToSpan();
        List<Polyline> lines = aMap.getPolylines();
        assertEquals(1, lines.size());
        List<LatLng> points = lines.get(0).getPoints();
        // The drawn line runs from the trip's start point to its end point.
        assertEquals(new LatLng(29.557259, 106.577052), points.get(0));
        assertEquals(new LatLng(29.5612, 106.5823), points.get(points.size() - 1));
        // one step marker, the start and the end
        assertEquals(3, aMap.getMapScreenMarkers().size());
        LatLng centre = aMap.getCameraPosition().target;
        // After zoomToSpan, the camera centre lies strictly between the start and end latitudes.
        assertTrue(centre.latitude > 29.557259 && centre.latitude < 29.5612);

        // Removal takes away both the line and every marker the overlay added.
        overlay.removeFromMap();
        assertTrue(aMap.getPolylines().isEmpty());
        assertTrue(aMap.getMapScreenMarkers().isEmpty());
    }

    @Test
    public void emptyOrBrokenStoredPointsGiveNoFix() {
        // An empty or null path gives an empty list rather than null. Empty point text, or point
        // text with two of its six fields, gives null.
        assertTrue(PathConverter.parsePathLine("").isEmpty());
        assertTrue(PathConverter.parsePathLine(null).isEmpty());
        assertNull(PathConverter.parseLocation(""));
        assertNull(PathConverter.parseLocation("29.5,106.5"));
    }
}
