/*
 * Checks LocationHelper and MapUtils under Robolectric with a plain Application. Fix values are
 * steered by amap.location.* system properties set before createLocationClient, and the After
 * method clears the two these tests set. The client test shows that fixes arrive on the main
 * looper: one on idle, one more after two seconds of looper time and none after stopLocation. The
 * other tests cover describeLocation for null, failed and successful fixes, the subway-line search
 * near a point, and the distance text.
 */
package com.ralritor.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ralritor.util.map.MapUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The location, distance and formatting rules the trip and report screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearSetting() {
        System.clearProperty("amap.location.lat");
        System.clearProperty("amap.location.errorCode");
    }

    @Test
    public void createdClientIsStartedAndReportsUntilStopped() {
        // Set before the client is created, so the first fix carries latitude 29.6.
        System.setProperty("amap.location.lat", "29.6");
        final List<AMapLocation> fixes = new ArrayList<>();
        AMapLocationClient client = LocationHelper.createLocationClient(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                fixes.add(location);
            }
        });
        // The first fix is delivered only when the main looper idles, not inside
        // createLocationClient.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        assertEquals(29.6, LocationHelper.getLatitude(fixes.get(0)), 0);
        // With no cityCode property set, the fix reports "023".
        assertEquals("023", LocationHelper.getCityCode(fixes.get(0)));
        // Advancing looper time by two seconds yields exactly one more fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, fixes.size());
        client.stopLocation();
        // After stopLocation, ten more seconds bring no further fixes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, fixes.size());
    }

    @Test
    public void describeLocationTellsFixesFailuresAndNothing() {
        // A null fix gives the fixed failure text and an empty address array, with no exception.
        assertEquals("定位失败，loc is null", LocationHelper.describeLocation(null));
        assertEquals(0, LocationHelper.getAddressParts(null).length);
        final List<AMapLocation> fixes = new ArrayList<>();
        System.setProperty("amap.location.errorCode", "12");
        LocationHelper.createLocationClient(context, fixes::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LocationHelper.describeLocation(fixes.get(0)).startsWith("定位失败\n错误码: 12"));
        // Clearing the property between fixes turns the next one into a success, so the error code
        // is applied per fix.
        System.clearProperty("amap.location.errorCode");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String text = LocationHelper.describeLocation(fixes.get(1));
        assertTrue(text.startsWith("定位成功"));
        assertTrue(text.contains("城市编码: 023"));
    }

    @Test
    public void subwayLinesNearAPointCarryTheirStation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setCityCode("023");
        LatLonPoint pivot = new LatLonPoint(29.56, 106.58);
        // Only the city code is set on the location; each map in the result holds one line mapped
        // to its nearby station.
        List<Map<BusLineItem, PoiItem>> lines = LocationHelper.searchSubwayBusRoutes(context, location, 800, pivot);
        assertEquals(1, lines.size());
        BusLineItem line = lines.get(0).keySet().iterator().next();
        PoiItem station = lines.get(0).get(line);
        // The station's point equals the pivot passed in, and its distance lies within the 800 m
        // radius.
        assertEquals(pivot, station.getLatLonPoint());
        assertTrue(station.getDistance() <= 800);
        assertTrue(line.getBusLineName().contains("("));
    }

    @Test
    public void distancesAreShownInRoundedMetresOrKilometres() {
        // These cases pin the format: 0 shows as 10米, values under 1000 show in 米, 1500 shows as
        // 1.5公里, and 12999 shows as 12公里 rather than 13.
        assertEquals("10米", MapUtils.formatDistance(0));
        assertEquals("90米", MapUtils.formatDistance(99));
        assertEquals("150米", MapUtils.formatDistance(199));
        assertEquals("1.5公里", MapUtils.formatDistance(1500));
        assertEquals("12公里", MapUtils.formatDistance(12999));
    }
}
