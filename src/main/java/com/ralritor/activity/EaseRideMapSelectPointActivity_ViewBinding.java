/*
 * Wires EaseRideMapSelectPointActivity's map view and its two address text views to views found in
 * a source view, and routes clicks on the sure button to onViewClicked. The
 * DebouncingOnClickListener drops rapid repeat clicks. unbind clears the fields and the click
 * listener, and it may be called only once.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralritor.R;

public class EaseRideMapSelectPointActivity_ViewBinding<T extends EaseRideMapSelectPointActivity> implements Unbinder {
    protected T target;

    private View sureButton;

    @UiThread
    public EaseRideMapSelectPointActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.mPoiAddr = Utils.findRequiredViewAsType(source, R.id.poi_addr, "field 'mPoiAddr'", TextView.class);
        target.mPoiDes = Utils.findRequiredViewAsType(source, R.id.poi_des, "field 'mPoiDes'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
        // Kept in a field so unbind can detach the click listener and release the view.
        sureButton = view;
        sureButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMapView = null;
        target.mPoiAddr = null;
        target.mPoiDes = null;

        sureButton.setOnClickListener(null);
        sureButton = null;

        this.target = null;
    }
}
