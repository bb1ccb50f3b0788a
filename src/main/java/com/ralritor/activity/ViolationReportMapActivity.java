/*
 * Shows a single location on an AMap map with one custom marker. The coordinate comes in as a
 * "longitude,latitude" string in the intent extra set by start. The activity forwards its
 * lifecycle callbacks to the MapView, which needs them to manage its own resources.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.ralritor.R;
import com.ralritor.base.BaseActivity;

import java.util.ArrayList;

public class ViolationReportMapActivity extends BaseActivity {

    /**
     * The caller passes the location as "longitude,latitude"; the order matters because onCreate
     * swaps the two parts when it builds the LatLng.
     */
    public static void start(Context context, String location) {
        Intent intent = new Intent(context, ViolationReportMapActivity.class);
        intent.putExtra("key_location_str", location);
        context.startActivity(intent);
    }

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.activity_violation_report_map)
    RelativeLayout mActivityViolationReportMap;


    private AMap aMap;

    @Override
    protected boolean isPageStatsEnabled() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_violation_report_map);
        ButterKnife.bind(this);

        setTitleText("地图");

        // 获取经纬度（格式：经度,纬度）
        String location = getIntent().getStringExtra("key_location_str");

        // The MapView gets the saved state before getMap is called, so the map is created or
        // restored before any marker is added.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();


        // 在地图上标记该位置
        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<>();
        // For example, "116.4,39.9" splits into ["116.4","39.9"] and gives LatLng(39.9, 116.4). A
        // null extra, a missing comma or a non-numeric part throws an exception here and stops
        // onCreate.
        markerOptionlst.add(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_me1))
                .position(new LatLng(Double.parseDouble(location.split(",")[1]), Double.parseDouble(location.split(",")[0]))));

        // The true flag asks AMap to move the camera so that the added markers are in view.
        aMap.addMarkers(markerOptionlst, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards against callbacks that run when binding did not assign the view.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

}
