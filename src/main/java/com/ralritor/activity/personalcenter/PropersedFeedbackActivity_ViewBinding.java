/*
 * Binds the feedback screen's views to a PropersedFeedbackActivity. Seven fields are filled from
 * the source view, and only the commit button gets a debounced listener that calls commitClick.
 * unbind nulls those fields, detaches that one listener, and throws if called a second time.
 */
package com.ralritor.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class PropersedFeedbackActivity_ViewBinding<T extends PropersedFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the commit listener; no other view gets a listener here.
   */
  private View btnCommitView;

  @UiThread
  public PropersedFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails binding with an error that includes the quoted field
    // name.
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", TextView.class);
    target.input_advice = Utils.findRequiredViewAsType(source, R.id.input_advice, "field 'input_advice'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.gvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gvImg'", GridView.class);
    target.imgNum = Utils.findRequiredViewAsType(source, R.id.img_num, "field 'imgNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'commitClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing wrapper ignores rapid repeat taps, which keeps one tap from sending the
    // feedback request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitClick(p0);
      }
    });
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.input_phone = null;
    target.input_advice = null;
    target.text_num = null;
    target.gvImg = null;
    target.imgNum = null;
    target.btnCommit = null;
    target.servicePhone = null;

    // Removing the listener drops the reference to the activity captured by the anonymous class.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
