/*
 * Binds the load-more footer holder's text and progress bar views. The constructor looks both up
 * and fails if either is missing or of the wrong type. unbind nulls them and rejects a second
 * call.
 */
package com.ralritor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class EaseRideReportRecordAdapter$LoadMoreVH_ViewBinding<T extends EaseRideReportRecordAdapter.LoadMoreVH> implements Unbinder {
  protected T target;

  @UiThread
  public EaseRideReportRecordAdapter$LoadMoreVH_ViewBinding(T target, View source) {
    this.target = target;

    target.footerText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'footerText'", TextView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.footerText = null;
    target.myProgressBar = null;

    this.target = null;
  }
}
