/*
 * Binds the five settings rows to a SettingsActivity. Each row is stored in its activity field and
 * given a debounced listener, and all five listeners call the same onClickView, which chooses the
 * action by view id. The views are also kept in this object so unbind can detach the listeners.
 * unbind nulls the activity fields, removes the listeners, clears target, and throws if called
 * again.
 */
package com.ralritor.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields mirror the activity's row fields; they exist so unbind can reach each view
   * after the activity fields are cleared.
   */
  private View lyModifyPwdView;

  private View lyCustomMenuView;

  private View lyProposedFeedbackView;

  private View lyVersionInfoView;

  private View lyClearCacheView;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A row missing from the layout, or one that is not a RelativeLayout, fails binding with an
    // error that includes the quoted description.
    view = Utils.findRequiredView(source, R.id.ly_modify_pwd, "field 'lyModifyPwd' and method 'onClickView'");
    target.lyModifyPwd = Utils.castView(view, R.id.ly_modify_pwd, "field 'lyModifyPwd'", RelativeLayout.class);
    lyModifyPwdView = view;
    // Every row passes its own view to onClickView, whose switch on getId picks the action, so a
    // new row needs both a binding here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_custom_menu, "field 'lyCustomMenu' and method 'onClickView'");
    target.lyCustomMenu = Utils.castView(view, R.id.ly_custom_menu, "field 'lyCustomMenu'", RelativeLayout.class);
    lyCustomMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_proposed_feedback, "field 'lyProposedFeedback' and method 'onClickView'");
    target.lyProposedFeedback = Utils.castView(view, R.id.ly_proposed_feedback, "field 'lyProposedFeedback'", RelativeLayout.class);
    lyProposedFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_version_info, "field 'lyVersionInfo' and method 'onClickView'");
    target.lyVersionInfo = Utils.castView(view, R.id.ly_version_info, "field 'lyVersionInfo'", RelativeLayout.class);
    lyVersionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_clear_cache, "field 'lyClearCache' and method 'onClickView'");
    target.lyClearCache = Utils.castView(view, R.id.ly_clear_cache, "field 'lyClearCache'", RelativeLayout.class);
    lyClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lyModifyPwd = null;
    target.lyCustomMenu = null;
    target.lyProposedFeedback = null;
    target.lyVersionInfo = null;
    target.lyClearCache = null;

    // The listeners are removed here because the anonymous classes hold target; the activity
    // fields were nulled above, so only these private copies can still reach the views.
    lyModifyPwdView.setOnClickListener(null);
    lyModifyPwdView = null;
    lyCustomMenuView.setOnClickListener(null);
    lyCustomMenuView = null;
    lyProposedFeedbackView.setOnClickListener(null);
    lyProposedFeedbackView = null;
    lyVersionInfoView.setOnClickListener(null);
    lyVersionInfoView = null;
    lyClearCacheView.setOnClickListener(null);
    lyClearCacheView = null;

    // Clearing target last marks this binding as used, which the check at the start of unbind
    // relies on.
    this.target = null;
  }
}
