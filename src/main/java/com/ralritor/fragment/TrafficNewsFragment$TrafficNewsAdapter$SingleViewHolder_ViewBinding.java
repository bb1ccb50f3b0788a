/*
 * Connects a SingleViewHolder to the title, date and image views of one news row. The constructor
 * assigns the three fields from the inflated item view and fails fast if an id is absent. unbind()
 * clears them and the held target, after which another unbind() throws.
 */
package com.ralritor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class TrafficNewsFragment$TrafficNewsAdapter$SingleViewHolder_ViewBinding<T extends TrafficNewsFragment.TrafficNewsAdapter.SingleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrafficNewsFragment$TrafficNewsAdapter$SingleViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mDateNewsView = Utils.findRequiredViewAsType(source, R.id.date_news_view, "field 'mDateNewsView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mDateNewsView = null;
    target.mImageView = null;

    // Dropping target is what lets the null check above detect a repeated unbind().
    this.target = null;
  }
}
