/*
 * Binds the fragment's annotated fields to views found by id in the inflated layout, and routes
 * back-button clicks to the fragment's onClickView through a debouncing listener. unbind reverses
 * this by nulling every bound field and removing the click listener.
 */
package com.ralritor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class ShowImageDialogFragment_ViewBinding<T extends ShowImageDialogFragment> implements Unbinder {
  protected T target;

  private View viewAppBarBack;

  @UiThread
  public ShowImageDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view has another type.
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewdot = Utils.findRequiredViewAsType(source, R.id.viewdot, "field 'viewdot'", LinearLayout.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'appBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_bar_back, "field 'appBarBack' and method 'onClickView'");
    target.appBarBack = Utils.castView(view, R.id.app_bar_back, "field 'appBarBack'", TextView.class);
    // Kept so unbind can detach the click listener from the same view.
    viewAppBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.currPage = Utils.findRequiredViewAsType(source, R.id.curr_page, "field 'currPage'", TextView.class);
    target.progressbarView = Utils.findRequiredViewAsType(source, R.id.progressbar_view, "field 'progressbarView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, because target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pbProgressbar = null;
    target.viewpager = null;
    target.viewdot = null;
    target.appBarTitle = null;
    target.appBarBack = null;
    target.currPage = null;
    target.progressbarView = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    viewAppBarBack.setOnClickListener(null);
    viewAppBarBack = null;

    this.target = null;
  }
}
