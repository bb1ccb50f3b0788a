/*
 * Drives the ride map screen from its start to a chosen destination under Robolectric. It starts
 * EaseRideActivity and opens the point picker from its map_point_last control. It then builds the
 * picker activity from the intent the home screen started, waits for the address under the centred
 * pin, confirms it and feeds the picker's result back to the home screen. From there it checks
 * that the destination marker shows an info panel, that a route line appears only after sure is
 * pressed, that a place tap clears the route for a single pin, and that the help button starts
 * EaseRideHelpActivity.
 */
package com.ralritor.activity;

import static com.ralritor.activity.ScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.ralritor.R;
import com.ralritor.backend.TestBackend;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** J21: the ride map home, a destination picked on the map, its address and the walking route there, a place tapped on it. */
@RunWith(RobolectricTestRunner.class)
public class EaseRideMapTest {
    private ActivityController<EaseRideActivity> home;
    /**
     * Stays null until the picker is built, so a test that fails earlier leaves nothing to tear
     * down here.
     */
    private ActivityController<EaseRideMapSelectPointActivity> select;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /**
     * Runs after each test; home is always built first, so only the picker needs the null check.
     */
    @After
    public void close() {
        home.pause().stop().destroy();
        if (select != null) {
            select.pause().stop().destroy();
        }
    }

    @Test
    public void aPointPickedOnTheMapBecomesTheDestinationWithItsAddressAndAWalkingRoute() {
        home = Robolectric.buildActivity(EaseRideActivity.class).setup();
        EaseRideActivity screen = home.get();
        // Lets the map setup posted during start-up run before the control is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(screen.findViewById(R.id.map_point_last));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The result is routed back by this code, so the picker must have been started for a
        // result with it.
        assertEquals(256, pick.requestCode);

        // the pin stays in the middle while the map moves under it; each stop shows the address there
        select = Robolectric.buildActivity(EaseRideMapSelectPointActivity.class, pick.intent).setup();
        // Advancing the clock a second lets the map's camera-stop and address lookup callbacks run
        // before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView address = select.get().findViewById(R.id.poi_des);
        assertTrue(address.getText().toString().contains("29.557259"));
        click(select.get().findViewById(R.id.sure));
        assertTrue(select.get().isFinishing());
        Intent result = shadowOf(select.get()).getResultIntent();
        LatLng picked = (LatLng) result.getExtras().get("latlng");
        assertEquals(29.557259, picked.latitude, 1e-4);

        // Passing the original request intent lets the shadow match it to request code 256 and
        // deliver the result to the home screen.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, result);
        AMap map = ((MapView) screen.findViewById(R.id.mapView)).getMap();
        // Assumes the destination pin is the first marker on the map.
        Marker destination = map.getMapScreenMarkers().get(0);
        map.performMarkerClick(destination);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_info).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.poi_des)).getText().toString().contains("29.557"));
        // No route is drawn just from picking a point; the walk route is requested only when sure
        // is pressed.
        assertFalse(map.getPolylines().size() > 0);
        click(screen.findViewById(R.id.sure));
        assertTrue(map.getPolylines().size() > 0);

        // a tap on a place the map names: the route and pins give way to one pin there
        map.performPOIClick(new Poi("洪崖洞", new LatLng(29.5627, 106.5793), "B0FFG1"));
        assertTrue(map.getPolylines().isEmpty());
        assertEquals(1, map.getMapScreenMarkers().size());
        // The one remaining marker sits at the tapped place's longitude.
        assertEquals(106.5793, map.getMapScreenMarkers().get(0).getPosition().longitude, 1e-9);

        click(screen.findViewById(R.id.btn_go_relieve));
        assertEquals(EaseRideHelpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
