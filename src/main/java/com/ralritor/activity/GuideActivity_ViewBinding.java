/*
 * Binds GuideActivity's pager and two buttons from a source view and routes each button's clicks
 * to the matching handler. unbind() sets those fields back to null, detaches the listeners, and
 * can succeed only once.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View goNextView;

  private View overNextView;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_next, "field 'go_next' and method 'go_nextClick'");
    target.go_next = Utils.castView(view, R.id.go_next, "field 'go_next'", TextView.class);
    goNextView = view;
    // The debouncing listener drops rapid repeat taps, so go_nextClick cannot start MainActivity
    // twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_nextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.over_next, "field 'over_next' and method 'over_nextClick'");
    target.over_next = Utils.castView(view, R.id.over_next, "field 'over_next'", TextView.class);
    overNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.over_nextClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_pager = null;
    target.go_next = null;
    target.over_next = null;

    // Listeners are detached so the views stop holding references back to the activity.
    goNextView.setOnClickListener(null);
    goNextView = null;
    overNextView.setOnClickListener(null);
    overNextView = null;

    this.target = null;
  }
}
