/*
 * Looks up the audio screen's views by id, assigns them to its fields, and sends clicks on four of
 * them to its onClick. Each of those four views is also kept here, so that unbind can clear its
 * listener and then null every field.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class EaseRideSelfFillAudioActivity_ViewBinding<T extends EaseRideSelfFillAudioActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and a second unbind call then
   * throws.
   */
  protected T target;

  /**
   * Upload view, kept so unbind can clear its click listener.
   */
  private View view2131755312;

  /**
   * Delete view, kept so unbind can clear its listener.
   */
  private View view2131755185;

  /**
   * Finish-recording view, kept for the same reason.
   */
  private View view2131755309;

  /**
   * Pause/start view, kept for the same reason.
   */
  private View view2131755310;

  @UiThread
  public EaseRideSelfFillAudioActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.upload_view, "field 'uploadView' and method 'onClick'");
    target.uploadView = Utils.castView(view, R.id.upload_view, "field 'uploadView'", TextView.class);
    view2131755312 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uploadLineView = Utils.findRequiredViewAsType(source, R.id.upload_line_view, "field 'uploadLineView'", LinearLayout.class);
    target.mRecordedListView = Utils.findRequiredViewAsType(source, R.id.recorded_list_view, "field 'mRecordedListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_view, "field 'mDeleteView' and method 'onClick'");
    target.mDeleteView = Utils.castView(view, R.id.delete_view, "field 'mDeleteView'", TextView.class);
    view2131755185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recording_over_view, "field 'mRecordingOverView' and method 'onClick'");
    target.mRecordingOverView = Utils.castView(view, R.id.recording_over_view, "field 'mRecordingOverView'", TextView.class);
    view2131755309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recording_pause, "field 'mRecordingPause' and method 'onClick'");
    target.mRecordingPause = Utils.castView(view, R.id.recording_pause, "field 'mRecordingPause'", TextView.class);
    view2131755310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressTimeView = Utils.findRequiredViewAsType(source, R.id.progress_time_view, "field 'mProgressTimeView'", TextView.class);
    target.mProgressBarView = Utils.findRequiredViewAsType(source, R.id.progress_bar_view, "field 'mProgressBarView'", ProgressBar.class);
    target.mScTapeView = Utils.findRequiredViewAsType(source, R.id.sc_tape_view, "field 'mScTapeView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind fail loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uploadView = null;
    target.uploadLineView = null;
    target.mRecordedListView = null;
    target.mDeleteView = null;
    target.mRecordingOverView = null;
    target.mRecordingPause = null;
    target.mProgressTimeView = null;
    target.mProgressBarView = null;
    target.mScTapeView = null;

    // Clearing listeners stops the views from keeping the activity alive through the anonymous
    // click handlers.
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755185.setOnClickListener(null);
    view2131755185 = null;
    view2131755309.setOnClickListener(null);
    view2131755309 = null;
    view2131755310.setOnClickListener(null);
    view2131755310 = null;

    this.target = null;
  }
}
