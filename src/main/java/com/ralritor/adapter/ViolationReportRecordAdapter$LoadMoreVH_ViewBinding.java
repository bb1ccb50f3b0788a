/*
 * Binds and clears the footer holder's text and progress bar views through ButterKnife. Both views
 * must exist in the source layout, otherwise the required-view lookup fails.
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

public class ViolationReportRecordAdapter$LoadMoreVH_ViewBinding<T extends ViolationReportRecordAdapter.LoadMoreVH> implements Unbinder {
  protected T target;

  @UiThread
  public ViolationReportRecordAdapter$LoadMoreVH_ViewBinding(T target, View source) {
    this.target = target;

    target.footerText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'footerText'", TextView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.footerText = null;
    target.myProgressBar = null;

    // Dropping the target marks these bindings as cleared.
    this.target = null;
  }
}
