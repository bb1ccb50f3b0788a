/*
 * Connects an image grid cell holder to its image view and check box by id, failing at once if
 * either is missing or of the wrong type. On unbind it clears both fields so the holder drops its
 * view references. A second unbind throws, because target is null by then.
 */
package com.ralritor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class ViolationReportImageAdapter$ViewHolder_ViewBinding<T extends ViolationReportImageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ViolationReportImageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mCheckImageView = Utils.findRequiredViewAsType(source, R.id.check_image_view, "field 'mCheckImageView'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mCheckImageView = null;

    this.target = null;
  }
}
