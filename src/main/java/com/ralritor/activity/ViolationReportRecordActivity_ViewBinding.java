/*
 * Wires views from an inflated layout into the fields of a ViolationReportRecordActivity and
 * routes clicks on two layout rows back to it. The constructor looks up each view by id, casts it
 * to the field's type and stores it on the target. It also keeps its own references to the two
 * clickable views. unbind() reverses this exactly once: it nulls the target's fields, detaches the
 * click listeners and drops the target, so it must run after the constructor and at most once.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class ViolationReportRecordActivity_ViewBinding<T extends ViolationReportRecordActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how unbind() detects a second
   * call.
   */
  protected T target;

  /**
   * Kept here only so unbind() can detach the click listener; the target's own llPhoto field is
   * nulled separately.
   */
  private View llPhotoView;

  private View llVideoView;

  @UiThread
  public ViolationReportRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    // The lookup fails with an error naming this description if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onClick'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    // Clicks are passed through Butter Knife's debouncing listener, which drops rapid repeated
    // taps instead of calling onClick for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    // Both rows call the same target.onClick, so the activity must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reportInfo = Utils.findRequiredViewAsType(source, R.id.report_info, "field 'reportInfo'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.llPhoto = null;
    target.llVideo = null;
    target.reportInfo = null;
    target.spinner = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from keeping the
    // activity reachable through these views.
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;

    this.target = null;
  }
}
