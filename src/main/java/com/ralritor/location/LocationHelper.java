/*
 * Stateless static helpers over the AMap location and search SDKs. The client factories configure
 * and start a location client, whose listener then receives fixes. describeLocation and the small
 * getters read values from a fix. searchSubwayBusRoutes takes a fix's city code and runs a
 * blocking POI search for subway stations, then a station search for each hit, and keeps each
 * distinct line once.
 */
package com.ralritor.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 高德定位 辅助方法
 */
public class LocationHelper {

    /**
     * POI type code of a subway station.
     */
    private static final String SUBWAY_STATION_TYPE = "150500";

    /**
     * Builds a client with high accuracy, address and a 2 s interval, and starts it.
     */
    public static AMapLocationClient createLocationClient(Context context, AMapLocationListener listener) {
        // The caller receives a client that is already started. Nothing here keeps a reference to
        // it, so stopping it is up to the caller.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setInterval(2000);
        return createLocationClientWithOption(context, listener, option);
    }

    /**
     * Builds a client with the caller's option and starts it.
     */
    public static AMapLocationClient createLocationClientWithOption(Context context, AMapLocationListener listener,
                                                                    AMapLocationClientOption option) {
        // The application context keeps the client from holding on to a short-lived Activity that
        // the caller passes in.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        // The option and listener are set before startLocation, so the first fix already follows
        // the option and reaches the listener.
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
        return client;
    }

