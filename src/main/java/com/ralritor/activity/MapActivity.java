/*
 * Shows a map view with a fixed list of titled markers. Tapping a marker opens WebViewActivity on
 * the URL stored with that marker. Each list entry is a HashMap holding a "MarkerOptions" object
 * and a "URL" string. onCreate has to create mapView, obtain aMap, fill the list and only then
 * call initViews, because initViews needs both the map and the filled list. The lifecycle
 * overrides forward each activity callback to mapView.
 */
package com.ralritor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralritor.R;
import com.ralritor.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MapActivity extends BaseActivity implements AMap.OnMarkerClickListener {
    private MapView mapView;
    private AMap aMap;

    //重庆市中心坐标
    public final LatLng defaultCenter = new LatLng(29.557259, 106.577052);

    //地图marker点
    private ArrayList<HashMap<String,Object>> markerList = new ArrayList<>();

    /**
     * 是否统计
     * @return
     */
    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Needs aMap from initMap and the entries from initMarkerList. Entries that are null or lack
     * "MarkerOptions" are skipped.
     */
    private void initViews() {
        // 设置默认中心点
        com.ralritor.util.map.MapConfig.moveToCenter(aMap, null);
        // 加载地图样式
        com.ralritor.util.map.MapConfig.applyLocationStyle(aMap);

        // 地图设置
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(true);

        // Marker taps are routed to onMarkerClick below.
        aMap.setOnMarkerClickListener(this);

        for(Map<String,Object> marker : markerList){
            if(marker==null||marker.get("MarkerOptions")==null){
                continue;
            }
            aMap.addMarker((MarkerOptions) marker.get("MarkerOptions"));
        }
    }

    private void initMarkerList() {
        // Adds eight entries in a fixed order. set() reads the first and the last of them.
        HashMap<String,Object> marker = new HashMap<>();
        marker.put("MarkerOptions",new MarkerOptions()
                .position(new LatLng(29.525326,106.406112))
                .title("中梁山隧道"));
        marker.put("URL", "http://www.roadcam.example/videoImg/details?videId=10005&type=2&openId=YOUR_OPEN_ID");
        markerList.add(marker);

        // A new map is created for each entry. Reusing the previous one would overwrite the entry
        // already added to the list.
        marker = new HashMap<>();
        marker.put("MarkerOptions",new MarkerOptions()
                .position(new LatLng(29.410740,105.479008))
                .title("渝荣站"));
        marker.put("URL", "http://www.roadcam.example/videoImg/details?videId=10045&type=2&openId=");
        markerList.add(marker);

        marker = new HashMap<>();
        marker.put("MarkerOptions", new MarkerOptions()
                .position(new LatLng(29.497699,106.351791))
                .title("G85九龙坡收费站"));
        marker.put("URL", "http://www.roadcam.example/videoImg/details?videId=10045&type=2&openId=");
        markerList.add(marker);

        marker = new HashMap<>();
        marker.put("MarkerOptions", new MarkerOptions()
                .position(new LatLng(29.553840,106.556583))
                .title("渝中区长途汽车站"));
        marker.put("URL", "http://www.roadcam.example/videoImg/nextList?parentId=2026&type=3&parentName=%E6%B8%9D%E4%B8%AD%E5%8C%BA&openId=");
        markerList.add(marker);

        marker = new HashMap<>();
        marker.put("MarkerOptions",new MarkerOptions()
                .position(new LatLng(29.303212,106.331350))
                .title("九龙坡西彭汽车站"));
        marker.put("URL", "http://www.roadcam.example/videoImg/nextList?parentId=2024&type=3&parentName=%E4%B9%9D%E9%BE%99%E5%9D%A1%E5%8C%BA&openId=");
        markerList.add(marker);

        marker = new HashMap();
        marker.put("MarkerOptions",new MarkerOptions()
                .position(new LatLng(29.590745, 106.531458))
                .title("重庆汽车北站"));
        marker.put("URL", "http://www.roadcam.example/videoImg/nextList?parentId=2028&type=3&parentName=%E6%B1%9F%E5%8C%97%E5%8C%BA&openId=");
        markerList.add(marker);

        marker = new HashMap<>();
        marker.put("MarkerOptions",new MarkerOptions()
                .position(new LatLng(31.955099, 108.671601)).title("城口长途汽车客运站"));
        marker.put("URL", "http://www.roadcam.example/videoImg/details?videId=20001&type=3&openId=");
        markerList.add(marker);

        marker = new HashMap<>();
        marker.put("MarkerOptions",new MarkerOptions()
                .position(new LatLng(29.701612, 105.720235)).title("大足汽车站"));
        marker.put("URL", "http://www.roadcam.example/videoImg/details?videId=20002&type=3&openId=");
        markerList.add(marker);
    }

    private void initMap() {
        setTitleText("交通截图地图");
        // The map object is fetched only once. initViews and set() use this field.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // 获取地图控件引用
        mapView = (MapView) findViewById(R.id.map);
        // 在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);

        // 设置标题并获取地图对象
        initMap();
        // 添加marker点数据
        initMarkerList();
        // 初始化地图
        initViews();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态，在Bundle中
        mapView.onSaveInstanceState(outState);

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Matches a tapped marker to list entries by title, so every entry with the same title is
        // opened. Entries with an empty URL open nothing.
        for(Map<String,Object> mark : markerList){
            if(mark!=null&&
                    mark.get("MarkerOptions")!=null&&
                    ((MarkerOptions) mark.get("MarkerOptions")).getTitle().equals(marker.getTitle())){
                if(!TextUtils.isEmpty(mark.get("URL").toString())){
                    WebViewActivity.startWithType(this,mark.get("URL").toString(),marker.getTitle(),"2");
                }
            }
        }
        // Returning true marks the tap as handled by this listener, whether or not a page was
        // opened.
        return true;
    }


    /**
     * Restricts the map to the box spanned by the first and last marker positions, only when the
     * list has more than two entries. The builder computes the box from both points, whichever is
     * which. With the current list, that box spans latitudes 29.525326 to 29.701612 and longitudes
     * 105.720235 to 106.406112.
     */
    public void set(View view) {
        if(markerList !=null&& markerList.size()>2) {
            LatLng northeast = ((MarkerOptions) markerList.get(0).get("MarkerOptions")).getPosition();
            LatLng southwest = ((MarkerOptions) markerList.get(markerList.size() - 1).get("MarkerOptions")).getPosition();
            // build latlngbounds
            LatLngBounds latlngbounds = LatLngBounds.builder().include(southwest).include(northeast).build();
            aMap.setMapStatusLimits(latlngbounds);
        }
    }
}
