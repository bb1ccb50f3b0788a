/*
 * Connects ViolationReportActivity to its layout: the constructor looks up each required view in
 * source, stores it in the target's fields and routes the four clickable views to
 * target.OnClickView. unbind reverses this by nulling the fields and removing the listeners, and
 * it may be called only once.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class ViolationReportActivity_ViewBinding<T extends ViolationReportActivity> implements Unbinder {
  /**
   * Set by the constructor; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View reportedRecordsView;
  private View exposurePlatformView;
  private View llPhotoView;
  private View llVideoView;

  @UiThread
  public ViolationReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has the wrong type, naming the field in
    // the message.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.reportInfo = Utils.findRequiredViewAsType(source, R.id.report_info, "field 'reportInfo'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    View view;
    // The view is found once and then used both for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.reported_records, "field 'reportedRecords' and method 'OnClickView'");
    target.reportedRecords = Utils.castView(view, R.id.reported_records, "field 'reportedRecords'", TextView.class);
    reportedRecordsView = view;
    // The debouncing listener drops rapid repeated clicks before they reach OnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exposure_platform, "field 'exposurePlatform' and method 'OnClickView'");
    target.exposurePlatform = Utils.castView(view, R.id.exposure_platform, "field 'exposurePlatform'", TextView.class);
    exposurePlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'OnClickView'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'OnClickView'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInfo = null;
    target.reportInfo = null;
    target.webView = null;
    target.reportedRecords = null;
    target.exposurePlatform = null;
    target.llPhoto = null;
    target.llVideo = null;
    target.error = null;

    // Removing the listeners stops the views from keeping the activity reachable through target.
    reportedRecordsView.setOnClickListener(null);
    reportedRecordsView = null;
    exposurePlatformView.setOnClickListener(null);
    exposurePlatformView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;

    this.target = null;
  }
}
