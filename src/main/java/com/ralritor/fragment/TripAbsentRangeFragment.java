/*
 * Shows the area around the user's position: a locked map with the user and each pivot marked,
 * plus nearby transit data loaded into a shared adapter. newInstance must be used, because it
 * fills the inherited pivot, pivots and location fields that every other method reads. Map and
 * marker taps open TripMapActivity for a result. Bus lines and bus stations are searched on an IO
 * thread with RxJava, and their results are applied on the main thread. Each load is gated by a
 * need* flag that is cleared once the load finishes. Service config and long-distance buses are
 * sent as protobuf messages through sendRequest.
 */
package com.ralritor.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.PoiItem;
import com.ralritor.R;
import com.ralritor.activity.MainActivity;
import com.ralritor.activity.TripMapActivity;
import com.ralritor.activity.personalcenter.PropersedFeedbackActivity;
import com.ralritor.adapter.TripAbsentRangeAdapter;
import com.ralritor.adapter.TripNearbyAdapter;
import com.ralritor.base.AppConstants;
import com.ralritor.location.LocationHelper;
import com.ralritor.location.LogHelper;
import com.lorrito.cqjw.request.BusStationRequest;
import com.lorrito.cqjw.request.PivotNearbyRequest;
import com.lorrito.cqjw.response.PivotNearbyResponse;
import com.lorrito.cqjw.response.PivotResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TripAbsentRangeFragment extends TripFragment {

    /**
     * The values go straight into fields rather than an arguments Bundle, so a plain constructor
     * leaves pivot, pivots and location null.
     */
    public static TripAbsentRangeFragment newInstance(PivotResponse.Pivot pivot, List<PivotResponse.Pivots> pivotMaps, AMapLocation location) {
        TripAbsentRangeFragment fragment = new TripAbsentRangeFragment();
        fragment.pivot = pivot;
        fragment.pivots = pivotMaps;
        fragment.location = location;
        return fragment;
    }

    @Override
    protected void bindHeader(@Nullable Bundle savedInstanceState) {
        // One specific POI name is swapped for another display name before formatting, so a name
        // "X" becomes the title "X周边".
        String poiName = LocationHelper.getPoiName(location);
        if("重庆市交通行政执法总队(红锦大道)".equals(poiName)){
            poiName = "重庆市交通委员会";
        }
        locationNameView.setText(String.format("%s周边", poiName));

        // The MapView must receive the lifecycle's savedInstanceState before the map is used. In
        // this state the map is shown and the tip and description views are hidden.
        mapView.onCreate(savedInstanceState);
        mapView.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);
        UiSettings uiSettings = aMap.getUiSettings();
        // Transparent fill and stroke hide the accuracy circle, leaving only the location dot.
        aMap.setMyLocationStyle(new MyLocationStyle().
                radiusFillColor(Color.argb(0, 0, 0, 0)).
                strokeColor(Color.argb(0, 0, 0, 0)));// 设置小蓝点的样式
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setMyLocationType(1);// 定位模式
        // Every gesture and control is switched off, so the map works as a static preview and taps
        // reach only the listeners set below.
        uiSettings.setRotateGesturesEnabled(false);     // 禁止手势旋转
        uiSettings.setZoomControlsEnabled(false);       // 禁止放大缩小
        uiSettings.setZoomGesturesEnabled(false);   // 禁止放大缩小

        uiSettings.setScrollGesturesEnabled(false);     // 禁止手势移动
        uiSettings.setScaleControlsEnabled(false);      // 不显示比例尺

        uiSettings.setTiltGesturesEnabled(false);       // 禁止手势倾斜
        uiSettings.setZoomInByScreenCenter(false);      // 以手指位置为中心缩放

        // The user's own marker, at the fragment's location.
        aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.map_me1))
                .position(new LatLng(LocationHelper.getLatitude(location), LocationHelper.getLongitude(location))));
        //添加标记
        int defaultMarker = -1;
        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        // Pivots of type "train" get the train icon and pivots of type "airport" get the plane
        // icon. When pivots is null or empty, the list stays empty.
        if (pivots != null && pivots.size() > 0) {
            for (int i = 0; i < pivots.size(); i++) {
                if ("train".equals(pivots.get(i).getPivotType())) {
                    defaultMarker = R.drawable.map_train;
                } else if ("airport".equals(pivots.get(i).getPivotType())) {
                    defaultMarker = R.drawable.map_plane;
                }else{
                    defaultMarker = -1;
                }
                markerOptions.add(new MarkerOptions()
                        .icon(BitmapDescriptorFactory
                                .fromResource(defaultMarker))
                        .position(new LatLng(pivots.get(i).getLatitude(), pivots.get(i).getLongitude())));
            }
        }
        // Passing true makes the map adjust its camera to the added markers.
        aMap.addMarkers(markerOptions, true);

        //设置地图点击事件
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                LogHelper.warn(getTag(), latLng.toString());
                // Only a MainActivity host opens the full map. The result returns under the
                // inherited requestCode.
                if(activity instanceof MainActivity){
                    startActivityForResult(TripMapActivity.createIntent(activity, pivots, location), requestCode);
                }
            }
        });

        //设置地图标记点击事件，
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Same launch as a map tap, so a marker tap and a map tap lead to the same screen.
                if(activity instanceof MainActivity){
                    startActivityForResult(TripMapActivity.createIntent(activity, pivots, location), requestCode);
                }
                //返回boolean，false为执行默认的动作,即在点击marker时，地图移动至marker位置，显示信息框
                return true;
            }
        });
    }

    @Override
    protected void openPivotPhotos(View view) {
        // Unlike the tap listeners, this launches without checking the host activity type.
        startActivityForResult(TripMapActivity.createIntent(activity, pivots, location), requestCode);
    }

    @Override
    protected void loadBusLines(final PivotNearbyResponse.PivotNearby pivotNearby) {
        // needBusLinesLoad is cleared only in onComplete, so a failed search is retried on the
        // next call. The dialog is dismissed on both paths.
        if (needBusLinesLoad) {
            loadingDialog.show();
            Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<List<Map<BusLineItem, PoiItem>>>>() {
                        @Override
                        public ObservableSource<List<Map<BusLineItem, PoiItem>>> apply(String s) throws Exception {
                            // Runs on the IO thread because the route search blocks. The radius is
                            // truncated to int, so 1500.7 becomes 1500.
                            List<Map<BusLineItem, PoiItem>> subwayBusRoutes = LocationHelper.searchSubwayBusRoutes(activity,
                                    location, (int) pivotNearby.getRadius(),
                                    LocationHelper.toLatLonPoint(location));
                            return Observable.just(subwayBusRoutes);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Map<BusLineItem, PoiItem>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept in the shared disposables container so the subscription can be
                            // disposed together with the others.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<Map<BusLineItem, PoiItem>> value) {
                            // Runs on the main thread after observeOn, so the adapter is updated
                            // on the UI thread.
                            adapter.setMetroLines(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            needBusLinesLoad = false;
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    protected void loadServiceConfig(){
        // PivotID is 0, and the user's coordinates are narrowed from double to float.
        PivotNearbyRequest.PivotNearbyRequestMessage model = PivotNearbyRequest.PivotNearbyRequestMessage.newBuilder()
                .setVersion("1.0")
                .setPlatform(AppConstants.platformName)
                .setPivotID(0)
                .setLatitude((float) LocationHelper.getLatitude(location))
                .setLongitude((float) LocationHelper.getLongitude(location))
                .build();
        sendRequest(38, model.toByteArray(), false, "出行服务配置信息"+model.toString());
    }

    @Override
    protected void loadLongDistanceBuses(final PivotNearbyResponse.PivotNearby pivotNearby) {
        // Only the user's coordinates are sent. This method never clears needLongDistanceLoad
        // itself.
        if (needLongDistanceLoad) {
            BusStationRequest.BusStationRequestMessage model = BusStationRequest.BusStationRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setLongitude((float) LocationHelper.getLongitude(location))
                    .setLatitude((float) LocationHelper.getLatitude(location))
                    .build();
            sendRequest(36, model.toByteArray(), true, "长途客运" + model.toString());
        }
    }

    @Override
    protected void openComments() {
        //反馈与建议
        Intent intent = new Intent();
        // Opens the feedback screen; no result is expected.
        intent.setClass(activity, PropersedFeedbackActivity.class);
        startActivity(intent);
    }

    /**
     * The adapter is created lazily. If adapter already holds another adapter type, the
     * cast throws ClassCastException.
     */
    public TripNearbyAdapter getStationAdapter() {
        // The constructor arguments are read only on the first call.
        if(adapter == null){
            adapter = new TripNearbyAdapter(activity, pivotNearbies,location, pivot);
        }
        return ((TripNearbyAdapter) adapter);
    }

    @Override
    protected void loadAirportBuses(final PivotNearbyResponse.PivotNearby pivotNearby) {
        // needBusStationLoad is cleared on error as well as on completion, so unlike bus lines a
        // failed station search is not retried.
        if (needBusStationLoad) {
            loadingDialog.show();
            // Cleared before every search so that results from earlier runs do not count toward
            // the two-station limit.
            busStationItems.clear();
            Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<List<BusStationItem>>>() {
                        @Override
                        public ObservableSource<List<BusStationItem>> apply(String s) throws Exception {
                            // searchBusStations blocks, so it runs on the IO thread set by
                            // subscribeOn.
                            return Observable.just(searchBusStations((int) pivotNearby.getRadius()));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<BusStationItem>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<BusStationItem> value) {
                            // 最多保留两个站点
                            for (BusStationItem stationItem : value) {
                                busStationItems.add(stationItem);
                                if (busStationItems.size() == 2) {
                                    break;
                                }
                            }
                            getStationAdapter().setStations(busStationItems);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            needBusStationLoad = false;
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            needBusStationLoad = false;
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public TripAbsentRangeAdapter getAdapter() {
        // Routing through getStationAdapter means that a call from the base class also triggers
        // the lazy creation.
        return getStationAdapter();
    }
}
