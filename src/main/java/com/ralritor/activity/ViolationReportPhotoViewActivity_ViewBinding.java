/*
 * Binds the photo viewer's ViewPagerFixed to the activity's field and clears it on unbind. The
 * lookup is required, so the layout must contain view_pager_view as a ViewPagerFixed.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;
import com.ralritor.view.ViewPagerFixed;

public class ViolationReportPhotoViewActivity_ViewBinding<T extends ViolationReportPhotoViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ViolationReportPhotoViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPagerView = Utils.findRequiredViewAsType(source, R.id.view_pager_view, "field 'mViewPagerView'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPagerView = null;

    this.target = null;
  }
}
