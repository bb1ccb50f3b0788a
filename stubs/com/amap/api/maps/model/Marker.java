// Stand-in for AMap's marker on the map (part of the map renderer stand-in): keeps its position, icon, texts,
// attached object and visibility, and leaves the map's list on remove(); draws nothing. A marker fixed to
// screen pixels reports the point under those pixels for the map's current camera.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.Collection;

public final class Marker {

    private final AMap map;
    private final Collection<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private final String snippet;
    private boolean visible;
    private Object object;
    private boolean pixelFixed;
    private int pixelX;
    private int pixelY;

    /** Made by AMap.addMarker; owner is the map's list of markers. */
    public Marker(AMap map, MarkerOptions options, Collection<Marker> owner) {
        this.map = map;
        this.owner = owner;
        position = options.getPosition();
        icon = options.getIcon();
        title = options.getTitle();
        snippet = options.getSnippet();
        visible = options.isVisible();
    }

    public LatLng getPosition() {
        return pixelFixed ? map.fromScreenLocation(pixelX, pixelY) : position;
    }

    public void setPosition(LatLng position) {
        pixelFixed = false;
        this.position = position;
    }

    public void setPositionByPixels(int x, int y) {
        pixelFixed = true;
        pixelX = x;
        pixelY = y;
    }

    public String getTitle() { return title; }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() { return object; }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        map.showInfoWindowOf(this);
    }

    public void remove() {
        owner.remove(this);
    }
}
