/*
 * Binds the one text view of a ViolationReportTipActivity from its layout. unbind() clears that
 * field and the target exactly once, and a second call throws.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class ViolationReportTipActivity_ViewBinding<T extends ViolationReportTipActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public ViolationReportTipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming this field if the layout has no view with this id.
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTipView = null;

    this.target = null;
  }
}