    /**
     * 定位结果 转成可读文字 (日志用); a null location gives "定位失败，loc is null".
     */
    public static String describeLocation(AMapLocation location) {
        if (null == location) {
            return "定位失败，loc is null";
        }
        StringBuilder sb = new StringBuilder();
        // Only LOCATION_SUCCESS produces the detailed fields. Any other code prints the error
        // code, the SDK's error info and its location detail.
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            sb.append("定位成功").append("\n");
            sb.append("定位类型: ").append(location.getLocationType()).append("\n");
            sb.append("经    度: ").append(location.getLongitude()).append("\n");
            sb.append("纬    度: ").append(location.getLatitude()).append("\n");
            sb.append("精    度: ").append(location.getAccuracy()).append("米").append("\n");
            sb.append("提供者  : ").append(location.getProvider()).append("\n");
            sb.append("速    度: ").append(location.getSpeed()).append("米/秒").append("\n");
            sb.append("角    度: ").append(location.getBearing()).append("\n");
            sb.append("国    家: ").append(location.getCountry()).append("\n");
            sb.append("省      : ").append(location.getProvince()).append("\n");
            sb.append("市      : ").append(location.getCity()).append("\n");
            sb.append("城市编码: ").append(location.getCityCode()).append("\n");
            sb.append("区      : ").append(location.getDistrict()).append("\n");
            sb.append("区域  码: ").append(location.getAdCode()).append("\n");
            sb.append("地    址: ").append(location.getAddress()).append("\n");
            sb.append("兴趣点  : ").append(location.getPoiName()).append("\n");
            // A new formatter on each call avoids sharing SimpleDateFormat, which is not
            // thread-safe; getTime() is epoch milliseconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            sb.append("定位时间: ").append(format.format(new Date(location.getTime())));
        } else {
            sb.append("定位失败").append("\n");
            sb.append("错误码: ").append(location.getErrorCode()).append("\n");
            sb.append("错误信息: ").append(location.getErrorInfo()).append("\n");
            sb.append("错误描述: ").append(location.getLocationDetail());
        }
        return sb.toString();
    }

    /**
     * This getter and the ones below do not check for null, so callers must pass a fix. Only
     * describeLocation and getAddressParts accept null.
     */
    public static double getLatitude(AMapLocation location) {
        return location.getLatitude();
    }

    public static double getLongitude(AMapLocation location) {
        return location.getLongitude();
    }

    public static String getPoiName(AMapLocation location) {
        return location.getPoiName();
    }

    public static String getCity(AMapLocation location) {
        return location.getCity();
    }

    public static String getCityCode(AMapLocation location) {
        return location.getCityCode();
    }

    /**
     * LatLonPoint takes latitude first, then longitude.
     */
    public static LatLonPoint toLatLonPoint(AMapLocation location) {
        return new LatLonPoint(location.getLatitude(), location.getLongitude());
    }

    /**
     * The icon is loaded from a drawable resource id.
     */
    public static MarkerOptions createMarkerOptions(LatLng latLng, int iconResId) {
        return new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(iconResId));
    }

    /**
     * 省、市、区、街道; a null location gives no parts.
     */
    public static String[] getAddressParts(AMapLocation location) {
        if (location == null) {
            return new String[0];
        }
        return new String[]{location.getProvince(), location.getCity(), location.getDistrict(), location.getStreet()};
    }

    /**
     * 搜索附近的地铁站及经过的线路 (blocking: run it off the main thread). Subway stations within
     * radius metres of center, nearest first; for each, the lines through it, each line once (a
     * line's two directions, "X(A--B)" and "X(B--A)", count as one). Each map holds one line and
     * the station it was found at. A failed station search skips that station; a failed POI search
     * gives an empty list.
     */
    public static List<Map<BusLineItem, PoiItem>> searchSubwayBusRoutes(Context context, AMapLocation location,
                                                                        int radius, LatLonPoint center) {
        // Every failure path returns this list, empty, and never null.
        List<Map<BusLineItem, PoiItem>> routes = new ArrayList<>();
        // A keyword search in the transport-facilities category, limited to the fix's city code,
        // so location must not be null.
        PoiSearch.Query query = new PoiSearch.Query("地铁站", "交通设施服务", getCityCode(location));
        PoiSearch search = new PoiSearch(context, query);
        // The circle is centred on center, not on location. The true flag asks for results sorted
        // by distance, which gives the nearest-first order.
        search.setBound(new PoiSearch.SearchBound(center, radius, true));
        PoiResult result;
        try {
            result = search.searchPOI();
        } catch (AMapException e) {
            e.printStackTrace();
            return routes;
        }
        // A null result or a null POI list counts as no hits.
        if (result == null || result.getPois() == null) {
            return routes;
        }
        // Line keys kept so far. It is a list, so each contains check is linear in the number of
        // lines already kept.
        List<String> lineKeys = new ArrayList<>();
        for (PoiItem poiItem : result.getPois()) {
            // Hits that are not subway stations, or whose reported distance is more than radius
            // metres, are dropped even though the bound already limits the area.
            if (!SUBWAY_STATION_TYPE.equals(poiItem.getTypeCode()) || poiItem.getDistance() > radius) {
                continue;
            }
            List<BusStationItem> stations;
            try {
                // A second blocking request for each POI, by its title and area code. Several
                // stations can match, and every one is scanned.
                stations = new BusStationSearch(context, new BusStationQuery(poiItem.getTitle(), poiItem.getAdCode()))
                        .searchBusStation().getBusStations();
            } catch (AMapException e) {
                e.printStackTrace();
                continue;
            }
            for (BusStationItem station : stations) {
                for (BusLineItem line : station.getBusLineItems()) {
                    String name = line.getBusLineName();
                    // A name without "(" has no direction suffix to strip, so the line is skipped
                    // entirely.
                    if (TextUtils.isEmpty(name) || name.indexOf("(") < 0) {
                        continue;
                    }
                    // The text before the first "(": "L(P--Q)" gives the key "L".
                    String key = name.substring(0, name.indexOf("("));
                    // The first hit wins, so with the distance sort each line is paired with the
                    // nearest station that serves it.
                    if (lineKeys.contains(key)) {
                        continue;
                    }
                    lineKeys.add(key);
                    // A new single-entry map for each route, with the line as the key and the
                    // station POI as the value.
                    Map<BusLineItem, PoiItem> route = new HashMap<>();
                    route.put(line, poiItem);
                    routes.add(route);
                }
            }
        }
        return routes;
    }
}
