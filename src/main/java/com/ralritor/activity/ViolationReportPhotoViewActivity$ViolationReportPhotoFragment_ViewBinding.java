/*
 * Binds a photo page fragment's PhotoView and selection CheckBox from the fragment's inflated
 * view, and clears both fields on unbind. Each lookup is required, so the fragment layout must
 * contain both ids with the matching types.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ViolationReportPhotoViewActivity$ViolationReportPhotoFragment_ViewBinding<T extends ViolationReportPhotoViewActivity.ViolationReportPhotoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ViolationReportPhotoViewActivity$ViolationReportPhotoFragment_ViewBinding(T target,
      View source) {
    this.target = target;

    // The cast to PhotoView fails with an IllegalStateException if image_view is some other kind
    // of view.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", PhotoView.class);
    target.mCheckImageView = Utils.findRequiredViewAsType(source, R.id.check_image_view, "field 'mCheckImageView'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once, because the target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mCheckImageView = null;

    this.target = null;
  }
}
