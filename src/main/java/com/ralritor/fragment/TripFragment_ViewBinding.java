/*
 * Butter Knife binding for TripFragment: the constructor finds the required ExpandableListView
 * trip_view and stores it in the target's mTripView. unbind clears that field and the target
 * reference, and a second call throws.
 */
package com.ralritor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class TripFragment_ViewBinding<T extends TripFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TripFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTripView = Utils.findRequiredViewAsType(source, R.id.trip_view, "field 'mTripView'", ExpandableListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTripView = null;

    this.target = null;
  }
}
