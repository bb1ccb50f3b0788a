/*
 * Fills CustomDialog's five TextView fields by looking up their ids in the source view, and clears
 * them again on unbind. Every lookup goes through findRequiredViewAsType, which throws with the
 * quoted field name if the id is missing or the view has another type. After unbind the target
 * reference is dropped, so the binding can be used only once.
 */
package com.ralritor.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class CustomDialog_ViewBinding<T extends CustomDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CustomDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'mMessageView'", TextView.class);
    target.mButton1View = Utils.findRequiredViewAsType(source, R.id.button_1_view, "field 'mButton1View'", TextView.class);
    target.mButton2View = Utils.findRequiredViewAsType(source, R.id.button_2_view, "field 'mButton2View'", TextView.class);
    target.mButton3View = Utils.findRequiredViewAsType(source, R.id.button_3_view, "field 'mButton3View'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessageView = null;
    target.mButton1View = null;
    target.mButton2View = null;
    target.mButton3View = null;
    target.mTitleView = null;

    this.target = null;
  }
}
