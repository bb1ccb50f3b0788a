/*
 * Connects TrafficNewsFragment to its RecyclerView. The constructor stores the list view found in
 * the fragment's layout into mTrafficNewsListView. unbind(), which onDestroyView reaches through
 * the saved Unbinder, nulls that field and the target and throws if run twice.
 */
package com.ralritor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class TrafficNewsFragment_ViewBinding<T extends TrafficNewsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrafficNewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTrafficNewsListView = Utils.findRequiredViewAsType(source, R.id.traffic_news_list_view, "field 'mTrafficNewsListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTrafficNewsListView = null;

    this.target = null;
  }
}
