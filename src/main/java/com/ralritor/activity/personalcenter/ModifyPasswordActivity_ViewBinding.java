/*
 * Binds ModifyPasswordActivity's three password fields by id and sends taps on the confirm button
 * to btn_ensure_modifyClick. unbind nulls the fields and removes the listener, and throws if
 * called again after target has been cleared.
 */
package com.ralritor.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  private View viewEnsureModify;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.input_old_pwd = Utils.findRequiredViewAsType(source, R.id.input_old_pwd, "field 'input_old_pwd'", TextView.class);
    target.input_new_pwd = Utils.findRequiredViewAsType(source, R.id.input_new_pwd, "field 'input_new_pwd'", TextView.class);
    target.input_new_pwd_again = Utils.findRequiredViewAsType(source, R.id.input_new_pwd_again, "field 'input_new_pwd_again'", TextView.class);
    // The button is not stored on the activity; only this class keeps it, in viewEnsureModify, so
    // that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_ensure_modify, "method 'btn_ensure_modifyClick'");
    viewEnsureModify = view;
    // Debounced, so a quick double tap on confirm sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_ensure_modifyClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_old_pwd = null;
    target.input_new_pwd = null;
    target.input_new_pwd_again = null;

    viewEnsureModify.setOnClickListener(null);
    viewEnsureModify = null;
  }
}
