// Stand-in for AMap's location client (a device): once started it reports one position, read from system
// properties at each fix, to the app's listener on the main looper, then again at the option's interval
// until stopped. Properties (defaults in the app's home area, Chongqing):
//   amap.location.lat (29.557259), amap.location.lng (106.577052), amap.location.cityCode (023),
//   amap.location.adCode (500103), amap.location.province (重庆市), amap.location.city (重庆市),
//   amap.location.district (渝中区), amap.location.street, amap.location.streetNum,
//   amap.location.poiName (渝中区), amap.location.address (重庆市渝中区),
//   amap.location.errorCode (0; e.g. 12 = no location permission) with amap.location.errorInfo.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static AMapLocation lastKnown;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = readLocation();
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                lastKnown = location;
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The device's last good fix (from any client of this process), or null before the first one. */
    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    private AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        int errorCode = Integer.parseInt(prop("errorCode", "0"));
        if (errorCode != AMapLocation.LOCATION_SUCCESS) {
            location.setErrorCode(errorCode);
            location.setErrorInfo(prop("errorInfo", "定位失败"));
            return location;
        }
        location.setLatitude(Double.parseDouble(prop("lat", "29.557259")));
        location.setLongitude(Double.parseDouble(prop("lng", "106.577052")));
        location.setAccuracy(10f);
        location.setLocationType(option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors ? 1 : 5);
        location.setCityCode(prop("cityCode", "023"));
        location.setAdCode(prop("adCode", "500103"));
        if (option.isNeedAddress()) {
            location.setCountry("中国");
            location.setProvince(prop("province", "重庆市"));
            location.setCity(prop("city", "重庆市"));
            location.setDistrict(prop("district", "渝中区"));
            location.setStreet(prop("street", ""));
            location.setNumber(prop("streetNum", ""));
            location.setPoiName(prop("poiName", "渝中区"));
            location.setAddress(prop("address", "重庆市渝中区"));
        }
        return location;
    }

    private static String prop(String name, String def) {
        return System.getProperty("amap.location." + name, def);
    }
}
