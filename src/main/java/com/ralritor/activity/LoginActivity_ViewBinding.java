/*
 * Wires LoginActivity's view fields and click handlers from a source view, and releases them in
 * unbind. The constructor looks up each ID with the required-view helpers, which throw if a view
 * is missing or has the wrong type. The five clickable views are also kept in private fields so
 * unbind can remove their listeners. After unbind, target is null and a second call throws.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. A null value means the bindings are
   * already released.
   */
  protected T target;

  /**
   * This and the next four fields hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View registerView;

  private View forgetPwdView;

  private View signInView;

  private View qqView;

  private View wxView;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These two views are bound as fields only and get no click listener.
    target.mProgressView = Utils.findRequiredView(source, R.id.login_progress, "field 'mProgressView'");
    target.mOtherFormView = Utils.findRequiredView(source, R.id.login_other, "field 'mOtherFormView'");
    View view;
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'registerClick'");
    // castView checks that the register view is a TextView before assigning it to the field.
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    // Each click is forwarded to the activity's annotated handler through a debouncing listener,
    // which drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forget_pwd' and method 'forget_pwdClick'");
    target.forget_pwd = Utils.castView(view, R.id.forget_pwd, "field 'forget_pwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget_pwdClick(p0);
      }
    });
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameView'", AutoCompleteTextView.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", EditText.class);
    // The sign-in button gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'sign_inClick'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign_inClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_qq, "method 'ico_qqClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ico_qqClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_wx, "method 'ico_wxClick'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ico_wxClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressView = null;
    target.mOtherFormView = null;
    target.register = null;
    target.forget_pwd = null;
    target.usernameView = null;
    target.passwordView = null;

    // Listeners are detached so the views no longer hold references to the activity.
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wxView.setOnClickListener(null);
    wxView = null;

    this.target = null;
  }
}
