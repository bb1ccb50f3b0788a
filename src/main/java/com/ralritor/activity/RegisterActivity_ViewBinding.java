/*
 * Wires RegisterActivity's four view fields and its two click handlers to views in the given root,
 * and undoes all of it in unbind(). The send-code view serves as both a field and a click source.
 * The register button has only a listener, so its view is kept here just to remove that listener
 * later.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View viewSendValicode;

  private View viewBtnRegister;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. castView then checks that the same view is a
    // Button before it is stored.
    view = Utils.findRequiredView(source, R.id.send_valicode, "field 'send_valicode' and method 'send_valicodeClick'");
    target.send_valicode = Utils.castView(view, R.id.send_valicode, "field 'send_valicode'", Button.class);
    viewSendValicode = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before forwarding
    // to send_valicodeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send_valicodeClick(v);
      }
    });
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", TextView.class);
    target.imput_valicode = Utils.findRequiredViewAsType(source, R.id.imput_valicode, "field 'imput_valicode'", TextView.class);
    target.imput_password = Utils.findRequiredViewAsType(source, R.id.imput_password, "field 'imput_password'", TextView.class);
    // The register button is looked up only for its listener; no field of the activity receives
    // it.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'btn_registerClick'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_registerClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind(), so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.send_valicode = null;
    target.input_phone = null;
    target.imput_valicode = null;
    target.imput_password = null;

    // Listeners are removed so these views no longer call into the activity, then the references
    // are dropped.
    viewSendValicode.setOnClickListener(null);
    viewSendValicode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;

    this.target = null;
  }
}
