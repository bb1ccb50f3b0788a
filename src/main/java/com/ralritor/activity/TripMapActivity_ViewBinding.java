/*
 * Binds TripMapActivity's mMapView field and routes clicks on the satellite and traffic toggles to
 * its onClick, then undoes both in unbind(). The two toggles share one handler, which tells them
 * apart by view ID. The toggle views are kept here only so unbind() can remove their listeners.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralritor.R;

public class TripMapActivity_ViewBinding<T extends TripMapActivity> implements Unbinder {
  protected T target;

  private View viewMapTypeSatellite;

  private View viewMapTraffic;

  @UiThread
  public TripMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an AMap MapView, so a layout mismatch fails at
    // bind time.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.map_type_satellite, "method 'onClick'");
    viewMapTypeSatellite = view;
    // The debouncing listener filters clicks that arrive in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_traffic, "method 'onClick'");
    viewMapTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind(), so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    viewMapTypeSatellite.setOnClickListener(null);
    viewMapTypeSatellite = null;
    viewMapTraffic.setOnClickListener(null);
    viewMapTraffic = null;

    this.target = null;
  }
}
