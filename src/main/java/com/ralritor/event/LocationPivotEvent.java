/*
 * Immutable event holding a pivot id and its latitude and longitude. All three are set once in the
 * constructor and read through getters.
 */
package com.ralritor.event;

/**
 * 选择的枢纽 on the trip map (pivot id 0 = the current position).
 */
public class LocationPivotEvent {
    private int pivotId;
    private double latitude;
    private double longitude;

    public LocationPivotEvent(int pivotId, double latitude, double longitude) {
        this.pivotId = pivotId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getPivotId() {
        return pivotId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
