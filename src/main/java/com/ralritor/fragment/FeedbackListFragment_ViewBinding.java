/*
 * Binds the fragment's RecyclerView by id when the fragment's view is created, and unbind() clears
 * it again, which is why the fragment's reply handler checks mRecyclerView for null. Calling
 * unbind() twice throws IllegalStateException.
 */
package com.ralritor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class FeedbackListFragment_ViewBinding<T extends FeedbackListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FeedbackListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
