/*
 * Connects a MultiItemViewHolder to the title and image views inside its row layout, and lets
 * those links be dropped again. The constructor fills both fields from the source view; unbind()
 * nulls them and forgets the holder, and may run only once per binding.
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

public class TrafficNewsFragment$TrafficNewsAdapter$MultiItemAdapter$MultiItemViewHolder_ViewBinding<T extends TrafficNewsFragment.TrafficNewsAdapter.MultiItemAdapter.MultiItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrafficNewsFragment$TrafficNewsAdapter$MultiItemAdapter$MultiItemViewHolder_ViewBinding(
      T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view there has another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mImageView = null;

    this.target = null;
  }
}
