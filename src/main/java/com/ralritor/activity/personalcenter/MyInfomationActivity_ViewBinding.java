/*
 * Connects MyInfomationActivity's fields and click handlers to the views of its layout. The
 * constructor looks up each view in source, stores it in the matching field of target and attaches
 * debouncing click listeners: head_edit and ico_user both call onClick, btn_modify_ensure calls
 * modify_ensureClick, and header_left_ll calls backClick. unbind reverses this by clearing the
 * fields and detaching the listeners, and it can run only once per binding.
 */
package com.ralritor.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class MyInfomationActivity_ViewBinding<T extends MyInfomationActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that got a listener is kept here so unbind can detach it. header_left_ll has no
   * field in target, so this reference is the only one held.
   */
  private View viewHeadEdit;

  private View viewModifyEnsure;

  private View viewIcoUser;

  private View viewHeaderLeft;

  @UiThread
  public MyInfomationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description strings name the field in the error Butter Knife raises when a required view
    // is missing from the layout.
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", EditText.class);
    target.mail = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mail'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.sex_group = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sex_group'", RadioGroup.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // Views that are both a field and a click source are fetched once with findRequiredView and
    // then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.head_edit, "field 'edit'", TextView.class);
    viewHeadEdit = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same onClick serves head_edit and ico_user, which it tells apart by view id.
        target.onClick(v);
      }
    });
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_ensure, "field 'btn_modify_ensure' and method 'modify_ensureClick'");
    target.btn_modify_ensure = Utils.castView(view, R.id.btn_modify_ensure, "field 'btn_modify_ensure'", TextView.class);
    viewModifyEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modify_ensureClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_user, "field 'ico_user' and method 'onClick'");
    target.ico_user = Utils.castView(view, R.id.ico_user, "field 'ico_user'", ImageView.class);
    viewIcoUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_left_ll, "method 'backClick'");
    viewHeaderLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.account = null;
    target.nick_name = null;
    target.mail = null;
    target.address = null;
    target.sex_group = null;
    target.sex = null;
    target.edit = null;
    target.male = null;
    target.female = null;
    target.btn_modify_ensure = null;
    target.ico_user = null;

    viewHeadEdit.setOnClickListener(null);
    viewHeadEdit = null;
    viewModifyEnsure.setOnClickListener(null);
    viewModifyEnsure = null;
    viewIcoUser.setOnClickListener(null);
    viewIcoUser = null;
    viewHeaderLeft.setOnClickListener(null);
    viewHeaderLeft = null;

    // Cleared last, so the check above catches any repeat call.
    this.target = null;
  }
}
