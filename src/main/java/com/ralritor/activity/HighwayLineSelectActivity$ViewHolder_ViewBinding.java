/*
 * Fills the three view fields of HighwayLineSelectActivity's row ViewHolder from an inflated row,
 * failing if any of those ids is missing. unbind() sets the fields back to null and may be called
 * once.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class HighwayLineSelectActivity$ViewHolder_ViewBinding<T extends HighwayLineSelectActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HighwayLineSelectActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a row layout without name, remark or correct throws here instead of
    // returning null.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.mCorrect = Utils.findRequiredViewAsType(source, R.id.correct, "field 'mCorrect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mRemark = null;
    target.mCorrect = null;

    this.target = null;
  }
}
