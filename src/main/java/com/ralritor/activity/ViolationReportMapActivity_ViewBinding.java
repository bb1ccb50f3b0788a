/*
 * Binds the map screen's MapView and root layout to the activity's fields and clears them again on
 * unbind. Both lookups are required, so a layout without either id stops binding with an
 * IllegalStateException.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralritor.R;

public class ViolationReportMapActivity_ViewBinding<T extends ViolationReportMapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ViolationReportMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mActivityViolationReportMap = Utils.findRequiredViewAsType(source, R.id.activity_violation_report_map, "field 'mActivityViolationReportMap'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because the target was already cleared at the end
    // of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mActivityViolationReportMap = null;

    // Clearing the target marks this binding as used up.
    this.target = null;
  }
}
