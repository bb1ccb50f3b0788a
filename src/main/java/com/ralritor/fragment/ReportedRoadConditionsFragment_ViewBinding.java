/*
 * Binds the fragment's annotated view fields to the inflated layout and routes commit-button
 * clicks to commitClick, then undoes both in unbind. The constructor runs on the UI thread with
 * the inflated root view. unbind clears the fragment's fields, detaches the click listener and
 * drops the target, so a second call throws.
 */
package com.ralritor.fragment;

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

public class ReportedRoadConditionsFragment_ViewBinding<T extends ReportedRoadConditionsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View commitButtonView;

  @UiThread
  public ReportedRoadConditionsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or has the
    // wrong type.
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", TextView.class);
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", TextView.class);
    target.input_description = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'input_description'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    View view;
    // One lookup serves both the btn_commit field and the click handler, so its description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'commitClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    commitButtonView = view;
    // The debounced listener filters rapid repeated taps and forwards each accepted click to
    // commitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commitClick(clicked);
      }
    });
    target.gv_img = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gv_img'", GridView.class);
    target.img_num = Utils.findRequiredViewAsType(source, R.id.img_num, "field 'img_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.input_name = null;
    target.input_phone = null;
    target.input_description = null;
    target.text_num = null;
    target.btn_commit = null;
    target.gv_img = null;
    target.img_num = null;

    // Removing the listener stops later clicks from reaching a fragment that is no longer bound.
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;

    this.target = null;
  }
}
