/*
 * Connects VideoPlayActivity's annotated fields and its onViewClicked handler to views found under
 * source. Each lookup is required, so a layout without one of these ids fails during binding. The
 * three clickable views are kept in fields so unbind can detach their listeners. unbind clears
 * every target field and may run only once.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listeners it set on these views.
   */
  private View zoomView;
  private View videoBtnView;
  private View backView;

  @UiThread
  public VideoPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    target.progressbarView = Utils.findRequiredViewAsType(source, R.id.progressbar_view, "field 'progressbarView'", LinearLayout.class);
    target.cacheStatusImageView = Utils.findRequiredViewAsType(source, R.id.cacheStatusImageView, "field 'cacheStatusImageView'", ImageView.class);
    // Reused for each clickable view. The cast is done separately from the lookup so the same view
    // can receive the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.view_zoom, "field 'viewZoom' and method 'onViewClicked'");
    target.viewZoom = Utils.castView(view, R.id.view_zoom, "field 'viewZoom'", ImageView.class);
    zoomView = view;
    // DebouncingOnClickListener ignores a second click that arrives too soon after the first,
    // before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbInfo = Utils.findRequiredViewAsType(source, R.id.pb_info, "field 'pbInfo'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'videoBtn' and method 'onViewClicked'");
    target.videoBtn = Utils.castView(view, R.id.video_btn, "field 'videoBtn'", ImageView.class);
    videoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity and is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.app_bar_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call finds target already null and throws, so it must not be called twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.pbProgressbar = null;
    target.progressbarView = null;
    target.cacheStatusImageView = null;
    target.viewZoom = null;
    target.pbInfo = null;
    target.seekBar = null;
    target.videoBtn = null;

    zoomView.setOnClickListener(null);
    zoomView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last is what makes a repeated unbind detectable.
    this.target = null;
  }
}
