/*
 * Applies fixed settings to an AMap instance. It sets the style of the my-location marker, sets up
 * the base map with traffic, the location button and zoom controls turned off and a LocationSource
 * wired in, and moves the camera with zoom capped at 12. Each method acts only on the map passed
 * in and keeps no state.
 */
package com.ralritor.util.map;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * 高德地图 配置
 */
public class MapConfig {


    /**
     * 设置定位蓝点样式
     *
     * @param mAmap     地图
     */
    public static void applyLocationStyle(AMap mAmap) {
        // A new style object replaces whatever style the map had; a fill alpha of 100 out of 255
        // keeps the circle see-through over the map.
        MyLocationStyle locationstyle = new MyLocationStyle();
        //定位样式
        locationstyle.myLocationType(5);
        //设置圆形的边框颜色
        locationstyle.strokeColor(Color.BLACK);
        //设置圆形的填充颜色
        locationstyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        //设置圆形的边框粗细
        locationstyle.strokeWidth(1.0f);
        //应用定位蓝点的Style
        mAmap.setMyLocationStyle(locationstyle);
    }

    /**
     * 设置地图的默认样式
     *
     * @param mAmap     地图
     * @param mListener 地图定位设置
     */
    public static void setupMap(AMap mAmap, LocationSource mListener) {
        //地图类型: 普通视图
        mAmap.setMapType(AMap.MAP_TYPE_NORMAL);
        //关闭实时路况
        mAmap.getUiSettings();
        mAmap.setTrafficEnabled(false);
        //是否显示默认的定位按钮
        mAmap.getUiSettings().setMyLocationButtonEnabled(false);
        //不显示缩放级别控件
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        // 设置定位监听
        mAmap.setLocationSource(mListener);
        //启动地图的定位层
        mAmap.setMyLocationEnabled(true);
    }

    /**
     * 移动到屏幕中心
     *
     * @param mAmap    地图
     * @param latLng   坐标
     */
    public static void moveToCenter(AMap mAmap, LatLng latLng) {
        // Keeps the current zoom but caps it at 12: 15 becomes 12 while 10 stays 10, so this never
        // zooms in past 12 but leaves a wider view alone. A null latLng falls back to the fixed
        // coordinate below.
        CameraPosition slc = mAmap.getCameraPosition();
        float zoom = slc.zoom; //当前缩放比例
        LatLng tager = new LatLng(29.557259, 106.577052);
        if (latLng != null) {
            tager = latLng;
        }
        if (zoom > 12) {
            zoom = 12;
        }
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        mAmap.moveCamera(CameraUpdateFactory.changeLatLng(tager));
        System.out.println("缩放层级：" + zoom);
    }

}
