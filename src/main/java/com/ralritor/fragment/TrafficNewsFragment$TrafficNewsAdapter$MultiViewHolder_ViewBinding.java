/*
 * Connects a MultiViewHolder to the date, image and title views and the nested RecyclerView in its
 * row layout. The constructor looks up all four ids in the source view and stores the typed views
 * in the holder. unbind() sets the same four fields back to null and drops the holder, so it must
 * be called only once.
 */
package com.ralritor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class TrafficNewsFragment$TrafficNewsAdapter$MultiViewHolder_ViewBinding<T extends TrafficNewsFragment.TrafficNewsAdapter.MultiViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrafficNewsFragment$TrafficNewsAdapter$MultiViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.mDateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'mDateView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mTrafficNewsListView = Utils.findRequiredViewAsType(source, R.id.traffic_news_list_view, "field 'mTrafficNewsListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDateView = null;
    target.mImageView = null;
    target.mTitleView = null;
    target.mTrafficNewsListView = null;

    this.target = null;
  }
}
