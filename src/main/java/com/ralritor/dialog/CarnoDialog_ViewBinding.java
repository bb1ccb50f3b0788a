/*
 * Attaches CarnoDialog's mRecyclerView by id from the source view. unbind nulls that field and the
 * target, and it throws if it is called a second time.
 */
package com.ralritor.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class CarnoDialog_ViewBinding<T extends CarnoDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CarnoDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows that the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
