/*
 * Connects ViolationInformerActivity's annotated fields and its onClickView handler to views found
 * under source. Each lookup is required, so a missing id fails during binding. The four clickable
 * views are kept in fields so unbind can remove their listeners, and unbind clears every target
 * field, throwing if it is called a second time.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class ViolationInformerActivity_ViewBinding<T extends ViolationInformerActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listeners set on these views.
   */
  private View imgPhoneView;
  private View linTimeView;
  private View btnSureView;
  private View imgDelView;

  @UiThread
  public ViolationInformerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up first, then cast into the typed field, then
    // given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.avi_img_phone, "field 'imgPhone' and method 'onClickView'");
    target.imgPhone = Utils.castView(view, R.id.avi_img_phone, "field 'imgPhone'", ImageView.class);
    imgPhoneView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avi_lin_time, "field 'linTime' and method 'onClickView'");
    target.linTime = Utils.castView(view, R.id.avi_lin_time, "field 'linTime'", LinearLayout.class);
    linTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.avi_et_phone, "field 'etPhone'", TextView.class);
    target.etPhoneAgain = Utils.findRequiredViewAsType(source, R.id.avi_et_phone_again, "field 'etPhoneAgain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avi_btn_sure, "field 'btnSure' and method 'onClickView'");
    target.btnSure = Utils.castView(view, R.id.avi_btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.avi_tv_time, "field 'tvTime'", TextView.class);
    // The delete icon has no field in the activity and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.avi_img_del, "method 'onClickView'");
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPhone = null;
    target.linTime = null;
    target.etPhone = null;
    target.etPhoneAgain = null;
    target.btnSure = null;
    target.tvTime = null;

    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    linTimeView.setOnClickListener(null);
    linTimeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;

    // Nulled last, so a later unbind call hits the check above.
    this.target = null;
  }
}
