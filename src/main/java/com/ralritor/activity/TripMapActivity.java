/*
 * Shows the given pivots and the user's current location as markers on an AMap map, and reports
 * which one the user taps. createIntent stores the pivot list and location in static fields
 * instead of intent extras. onCreate reads them to build one marker per pivot plus a last marker
 * for the current location, and maps each pivot marker back to its pivot. A tap posts a
 * LocationPivotEvent on EventBus and closes the screen. The MapView follows the activity's
 * lifecycle callbacks, and onDestroy clears the static data once the activity is finishing.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.event.LocationPivotEvent;
import com.ralritor.location.LocationHelper;
import com.lorrito.cqjw.response.PivotResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripMapActivity extends BaseActivity {
    /**
     * Static so createIntent can hand data to the new instance. Both fields survive recreation and
     * are cleared in onDestroy only when finishing.
     */
    private static List<PivotResponse.Pivots> pivots;
    private static AMapLocation currentLocation;
    private AMap aMap;
    @BindView(R.id.mapView)
    MapView mMapView;
    /**
     * Lookup from marker to pivot for tap handling; the current-location marker has no entry.
     */
    private Map<Marker, PivotResponse.Pivots> markerPivotMap = new HashMap<>();

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Must be called before the activity starts, because onCreate reads the fields set here. A
     * later call replaces the data seen by any open instance.
     */
    public static Intent createIntent(Context context, List<PivotResponse.Pivots> pivotsList, AMapLocation location) {
        pivots = pivotsList;
        Intent intent = new Intent(context, TripMapActivity.class);
        currentLocation = location;
        return intent;
    }

    @OnClick({
            R.id.map_type_satellite,
            R.id.map_traffic})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.map_type_satellite:
                // The view's selected state records whether satellite mode is on. An unselected
                // view switches the map to satellite, a selected one switches it back to normal,
                // and then the state flips.
                aMap.setMapType(view.isSelected() ? AMap.MAP_TYPE_NORMAL : AMap.MAP_TYPE_SATELLITE);
                view.setSelected(!view.isSelected());
                break;
            case R.id.map_traffic:
                // Traffic is turned on when the view was not selected, then the selection flips to
                // match the map.
                aMap.setTrafficEnabled(!view.isSelected());
                view.setSelected(!view.isSelected());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_map);
        ButterKnife.bind(this);
        setTitleText("地图");
        // MapView needs onCreate with the saved state before getMap is called and before any
        // marker is added.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
        if (pivots != null && pivots.size() > 0) {
            for (int i = 0; i < pivots.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.view_map_marker, null, false);
                ((TextView) view.findViewById(R.id.title)).setText(pivots.get(i).getPivotName());
                int imageResource = -1;
                // A pivot type of "train" or "airport" picks the icon; any other type keeps -1 as
                // the resource passed below.
                if ("train".equals(pivots.get(i).getPivotType())) {
                    imageResource = R.drawable.map_train;
                } else if ("airport".equals(pivots.get(i).getPivotType())) {
                    imageResource = R.drawable.map_plane;
                }

                ((ImageView) view.findViewById(R.id.markerView)).setImageResource(imageResource);
                // The inflated view is turned into a bitmap icon, so each marker shows the pivot's
                // name and icon.
                markerOptionsList.add(new MarkerOptions().icon(
                        BitmapDescriptorFactory.fromView(view))
                        .position(new LatLng(pivots.get(i).getLatitude(), pivots.get(i).getLongitude())));
            }
        }
        View view = getLayoutInflater().inflate(R.layout.view_map_marker, null, false);

        String pointName = LocationHelper.getPoiName(currentLocation);
        // This one POI name is shown under a different label.
        if ("示例单位(示例路)".equals(pointName)) {
            pointName = "示例总部";
        }
        ((TextView) view.findViewById(R.id.title)).setText(pointName);
        ((ImageView) view.findViewById(R.id.markerView)).setImageResource(R.drawable.map_me);
        // The current-location marker is added last, after all pivots.
        markerOptionsList.add(new MarkerOptions().icon(
                BitmapDescriptorFactory.fromView(view))
                .position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())));

        // Passing true also moves the camera to fit the markers. The loop below relies on the
        // returned list keeping the order of markerOptionsList.
        List<Marker> markers = aMap.addMarkers(markerOptionsList, true);
        // the last marker is the current location and has no pivot
        for (int i = 0; i < markers.size() - 1; i++) {
            // For example, 3 pivots give 4 markers: indices 0 to 2 map to pivots 0 to 2, and index
            // 3 stays unmapped.
            markerPivotMap.put(markers.get(i), pivots.get(i));
        }
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                PivotResponse.Pivots pivot = markerPivotMap.get(marker);
                // A missing pivot means the current-location marker, which is reported with pivot
                // ID 0 and the location's coordinates.
                if (pivot == null) {
                    EventBus.getDefault().post(new LocationPivotEvent(0, currentLocation.getLatitude(), currentLocation.getLongitude()));
                } else {
                    EventBus.getDefault().post(new LocationPivotEvent(pivot.getPivotID(), pivot.getLatitude(), pivot.getLongitude()));
                }
                // finish() closes the map after one selection. Returning false leaves AMap's
                // default marker-click handling in place.
                finish();
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView lifecycle calls are forwarded in each callback below, as AMap's MapView
        // requires.
        mMapView.onDestroy();
        // isFinishing is false during a configuration change, so the static data is kept for the
        // recreated instance and dropped only when the screen really closes.
        if (isFinishing()) {
            pivots = null;
            currentLocation = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarding the saved state lets mMapView restore itself in the next onCreate.
        mMapView.onSaveInstanceState(outState);
    }
}
