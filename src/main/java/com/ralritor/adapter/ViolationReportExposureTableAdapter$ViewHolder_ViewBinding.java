/*
 * Fills a row holder's four text fields from the item view by id, and clears them all on unbind so
 * the holder no longer keeps the views. Each lookup fails right away if its view is absent or of
 * the wrong type. After unbind the binding has no target, so it cannot be reused.
 */
package com.ralritor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class ViolationReportExposureTableAdapter$ViewHolder_ViewBinding<T extends ViolationReportExposureTableAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ViolationReportExposureTableAdapter$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;

      // The quoted field name is only used in the error raised when R.id.car_no is not found under
      // source or is not a TextView.
      target.carNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carNo'", TextView.class);
      target.roadSection = Utils.findRequiredViewAsType(source, R.id.road_section, "field 'roadSection'", TextView.class);
      target.playCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'playCount'", TextView.class);
      target.reportDate = Utils.findRequiredViewAsType(source, R.id.report_date, "field 'reportDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice; target is null only after an earlier unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.carNo = null;
      target.roadSection = null;
      target.playCount = null;
      target.reportDate = null;

      // Dropping the target lets the holder be released even if this binding object stays
      // referenced.
      this.target = null;
    }
  }
