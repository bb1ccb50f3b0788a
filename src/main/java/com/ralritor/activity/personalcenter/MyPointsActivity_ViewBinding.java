/*
 * Binds the points screen's views to a MyPointsActivity and routes three of them to its click
 * handlers. The constructor looks up each id in the source view, stores the result in the
 * activity's field, and attaches debounced listeners that call lotterydrawClick, experienceClick
 * and backClick. The clickable views are also kept in this object so that unbind can detach their
 * listeners later. unbind clears every field it set, and a second call fails because target is
 * already null.
 */
package com.ralritor.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class MyPointsActivity_ViewBinding<T extends MyPointsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view; the activity field alone is not
   * enough, because the back view has no activity field.
   */
  private View lotterydrawView;

  private View experienceView;

  private View backView;

  @UiThread
  public MyPointsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that includes the quoted description when the id
    // is absent from the layout or the view has another type.
    target.head_tite_tv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'head_tite_tv'", TextView.class);
    target.head_title_img = Utils.findRequiredViewAsType(source, R.id.head_title_img, "field 'head_title_img'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lotterydraw, "field 'lotterydraw' and method 'lotterydrawClick'");
    target.lotterydraw = Utils.castView(view, R.id.lotterydraw, "field 'lotterydraw'", TextView.class);
    lotterydrawView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap cannot start
    // lotterydrawClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lotterydrawClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.experience, "field 'experience' and method 'experienceClick'");
    target.experience = Utils.castView(view, R.id.experience, "field 'experience'", TextView.class);
    experienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.experienceClick(p0);
      }
    });
    target.ll_part1_content = Utils.findRequiredView(source, R.id.ll_part1_content, "field 'll_part1_content'");
    target.ll_part2_title = Utils.findRequiredView(source, R.id.ll_part2_title, "field 'll_part2_title'");
    target.header_right_ll = Utils.findRequiredView(source, R.id.header_right_ll, "field 'header_right_ll'");
    // The left header view is looked up only to attach backClick; the activity gets no field for
    // it.
    view = Utils.findRequiredView(source, R.id.header_left_ll, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind fail loudly instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_tite_tv = null;
    target.head_title_img = null;
    target.lotterydraw = null;
    target.experience = null;
    target.ll_part1_content = null;
    target.ll_part2_title = null;
    target.header_right_ll = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable after unbind.
    lotterydrawView.setOnClickListener(null);
    lotterydrawView = null;
    experienceView.setOnClickListener(null);
    experienceView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
