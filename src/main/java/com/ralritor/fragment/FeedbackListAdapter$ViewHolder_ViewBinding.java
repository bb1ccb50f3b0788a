/*
 * Binds and releases the two TextViews of a FeedbackListAdapter row holder: the constructor looks
 * each one up by id in the row view and assigns it to the holder's fields, and unbind() nulls them
 * again. A second unbind() throws because target is already cleared.
 */
package com.ralritor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class FeedbackListAdapter$ViewHolder_ViewBinding<T extends FeedbackListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeedbackListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mId = Utils.findRequiredViewAsType(source, R.id.id, "field 'mId'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mId = null;
    target.mContent = null;

    this.target = null;
  }
}
