/*
 * Binds eleven views of a CustomCameraActivity by id. The constructor finds each one under the
 * given root view, checked against the expected widget class, and stores it in the matching field
 * of the target; unbind nulls those same fields and drops the target. The constructor must run
 * before the activity uses the fields, and unbind may be called only once.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class CustomCameraActivity_ViewBinding<T extends CustomCameraActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CustomCameraActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the target field for the library's error message if the view is
    // missing or of another type.
    target.mTimeCounterView = Utils.findRequiredViewAsType(source, R.id.time_counter_view, "field 'mTimeCounterView'", TextView.class);
    target.mButtonRecording = Utils.findRequiredViewAsType(source, R.id.button_recording, "field 'mButtonRecording'", ImageView.class);
    target.mProgressBarView = Utils.findRequiredViewAsType(source, R.id.progress_bar_view, "field 'mProgressBarView'", ProgressBar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mUploadView = Utils.findRequiredViewAsType(source, R.id.upload_view, "field 'mUploadView'", TextView.class);
    target.mOkView = Utils.findRequiredViewAsType(source, R.id.ok, "field 'mOkView'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    target.mPreviewSizeView = Utils.findRequiredViewAsType(source, R.id.preview_size_view, "field 'mPreviewSizeView'", Spinner.class);
    target.mPictureSizeView = Utils.findRequiredViewAsType(source, R.id.picture_size_view, "field 'mPictureSizeView'", Spinner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each instance unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeCounterView = null;
    target.mButtonRecording = null;
    target.mProgressBarView = null;
    target.mImageView = null;
    target.mUploadView = null;
    target.mOkView = null;
    target.mBack = null;
    target.mTitle = null;
    target.mBottom = null;
    target.mPreviewSizeView = null;
    target.mPictureSizeView = null;

    // Clearing target last is what lets the check above detect a repeated call.
    this.target = null;
  }
}
