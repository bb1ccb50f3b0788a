/*
 * Binds six MainActivity view fields and attaches click listeners to ten views, then undoes both
 * in unbind. Every listener calls the same target.onClick with the clicked view, so one handler
 * serves the header, the side menu items and the top button. head_points and ico_user are both
 * stored as fields and made clickable. The other eight clickable views are kept only in private
 * fields here so unbind can detach them. Lookups use the required-view helpers, which throw when
 * an ID is missing from the layout or has the wrong type.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind. The null check there makes a second unbind throw.
   */
  protected T target;

  /**
   * This and the other nine private View fields exist only so unbind can remove their click
   * listeners.
   */
  private View headPointsView;

  private View icoUserView;

  private View llSplitView;

  private View lyHeaderLeftView;

  private View lyLeftInfoView;

  private View lyLeftMessageView;

  private View lyLeftPointsView;

  private View lyLeftSettingView;

  private View topBtnView;

  private View lyLeftBoundCarInfoView;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These three text views are fields only and get no listener.
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.msg_count = Utils.findRequiredViewAsType(source, R.id.msg_count, "field 'msg_count'", TextView.class);
    target.points_count = Utils.findRequiredViewAsType(source, R.id.points_count, "field 'points_count'", TextView.class);
    View view;
    // head_points is both assigned to the activity field and given a listener. Its view is kept
    // locally for unbind.
    view = Utils.findRequiredView(source, R.id.head_points, "field 'head_points' and method 'onClick'");
    target.head_points = Utils.castView(view, R.id.head_points, "field 'head_points'", TextView.class);
    headPointsView = view;
    // The clicked view is passed through as p0, which is how the shared onClick can tell the
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_user, "field 'ico_user' and method 'onClick'");
    target.ico_user = Utils.castView(view, R.id.ico_user, "field 'ico_user'", ImageView.class);
    icoUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text view is bound as a field with no listener.
    target.head_title_tv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'head_title_tv'", TextView.class);
    // From here on, each view gets only a listener that goes through the same debounced onClick,
    // with no activity field.
    view = Utils.findRequiredView(source, R.id.ll_split, "method 'onClick'");
    llSplitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_header_left, "method 'onClick'");
    lyHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_left_info, "method 'onClick'");
    lyLeftInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_left_message, "method 'onClick'");
    lyLeftMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_left_points, "method 'onClick'");
    lyLeftPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_left_setting, "method 'onClick'");
    lyLeftSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_btn, "method 'onClick'");
    topBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bound-car-info menu item is the tenth and last view wired to onClick.
    view = Utils.findRequiredView(source, R.id.ly_left_bound_car_info, "method 'onClick'");
    lyLeftBoundCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The six activity fields are nulled before the listeners are removed.
    target.nick_name = null;
    target.msg_count = null;
    target.points_count = null;
    target.head_points = null;
    target.ico_user = null;
    target.head_title_tv = null;

    // Detaches each of the ten listeners set in the constructor, so the views stop referring to
    // the activity.
    headPointsView.setOnClickListener(null);
    headPointsView = null;
    icoUserView.setOnClickListener(null);
    icoUserView = null;
    llSplitView.setOnClickListener(null);
    llSplitView = null;
    lyHeaderLeftView.setOnClickListener(null);
    lyHeaderLeftView = null;
    lyLeftInfoView.setOnClickListener(null);
    lyLeftInfoView = null;
    lyLeftMessageView.setOnClickListener(null);
    lyLeftMessageView = null;
    lyLeftPointsView.setOnClickListener(null);
    lyLeftPointsView = null;
    lyLeftSettingView.setOnClickListener(null);
    lyLeftSettingView = null;
    topBtnView.setOnClickListener(null);
    topBtnView = null;
    lyLeftBoundCarInfoView.setOnClickListener(null);
    lyLeftBoundCarInfoView = null;

    this.target = null;
  }
}
