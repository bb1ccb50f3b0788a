/*
 * Extends the TripFragment binding and binds this subclass's own mTripView from the same trip_view
 * id. unbind saves target before the superclass nulls it, then clears the subclass field.
 */
package com.ralritor.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.Utils;

import com.ralritor.R;

public class TripLocationErrorFragment_ViewBinding<T extends TripLocationErrorFragment> extends TripFragment_ViewBinding<T> {
  @UiThread
  public TripLocationErrorFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mTripView = Utils.findRequiredViewAsType(source, R.id.trip_view, "field 'mTripView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTripView = null;
  }
}
