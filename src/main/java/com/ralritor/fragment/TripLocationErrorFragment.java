/*
 * Shows a trip screen with a locked map, an explanation line and five fixed link groups. The text
 * and the map marker depend on whether a usable location exists. Tapping a group opens a web page
 * in WebViewActivity, chosen by the group type from TripGroupAdapter. Destination search and
 * nearby service pass to the base class only when the location's adCode equals "500111"; otherwise
 * a toast appears. loadServiceConfig is empty, so no config request is made from this screen.
 */
package com.ralritor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.ralritor.R;
import com.ralritor.activity.WebViewActivity;
import com.ralritor.activity.personalcenter.PropersedFeedbackActivity;
import com.ralritor.adapter.TripGroupAdapter;
import com.ralritor.base.AppConstants;

import java.util.ArrayList;

public class TripLocationErrorFragment extends TripFragment {

    @BindView(R.id.trip_view)
    ExpandableListView mTripView;
    private Bundle savedBundle;

    /**
     * Only location is set; pivot and pivots keep their defaults.
     */
    public static TripLocationErrorFragment newInstance(AMapLocation location) {
        TripLocationErrorFragment fragment = new TripLocationErrorFragment();
        fragment.location = location;
        return fragment;
    }

    @Override
    protected void bindHeader(@Nullable Bundle savedInstanceState) {
        savedBundle = savedInstanceState;
        mapView.setVisibility(View.VISIBLE);
        mapView.onCreate(savedInstanceState);
        // aMap is taken from the MapView here, after onCreate, before any UiSettings call.
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        // Every gesture and control is disabled, so the map is display-only.
        uiSettings.setRotateGesturesEnabled(false);     // 禁止手势旋转
        uiSettings.setZoomControlsEnabled(false);       // 禁止放大缩小
        uiSettings.setZoomGesturesEnabled(false);   // 禁止放大缩小

        uiSettings.setScrollGesturesEnabled(false);     // 禁止手势移动
        uiSettings.setScaleControlsEnabled(false);      // 不显示比例尺

        uiSettings.setTiltGesturesEnabled(false);       // 禁止手势倾斜
        uiSettings.setZoomInByScreenCenter(false);      // 以手指位置为中心缩放
        descView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_tishi, 0, 0, 0);
        locationNameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_wz, 0, 0, 0);
        // This branch needs a non-null location, a successful fix and a city code other than
        // "023". A null location, a failed fix or city code "023" all fall to the else branch,
        // which shows "未知".
        if(location != null && location.getErrorCode()==AMapLocation.LOCATION_SUCCESS && !"023".equals(location.getCityCode())) {
            locationNameView.setText(location.getPoiName());
            descView.setText("抱歉，您所处位置超出了我们的服务区域，某些功能将无法正常使用，敬请谅解。");

            ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
            markerOptions.add(new MarkerOptions()
                    .position(new LatLng(location.getLatitude(), location.getLongitude())));
            // A single marker at the fix, with the camera moved to include it.
            aMap.addMarkers(markerOptions, true);
        }else{
            locationNameView.setText("未知");
            descView.setText("抱歉，无法获取您的当前位置！某些功能将无法正常使用，敬请谅解。");
            ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
            markerOptions.add(new MarkerOptions()
                    .position(new LatLng(29.557259, 106.577052)));
            aMap.addMarkers(markerOptions, true);
        }
    }

    @Override
    protected void openPivotPhotos(View view) {
        // The toast appears only when location is null or its adCode differs from "500111".
        if(location == null || !"500111".equals(location.getAdCode())){
            showShortToast("该功能需要定位，当前定位失败");
        }
    }

    @Override
    protected void loadServiceConfig() {

    }

    @Override
    protected void openComments() {
        //反馈与建议
        Intent intent = new Intent();
        intent.setClass(activity, PropersedFeedbackActivity.class);
        startActivity(intent);
    }
    @Override
    protected void bindGroupClick(){
        mTripView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Group types 0, 2, 3, 4 and 5 each open a page. Any other type, including 1, hits
                // default and does nothing.
                switch (groupAdapter.getGroupType(groupPosition)){
                    default: break;
                    case 0:
                        WebViewActivity.startWithUrl(parent.getContext(), "https://m.amap.com/subway/#city=5000", "轨道交通信息");
                        break;
                    case 2:
                        WebViewActivity.startWithUrl(parent.getContext(), "https://web.chelaile.net.cn/ch5/index.html?cityId=003&cityName=%E9%87%8D%E5%BA%86&src=webapp_weixin_chongqing&utm_source=webapp_weixin_chongqing&utm_medium=entrance&showFav=0&cityVersion=1&homePage=recent&supportSubway=0&switchCity=0&hideFooter=1#!/linearound", "实时公交查询");
                        break;
                    case 3:
                        WebViewActivity.startWithUrl(parent.getContext(), "https://h5.m.taobao.com/trip/car/search/index.html?spm=181.7474825.1998613473.4&ttid=&_preProjVer=0.1.54&_projVer=0.5.18", "长途汽车购票");
                        break;
                    case 4:
                        // transportHubUrl builds the page address from the hub type "train" or
                        // "airport".
                        WebViewActivity.startWithUrl(parent.getContext(), AppConstants.UrlBuilder.transportHubUrl("train"), "火车班次查询");
                        break;
                    case 5:
                        WebViewActivity.startWithUrl(parent.getContext(), AppConstants.UrlBuilder.transportHubUrl("airport"), "航班动态信息");
                        break;
                }
                // Returning false lets ExpandableListView go on with its own expand and collapse
                // handling.
                return false;
            }
        });
    }

    @Override
    protected void openDestinationSearch() {
        // Same adCode gate as openNearbyService below.
        if(location != null && "500111".equals(location.getAdCode())){
            super.openDestinationSearch();
        }else{
            showShortToast("该功能需要定位，当前定位失败");
        }
    }

    @Override
    protected void openNearbyService() {
        if(location != null && "500111".equals(location.getAdCode())){
            super.openNearbyService();
        }else{
            showShortToast("该功能需要定位，当前定位失败");
        }

    }

    /**
     * Assigned in setupListView, and read by the group click listener.
     */
    private TripGroupAdapter groupAdapter;
    @Override
    protected void setupListView(){
        // The header is added before setAdapter, which older ListView versions require.
        mTripView.addHeaderView(headerView);
        mTripView.setGroupIndicator(null);
        // Five titles. The click behaviour follows getGroupType, not the order of these titles.
        String[] groupDrives = new String[]{"轨道交通信息", "实时公交查询", "长途汽车购票","火车班次查询","航班动态信息"};
        groupAdapter = new TripGroupAdapter(activity, groupDrives);
        mTripView.setAdapter(groupAdapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached after the base onViewCreated has run.
        bindGroupClick();
    }
}
