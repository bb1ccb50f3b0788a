// Stand-in for AMap's map controller (part of the map renderer stand-in): keeps the markers, lines, camera,
// settings and listeners it is given and hands them back; draws nothing. It calls the app's listeners when
// told to: performMapClick / performMarkerClick / performPOIClick / performMapLoaded, a camera move
// (moveCamera, or a fix on the location layer; moves before the map has loaded are told once it has, as a map
// draws nothing before its view is laid out), and "map loaded" after its view's first layout. The location
// layer activates the app's LocationSource and keeps the fixes it hands back (getMyLocation).
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_MAP_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(29.557259, 106.577052), 10f, 0f, 0f);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnPOIClickListener poiClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private boolean loaded;
    private boolean movedBeforeLoad;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;
    private boolean myLocationCentred;
    private Marker infoWindowMarker;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private LatLngBounds mapStatusLimits;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location == null || !myLocationEnabled) {
                return;
            }
            myLocation = location;
            int type = myLocationStyle.getMyLocationType();
            boolean centre = type == MyLocationStyle.LOCATION_TYPE_LOCATE ? !myLocationCentred
                    : type >= MyLocationStyle.LOCATION_TYPE_FOLLOW && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE;
            if (centre) {
                myLocationCentred = true;
                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        }
    };

    /** Made by MapView / TextureMapView. */
    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMapStatusLimits(LatLngBounds bounds) {
        mapStatusLimits = bounds;
    }

    // ---- markers and lines

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options, markers);
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
            if (option.getPosition() != null) {
                bounds.include(option.getPosition());
            }
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
        return added;
    }

    /** The visible markers. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (marker.isVisible()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** The lines on the map (hand-back of the renderer stand-in). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        infoWindowMarker = null;
    }

    /** Called by Marker.showInfoWindow. */
    public void showInfoWindowOf(Marker marker) {
        infoWindowMarker = marker;
    }

    // ---- camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves the camera, then tells the camera listener (change, then finish) on the main looper, once loaded. */
    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, width(), height());
        if (!loaded) {
            movedBeforeLoad = true;
            return;
        }
        tellCamera();
    }

    private void tellCamera() {
        final CameraPosition moved = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(moved);
                    cameraChangeListener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    /** The point under the pixel (x, y) of the map view, for the current camera. */
    public LatLng fromScreenLocation(int x, int y) {
        double scale = 256 * Math.pow(2, camera.zoom);
        double cx = worldX(camera.target.longitude) + (x - width() / 2.0) / scale;
        double cy = worldY(camera.target.latitude) + (y - height() / 2.0) / scale;
        return new LatLng(latitudeOf(cy), longitudeOf(cx));
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    // Web Mercator, world size 1 at zoom 0
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitudeOf(double x) {
        return x * 360 - 180;
    }

    static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    // ---- my location layer

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (source != null && myLocationEnabled) {
            source.activate(myLocationListener);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationType(int type) {
        myLocationStyle.myLocationType(type);
    }

    public Location getMyLocation() {
        return myLocation;
    }

    // ---- listeners and the events the stand-in is told of

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnPOIClickListener(OnPOIClickListener listener) {
        poiClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    /** A tap on the map at the given point. */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** A tap on a POI the map shows (a named place: its name, point and id). */
    public void performPOIClick(Poi poi) {
        if (poiClickListener != null) {
            poiClickListener.onPOIClick(poi);
        }
    }

    /** A tap on a marker; without a listener, or when it returns false, the map shows the info window. */
    public boolean performMarkerClick(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed) {
            infoWindowMarker = marker;
        }
        return consumed;
    }

    /** The map has loaded; called once, after the view's first layout (or when told to). */
    public void performMapLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (movedBeforeLoad) {
            tellCamera();
        }
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    /** Called by the map view after its first layout. */
    void onLayoutDone() {
        if (!loaded) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    performMapLoaded();
                }
            });
        }
    }
}
